/*
 * Pairs a presenter and its IView for listing a seller's coupons page by page, either plainly or
 * with an extra prefix argument. Both presenter methods report through the same pair of IView
 * methods.
 */
package com.gallero.mycoupons.function.seller.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.seller.coupon.SellerCouponsResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface SellerCouponV2P {

    interface IView extends IBaseView {

        void getSellerCouponSuccess(SellerCouponsResult result);

        void getSellerCouponFailed(String message);

    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void getSellerCoupons(int page, int size);

        public abstract void getSellerCouponsFilter(int page, int size, String prefix);

    }

}
