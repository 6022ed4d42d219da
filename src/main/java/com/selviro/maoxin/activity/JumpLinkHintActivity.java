/*
 * Shows the link passed in the "link" extra and, when continue is tapped, opens it in a browser
 * through an ACTION_VIEW intent; the back button closes the screen without opening anything.
 */
package com.selviro.maoxin.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.base.BasePresenterI;
import com.selviro.maoxin.databinding.ActivityJumpLinkHintBinding;
import com.selviro.maoxin.util.ToastUtil;

public class JumpLinkHintActivity extends BaseActivity<BasePresenterI, ActivityJumpLinkHintBinding> {
    @Override
    public ActivityJumpLinkHintBinding getViewBinding() {
        return ActivityJumpLinkHintBinding.inflate(getLayoutInflater());
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    protected void initData() {

        Intent intent = getIntent();
        // The continue listener captures this value, so the link shown is the one opened.
        String link = intent.getStringExtra("link");
        mViewBinding.tvLink.setText(link);

        mViewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mViewBinding.tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                jumpUriToBrowser(link);
            }
        });
    }


    public void jumpUriToBrowser(String httpUri) {

        if (httpUri.startsWith("www.")){
            httpUri = "http://" + httpUri;
        }

        if (!httpUri.startsWith("http://") && !httpUri.startsWith("https://")) {
            ToastUtil.showShort("网址错误");
            return;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri contentUrl = Uri.parse(httpUri);
        intent.setData(contentUrl);
        startActivity(intent);
    }
}
