/*
 * Declares the success and failure callbacks for a coupon transfer, and an abstract presenter
 * whose transferCoupon takes only a coupon id and a price.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface TransferCouponV2P {
    interface IView extends IBaseView{
        void transferCouponSuccess(DefaultResult result);
        void transferCouponFailed(String error);
    }

    abstract class Presenter extends FramePresenter<IView>{
        public abstract void transferCoupon(int couponId, double price);
    }
}
