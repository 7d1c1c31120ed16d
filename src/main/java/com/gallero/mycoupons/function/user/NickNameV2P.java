/*
 * Contract for changing the nickname. The presenter takes the new name, and the view gets the
 * result or a failure message.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface NickNameV2P {

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void updateNickName(String nickName);
    }

    interface IView extends IBaseView {
        void updateNickNameFailed(String msg);

        void updateNickNameSuccess(DefaultResult response);
    }
}
