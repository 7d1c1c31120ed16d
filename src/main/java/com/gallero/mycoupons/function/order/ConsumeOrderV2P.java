/*
 * Pairs a view contract that gets the DefaultResult of consuming an order or a failure message
 * with an abstract presenter that consumes by order code.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface ConsumeOrderV2P {

    interface IView extends IBaseView {

        void consumeSuccess(DefaultResult result);

        void consmedFailed(String msg);

    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void consume(String orderCode);

    }

}
