/*
 * Declares the paged popular-coupons contract. The presenter takes a page number, and the view
 * gets a CouponsResultNoPage on success or a message through getPopularCouponsSFailed on failure.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.coupon.CouponsResultNoPage;
import com.gallero.mycoupons.function.base.IBaseView;

/**
 * 热门优惠
 */

public interface PopularCouponsV2P {

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getPopular(int pageNo);
    }

    interface IView extends IBaseView {
        void getPopularCouponsSuccess(CouponsResultNoPage result);

        void getPopularCouponsSFailed(String msg);
    }
}
