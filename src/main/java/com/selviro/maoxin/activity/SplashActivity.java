/*
 * Decides the first real screen after launch. On first install (SP_INSTALL false) it shows
 * SplashPop and waits for consent before fetching the ad; later launches fetch the ad directly.
 * The presenter answers with getAdvertisingSucc or getAdvertisingFail. When the reply has an
 * image, the ad shows with a 3-second countdown; otherwise the screen moves on at once. Skip,
 * timer end, an empty ad and a failed request all end in goNext, which restores the login into
 * Address and opens either the device list or the login page.
 */
package com.selviro.maoxin.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selviro.maoxin.Application;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.base.Constant;
import com.selviro.maoxin.bean.AdvertisingBean;
import com.selviro.maoxin.bean.MyUserInfoBean;
import com.selviro.maoxin.contract.SplashConteact;
import com.selviro.maoxin.databinding.ActivitySplashBinding;
import com.selviro.maoxin.presenter.SplashPresenter;
import com.selviro.maoxin.util.SharePreferencesUtil;
import com.selviro.maoxin.weight.AppStatusManager;
import com.selviro.maoxin.weight.SplashPop;

/**
 * 启动页：首次安装先同意用户协议和隐私政策，再显示启动广告（可跳过），
 * 有保存的登录信息进设备列表，否则进登录页
 */
public class SplashActivity extends BaseActivity<SplashPresenter, ActivitySplashBinding> implements SplashConteact.View {

    private final SplashPresenter splashPresenter = new SplashPresenter();
    private final SharePreferencesUtil sp = new SharePreferencesUtil();
    private SplashPop splashPop;

    @Override
    public SplashPresenter getPresenter() {
        return splashPresenter;
    }

    @Override
    public ActivitySplashBinding getViewBinding() {
        return ActivitySplashBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        //启动页走过，APP状态正常
        AppStatusManager.getInstance(Application.getInstance()).setAppStatus(Constant.STATUS_NORMAL);
        // Attach before the first presenter call, so the ad reply can reach this view.
        splashPresenter.attachView(this, this);
        mViewBinding.llSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel first so onFinish cannot run goNext a second time after a skip.
                countDownTimer.cancel();
                goNext();
            }
        });

        // SP_INSTALL becomes true only in onClickYes, so the consent popup shows on every launch
        // until the user accepts.
        if (sp.getBoolean(this, SharePreferencesUtil.SP_INSTALL, false)) {
            splashPresenter.getAdvertising();
        } else {
            splashPop = new SplashPop(this);
            splashPop.setOnPopClick(onPopClick);
            splashPop.showPopupWindow();
        }
    }

    SplashPop.OnPopClick onPopClick = new SplashPop.OnPopClick() {
        @Override
        public void onClickYes() {
            // Consent is stored before the ad request, so the next launch goes straight to the ad.
            sp.putBoolean(context, SharePreferencesUtil.SP_INSTALL, true);
            splashPop.dismiss();
            splashPresenter.getAdvertising();
        }

        @Override
        public void onClickExit() {
            splashPop.dismiss();
            // Leaves without storing consent, so the popup appears again on the next launch.
            finish();
        }

        @Override
        public void onClickPrivacy() {
            startH5("隐私政策", Constant.HTML_PRIVACY);
        }

        @Override
        public void onClickAgree() {
            startH5("用户协议", Constant.HTML_SERVICE_AGREE);
        }
    };

    private void startH5(String title, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("link", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    @Override
    public void getAdvertisingSucc(AdvertisingBean data) {
        // Both a null list and an empty list skip the ad and the countdown.
        if (data.getData() == null || data.getData().isEmpty()) {
            goNext();
            return;
        }
        // Only the first item's image is shown; its url is not used on this screen.
        Glide.with(this).load(data.getData().get(0).getImage()).into(mViewBinding.ivAd);
        mViewBinding.ivAd.setVisibility(View.VISIBLE);
        mViewBinding.llSkip.setVisibility(View.VISIBLE);
        // The countdown starts only after the image and the skip button are shown.
        countDownTimer.start();
    }

    @Override
    public void getAdvertisingFail() {
        goNext();
    }

    //广告倒计时，结束自动进入
    CountDownTimer countDownTimer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Rounds up to whole seconds: 2995 ms gives (2995 + 999) / 1000 = 3, and 1200 ms gives
            // 2, so the label counts 3, 2, 1 instead of dropping a second early.
            mViewBinding.tvSkip.setText("跳过 " + (millisUntilFinished + 999) / 1000);
        }

        @Override
        public void onFinish() {
            goNext();
        }
    };

    //有登录信息进设备列表，否则去登录
    private void goNext() {
        // An empty default means no saved login, which leads to the login page.
        String userInfo = sp.getString(this, SharePreferencesUtil.SP_USER_INFO, "");
        if (!TextUtils.isEmpty(userInfo)) {
            // The saved JSON is parsed and its token and uid are copied into Address before the
            // next screen opens, so later requests can use them.
            MyUserInfoBean myUserInfoBean = new Gson().fromJson(userInfo, MyUserInfoBean.class);
            Address.TOKEN = myUserInfoBean.getToken();
            Address.UID = myUserInfoBean.getUserInfo().getUid();
            startActivity(DeviceListActivity.class);
        } else {
            startActivity(LoginActivity.class);
        }
        // Finished so that back from the next screen does not return to the splash.
        finish();
    }

    @Override
    public void unRegisterSomething() {
        // Stops the timer so onFinish cannot call goNext after this screen is gone.
        countDownTimer.cancel();
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String msg) {

    }
}
