/*
 * Pairs a view contract that gets the DefaultResult of an info status update or a failure message
 * with an abstract presenter that starts the update for an int status.
 */
package com.gallero.mycoupons.function.info;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface InfoUpdateV2P {

    interface IView extends IBaseView {

        void updateInfoSuccess(DefaultResult result);

        void updateInfoFailed(String msg);

    }

    abstract class Presenter extends FramePresenter<InfoUpdateV2P.IView> {

        public abstract void updateInfo(int status);
    }

}
