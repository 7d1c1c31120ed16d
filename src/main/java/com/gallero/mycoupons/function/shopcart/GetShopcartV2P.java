/*
 * Contract for loading the shopping-cart list. The presenter takes no arguments, and the view gets
 * a ShopcartListResult or a failure message.
 */
package com.gallero.mycoupons.function.shopcart;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.shopcart.ShopcartListResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface GetShopcartV2P {

    abstract class Presenter extends FramePresenter<IView> {

        /**
         * 获取购物车列表
         */
        public abstract void getShopcartList();
    }

    interface IView extends IBaseView {
        void getShopcartFailed(String msg);

        /**
         * 获取购物车列表
         */
        void getShopcartSuccess(ShopcartListResult response);
    }
}
