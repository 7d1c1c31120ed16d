/*
 * Declares the view callbacks for a coupon transfer to another person. It also declares an
 * abstract presenter whose transferCoupon takes the coupon id, the recipient phone, a verify code
 * and a price.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface TransferCouponToSomeoneV2P {
    interface IView extends IBaseView{
        void transferCouponToSomeoneSuccess(DefaultResult result);
        void transferCouponToSomeoneFailed(String error);
    }

    abstract class Presenter extends FramePresenter<IView>{
        public abstract void transferCoupon(int couponId, String phone, String verifyCode, double price);
    }
}
