/*
 * Declares the contract for loading one seller's coupons. The presenter takes a seller id, and the
 * view gets either a NoPageCouponsResult or a failure message.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.coupon.NoPageCouponsResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface GetSellerCouponsV2P {

    interface IView extends IBaseView {
        // 成功
        void getSellerCouponsSuccess(NoPageCouponsResult result);
        // 失败
        void getSellerCouponsFailed(String message);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getSellerCoupons(int sellerId);
    }
}
