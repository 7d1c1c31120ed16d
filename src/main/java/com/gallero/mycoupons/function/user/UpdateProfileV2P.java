/*
 * Declares an abstract presenter that updates the profile from a file name. The matching view's
 * success callback receives that same file name along with the DefaultResult.
 */
package com.gallero.mycoupons.function.user;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface UpdateProfileV2P {
    abstract class Presenter extends FramePresenter<IView>{
        public abstract void updateProfile(String fileName);
    }

    interface IView extends IBaseView{
        void updateProfileSuccess(DefaultResult result, String fileName);
        void updateProfileFailed(String error);
    }
}
