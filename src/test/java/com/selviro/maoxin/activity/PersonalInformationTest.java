/*
 * Drives the personal information page of a logged-in user against the stub server: each test
 * opens it through personal, changes one field through the UI, then reads the server's copy of the
 * profile through onServer. Where a change affects logging in, logOut closes the page and signs
 * out so that a following logIn starts from the login screen and can check the new phone or
 * password. Each test registers a different phone number.
 */
package com.selviro.maoxin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.selviro.maoxin.LoggedInHost;
import com.selviro.maoxin.R;
import com.selviro.maoxin.base.Address;
import com.selviro.maoxin.bean.MyUserInfoBean;
import com.selviro.maoxin.model.ApiService;
import com.selviro.maoxin.util.TimeStampSignUtil;

import org.junit.Test;

import stubserver.StubServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Personal information, opened from the mine tab of an open device. */
public class PersonalInformationTest extends LoggedInHost {

    /**
     * Opens the device for this phone, switches to the mine tab and taps the user row, which is
     * labelled from the last four digits: for 13900000301, substring(7) gives 0301 and the row
     * reads 用户0301. Returns what that last tap returns.
     */
    private Activity personal(String phone) {
        openDevice(phone);
        tap("我的");
        return tap("用户" + phone.substring(7));
    }

    /**
     * Reads the profile for whatever session Address.TOKEN and Address.UID hold at the time of the
     * call, so it follows the latest login.
     */
    private static MyUserInfoBean.UserInfoBean onServer() {
        return serverInfo(Address.TOKEN, Address.UID).getData().getUserInfo();
    }

    @Test
    public void nicknameIsSavedAndShownOnTheMineTab() {
        personal("13900000301");
        tap("昵称");
        type("请输入昵称", "小明");
        tap("确定");
        // The nickname is checked on the server first, so a value kept only on screen would not
        // pass.
        assertEquals("小明", onServer().getNickName());
        // Closing the page and settling returns to the mine tab, which must show the new nickname.
        top().finish();
        settle();
        assertTrue(texts().contains("小明"));
    }

    @Test
    public void nicknameFromTheDeviceListKeepsTheAvatar() {
        register("13900000306");
        logIn("13900000306", PASSWORD);
        // Sets an avatar URL through the API before the edit, so the last assertion shows that a
        // nickname change leaves iconUrl as it was.
        ApiService.API.postEditUserinfo(TimeStampSignUtil.getTimeStemp(), TimeStampSignUtil.getSign(), Address.TOKEN,
                Address.HOST + "img/ad1.png", "用户0306").blockingFirst();
        // Enters personal information from the user icon on the device list rather than from the
        // mine tab.
        top().findViewById(R.id.iv_user).performClick();
        settle();
        tap("昵称");
        type("请输入昵称", "小红");
        tap("确定");
        assertEquals("小红", onServer().getNickName());
        assertEquals(Address.HOST + "img/ad1.png", onServer().getIconUrl());
    }

    @Test
    public void avatarFromTheAlbumIsCompressedUploadedAndShown() throws Exception {
        personal("13900000302");
        tap("头像");
        // A notice about storage permissions comes before the picker; the permissions are granted
        // on the shadow app before confirming it.
        assertTrue(texts().contains("修改头像需要您允许APP申请的文件、媒体读写权限。"));
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap("确定");
        tap("从相册选择");
        // started collects the intents launched so far; the last one must be the album pick.
        Intent pick = started.get(started.size() - 1);
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // the picked picture, 1600 x 1200, in the phone's media store
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.png");
        // The DATA column read back from the new media store row gives the file path, which is
        // then filled with a real PNG that the page can decode.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        File picture;
        try (Cursor cursor = app.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            picture = new File(cursor.getString(0));
        }
        // The parent folder is created first, because FileOutputStream fails on a path whose
        // folder does not exist.
        picture.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(1600, 1200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the picture's uri as the pick result, the way the album app would.
        shadowOf(top()).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        settle();

        // The upload must sit under HOST + upload/; decoding only the bounds of the served file
        // shows it was re-encoded as JPEG and halved from 1600 x 1200 to 800 x 600.
        String icon = onServer().getIconUrl();
        assertTrue(icon.startsWith(Address.HOST + "upload/"));
        BitmapFactory.Options uploaded = new BitmapFactory.Options();
        uploaded.inJustDecodeBounds = true;
        try (InputStream in = new URL(icon).openStream()) {
            BitmapFactory.decodeStream(in, null, uploaded);
        }
        assertEquals("image/jpeg 800x600", uploaded.outMimeType + " " + uploaded.outWidth + "x" + uploaded.outHeight);
        top().finish();
        // Back on the mine tab, the avatar must no longer be drawn from the default mine_avtor
        // resource.
        ImageView avatar = settle().findViewById(R.id.iv_avtor);
        assertNotEquals(R.mipmap.mine_avtor, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void cancelledCameraLeavesNoPictureAndKeepsTheAvatar() {
        personal("13900000307");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap("头像");
        tap("拍照");
        Intent capture = started.get(started.size() - 1);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output uri the page handed the camera; after a cancel, querying it must find no row.
        Uri target = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        shadowOf(top()).receiveResult(capture, Activity.RESULT_CANCELED, null);
        settle();
        try (Cursor cursor = app.getContentResolver().query(target, null, null, null, null)) {
            assertEquals(0, cursor.getCount());
        }
        assertEquals("", onServer().getIconUrl());
    }

    @Test
    public void phoneChangesWithACodeAndTheNewPhoneLogsIn() {
        personal("13900000303");
        tap("手机号");
        type("请输入手机号", "13900000313");
        tap("获取验证码");
        assertEquals("验证码发送成功", toast());
        // StubServer.lastCode gives the code the stub server last sent to the new number.
        type("验证码", StubServer.lastCode("13900000313"));
        tap("更换");
        assertTrue(texts().contains("手机号修改成功"));
        tap("确定");
        // The server's userName becomes the new phone, and after logging out the new phone logs in
        // with the unchanged password.
        assertEquals("13900000313", onServer().getUserName());
        logOut();
        assertTrue(logIn("13900000313", PASSWORD) instanceof DeviceListActivity);
    }

    @Test
    public void passwordChangesWhenTheOldMatchesAndTheNewIsWellFormed() {
        personal("13900000304");
        tap("修改密码");
        // The first try has a wrong old password and a malformed new one, yet only the format
        // error appears, so format is checked first; once the new password is well formed, the
        // wrong old one gets 密码错误.
        type("请填写旧密码", "abc99999");
        type("请输入新的密码", "abcdef");
        tap("完成");
        assertEquals("密码格式错误", toast());
        type("请输入新的密码", "xyz12345");
        tap("完成");
        assertEquals("密码错误", toast());
        type("请填写旧密码", PASSWORD);
        tap("完成");
        assertTrue(texts().contains("密码修改成功"));
        tap("确定");
        logOut();
        assertTrue(logIn("13900000304", "xyz12345") instanceof DeviceListActivity);
    }

    @Test
    public void logOffRemovesTheAccount() {
        personal("13900000305");
        tap("注销账号");
        assertTrue(texts().contains("是否注销当前账户？"));
        assertTrue(tap("是") instanceof LoginActivity);
        // After log-off the server answers the old session with error code 1003, and logging in
        // again reports 账号不存在.
        assertEquals(1003, serverInfo(Address.TOKEN, Address.UID).getErrorCode());
        logIn("13900000305", PASSWORD);
        assertTrue(texts().contains("账号不存在"));
    }

    /** Leaves personal information and logs out on the mine tab. */
    private void logOut() {
        top().finish();
        settle();
        tap("退出登录");
        tap("是");
    }
}
