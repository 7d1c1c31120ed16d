/*
 * Loading-state and token-expiry callbacks shared by the feature views.
 */
package com.gallero.mycoupons.function.base;

public interface IBaseView {
    void showLoading();

    void hideLoading();

    void tokenExpire();
}
