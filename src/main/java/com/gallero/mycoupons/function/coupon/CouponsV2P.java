/*
 * Declares the coupon list contract with two fetch variants, one without arguments and one taking
 * a page, a size and a status string. Results arrive as a CouponsResult or an error message.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.coupon.CouponsResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface CouponsV2P {
    interface IView extends IBaseView {
        void getCouponsSuccess(CouponsResult result);

        void getCouponsSFailed(String errorMsg);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getCoupons();

        public abstract void getCoupons(int page, int size, String status);
    }


}
