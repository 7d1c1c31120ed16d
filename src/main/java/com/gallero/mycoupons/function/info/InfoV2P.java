/*
 * Pairs a view contract that gets a page of info as an InfoResult or a failure message with an
 * abstract presenter that requests a page by number and size.
 */
package com.gallero.mycoupons.function.info;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.info.InfoResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface InfoV2P {

    interface IView extends IBaseView {

        void getInfosSuccess(InfoResult result);

        void getInfosFailed(String msg);

    }

    abstract class Presenter extends FramePresenter<InfoV2P.IView> {

        public abstract void getInfos(int pageNum, int pageSize);

    }

}
