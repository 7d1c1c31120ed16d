/*
 * Implements the account-record presenter by enqueuing a paged SellerApi request and passing its
 * outcome to LogV2P.IView. Only an unfiltered fetch exists.
 */
package com.gallero.mycoupons.function.seller.log;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.SellerApi;
import com.gallero.mycoupons.dto.seller.log.LogResult;

public class LogWorker extends LogV2P.Presenter {


    private SellerApi api;

    public LogWorker() {
        api = Http.createApi(SellerApi.class);
    }

    @Override
    public void getLogs(int pageNumber, int pageSize) {
        api.getSellerOperationLogs(pageNumber, pageSize).enqueue(new DefaultCallBack<LogResult>() {
            @Override
            public void success(LogResult result) {
                if (null != v) {
                    // The result is dropped if v is null when the callback runs.
                    v.getLogsSuccess(result);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    if(code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)){
                        // getLogsFailed still runs after tokenExpire, so an expired token produces
                        // both calls.
                        v.tokenExpire();
                    }
                    v.getLogsFailed(msg);
                }
            }
        });
    }
}
