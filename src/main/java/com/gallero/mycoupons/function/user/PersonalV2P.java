/*
 * Pairs a view contract for the result of updatePersonal with an abstract presenter tied to that
 * view through FramePresenter. The presenter sends a text value tagged with an int type.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface PersonalV2P {

    interface IView extends IBaseView{
        void updatePersonalSuccess(DefaultResult result);
        void updatePersonalFailed(String error);
    }

    abstract class Presenter extends FramePresenter<IView>{
        public abstract void updatePersonal(String text, int type);
    }
}
