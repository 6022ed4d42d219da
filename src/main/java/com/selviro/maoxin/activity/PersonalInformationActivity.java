/*
 * Shows the user's avatar, nickname and phone number from intent extras, and lets the user edit
 * them or close the account. Nickname edits and avatar uploads go through
 * PersonalInformationPresenter. A new avatar comes from the camera or the gallery: it is resolved
 * to a file path, compressed and uploaded, and on success the returned URL is sent again as a
 * profile edit with the current nickname. The shared type field records which prompt the shared
 * PopReset is showing (1 for the storage permission request, 2 for logoff), so resetPopClick knows
 * what to do on confirm. Phone and password changes are handed to ModificationActivity, and the
 * two policy pages open in H5Activity.
 */
package com.selviro.maoxin.activity;

import android.Manifest;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.hjq.permissions.OnPermission;
import com.hjq.permissions.XXPermissions;
import com.selviro.maoxin.R;
import com.selviro.maoxin.base.BaseActivity;
import com.selviro.maoxin.base.Constant;
import com.selviro.maoxin.contract.PersonalInformationContract;
import com.selviro.maoxin.databinding.ActivityPersonalInformationBinding;
import com.selviro.maoxin.presenter.PersonalInformationPresenter;
import com.selviro.maoxin.util.BitmapUtil;
import com.selviro.maoxin.util.GlideCircleTransUtils;
import com.selviro.maoxin.util.LogUtil;
import com.selviro.maoxin.util.SharePreferencesUtil;
import com.selviro.maoxin.util.ToastUtil;
import com.selviro.maoxin.weight.AppManager;
import com.selviro.maoxin.weight.PopBottom;
import com.selviro.maoxin.weight.PopReset;
import com.selviro.maoxin.weight.PopSetName;

import java.io.File;
import java.util.List;

public class PersonalInformationActivity extends BaseActivity<PersonalInformationPresenter, ActivityPersonalInformationBinding> implements View.OnClickListener, PersonalInformationContract.View {

    /**
     * getPresenter returns this field, which stays null until initData creates the presenter and
     * attaches this view.
     */
    private PersonalInformationPresenter personalInformationPresenter;

    /**
     * iconUrl and nickName start from the intent extras and are updated by uploads and edits.
     * Every profile edit sends both, so changing one resends the other's current value.
     */
    private String iconUrl;
    private String nickName;
    private PopSetName popSetName;
    private PopReset popReset;
    /**
     * Content Uri of the blank MediaStore row made in requestCamera. For request code 0,
     * onActivityResult either compresses it or deletes it.
     */
    private Uri photoUri;
    private PopBottom popBottom;
    /**
     * Chooses resetPopClick's action: 1 requests the storage permissions and 2 logs off. It is set
     * just before the shared popReset is shown.
     */
    private int type;

    @Override
    public PersonalInformationPresenter getPresenter() {
        return personalInformationPresenter;
    }

    @Override
    public ActivityPersonalInformationBinding getViewBinding() {
        return ActivityPersonalInformationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        personalInformationPresenter = new PersonalInformationPresenter(context);
        personalInformationPresenter.attachView(this, this);

        iconUrl = getIntent().getStringExtra("iconUrl");
        nickName = getIntent().getStringExtra("nickName");
        String number = getIntent().getStringExtra("number");

        // If iconUrl is missing or fails to load, the default mipmap is shown. Either image is
        // drawn through GlideCircleTransUtils.
        Glide.with(this).load(iconUrl).error(R.mipmap.mine_avtor).transform(new GlideCircleTransUtils(context)).into(mViewBinding.tvAvtor);
        mViewBinding.tvNick.setText(nickName);
        mViewBinding.tvPhone.setText(number);

        mViewBinding.ivBack.setOnClickListener(this);
        mViewBinding.llNick.setOnClickListener(this);
        mViewBinding.llAvtor.setOnClickListener(this);
        mViewBinding.llPhone.setOnClickListener(this);
        mViewBinding.llPsw.setOnClickListener(this);
        mViewBinding.llWriteOff.setOnClickListener(this);
        // These two rows use lambdas rather than onClick; each opens H5Activity with a fixed title
        // and a Constant link.
        mViewBinding.llPrivacyPolicy.setOnClickListener(view -> startH5("隐私政策", Constant.HTML_PRIVACY));
        mViewBinding.llServiceAgreement.setOnClickListener(view -> startH5("服务协议", Constant.HTML_SERVICE_AGREE));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_nick:
                popSetName = new PopSetName(context);
                popSetName.setInfo("修改昵称", "请输入昵称");
                popSetName.setOnPopClick(setNamePopClick);
                popSetName.showPopupWindow();

                break;
            case R.id.ll_phone:
                // The phone row passes 1 and the password row passes 0 as ModificationActivity's
                // type extra.
                startModification(1);
                break;
            case R.id.ll_psw:
                startModification(0);
                break;
            case R.id.ll_avtor:
                // With the permissions granted, the photo chooser opens at once and is created
                // only once. Without them, a prompt explains the need, and confirming it requests
                // the permissions and then opens the same chooser.
                if (XXPermissions.hasPermission(context, storagePermissions)) {
                    if (popBottom == null) {
                        popBottom = new PopBottom(context);
                        popBottom.setOnPopClick(bottomPopClick);
                    }
                    popBottom.showPopupWindow();
                } else {
                    type = 1;
                    if (popReset == null) {
                        popReset = new PopReset(context);
                    }
                    // Text, buttons and listener are set again on each show because the logoff
                    // prompt reuses this same popReset with its own wording.
                    popReset.setInfo("提示", "修改头像需要您允许APP申请的文件、媒体读写权限。");
                    popReset.setButton("取消", "确定");
                    popReset.setOnPopClick(resetPopClick);
                    popReset.showPopupWindow();
                }
                break;
            case R.id.ll_write_off:
                // Type 2 makes the confirm button call postLogoff. Local user data is cleared only
                // later, in postLogoffSucc.
                type = 2;
                if (popReset == null) {
                    popReset = new PopReset(context);
                }
                popReset.setOnPopClick(resetPopClick);
                popReset.setInfo("提示", "是否注销当前账户？");
                popReset.setButton("否", "是");
                popReset.showPopupWindow();
                break;

        }
    }

    private void startModification(int k) {
        Intent intent = new Intent(context, ModificationActivity.class);
        intent.putExtra("type", k);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes match the launches below. For 0 (camera) the picture was written to
        // photoUri before launch, so data is not read; a cancelled capture removes the empty row
        // inserted for it. For 1 (album) the picked Uri comes back in data.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                startCompress(photoUri);
            } else {
                getContentResolver().delete(photoUri, null, null);
            }
        } else if (requestCode == 1) {
            // If data is null or compressing throws, the exception is only printed and nothing is
            // uploaded.
            try {
                startCompress(data.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 查看
     */
    private void startH5(String fTitle, String fLink) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("link", fLink);
        intent.putExtra("title", fTitle);
        startActivity(intent);
    }

    /**
     * 压缩并上传图片
     */
    private void startCompress(Uri fileUri) {
        // When BitmapUtil.compress returns null for the resolved path, no upload happens.
        String path = getPath(fileUri);
        File file = BitmapUtil.compress(path);
        if (file != null) personalInformationPresenter.postPicUpload(file);
        else ToastUtil.showShort("图片读取失败");
    }

    /**
     * Resolves a content Uri to a file path through the DATA column. Returns null when the
     * resolver gives no cursor, no row or no such column, and reads only the first row.
     */
    public String getPath(Uri uri) {
        String path = null;
        String[] projection = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor = this.getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
        if (column_index >= 0 && cursor.moveToFirst()) {
            path = cursor.getString(column_index);
        }
        cursor.close();
        return path;
    }

    public void choosePhoto() {
        Intent intent = new Intent();
        /* 开启Pictures画面Type设定为image */
        intent.setAction(Intent.ACTION_PICK);
        intent.setType("image/*");
        // Request code 1 sends the picked image to the album branch of onActivityResult.
        startActivityForResult(intent, 1);
    }

    private void requestCamera() {
        Intent intent = new Intent();
        // 图片拍照
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();
        // An empty ContentValues inserts a blank image row for the camera to write into. Its Uri
        // is kept so the result handler can find the photo or delete the row.
        photoUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // 将拍取的照片保存到指定URI
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // Request code 0 selects the camera branch of onActivityResult.
        startActivityForResult(intent, 0);
    }

    /**
     * 头像上传成功
     */
    @Override
    public void postPicUploadSucc(String fIconUrl) {
        LogUtil.e("---system/picUpload 头像地址 ", fIconUrl);
        iconUrl = fIconUrl;
        Glide.with(this).load(iconUrl).error(R.mipmap.mine_avtor).transform(new GlideCircleTransUtils(context)).into(mViewBinding.tvAvtor);
        // Saves the new avatar URL to the profile together with the nickname as it is displayed,
        // so the edit keeps the current name.
        personalInformationPresenter.postEditUserinfo(iconUrl, mViewBinding.tvNick.getText().toString());
    }

    @Override
    public void postEditUserinfoSucc() {

    }

    @Override
    public void postLogoffSucc() {
        // Clears the stored user_info, finishes the activities AppManager tracks, and then opens
        // LoginActivity as a fresh start.
        new SharePreferencesUtil().putString(context, "user_info", "");
        AppManager.getAppManager().finishAllActivity();
        startActivity(LoginActivity.class);
    }

    @Override
    public void postEditAccountSucc() {

    }

    @Override
    public void postEditPasswordSucc() {

    }

    /**
     * 验证码发送成功
     */
    @Override
    public void postSendVerifySucc() {

    }

    /**
     * 验证码发送失败
     */
    @Override
    public void postSendVerifyFail() {

    }

    @Override
    public void showDataError(String error) {

    }

    @Override
    public void showContentView() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * 修改昵称
     */
    PopSetName.OnPopClick setNamePopClick = new PopSetName.OnPopClick() {
        @Override
        public void onClick(String string) {
            // The new name is stored and displayed before the request is sent, and the same
            // iconUrl goes with it.
            nickName = string;
            mViewBinding.tvNick.setText(string);
            popSetName.dismiss();
            personalInformationPresenter.postEditUserinfo(iconUrl, nickName);
        }
    };
    /**
     * 注销 / 申请读写权限
     */
    PopReset.OnPopClick resetPopClick = new PopReset.OnPopClick() {
        @Override
        public void onClick() {
            // Type 2 leaves the prompt open while the logoff request runs. Type 1 dismisses it
            // before asking for the permissions.
            if (type == 2) {
                personalInformationPresenter.postLogoff();//注销
            } else if (type == 1) {

                popReset.dismiss();
                // On grant, the same lazily created chooser as in onClick is shown; on denial only
                // a toast appears.
                XXPermissions.with(PersonalInformationActivity.this).permission(storagePermissions).request(new OnPermission() {
                    @Override
                    public void hasPermission(List<String> granted, boolean isAll) {
                        if (popBottom == null) {
                            popBottom = new PopBottom(context);
                            popBottom.setOnPopClick(bottomPopClick);
                        }
                        popBottom.showPopupWindow();
                    }

                    @Override
                    public void noPermission(List<String> denied, boolean quick) {
                        ToastUtil.showShort("请开启权限");
                    }
                });
            }

        }
    };
    /**
     * The camera and album choices each dismiss the chooser before launching their activity for
     * result. Cancel does nothing here.
     */
    PopBottom.OnPopClick bottomPopClick = new PopBottom.OnPopClick() {
        @Override
        public void clickCancel() {

        }

        @Override
        public void clickPhotograph() {
            popBottom.dismiss();
            requestCamera();
        }

        @Override
        public void clickAlbum() {
            popBottom.dismiss();
            choosePhoto();
        }
    };

    /**
     * onClick checks this pair of permissions and resetPopClick requests it before the avatar can
     * be changed.
     */
    private static final String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

}
