/*
 * Declares the geocoding contract: the presenter takes an address string, and its IView gets
 * either a LocationResult or a failure callback with no details.
 */
package com.gallero.mycoupons.function.common;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.common.location.LocationResult;

/**
 * 获取地址定位V2P
 */
public interface LocationV2P {
    interface IView {
        void getLocationSuccess(LocationResult result);

        void getLocationFailed();
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void getLocation(String address);
    }

}
