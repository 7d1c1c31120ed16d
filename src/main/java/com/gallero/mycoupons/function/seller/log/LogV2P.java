/*
 * Declares the contract for the account-record screen: a presenter loads one page of records and
 * reports the result through a success or failure callback.
 */
package com.gallero.mycoupons.function.seller.log;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.seller.log.LogResult;
import com.gallero.mycoupons.function.base.IBaseView;

/**
 * 账户记录
 */

public interface LogV2P {

    interface IView extends IBaseView {

        void getLogsFailed(String msg);

        void getLogsSuccess(LogResult result);
    }

    abstract class Presenter extends FramePresenter<IView>{

        public abstract void getLogs(int pageNumber, int pageSize);
    }
}
