/*
 * Pairs a view contract that gets a WechatPayResult or a failure message with an abstract
 * presenter that starts a payment for an int order id.
 */
package com.gallero.mycoupons.function.order;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.pay.WechatPayResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface PayByWechatV2P {

    interface IView extends IBaseView {

        void payByWechatSuccess(WechatPayResult result);

        void payByWechatFailed(String msg);

    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void payByWechat(int orderId);

    }

}
