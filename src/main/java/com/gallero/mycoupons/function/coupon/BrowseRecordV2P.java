/*
 * Declares the paged browse record fetch: the presenter takes a page number and a page size, and
 * its IView receives a FootmarkCouponsResult or an error message.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.coupon.FootmarkCouponsResult;
import com.gallero.mycoupons.function.base.IBaseView;

/**
 * 获取浏览记录 V2P
 */
public interface BrowseRecordV2P {
    interface IView extends IBaseView {
        void getBrowseRecordSuccess(FootmarkCouponsResult result);

        void getBrowseRecordFailed(String errorMsg);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getBrowseRecord(int page, int size);
    }
}
