/*
 * Declares the paged hot-coupons contract. The presenter takes a page number, and the view gets a
 * HotCouponsResult or a failure message.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.coupon.HotCouponsResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface HotCouponsV2P {

    interface IView extends IBaseView {
        // 成功
        void getHotCouponsSuccess(HotCouponsResult result);
        // 失败
        void getHotCouponsFailed(String message);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getHotCoupons(int pageNo);
    }
}
