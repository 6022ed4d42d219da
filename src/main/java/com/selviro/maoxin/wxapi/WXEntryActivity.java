/*
 * Receives WeChat SDK callbacks and, after a successful authorization, exchanges the returned code
 * for an access token and openid, then fetches the user's profile. onCreate hands the launch
 * intent to the SDK, which calls onResp; success leads to getAccessToken, whose asynchronous
 * OkHttp callback chains into getUserInfo. One spinner dialog stays up from the token request
 * until the chain ends. The activity finishes on cancel, denial, other error codes, network
 * failure, an unparsable token reply, or after the profile JSON is saved.
 */
package com.selviro.maoxin.wxapi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.selviro.maoxin.util.LogUtil;
import com.selviro.maoxin.util.SharePreferencesUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @describe 微信回调页面
 */

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    /**
     * Created by createProgressDialog at the start of getAccessToken; the callbacks of both
     * requests dismiss it, so they depend on that call having run first.
     */
    private ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // handleIntent parses the intent from WeChat and dispatches it to onReq or onResp on this
        // handler.
        iwxapi.handleIntent(this.getIntent(), this);
    }

    //微信主动发送给第三方应用的请求回调
    @Override
    public void onReq(BaseReq req) {
    }

    //第三方应用发送到微信的请求处理后的响应结果回调
    @Override
    public void onResp(BaseResp resp) {
        // Case order does not matter: a denial falls through into default, so it and any unlisted
        // code close the activity just as a cancel does.
        switch (resp.errCode) {
            //发送取消
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                finish();
                break;
            //发送被拒绝
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                //发送返回
            default:
                finish();
                break;
            //发送到微信登录成功
            case BaseResp.ErrCode.ERR_OK:
                // A success is read as the reply to a SendAuth login request, whose code field
                // carries the authorization code exchanged below.
                String code = ((SendAuth.Resp) resp).code;
                getAccessToken(code);
                LogUtil.d("---微信登录回调code ",""+code.toString());

                break;
        }
    }

    /**获取access_token
     * @param code
     */
    private void getAccessToken(String code) {
        createProgressDialog();
        String WX_APP_ID = "YOUR_WX_APP_ID";
        String WX_APP_SECRET = "YOUR_WX_APP_SECRET";
        // The query carries the app id, the app secret, the code and grant_type=authorization_code
        // for the OAuth token exchange.
        StringBuffer stringBuffer = new StringBuffer("https://api.weixin.qq.com/sns/oauth2/access_token?appid=")
                .append(WX_APP_ID)
                .append("&secret=")
                .append(WX_APP_SECRET)
                .append("&code=")
                .append(code)
                .append("&grant_type=authorization_code");
        // Only the base path is logged, not the query.
        LogUtil.d("---微信token地址 ", "https://api.weixin.qq.com/sns/oauth2/access_token");
        OkHttpClient okHttpClient = new OkHttpClient();

        Request request = new Request.Builder().url(stringBuffer.toString()).get().build();
        Call call = okHttpClient.newCall(request);
        // enqueue runs the request off the calling thread and reports back through these
        // callbacks.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("---微信token失败 ", "onFailure: ");
                mProgressDialog.dismiss();
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept as a string before parsing.
                String json = response.body().string();
                LogUtil.d("---微信token成功 ", "onResponse");
                String access_token = null;
                String openid = null;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    access_token = jsonObject.getString("access_token");
                    openid = jsonObject.getString("openid");
                } catch (JSONException e) {
                    // An error reply carries no token: the login ends here.
                    e.printStackTrace();
                    mProgressDialog.dismiss();
                    finish();
                    return;
                }
                // Reached only when both access_token and openid were present in the reply.
                getUserInfo(access_token,openid);
            }
        });
    }

    private void createProgressDialog() {
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.show();
    }

    /**获取用户信息
     * @param access_token
     */
    private void getUserInfo(String access_token,String openid) {
        // The token and openid from the first reply together identify whose profile this second
        // request asks for.
        String userInfoUrl = "https://api.weixin.qq.com/sns/userinfo?access_token="+access_token+"&openid="+openid;//获取用户信息
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(userInfoUrl).get().build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtil.d("---微信用户信息失败 ", "onFailure: "+e.getMessage());
                mProgressDialog.dismiss();
                finish();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String data = response.body().string();
                LogUtil.d("---微信用户信息成功 ", "onResponse: " + data);
                SharePreferencesUtil sp = new SharePreferencesUtil();
                // Stores the raw profile JSON, unparsed, under the key "wechat_info".
                sp.putString(WXEntryActivity.this,"wechat_info",data);
                finish();
                mProgressDialog.dismiss();
            }
        });
    }
}
