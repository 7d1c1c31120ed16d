/*
 * Declares the contract for the bill screen: a presenter fetches paged bills, either unfiltered or
 * filtered, and reports every outcome to one shared success or failure callback.
 */
package com.gallero.mycoupons.function.seller.fund;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.seller.bill.BillResult;
import com.gallero.mycoupons.function.base.IBaseView;

/**
 * 对账单
 */

public interface BillV2P {

    interface IView extends IBaseView {

        void getBillsFailed(String msg);

        void getBillsSuccess(BillResult result);
    }

    abstract class Presenter extends FramePresenter<IView>{

        public abstract void getBills(int pageNumber, int pageSize);

        /**
         * Filtered fetches report through the same two view callbacks as getBills.
         */
        public abstract void getBillsFilter(int pageNumber, int pageSize, String couponNo, String couponStatus, String billStartTime, String billEndTime);
    }
}
