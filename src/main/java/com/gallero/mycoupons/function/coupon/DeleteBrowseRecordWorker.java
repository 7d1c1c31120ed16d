/*
 * Deletes one browse record by id or empties the whole list through CouponApi, forwarding each
 * outcome to v. Neither path shows loading or checks for an expired token, and failures pass only
 * the error message.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CouponApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;

public class DeleteBrowseRecordWorker extends DeleteBrowseRecordV2P.Presenter {
    private CouponApi api;

    public DeleteBrowseRecordWorker() {
        api = Http.createApi(CouponApi.class);
    }

    @Override
    public void deleteBrowseRecord(final int id) {
        api.delBrowseRecord(id).enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.deleteBrowseRecordSuccess(result, id);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    // The error code is dropped, so the caller cannot tell a token error from
                    // other failures here.
                    v.deleteBrowseRecordFailed(errorMsg);
                }
            }
        });
    }

    @Override
    public void emptyBrowseRecord() {
        api.emptyBrowseRecord().enqueue(new DefaultCallBack<DefaultResult>() {
            @Override
            public void success(DefaultResult result) {
                if (v != null) {
                    v.emptyBrowseRecordSuccess(result);
                }
            }

            @Override
            public void fail(String errorCode, String errorMsg) {
                if (v != null) {
                    // Emptying reports through its own pair of callbacks, kept apart from the
                    // single-delete ones.
                    v.emptyBrowseRecordFailed(errorMsg);
                }
            }
        });
    }
}
