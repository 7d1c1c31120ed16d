/*
 * Declares the contract for the withdrawal screen. A presenter submits a withdrawal request and
 * separately loads the balance. Each of the two operations has its own success and failure
 * callback, so their results never share a method.
 */
package com.gallero.mycoupons.function.seller.fund;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.seller.fund.BalanceResult;
import com.gallero.mycoupons.function.base.IBaseView;

/**
 * 提现
 */

public interface GetCashV2P {

    interface IView extends IBaseView {

        void getCashMoneySuccess(DefaultResult response);

        void getCashMoneyFailed(String msg);

        void getBalanceSuccess(BalanceResult result);

        void getBalanceFailed(String msg);
    }

    abstract class Presenter extends FramePresenter<IView> {

        /**
         * All six values are passed straight to the API request; the money amount stays a double
         * throughout.
         */
        public abstract void getCash(double money, String account, String realName, String bankName, String bankAccount, String cashChannel);

        public abstract void getBalance();
    }
}
