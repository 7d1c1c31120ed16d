/*
 * Contract between a view and a presenter for updating a company's address. The presenter takes
 * the second-level (city) and third-level (area) IDs and names. It reports back through a success
 * callback carrying the server result or a failure callback carrying only a message.
 */
package com.gallero.mycoupons.dto.seller;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface UpdateCompanyV2P {
    interface IView extends IBaseView {
        void updateCompanySuccess(DefaultResult result);

        void updateCompanyFailed(String message);
    }

    @SuppressWarnings("unused")
    abstract class Presenter extends FramePresenter<IView> {
        /**
         * 更新公司地址
         *
         * @param cityId   二级地址ID
         * @param cityName 二级地址名称
         * @param areaId   三级地址ID
         * @param areaName 三级地址名
         */
        protected abstract void updateCompanyAddress(String cityId, String cityName, String areaId, String areaName);
    }
}
