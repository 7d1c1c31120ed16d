/*
 * Implements the bill presenter on top of SellerApi. Each fetch enqueues one request and passes
 * its outcome to IView from the callback. The plain and filtered fetches use the same view
 * callbacks, so the view cannot tell which request produced a given result. A token-expiry failure
 * calls tokenExpire and then still the ordinary failure callback.
 */
package com.gallero.mycoupons.function.seller.fund;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.SellerApi;
import com.gallero.mycoupons.dto.seller.bill.BillResult;

public class BillWorker extends BillV2P.Presenter {

    private Context context;

    private SellerApi api;

    public BillWorker(Context context) {
        this.context = context;
        // One API instance is built per worker and reused for every request it sends.
        api = Http.createApi(SellerApi.class);
    }

    @Override
    public void getBills(int pageNumber, int pageSize) {
        api.getSellerBills(pageNumber, pageSize).enqueue(new DefaultCallBack<BillResult>() {
            @Override
            public void success(BillResult result) {
                // The result is passed on only if v is non-null when the callback runs; otherwise
                // it is dropped without notice.
                if (null != v) {
                    v.getBillsSuccess(result);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    // For the token-expiry code, tokenExpire runs first and getBillsFailed
                    // follows; any other code only reaches getBillsFailed.
                    if(code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)){
                        v.tokenExpire();
                    }
                    v.getBillsFailed(msg);
                }
            }
        });
    }

    @Override
    public void getBillsFilter(int pageNumber, int pageSize, String couponNo, String couponStatus, String billStartTime, String billEndTime) {
        // Page and filter arguments go to the API unchanged, with no validation or defaulting
        // here.
        api.getSellerBillsFilter(pageNumber, pageSize, couponNo, couponStatus, billStartTime, billEndTime).enqueue(new DefaultCallBack<BillResult>() {
            @Override
            public void success(BillResult result) {
                if (null != v) {
                    v.getBillsSuccess(result);
                }
            }

            @Override
            public void fail(String code, String msg) {
                if (null != v) {
                    if(code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)){
                        v.tokenExpire();
                    }
                    v.getBillsFailed(msg);
                }
            }
        });
    }
}
