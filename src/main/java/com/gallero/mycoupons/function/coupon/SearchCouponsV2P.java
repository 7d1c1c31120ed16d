/*
 * Declares the coupon search contract. The presenter takes a type, a page and search text, and the
 * view gets a HomeCouponsResult or a failure message.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.home.HomeCouponsResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface SearchCouponsV2P {
    interface IView extends IBaseView {
        // 成功
        void searchCouponsSuccess(HomeCouponsResult result);
        // 失败
        void searchCouponsFailed(String message);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void searchCoupons(int type, int page, String text);
    }
}
