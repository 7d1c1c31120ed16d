package com.gallero.mycoupons.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.gallero.mycoupons.event.MessageEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调. WeChat opens this screen after LoginActivity's SendAuth request, and WXPayEntryActivity
 * after PayActivity's PayReq. A sign-in goes back to LoginActivity as WECHAT_AUTH_LOGIN_SUCCESS
 * (dataString = the auth code) or WECHAT_AUTH_LOGIN_FAILED, a payment to PayActivity as
 * PAY_BY_WECHAT_SUCCESS or PAY_BY_WECHAT_FAILED (the order itself is marked paid only by the
 * server's notify), and the screen closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // An intent that is not a WeChat callback has nothing to wait for.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            MessageEvent messageEvent;
            // errCode 0 is ERR_OK; cancel, denial and errors all count as failed.
            if (baseResp.errCode == 0) {
                messageEvent = new MessageEvent("WECHAT_AUTH_LOGIN_SUCCESS");
                messageEvent.setDataString(((SendAuth.Resp) baseResp).code);
            } else {
                messageEvent = new MessageEvent("WECHAT_AUTH_LOGIN_FAILED");
            }
            EventBus.getDefault().post(messageEvent);
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode 0 is ERR_OK; cancel and errors count as failed.
            String message = baseResp.errCode == 0
                    ? "PAY_BY_WECHAT_SUCCESS" : "PAY_BY_WECHAT_FAILED";
            EventBus.getDefault().post(new MessageEvent(message));
        }
        finish();
    }
}
