/*
 * Declares the boot data contract: a presenter with two fetches, start data and popup data, that
 * share one pair of IView success and failure callbacks.
 */
package com.gallero.mycoupons.function.common;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.common.BootResult;
import com.gallero.mycoupons.function.base.IBaseView;

/**
 * 开屏|APP的相关接口
 */
public interface BootDataV2P {
    interface IView extends IBaseView {
        void getBootDataSuccess(BootResult result);

        void getBootDataFailed(String errorMsg);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getStartData();

        public abstract void getPopupData();
    }
}
