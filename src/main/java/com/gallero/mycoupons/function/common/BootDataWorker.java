/*
 * Implements the boot data presenter by sending start or popup requests through one CommonApi
 * instance and forwarding each outcome to v. Both requests report through getBootDataSuccess or
 * getBootDataFailed, so a view receiving a BootResult cannot tell which call produced it.
 */
package com.gallero.mycoupons.function.common;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CommonApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.dto.common.BootResult;

public class BootDataWorker extends BootDataV2P.Presenter {

    private CommonApi commonApi;

    public BootDataWorker() {
        // The API is built once per worker and reused by both fetch methods.
        commonApi = Http.createApi(CommonApi.class);
    }

    @Override
    public void getStartData() {
        commonApi.getStartData().enqueue(new DefaultCallBack<BootResult>() {
            @Override
            public void success(BootResult result) {
                // When v is null the result is dropped and no callback runs.
                if (v != null) {
                    v.getBootDataSuccess(result);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    // Only the message is forwarded; the error code is discarded.
                    v.getBootDataFailed(errorMsg);
                }
            }
        });

    }

    @Override
    public void getPopupData() {
        // The popup fetch mirrors the start fetch step for step and differs only in the API method
        // it calls.
        commonApi.getPopupData().enqueue(new DefaultCallBack<BootResult>() {
            @Override
            public void success(BootResult result) {
                if (v != null) {
                    v.getBootDataSuccess(result);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    v.getBootDataFailed(errorMsg);
                }
            }
        });
    }
}
