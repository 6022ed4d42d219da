/*
 * Shows the page from the intent's "link" extra in a WebView, titled by its "title" extra, with a
 * back button that closes the screen. JavaScript and DOM storage are on; file-URL cross access and
 * mixed content are off, and remote debugging follows the app's debuggable flag.
 */
package com.selviro.maoxin.activity;

import android.content.pm.ApplicationInfo;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.base.BasePresenterI;
import com.selviro.maoxin.databinding.ActivityH5Binding;

public class H5Activity extends BaseActivity<BasePresenterI, ActivityH5Binding> {

    @Override
    public ActivityH5Binding getViewBinding() {
        return ActivityH5Binding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        String url = getIntent().getStringExtra("link");
        mViewBinding.tvTitle.setText(title);

        // true also deletes cached disk files, so each visit fetches the page again.
        mViewBinding.wb.clearCache(true);
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);   //设置webview调试模式
        mViewBinding.wb.getSettings().setJavaScriptEnabled(true);
        mViewBinding.wb.getSettings().setDomStorageEnabled(true);
        mViewBinding.wb.getSettings().setAllowFileAccessFromFileURLs(false);
        mViewBinding.wb.getSettings().setAllowUniversalAccessFromFileURLs(false);
        mViewBinding.wb.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // A plain WebViewClient keeps link taps inside this WebView instead of passing them to a
        // browser.
        mViewBinding.wb.setWebViewClient(new WebViewClient());
        mViewBinding.wb.loadUrl(url);

        mViewBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String error) {

    }

}
