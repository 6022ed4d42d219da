/*
 * Handles two account edits on one screen, chosen by the intent extra type: 0 changes the password
 * and 1 changes the phone number. The same two input fields are reused, the first holding the old
 * password or the phone number and the second the new password or the verification code. initData
 * relabels the fields and sets input types to match. Clicks validate the fields and call the
 * presenter, whose results come back through the contract callbacks. A sent code starts a
 * ten-second countdown on the get-code button, and a finished edit opens a result popup whose
 * button closes the screen.
 */
package com.selviro.maoxin.activity;

import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;

import com.selviro.maoxin.R;
import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.contract.PersonalInformationContract;
import com.selviro.maoxin.databinding.ActivityModificationBinding;
import com.selviro.maoxin.presenter.PersonalInformationPresenter;
import com.selviro.maoxin.util.ToastUtil;
import com.selviro.maoxin.weight.PopResultHint;

/**
 * @className: ModificationActivity
 * @description: 账号相关修改 密码、手机号
 */
public class ModificationActivity extends BaseActivity<PersonalInformationPresenter, ActivityModificationBinding> implements View.OnClickListener, PersonalInformationContract.View {

    private PersonalInformationPresenter personalInformationPresenter;
    private int type;  //0 修改密码  1 手机

    private PopResultHint popResultHint;
    /**
     * Each flag tracks whether its field shows plain text. They start false to match the masked
     * input type that initData sets in password mode.
     */
    private boolean isOldPswView = false;
    private boolean isNewPswView = false;
    /**
     * Seconds left on the get-code button. It is reset to 10 on each successful send and lowered
     * by each timer tick.
     */
    private int time = 10;

    @Override
    public PersonalInformationPresenter getPresenter() {
        return personalInformationPresenter;
    }

    @Override
    public ActivityModificationBinding getViewBinding() {
        return ActivityModificationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        personalInformationPresenter = new PersonalInformationPresenter(this);
        personalInformationPresenter.attachView(this, this);


        // A missing extra falls back to 0, so the screen opens in password mode by default.
        type = getIntent().getIntExtra("type", 0);
        mViewBinding.tvTitle.setText(type == 0 ? "修改密码" : "修改手机号");
        mViewBinding.etOldPsw.setHint(type == 0 ? "请填写旧密码" : "请输入手机号");
        mViewBinding.etNewPsw.setHint(type == 0 ? "请输入新的密码" : "验证码");
        mViewBinding.ivNewPsw.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        mViewBinding.ivOldPsw.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        mViewBinding.tvPswHint.setVisibility(type == 0 ? View.VISIBLE : View.INVISIBLE);
        mViewBinding.tvGetCode.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mViewBinding.tvOver.setText(type == 0 ? "完成" : "更换");

        // Phone mode shows both fields as visible text. Password mode masks them by combining the
        // text class with the password variation.
        mViewBinding.etOldPsw.setInputType(type == 1 ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mViewBinding.etNewPsw.setInputType(type == 1 ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.tvGetCode.setOnClickListener(this);
        mViewBinding.tvOver.setOnClickListener(this);
        mViewBinding.ivOldPsw.setOnClickListener(this);
        mViewBinding.ivNewPsw.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_old_psw:
                isOldPswView = !isOldPswView;
                mViewBinding.ivOldPsw.setSelected(isOldPswView);
                mViewBinding.etOldPsw.setInputType(isOldPswView ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                // After the input type changes, the cursor is put back at the end of the text so
                // typing continues after the last character.
                mViewBinding.etOldPsw.setSelection(mViewBinding.etOldPsw.getText().length());
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_new_psw:
                isNewPswView = !isNewPswView;
                mViewBinding.ivNewPsw.setSelected(isNewPswView);
                mViewBinding.etNewPsw.setInputType(isNewPswView ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mViewBinding.etNewPsw.setSelection(mViewBinding.etNewPsw.getText().length());
                break;
            case R.id.tv_get_code:  //获取验证码
                // The pattern describes a 1 followed by ten more digits. An 11-digit number such
                // as 13800000000 fits it and a 10-digit one does not. On failure no code is
                // requested.
                if (!checkEdit(mViewBinding.etOldPsw.getText().toString(), "[1]\\d{10}$")) {
                    ToastUtil.showShort("手机号格式错误");
                    return;
                }
                personalInformationPresenter.postSendVerify(mViewBinding.etOldPsw.getText().toString(), "3", "1");
                break;
            case R.id.tv_over: //提交
                if (type == 0) {
                    // The pattern describes 6 to 16 letters and digits that begin with a letter
                    // and, because of the lookahead, are not letters only. For example, a12345
                    // fits, while abcdef and 1abcde do not. Only the new password is checked; the
                    // old one is sent as typed.
                    if (!checkEdit(mViewBinding.etNewPsw.getText().toString(), "[a-zA-Z](?![a-zA-Z]+$)[0-9A-Za-z]{5,15}$")) {
                        ToastUtil.showShort("密码格式错误");
                        return;
                    }
                    personalInformationPresenter.postEditPassword(mViewBinding.etOldPsw.getText().toString(), mViewBinding.etNewPsw.getText().toString());
                } else if (type == 1) {
                    if (!checkEdit(mViewBinding.etOldPsw.getText().toString(), "[1]\\d{10}$")) {
                        ToastUtil.showShort("手机号格式错误");
                        return;
                    }
                    // In phone mode the second field holds the verification code, which is passed
                    // on without a format check.
                    personalInformationPresenter.postEditAccount(mViewBinding.etOldPsw.getText().toString(), mViewBinding.etNewPsw.getText().toString());
                }
                break;
        }
    }

    @Override
    public void postSendVerifySucc() {
        // Resetting time before start lets each successful send count down from 10 again.
        time = 10;
        countDownTimer.start();
    }

    @Override
    public void postSendVerifyFail() {

    }

    @Override
    public void postEditAccountSucc() {
        showPop();
    }

    @Override
    public void postEditPasswordSucc() {
        showPop();
    }

    @Override
    public void postEditUserinfoSucc() {

    }

    @Override
    public void postPicUploadSucc(String url) {

    }

    @Override
    public void postLogoffSucc() {

    }


    private void showPop() {
        popResultHint = new PopResultHint(context);
        // The popup variant is picked from type alone, so the password flow and the phone flow
        // each get their own result popup.
        popResultHint.setInfo(type == 0 ? 4 : 5, "");
        popResultHint.setPopButtonListener(popButtonListener);
        popResultHint.showPopupWindow();
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showDataError(String msg) {

    }

    /**
     * Runs for 10 s with a tick each second. Each tick lowers time before showing it, so the label
     * counts down from 9s. The button stays unclickable until onFinish restores its label and
     * clickability.
     */
    CountDownTimer countDownTimer = new CountDownTimer(10000, 1000) {
        @Override
        public void onTick(long l) {
            --time;
            mViewBinding.tvGetCode.setText(time + "s");
            mViewBinding.tvGetCode.setClickable(false);
        }

        @Override
        public void onFinish() {
            mViewBinding.tvGetCode.setText("获取验证码");
            mViewBinding.tvGetCode.setClickable(true);
        }
    };

    @Override
    public void unRegisterSomething() {
        super.unRegisterSomething();
        // Cancelling stops later ticks from writing to the binding after the screen is torn down.
        countDownTimer.cancel();
    }

    /**
     * Dismisses the popup before finishing. showPop must have run first, since popResultHint is
     * assigned only there.
     */
    PopResultHint.PopButtonListener popButtonListener = new PopResultHint.PopButtonListener() {
        @Override
        public void clickButton() {
            popResultHint.dismiss();
            finish();
        }
    };
}
