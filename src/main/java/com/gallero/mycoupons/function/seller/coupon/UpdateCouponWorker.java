/*
 * Sends coupon edits through SellerApi.sellerUpdateCard from either updateCoupon overload and
 * reports to v.updateCouponSuccess with the DefaultResult and a SellerCouponsData, or to
 * v.updateCouponFailed. Both overloads return without a request when their period value is
 * negative, and neither shows loading.
 */
package com.gallero.mycoupons.function.seller.coupon;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.api.SellerApi;
import com.gallero.mycoupons.dto.seller.coupon.SellerCouponsData;

public class UpdateCouponWorker extends UpdateCouponV2P.Presenter {

    private Context context;

    private SellerApi api;

    public UpdateCouponWorker(Context context) {
        this.context = context;
        api = Http.createApi(SellerApi.class);
    }

    /**
     * All parameters are final so the success callback can rebuild a SellerCouponsData from
     * exactly the values that were sent.
     */
    @Override
    public void updateCoupon(final int cardId, final String name, final String cover, final int validPeriod, final double validPeriodMax, final String content, final String startTime, final String endTime, final double price) {
        // A negative validPeriod returns with no request and no callback, so v is never told. A
        // validPeriod of -1, for example, ends here.
        if (validPeriod < 0) {
            return;
        }
        api.sellerUpdateCard(cardId, name, cover, validPeriod, validPeriodMax, content, startTime, endTime, price)
                .enqueue(new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult result) {
                        if (v != null) {
                            // The object passed on holds the submitted values, not anything read
                            // back from the server's answer.
                            SellerCouponsData data = new SellerCouponsData(cardId, name, cover, validPeriod, validPeriodMax, content, startTime, endTime, price);
                            v.updateCouponSuccess(result, data);
                        }
                    }

                    @Override
                    public void fail(String code, String msg) {
                        if (v != null) {
                            if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                                v.tokenExpire();
                                return;
                            }
                            v.updateCouponFailed(msg);
                        }
                    }
                });
    }

    /**
     * data must be non-null, since getType is called on it before anything else. A negative
     * getType value returns without a request, as in the other overload.
     */
    @Override
    public void updateCoupon(final SellerCouponsData data) {
        if (data.getType() < 0) {
            return;
        }
        // The fields map positionally onto sellerUpdateCard as in the other overload: getType
        // fills the validPeriod slot and getMoney fills the validPeriodMax slot.
        api.sellerUpdateCard(data.getId(), data.getName(), data.getCover(), data.getType(), data.getMoney(),
                data.getContent(), data.getStartTime(), data.getEndTime(), data.getPrice()).enqueue(new DefaultCallBack<DefaultResult>() {
                    @Override
                    public void success(DefaultResult result) {
                        if (v != null) {
                            // The same data instance that was sent is handed back, so any change
                            // made to it while the request was pending shows up in what v
                            // receives.
                            v.updateCouponSuccess(result, data);
                        }
                    }

                    @Override
                    public void fail(String code, String msg) {
                        if (v != null) {
                            if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)) {
                                v.tokenExpire();
                                return;
                            }
                            v.updateCouponFailed(msg);
                        }
                    }
                });
    }
}
