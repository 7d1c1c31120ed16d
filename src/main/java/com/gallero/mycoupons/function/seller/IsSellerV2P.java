/*
 * Pairs a presenter and its IView for the seller-status check: isSeller takes a toast flag, and
 * the IView methods receive it back unchanged alongside the result or the failure message.
 */
package com.gallero.mycoupons.function.seller;

import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.dto.seller.IsSellerResult;
import com.gallero.mycoupons.function.base.IBaseView;

public interface IsSellerV2P {

    interface IView extends IBaseView {

        void getIsSellerSuccess(IsSellerResult isSellerResult, boolean toast);

        void getIsSellerFailed(String message, boolean toast);
    }

    abstract class Presenter extends FramePresenter<IView> {

        public abstract void isSeller(boolean toast);

    }

}
