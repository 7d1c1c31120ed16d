/*
 * Fetches coupon categories in two steps through one CouponApi built in the constructor:
 * getCouponType for the first level and getCouponTypeDetail for the coupons of one type. Both
 * methods follow the same path: they queue the call and then show loading, and on a reply they
 * hide loading and hand the result or message to v. A token-expiry failure goes to tokenExpire,
 * and any other failure goes to that level's own failure callback. Nothing is cached, so each call
 * sends a new request.
 */
package com.gallero.mycoupons.function.classify;

import android.content.Context;

import com.library.base.util.http.Http;
import com.gallero.mycoupons.api.CouponApi;
import com.gallero.mycoupons.api.DefaultCallBack;
import com.gallero.mycoupons.api.NetCodeType;
import com.gallero.mycoupons.dto.coupon.CouponTypeResult;
import com.gallero.mycoupons.dto.coupon.CouponsResultNoPage;

public class ClassifyLevelWorker extends ClassifyLevelV2P.Presenter {

    private Context context;
    private CouponApi couponApi;

    public ClassifyLevelWorker(Context context) {
        this.context = context;
        couponApi = Http.createApi(CouponApi.class);
    }

    @Override
    public void getClassifyLevel1() {
        couponApi.getCouponType().enqueue(new DefaultCallBack<CouponTypeResult>() {
            @Override
            public void success(CouponTypeResult couponsResult) {
                if (v!=null){
                    v.hideLoading();
                    v.getClassifyLevel1Success(couponsResult);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v!=null){
                    v.hideLoading();
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)){
                        v.tokenExpire();
                    }else{
                        v.getClassifyLevel1Failed(message);
                    }
                }
            }
        });
        if (v!=null){
            v.showLoading();
        }
    }

    @Override
    public void getClassifyLevel2(int typeId) {
        // The callback captures typeId and passes it back through getClassifyLevel2Success, so
        // when several types are requested in a row each reply can be matched to the type it was
        // asked for.
        couponApi.getCouponTypeDetail(typeId).enqueue(new DefaultCallBack<CouponsResultNoPage>() {
            @Override
            public void success(CouponsResultNoPage couponsResult) {
                if (v!=null){
                    v.hideLoading();
                    v.getClassifyLevel2Success(typeId, couponsResult);
                }
            }

            @Override
            public void fail(String code, String message) {
                if (v!=null){
                    v.hideLoading();
                    if (code.equals(NetCodeType.NET_CODE_TOKEN_EXPIRE)){
                        v.tokenExpire();
                    }else{
                        v.getClassifyLevel2Failed(message);
                    }
                }
            }
        });
        if (v!=null){
            v.showLoading();
        }
    }


}
