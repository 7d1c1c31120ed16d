/*
 * Contract for logging out: logout() starts the request and the view hears the outcome through one
 * of three callbacks.
 */
package com.gallero.mycoupons.function.auth.logout;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.function.base.IBaseView;

public interface LogoutV2P {

    interface IView extends IBaseView {
        void logoutSuccess();

        void logoutFailed(String message);

        void logoutFailedByExpire();
    }

    abstract class Presenter extends FramePresenter<IView>{
        public abstract void logout();
    }
}
