/*
 * Declares the image upload contract. The caller's type value is carried into both callbacks, and
 * success also returns the local path, so replies can be matched to requests.
 */
package com.gallero.mycoupons.function.common;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.common.UploadImageResult;
import com.gallero.mycoupons.function.base.IBaseView;

/**
 * 图片上传V2P
 */

public interface UploadImageV2P {

    interface IView extends IBaseView {
        void uploadImageSuccess(UploadImageResult result, int type, String path);

        void uploadImageFailed(String errorMsg, int type);
    }

    abstract class Presenter extends FramePresenter<IView> {
        public abstract void uploadImage(String picPath, int type);
    }
}
