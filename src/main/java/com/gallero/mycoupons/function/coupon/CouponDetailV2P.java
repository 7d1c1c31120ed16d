/*
 * Declares the coupon detail lookup: the presenter takes a coupon id, and its IView receives a
 * CouponDetailResult or an error message.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.coupon.CouponDetailResult;
import com.gallero.mycoupons.function.base.IBaseView;

/**
 * 根据id获取优惠券详情V2P
 */
public interface CouponDetailV2P {
    interface IView extends IBaseView {
        void getCouponsDetailSuccess(CouponDetailResult result);

        void getCouponsDetailFailed(String errorMsg);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getCouponsDetail(int couponId);
    }
}
