/*
 * Declares the paged fetch of collected coupons: the presenter takes a page and a size, and its
 * IView gets a CollectCouponsResult or an error message.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.coupon.CollectCouponsResult;
import com.gallero.mycoupons.function.base.IBaseView;

/**
 * 获取收藏的优惠券V2P
 */

public interface CollectCouponsV2P {
    interface IView extends IBaseView {
        void getCollectCouponsSuccess(CollectCouponsResult result);

        void getCollectCouponsFailed(String errorMsg);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getCollectCoupons(int page, int size);
    }
}
