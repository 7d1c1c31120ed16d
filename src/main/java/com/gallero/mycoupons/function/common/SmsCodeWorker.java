/*
 * Requests and verifies SMS codes through CommonApi and routes each outcome to v. getCode brackets
 * its request with showLoading and hideLoading, and it treats a delivered response whose isSuccess
 * is false as a failure. checkCode forwards results as received, without any loading calls.
 */
package com.gallero.mycoupons.function.common;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CommonApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.dto.auth.CheckSmsCodeResult;
import com.gallero.mycoupons.dto.common.SmsCodeResult;

/**
 * 获取短信验证码工作者
 */
public class SmsCodeWorker extends SmsCodeV2P.Presenter {
    private Context context;
    private CommonApi api;

    public SmsCodeWorker(Context context) {
        this.context = context;
        api = Http.createApi(CommonApi.class);
    }

    @Override
    public void getCode(String phone, int freeLogin) {
        api.sendCode(phone, freeLogin).enqueue(new DefaultCallBack<SmsCodeResult>() {

            @Override
            public void success(SmsCodeResult result) {
                if (v != null) {
                    // hideLoading runs before either outcome callback on both paths, so the
                    // loading state ends whether or not the code was sent.
                    v.hideLoading();
                    if (result.isSuccess()) {
                        v.getCodeSuccess(result);
                    } else {
                        // A response that arrives through success can still be a rejection; its
                        // message from getMsg goes to getCodeFailed.
                        v.getCodeFailed(result.getMsg());
                    }
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    v.hideLoading();
                    v.getCodeFailed(errorMsg);
                }
            }
        });

        // Loading is shown after the request is queued; the two callbacks above are what hide it.
        if (v != null) {
            v.showLoading();
        }
    }

    @Override
    public void checkCode(String phone, String code) {
        // checkCode sends a fixed third argument of 1 and, unlike getCode, does not inspect
        // isSuccess on the result.
        api.checkCode(phone, code, 1).enqueue(new DefaultCallBack<CheckSmsCodeResult>() {
            @Override
            public void success(CheckSmsCodeResult result) {
                if (v != null) {
                    v.checkCodeSuccess(result);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    v.checkCodeFailed(errorMsg);
                }
            }
        });
    }
}
