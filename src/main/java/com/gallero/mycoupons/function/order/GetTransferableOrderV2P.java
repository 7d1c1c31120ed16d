/*
 * Pairs a view contract that gets a TransferableOrderResult or a failure message with an abstract
 * presenter whose request takes no arguments.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.order.TransferableOrderResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface GetTransferableOrderV2P {

    interface IView extends IBaseView {

        void getTransferableOrderSuccess(TransferableOrderResult result);

        void getTransferableOrderFailed(String msg);

    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void getTransferableOrder();

    }

}
