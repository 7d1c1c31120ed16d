/*
 * Pairs a view contract for closing an order, whose success callback echoes the order id and
 * position back, with an abstract presenter that starts the close.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface CloseOrderV2P {

    interface IView extends IBaseView {

        void closeOrderSuccess(DefaultResult result, int orderId, int pos);

        void closeOrderFailed(String msg);

    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void closeOrder(int orderId, int pos);

    }

}
