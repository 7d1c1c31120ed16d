/*
 * Implements the withdrawal-record presenter by sending SellerApi requests and routing each
 * outcome to CashListV2P.IView. Both fetch methods share the result type and the view callbacks.
 * On token expiry the view gets tokenExpire followed by getCashListFailed.
 */
package com.gallero.mycoupons.function.seller.fund;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.SellerApi;
import com.gallero.mycoupons.dto.seller.bill.CashResult;

public class CashListWorker extends CashListV2P.Presenter {

    private SellerApi api;

    public CashListWorker() {
        // The API instance is created once here and shared by both fetch methods.
        api = Http.createApi(SellerApi.class);
    }

    @Override
    public void getCashList(int pageNumber, int pageSize) {
        api.getCashList(pageNumber, pageSize).enqueue(new DefaultCallBack<CashResult>() {
            @Override
            public void success(CashResult result) {
                // Nothing is delivered while v is null; a response arriving then is discarded.
                if (null != v) {
                    v.getCashListSuccess(result);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    // The failure callback still runs after tokenExpire, so the view sees both
                    // calls for an expired token.
                    if(code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)){
                        v.tokenExpire();
                    }
                    v.getCashListFailed(msg);
                }
            }
        });
    }

    @Override
    public void getCashListFilter(int pageNumber, int pageSize, String userName, String cashTime) {
        // userName and cashTime are forwarded unchanged; no check or default is applied here.
        api.getCashListFilter(pageNumber, pageSize, userName, cashTime).enqueue(new DefaultCallBack<CashResult>() {
            @Override
            public void success(CashResult result) {
                if (null != v) {
                    v.getCashListSuccess(result);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    if(code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)){
                        v.tokenExpire();
                    }
                    v.getCashListFailed(msg);
                }
            }
        });
    }
}
