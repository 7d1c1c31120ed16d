/*
 * Declares the contract for the withdrawal-record screen: a presenter loads paged records, plain
 * or filtered by user name and time, and reports results through one success and one failure
 * callback.
 */
package com.gallero.mycoupons.function.seller.fund;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.seller.bill.CashResult;
import com.gallero.mycoupons.function.base.IBaseView;

/**
 * 提现记录
 */

public interface CashListV2P {

    interface IView extends IBaseView {

        void getCashListFailed(String msg);

        void getCashListSuccess(CashResult result);
    }

    abstract class Presenter extends FramePresenter<IView>{

        public abstract void getCashList(int pageNumber, int pageSize);

        /**
         * Filtered results come back through the same callbacks as getCashList.
         */
        public abstract void getCashListFilter(int pageNumber, int pageSize, String userName, String cashTime);
    }

}
