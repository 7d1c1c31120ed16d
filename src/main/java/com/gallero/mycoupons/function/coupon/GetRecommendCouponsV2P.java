/*
 * Declares the contract for loading recommended coupons. The presenter has one request method with
 * no arguments. The view gets a NoPageCouponsResult on success or a message on failure.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.coupon.NoPageCouponsResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface GetRecommendCouponsV2P {

    interface IView extends IBaseView {
        // 成功
        void getRecommendCouponsSuccess(NoPageCouponsResult result);
        // 失败
        void getRecommendCouponsFailed(String message);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getRecommendCoupons();
    }
}
