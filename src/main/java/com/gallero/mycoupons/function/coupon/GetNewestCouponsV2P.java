/*
 * Declares the fetch of the newest coupons without paging: the presenter takes a count, and its
 * IView gets a NoPageCouponsResult or an error message.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.coupon.NoPageCouponsResult;
import com.gallero.mycoupons.function.base.IBaseView;

/**
 * 获取最新优惠券V2P
 */

public interface GetNewestCouponsV2P {
    interface IView extends IBaseView {
        void getNewestCouponsSuccess(NoPageCouponsResult result);

        void getNewestCouponsFailed(String errorMsg);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getNewestCoupons(int count);
    }
}
