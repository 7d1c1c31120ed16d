/*
 * Pairs a presenter and its IView for creating a seller coupon: Presener.addCoupon takes the name,
 * cover, validPeriod, validPeriodMax, content, start and end times and price, and the IView
 * receives either a DefaultResult or a failure message.
 */
package com.gallero.mycoupons.function.seller.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface AddCouponV2P {

    interface IView extends IBaseView {

        void addCouponSuccess(DefaultResult result);

        void addCouponFailed(String message);

    }

    abstract class Presener extends FramePresenter<IView> {

        public abstract void addCoupon(String couponName, String cover, int validPeriod, double validPeriodMax, String content, String startTime,
                                       String endTime, double price);

    }

}
