/*
 * Shows the "Mine" tab: the user's profile, firmware and app version labels, and entries for
 * profile editing, firmware upgrade, app upgrade, customer service, web pages and logout. initView
 * creates the MinePresenter, attaches it, then requests product info (only when a device is
 * connected and selected) and the app update check. onResume requests the user profile. The
 * presenter answers through the MineContract.View callbacks, which fill the labels and fields. One
 * shared PopReset dialog serves several prompts; popType records which prompt is showing so that
 * popClick can run the matching action.
 */
package com.selviro.maoxin.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.jieli.bluetooth.impl.rcsp.RCSPController;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selviro.maoxin.R;
import com.selviro.maoxin.activity.H5Activity;
import com.selviro.maoxin.activity.LoginActivity;
import com.selviro.maoxin.activity.OTAActivity;
import com.selviro.maoxin.activity.PersonalInformationActivity;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.BaseFragment;
import com.selviro.maoxin.base.Constant;
import com.selviro.maoxin.bean.AppVersionBean;
import com.selviro.maoxin.bean.MyUserInfoBean;
import com.selviro.maoxin.bean.UpgradeInfoBean;
import com.selviro.maoxin.contract.MineContract;
import com.selviro.maoxin.databinding.FragmentMineBinding;
import com.selviro.maoxin.presenter.MinePresenter;
import com.selviro.maoxin.util.GlideCircleTransUtils;
import com.selviro.maoxin.util.LogUtil;
import com.selviro.maoxin.util.MyUtil;
import com.selviro.maoxin.util.SharePreferencesUtil;
import com.selviro.maoxin.util.ToastUtil;
import com.selviro.maoxin.util.UpgradeUtil;
import com.selviro.maoxin.weight.AppManager;
import com.selviro.maoxin.weight.PopReset;

public class MineFragment extends BaseFragment<MinePresenter, FragmentMineBinding> implements View.OnClickListener, MineContract.View {

    private MinePresenter minePresenter;
    /**
     * Server firmware version with its dots removed and parsed as an int, for example "1.2.3"
     * gives 123; set in postProductInfoSucc.
     */
    private int otaVersion;
    /**
     * Connected device's version name; stays empty when no device is connected, so the firmware
     * label shows blank.
     */
    private String currentVersionName = "";
    private PopReset popReset;
    /**
     * Which prompt the shared dialog shows: 0 app upgrade, 1 logout, 2 already up to date (no
     * action), 3 open Bluetooth settings.
     */
    private int popType = 0;
    /**
     * Avatar URL and user name from the last profile response; they stay empty until
     * postGetOtherSucc runs and are passed to the profile screen.
     */
    private String iconUrl = "";
    private String number = "";

    @Override
    public MinePresenter getPresenter() {
        return minePresenter;
    }

    @Override
    public FragmentMineBinding getViewBinding() {
        return FragmentMineBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // The presenter must be created and attached before any request below, since every post
        // call goes through it.
        minePresenter = new MinePresenter(getContext());
        minePresenter.attachView(this, getContext());

        // Product info needs a selected device, so it is requested only when both connection flags
        // are set and a device is selected; the pid is sent with a "000" prefix, for example pid 5
        // becomes "0005".
        if (Address.BLE_CONNECT && Address.BLE_CONNECT_MORE && Address.currentSelectDevice != null) {
            minePresenter.postProductInfo("000" + Address.currentSelectDevice.getPid());
            currentVersionName = RCSPController.getInstance().getDeviceInfo().getVersionName();
        }

        minePresenter.postCommonAppUpdate("1");
        // Cleared on every view creation; only postProductInfoSucc sets it to true when newer
        // firmware is found.
        Constant.isCanUpgrade = false;

        mViewBinding.tvOtaVersion.setText(currentVersionName);
        mViewBinding.tvOtaVersion.setTextColor(getResources().getColor(R.color.color_999999));
        try {
            // Label reads "V_" plus the installed versionName; postCommonAppUpdateSucc may later
            // append a new-version note to this same text.
            mViewBinding.tvAppVersion.setText("V_" + getContext().getPackageManager().
                    getPackageInfo(getContext().getPackageName(), 0).versionName);
            mViewBinding.tvAppVersion.setTextColor(getResources().getColor(R.color.color_999999));
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }

        mViewBinding.ivAvtor.setOnClickListener(this);
        mViewBinding.tvName.setOnClickListener(this);
        mViewBinding.llOta.setOnClickListener(this);
        mViewBinding.llAppUpgrade.setOnClickListener(this);
        mViewBinding.llStaffService.setOnClickListener(this);
        mViewBinding.llAbout.setOnClickListener(this);
        mViewBinding.llPrivacyPolicy.setOnClickListener(this);
        mViewBinding.llUserAgreement.setOnClickListener(this);
        mViewBinding.llLogout.setOnClickListener(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so profile edits made on the personal information screen appear on
        // return.
        minePresenter.postGetOtherInfo(Address.UID);
    }

    /** 需要授权 */
    private static final String[] storagePermissions =  {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    @Override
    public void showDataError(String code) {
        // Only code "1003" is handled: the stored user info is cleared, every activity is finished
        // and login opens; any other code is ignored here.
        if(code.equals("1003")){
            SharePreferencesUtil shareUtils = new SharePreferencesUtil();
            shareUtils.putString(getContext(),"user_info", "");
            AppManager.getAppManager().finishAllActivity();
            startActivity(LoginActivity.class);
        }
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_avtor || id == R.id.tv_name) {
            SharePreferencesUtil shareUtils = new SharePreferencesUtil();
            boolean isGuest = shareUtils.getBoolean(getContext(), "login_guest", false);
            // The profile screen opens only for a logged-in user with a non-empty token who is not
            // in guest mode; otherwise the tap does nothing.
            if (!TextUtils.isEmpty(Address.TOKEN) && !isGuest) {
                Intent intent = new Intent(getContext(), PersonalInformationActivity.class);
                intent.putExtra("iconUrl", iconUrl);
                intent.putExtra("nickName", mViewBinding.tvName.getText().toString());
                intent.putExtra("number", number);
                startActivity(intent);
            }

        } else if (id == R.id.ll_ota) {
            // Firmware upgrade needs both connection flags; otherwise the dialog offers to open
            // the Bluetooth settings (popType 3).
            if (Address.BLE_CONNECT && Address.BLE_CONNECT_MORE) {
                startActivity(OTAActivity.class);
            } else {
                popType = 3;
                // The dialog is created lazily and shared by three branches; each branch resets
                // its text and buttons before showing it, because earlier prompts leave their
                // content behind.
                if (popReset == null) {
                    popReset = new PopReset(getContext());
                    popReset.setOnPopClick(popClick);
                }
                popReset.setInfo("", "使用前请连接上手机蓝牙。进入手机蓝牙设置界面。");
                popReset.setButton("取消", "去连接");
                popReset.showPopupWindow();
            }

        } else if (id == R.id.ll_app_upgrade) {
            try {
                LogUtil.e("---当前版本号 ", getActivity().
                        getPackageManager().getPackageInfo("com.selviro.maoxin", 0).versionCode + " ");

                if (popReset == null) {
                    popReset = new PopReset(getContext());
                    popReset.setOnPopClick(popClick);
                }
                // The app label itself records whether an update exists: postCommonAppUpdateSucc
                // appends text containing "新版本" only when the server version is higher, so this
                // check selects the upgrade prompt (popType 0) or the up-to-date notice (popType
                // 2).
                if (mViewBinding.tvAppVersion.getText().toString().contains("新版本")) {
                    popType = 0;
                    popReset.setInfo("App升级", "检测到有新的App升级版本\n是否立即升级？");
                    popReset.setButton("否", "去更新");
                } else {
                    popType = 2;
                    popReset.setInfo("App升级", "当前为最新版本");
                    popReset.setButton("", "确定");
                }
                popReset.showPopupWindow();
            } catch (PackageManager.NameNotFoundException e) {
                throw new RuntimeException(e);
            }

        } else if (id == R.id.ll_about) {
            startH5("关于我们", Constant.HTML_ABOUT);

        } else if (id == R.id.ll_privacy_policy) {
            startH5("隐私政策", Constant.HTML_PRIVACY);

        } else if (id == R.id.ll_user_agreement) {
            startH5("用户协议", Constant.HTML_SERVICE_AGREE);

        } else if (id == R.id.ll_logout) {
            popType = 1;
            if (popReset == null) {
                popReset = new PopReset(getContext());
                popReset.setOnPopClick(popClick);
            }
            popReset.setInfo("提示", "是否退出当前账户？");
            popReset.setButton("否", "是");
            popReset.showPopupWindow();

        } else if (id == R.id.ll_staff_service) {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(getContext(), "YOUR_WX_APP_ID");
            // The customer service request is sent only when the installed chat app reports an API
            // level at or above this threshold; otherwise a toast is shown.
            if (wxapi.getWXAppSupportAPI() >= 671090490) {
                WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                req.corpId = "YOUR_CORP_ID"; // 企业ID
                req.url = "https://work.weixin.qq.com/kfid/YOUR_KFID"; // 客服URL
                wxapi.sendReq(req);
            } else {
                ToastUtil.showShort("当前版本不支持");
            }
        }
    }

    /**
     * Opens H5Activity with the given page URL under "link" and the page title under "title".
     */
    private void startH5(String title, String url) {
        Intent intent = new Intent(getContext(), H5Activity.class);
        intent.putExtra("link", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    /** 弹窗确认：升级、退出登录或打开蓝牙设置 */
    PopReset.OnPopClick popClick = new PopReset.OnPopClick() {
        @Override
        public void onClick() {
            // Branches on the popType set by the last prompt; popType 2 matches no branch, so its
            // confirm button only closes the dialog.
            if (popType == 0) {
                UpgradeUtil.openAppMarket(getContext(), getActivity().getPackageName());
            } else if (popType == 1) {
                minePresenter.postLogout();
            } else if (popType == 3) {
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
            }
            // Dismisses after every confirm, whether or not an action ran.
            popReset.dismiss();
        }
    };

    @Override
    public void postLogoutSucc() {
        // Clears the stored user and WeChat info before the activities are finished, so the login
        // screen starts with no saved session.
        SharePreferencesUtil shareUtils = new SharePreferencesUtil();
        shareUtils.putString(getContext(), "user_info", "");
        shareUtils.putString(getContext(), "wechat_info", "");
        AppManager.getAppManager().finishAllActivity();
        startActivity(LoginActivity.class);
        // Finishes the host activity as well, in addition to the AppManager call.
        getActivity().finish();
    }

    @Override
    public void postGetOtherSucc(MyUserInfoBean myUserInfoBean) {
        iconUrl = myUserInfoBean.getUserInfo().getIconUrl();
        number = myUserInfoBean.getUserInfo().getUserName();
        // Glide loads the avatar with a circle transform and shows the default avatar image if the
        // load fails.
        Glide.with(this)
                .load(iconUrl)
                .error(R.mipmap.mine_avtor)
                .transform(new GlideCircleTransUtils(getContext()))
                .into(mViewBinding.ivAvtor);

        mViewBinding.tvName.setText(myUserInfoBean.getUserInfo().getNickName());
    }

    @Override
    public void postProductInfoSucc(UpgradeInfoBean upgradeInfoBean) {
        LogUtil.e("---产品信息 ", new Gson().toJson(upgradeInfoBean));
        String firmwareVersion = upgradeInfoBean.getFirmwareVersion();
        // Dots are stripped before parsing, so "1.2.3" gives 123; any other non-digit character
        // makes parseInt throw.
        String version = firmwareVersion.replace(".", "");
        otaVersion = Integer.parseInt(version);
        LogUtil.e("---转换后版本 ", version + " " + otaVersion);
        String nowVersion = currentVersionName.replace("V_0.", "");
        // A positive compareVersion result marks firmware as upgradable, turns the label red with
        // the new version appended, and starts downloading the first firmware file.
        if (MyUtil.compareVersion(firmwareVersion, nowVersion) > 0) {
            Constant.isCanUpgrade = true;
            mViewBinding.tvOtaVersion.setText(currentVersionName + "（发现新版本V_0." + firmwareVersion + "）");
            mViewBinding.tvOtaVersion.setTextColor(getResources().getColor(R.color.color_FF4343));
            if (upgradeInfoBean.getFirmwareList() != null && !upgradeInfoBean.getFirmwareList().isEmpty()) {
                UpgradeUtil.downloadFile(upgradeInfoBean.getFirmwareList().get(0).getUrl());
            }
        }
    }

    @Override
    public void postProductInfoFail(String s) {

    }

    @Override
    public void postCommonAppUpdateSucc(AppVersionBean appVersionBean) {
        try {
            // The server's versionNum is parsed as an int and compared with the installed
            // versionCode; for example, 12 against 11 appends "(发现新版本 V_" plus the server's
            // versionCode and turns the label red.
            if (Integer.parseInt(appVersionBean.getVersionNum()) > getActivity().
                    getPackageManager().getPackageInfo("com.selviro.maoxin", 0).versionCode) {
                mViewBinding.tvAppVersion.setText(mViewBinding.tvAppVersion.getText().toString() + "(发现新版本 V_" + appVersionBean.getVersionCode() + ")");
                mViewBinding.tvAppVersion.setTextColor(getResources().getColor(R.color.color_FF4343));
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
