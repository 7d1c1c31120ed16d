/*
 * Declares the paged fetch of transferred coupons: the presenter takes a page number and a page
 * size, and its IView gets a CouponsTransferResult or an error message.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.coupon.CouponsTransferResult;
import com.gallero.mycoupons.function.base.IBaseView;

/**
 * 获取转赠优惠券V2P
 */

public interface CouponsTransferV2P {
    interface IView extends IBaseView {
        void getCouponsTransferSuccess(CouponsTransferResult result);

        void getCouponsTransferFailed(String errorMsg);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getCouponsTransfer(int pageNum, int pageSize);
    }
}
