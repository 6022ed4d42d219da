/*
 * Drives one screen that switches among password login, registration and password reset, and also
 * offers guest, WeChat and QQ sign-in. onClick routes each tap: it checks the policy checkbox and
 * the input formats, then calls the presenter, which answers through the post...Succ and
 * post...Fail callbacks at the bottom. currentType holds the mode, and checkCurrentType redraws
 * the form for it. A shared 60-second timer throttles verification-code requests. Each successful
 * login stores the token and uid in Address, saves the user as JSON in preferences and opens
 * DeviceListActivity.
 */
package com.selviro.maoxin.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.selviro.maoxin.R;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.base.Constant;
import com.selviro.maoxin.bean.MyUserInfoBean;
import com.selviro.maoxin.contract.LoginContract;
import com.selviro.maoxin.databinding.ActivityLoginBinding;
import com.selviro.maoxin.presenter.LoginPresenter;
import com.selviro.maoxin.util.LogUtil;
import com.selviro.maoxin.util.SharePreferencesUtil;
import com.selviro.maoxin.util.ToastUtil;
import com.selviro.maoxin.weight.PopResultHint;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts both as the click handler for every control on the form and as the view that LoginPresenter
 * reports back to.
 */
public class LoginActivity extends BaseActivity<LoginPresenter, ActivityLoginBinding> implements View.OnClickListener, LoginContract.View {

    @Override
    public ActivityLoginBinding getViewBinding() {
        // Inflates the binding that the rest of the class reaches through mViewBinding.
        return ActivityLoginBinding.inflate(getLayoutInflater());
    }

    @Override
    public LoginPresenter getPresenter() {
        // Returns the field assigned in initData, so it is null until initData has run.
        return loginPresenter;
    }
    /**
     * Decides what the popup button does; updatePop writes it and popButtonListener reads it.
     */
    private int currentPopType;
    private LoginPresenter loginPresenter;
    private Tencent mTencent;
    /**
     * Visibility flags for the password and confirm-password fields; each one toggles on its eye
     * icon and sets both the icon's selected state and the field's input type.
     */
    private boolean isPswView = false;
    private boolean isPswView2 = false;
    /**
     * Must be true before login, registration, guest or third-party sign-in can go ahead; the
     * reset branch does not test it, and its policy row is hidden in that mode.
     */
    private boolean isSelectPolicy = false;
    /**
     * 0登录
     * 1注册
     * 2忘记密码
     */
    private int currentType = 0;

    @Override
    protected void initData() {
        // The presenter is created and attached before any listener is wired, so every click
        // handler can call it.
        loginPresenter = new LoginPresenter(context);
        loginPresenter.attachView(this, this);

        mViewBinding.tvTitle.setOnClickListener(this);
        mViewBinding.etNumber.addTextChangedListener(textWatcher);
        mViewBinding.ivClear.setOnClickListener(this);
        mViewBinding.tvSendVcode.setOnClickListener(this);
        mViewBinding.ivPsw.setOnClickListener(this);
        mViewBinding.ivPsw2.setOnClickListener(this);
        mViewBinding.tvGuestMode.setOnClickListener(this);
        mViewBinding.tvForgetPsw.setOnClickListener(this);
        mViewBinding.tvLogin.setOnClickListener(this);
        mViewBinding.ivPolicy.setOnClickListener(this);
        mViewBinding.tvPrivacyPolicy.setOnClickListener(this);
        mViewBinding.tvServiceAgreement.setOnClickListener(this);
        mViewBinding.loginWechat.setOnClickListener(this);
        mViewBinding.loginQq.setOnClickListener(this);
        mViewBinding.ivBack.setOnClickListener(this);
    }

    /**
     * Marks that a WeChat or QQ login was just started, so childOnResume looks for a WeChat result
     * only after such a tap.
     */
    private boolean isThirdLogin = false;
    @Override
    public void onClick(View v) {
        // Cleared on every click and set again only by the two third-party buttons, so any other
        // tap keeps childOnResume from acting.
        isThirdLogin = false;
        switch (v.getId()){
            //注册
            case R.id.tv_title:
                // Only login mode offers the switch to registration; in the other modes the title
                // is just a label.
                if(currentType == 0)checkCurrentType(1);
                break;
            //清空输入内容
            case R.id.iv_clear:
                mViewBinding.etNumber.setText("");
                break;
            case R.id.tv_privacy_policy://隐私政策
                startH5("隐私政策", Constant.HTML_PRIVACY);
                break;
            case R.id.tv_service_agreement://服务协议
                startH5("服务协议", Constant.HTML_SERVICE_AGREE);
                break;
            case R.id.iv_back:
                // Leaving a sub-mode cancels the countdown, and a cancelled timer never reaches
                // onFinish, so the button label and clickability are restored by hand.
                checkCurrentType(0);
                countDownTimer.cancel();
                mViewBinding.tvSendVcode.setText("获取验证码");
                mViewBinding.tvSendVcode.setClickable(true);
                break;
                //勾选
            case R.id.iv_policy:
                isSelectPolicy = !isSelectPolicy;
                mViewBinding.ivPolicy.setSelected(isSelectPolicy);
                break;
                //密码可见
            case R.id.iv_psw:
                isPswView = !isPswView;
                mViewBinding.ivPsw.setSelected(isPswView);
                // Shown text uses the visible-password variation; hidden text combines the text
                // class with the password variation.
                mViewBinding.etPsw.setInputType(isPswView ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // Puts the cursor back at the end of the text after the input type changes.
                mViewBinding.etPsw.setSelection(mViewBinding.etPsw.getText().length());
                break;
            case R.id.iv_psw2:
                isPswView2 = !isPswView2;
                mViewBinding.ivPsw2.setSelected(isPswView2);
                mViewBinding.etPsw2.setInputType(isPswView2 ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mViewBinding.etPsw2.setSelection(mViewBinding.etPsw2.getText().length());
                break;
                //游客模式
            case R.id.tv_guest_mode:
                if(!isSelectPolicy){
                    ToastUtil.showShort("未勾选协议");
                    return;
                }
                // Each guest login sends a freshly generated random UUID.
                loginPresenter.postLoginGuest("3", UUID.randomUUID().toString());
                break;
                //忘记密码
            case R.id.tv_forget_psw:
                checkCurrentType(2);
                break;
            //登录
            case R.id.tv_login:
                if (currentType == 0){
                    if(!isSelectPolicy){
                        ToastUtil.showShort("未勾选协议");
                        return;
                    }
                    // The phone pattern expects a 1 followed by ten digits, e.g. 13800000000. The
                    // password pattern expects a letter followed by 5 to 15 letters or digits that
                    // are not all letters, so abc123 fits and abcdef does not.
                    if(!checkEdit(mViewBinding.etNumber.getText().toString(),"[1]\\d{10}$")
                            || !checkEdit(mViewBinding.etPsw.getText().toString(),"[a-zA-Z](?![a-zA-Z]+$)[0-9A-Za-z]{5,15}$")){
                        updatePop(2,true,"手机号或密码格式错误");
                        return;
                    }
                    loginPresenter.postLogin("1",mViewBinding.etNumber.getText().toString(),
                            mViewBinding.etPsw.getText().toString());
                }else if (currentType == 1){
                    if(!isSelectPolicy){
                        ToastUtil.showShort("未勾选协议");
                        return;
                    }
                    // Registration applies the same two format checks as login; the verification
                    // code goes to the presenter exactly as typed.
                    if(!checkEdit(mViewBinding.etNumber.getText().toString(),"[1]\\d{10}$")
                            ||!checkEdit(mViewBinding.etPsw.getText().toString(),"[a-zA-Z](?![a-zA-Z]+$)[0-9A-Za-z]{5,15}$")){
                        updatePop(2,true,"手机号或密码格式错误");
                        return;
                    }
                    loginPresenter.postRegister(mViewBinding.etNumber.getText().toString(),
                            mViewBinding.etVcode.getText().toString(),
                            mViewBinding.etPsw.getText().toString());
                }else {
                    // Reset mode shows no policy row, so only the two formats are checked before
                    // the number, code and new password go to the presenter.
                    if(!checkEdit(mViewBinding.etNumber.getText().toString(),"[1]\\d{10}$")
                            || !checkEdit(mViewBinding.etPsw.getText().toString(),"[a-zA-Z](?![a-zA-Z]+$)[0-9A-Za-z]{5,15}$")){
                        updatePop(2,true,"手机号或密码格式错误");
                        return;
                    }
                    loginPresenter.postForgetPwd(mViewBinding.etNumber.getText().toString(),
                            mViewBinding.etVcode.getText().toString(),
                            mViewBinding.etPsw.getText().toString());
                }
                break;
            //发送验证码
            case R.id.tv_send_vcode:
                // Register mode validates the phone number first. Reset mode passes the number
                // straight through, with 2 instead of 1 as the second argument. In login mode this
                // button does nothing.
                if (currentType == 1){
                    if(!checkEdit(mViewBinding.etNumber.getText().toString(),"[1]\\d{10}$")){
                        updatePop(2,true,"手机号格式错误");
                        return;
                    }
                    loginPresenter.postSendVerify(mViewBinding.etNumber.getText().toString(), "1", "1");
                }else if (currentType == 2){
                    loginPresenter.postSendVerify(mViewBinding.etNumber.getText().toString(), "2", "1");
                }
                break;
            //微信登录
            case R.id.login_wechat:
                if(!isSelectPolicy){
                    ToastUtil.showShort("未勾选协议");
                    return;
                }
                // Set before the SDK call so that returning to this activity triggers the WeChat
                // check in childOnResume.
                isThirdLogin = true;
                regToWx();
                break;
            //QQ登录
            case R.id.login_qq:
                if(!isSelectPolicy){
                    ToastUtil.showShort("未勾选协议");
                    return;
                }
                isThirdLogin = true;
                regToQq();
                break;
        }
    }

    /**
     * Builds a new Tencent instance on each tap and, if QQ is installed, starts login with SCOPE;
     * the result comes back through onActivityResult into loginListener.
     */
    private void regToQq() {
        Tencent.setIsPermissionGranted(true);
        mTencent = Tencent.createInstance("QQ_APP_ID", this);
        boolean isInstall = mTencent.isQQInstalled(this);
        if (!isInstall) {
            ToastUtil.showShort("您的设备未安装QQ");
        } else {
            mTencent.login(LoginActivity.this, SCOPE, loginListener);
        }
    }

    /**
     * Registers the app with WeChat and sends an authorization request with the user-info scope;
     * the reply is not delivered to this method but read from preferences in childOnResume.
     */
    private void regToWx() {
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        IWXAPI wxApi = WXAPIFactory.createWXAPI(LoginActivity.this, "WECHAT_APP_ID", false);

        // 将应用的appId注册到微信
        wxApi.registerApp("WECHAT_APP_ID");

        boolean isWXAppInstalled = wxApi.isWXAppInstalled();
        if (!isWXAppInstalled) {
            ToastUtil.showShort("您的设备未安装微信客户端");
        } else {
            // 发送授权登录信息
            final SendAuth.Req req = new SendAuth.Req();
            // 用于获取用户信息
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            // 向微信发送请求
            wxApi.sendReq(req);
        }
    }



    private String SCOPE = "get_simple_userinfo";
    /**
     * Handles two different QQ replies. The login reply carries openid, token and expiry, which
     * are stored on mTencent before the user's profile is requested with this same listener. The
     * profile reply has no openid, so the else branch sends its nickname and the stored openid to
     * the server.
     */
    IUiListener loginListener = new IUiListener() {
        @Override
        public void onComplete(Object object) {
            if (object == null) {
                return;
            }
            try {
                JSONObject jsonObject = (JSONObject) object;
                // A nonzero ret is only logged, and the flow stops there.
                int ret = jsonObject.getInt("ret");
                LogUtil.i("---QQ","回调状态 :" + ret);
                if (ret == 0) {
                    LogUtil.i("---QQ","成功，有数据返回");
                    if (jsonObject.has("openid")) {
                        String openID = jsonObject.getString("openid");
                        String accessToken = jsonObject.getString("access_token");
                        String expires = jsonObject.getString("expires_in");
                        mTencent.setOpenId(openID);
                        mTencent.setAccessToken(accessToken, expires);
                        UserInfo userInfo = new UserInfo(context, mTencent.getQQToken());
                        userInfo.getUserInfo(loginListener);
                    } else {
                        String nickname = jsonObject.getString("nickname");
                        loginPresenter.postLoginThird( mTencent.getOpenId(),Constant.LoginMode.QQ,nickname,"");
                    }
                }
            } catch (JSONException e) {
                // A missing or malformed field ends the flow after printing the stack trace.
                e.printStackTrace();
            }
        }
        @Override
        public void onError(UiError uiError) {
            LogUtil.e("---QQ回调失败 ",uiError.errorMessage);
        }
        @Override
        public void onCancel() {
        }

        @Override
        public void onWarning(int i) {

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        // QQ登录请求码
        if (requestCode == 11101) {
            // Hands the QQ result to loginListener, which starts the onComplete chain above.
            Tencent.onActivityResultData(requestCode, resultCode, data, loginListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void childOnResume() {
        super.childOnResume();
        // Skips the lookup unless the last click started a third-party login.
        if(!isThirdLogin)return;
        // WeChat profile data is read as a JSON string with nickname, headimgurl and openid under
        // the wechat_info key; an empty value means there is nothing to send.
        String wechatInfo = new SharePreferencesUtil().getString(this, "wechat_info");
        if(!wechatInfo.isEmpty()){
            try {
                JSONObject jsonObject = new JSONObject(wechatInfo);
                String nickname = jsonObject.getString("nickname");
                String headimgurl = jsonObject.getString("headimgurl");
                String openId = jsonObject.getString("openid");
                loginPresenter.postLoginThird(openId,Constant.LoginMode.WECHAT,nickname,headimgurl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Opens H5Activity with the page URL and title passed as the link and title extras.
     */
    private void startH5(String title, String url){
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("link", url);
        intent.putExtra("title", title);
        startActivity(intent);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The clear icon and the send-code button are shown only while the phone field has
            // text; clearing the field in checkCurrentType hides them again.
            if(TextUtils.isEmpty(mViewBinding.etNumber.getText().toString())){
                mViewBinding.ivClear.setVisibility(View.GONE);
                mViewBinding.tvSendVcode.setVisibility(View.GONE);
            }else {
                mViewBinding.ivClear.setVisibility(View.VISIBLE);
                mViewBinding.tvSendVcode.setVisibility(View.VISIBLE);
            }

        }
        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Redraws the form for mode 0, 1 or 2 and empties the phone, password and code fields. For
     * mode 1, the title shows the register string and the code row and back arrow appear. The
     * forget-password and guest links disappear, the third-party row becomes invisible but keeps
     * its space, and the policy row stays.
     */
    private void checkCurrentType(int type){
        currentType = type;
        //注册
        mViewBinding.tvTitle.setText(type == 0 ? "立即 注册" :
                (type == 1 ?  getString(R.string.register) :
                        getString(R.string.retrieve_psw)));
        mViewBinding.llVcode.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        mViewBinding.tvForgetPsw.setVisibility(type == 0 ? View.VISIBLE: View.GONE);
        mViewBinding.tvGuestMode.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        mViewBinding.llOther.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        mViewBinding.tvLogin.setText(type == 0 ? getString(R.string.login):
                (type == 1 ?  getString(R.string.register): getString(R.string.retrieve_psw)));
        // Only reset mode hides the policy row, and the reset branch of onClick does not test
        // isSelectPolicy.
        mViewBinding.llPolicy.setVisibility(type == 2 ? View.GONE : View.VISIBLE);
        mViewBinding.tvLoginHint.setVisibility(type == 0 ? View.GONE : View.VISIBLE);
        mViewBinding.ivBack.setVisibility(type == 0 ? View.INVISIBLE : View.VISIBLE);
        mViewBinding.etNumber.setText("");
        mViewBinding.etPsw.setText("");
        mViewBinding.etVcode.setText("");
    }

    /**
     * Seconds shown on the send-code button; postSendVerifySucc resets it to 60 before each start.
     */
    private int time = 60;
    /**
     * Runs for 60 seconds in 1-second ticks. Each tick decrements time, shows it as for example
     * 59s and keeps the button unclickable; onFinish restores the label and clicks.
     */
    CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            time--;
            mViewBinding.tvSendVcode.setText(time + "s");
            mViewBinding.tvSendVcode.setClickable(false);
        }

        @Override
        public void onFinish() {
            mViewBinding.tvSendVcode.setText("获取验证码");
            mViewBinding.tvSendVcode.setClickable(true);
        }
    };

    @Override
    public void unRegisterSomething() {
        super.unRegisterSomething();
        // Stops the countdown in addition to whatever the superclass unregisters.
        countDownTimer.cancel();
    }

//    currentPopType 0注册成功
//    currentPopType 1忘记密码重置成功
//    currentPopType 2提示

    private PopResultHint popResultHint;
    /**
     * Creates the popup on first use with popButtonListener attached, then either shows it with
     * the given type and text or dismisses it. The password field is cleared on every call,
     * including dismissals and error prompts.
     */
    private void updatePop(int popType,boolean isShow,String hintInfo) {
        currentPopType = popType;
        if (popResultHint == null) {
            popResultHint = new PopResultHint(this);
            popResultHint.setPopButtonListener(popButtonListener);
        }

        if(!isShow){
            popResultHint.dismiss();
        }else {
            popResultHint.setInfo(popType,hintInfo);
            popResultHint.showPopupWindow();
        }
        //清空密码
        mViewBinding.etPsw.setText("");
    }

    PopResultHint.PopButtonListener popButtonListener = new PopResultHint.PopButtonListener() {
        @Override
        public void clickButton() {
            // After a successful registration or reset, the button returns the form to login mode
            // before closing the popup.
            if(currentPopType == 0 || currentPopType == 1){
                checkCurrentType(0);
            }
            updatePop(currentPopType,false,"");
        }
    };

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String info) {

    }

    @Override
    public void postLoginSucc(MyUserInfoBean myUserInfoBean) {
        // The token and uid go into Address statics, the whole bean is saved as JSON under
        // user_info, and login_guest records a non-guest session before DeviceListActivity
        // replaces this screen.
        Address.TOKEN = myUserInfoBean.getToken();
        Address.UID = myUserInfoBean.getUserInfo().getUid();
        new SharePreferencesUtil().putString(LoginActivity.this, "user_info", new Gson().toJson(myUserInfoBean));
        new SharePreferencesUtil().putBoolean(LoginActivity.this,"login_guest",false);
        startActivity(DeviceListActivity.class);
        finish();
    }

    @Override
    public void postLoginFail(String info) {
        updatePop(2,true,info);
    }

    @Override
    public void postRegisterSucc(Object result) {
        // Type 0 and type 1 popups carry no text, and their button sends the user back to login
        // mode.
        updatePop(0,true,"");
    }

    @Override
    public void postRegisterFail(String info) {
        updatePop(2,true,info);
    }

    @Override
    public void postSendVerifySucc(Object result) {
        ToastUtil.showShort("验证码发送成功");
        // Resets the counter before starting, so a later request counts down from 60 again.
        time = 60;
        countDownTimer.start();
    }

    @Override
    public void postSendVerifyFail(String info) {
        updatePop(2,true,info);
    }

    @Override
    public void postForgetPwdSucc(Object result) {
        updatePop(1,true,"");
    }

    @Override
    public void postForgetPwdFail(String info) {
        updatePop(2,true,info);
    }

    @Override
    public void postLoginGuestSucc(MyUserInfoBean myUserInfoBean) {
        Address.TOKEN = myUserInfoBean.getToken();
        Address.UID = myUserInfoBean.getUserInfo().getUid();
        new SharePreferencesUtil().putString(LoginActivity.this, "user_info", new Gson().toJson(myUserInfoBean));
        // Same steps as postLoginSucc, except that login_guest is stored as true.
        new SharePreferencesUtil().putBoolean(LoginActivity.this,"login_guest",true);
        startActivity(DeviceListActivity.class);
        finish();
    }

    @Override
    public void postLoginThirdSucc(MyUserInfoBean myUserInfoBean) {
        // Same steps as postLoginSucc; the third-party session is stored as non-guest.
        Address.TOKEN = myUserInfoBean.getToken();
        Address.UID = myUserInfoBean.getUserInfo().getUid();
        new SharePreferencesUtil().putString(LoginActivity.this, "user_info", new Gson().toJson(myUserInfoBean));
        new SharePreferencesUtil().putBoolean(LoginActivity.this,"login_guest",false);
        startActivity(DeviceListActivity.class);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In registration or reset, back returns to login mode and resets the countdown the same
        // way the back arrow does; in login mode it closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if(currentType != 0){
                checkCurrentType(0);
                countDownTimer.cancel();
                mViewBinding.tvSendVcode.setText("获取验证码");
                mViewBinding.tvSendVcode.setClickable(true);
            }else {
                finish();
            }
        }
        // Reports the back key as handled, so the superclass never receives it; other keys fall
        // through to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
