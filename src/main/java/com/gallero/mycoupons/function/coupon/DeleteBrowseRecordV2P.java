/*
 * Declares two browse record removal operations: deleting one record by id and emptying all
 * records. The single-delete success callback returns the id with the DefaultResult, so the caller
 * knows which entry was removed.
 */
package com.gallero.mycoupons.function.coupon;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface DeleteBrowseRecordV2P {
    interface IView extends IBaseView {
        void deleteBrowseRecordSuccess(DefaultResult result, int id);

        void deleteBrowseRecordFailed(String errorMsg);

        void emptyBrowseRecordSuccess(DefaultResult result);

        void emptyBrowseRecordFailed(String errorMsg);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void deleteBrowseRecord(int id);

        public abstract void emptyBrowseRecord();
    }
}
