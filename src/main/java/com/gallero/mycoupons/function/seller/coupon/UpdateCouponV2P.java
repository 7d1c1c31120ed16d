/*
 * Pairs a presenter and its IView for editing a seller coupon in one of two ways: with a whole
 * SellerCouponsData, or with the card id and each field passed separately. On success the IView
 * gets the DefaultResult together with a SellerCouponsData describing the coupon, and on failure
 * it gets a message.
 */
package com.gallero.mycoupons.function.seller.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.seller.coupon.SellerCouponsData;
import com.gallero.mycoupons.function.base.IBaseView;

public interface UpdateCouponV2P {

    interface IView extends IBaseView {

        void updateCouponSuccess(DefaultResult result, SellerCouponsData sellerCouponsData);

        void updateCouponFailed(String message);

    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void updateCoupon(SellerCouponsData data);

        public abstract void updateCoupon(int cardId, String name, String cover, int validPeriod, double
                validPeriodMax, String content, String startTime, String endTime, double price);

    }

}
