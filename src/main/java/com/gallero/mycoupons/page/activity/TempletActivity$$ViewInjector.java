/*
 * Binds the title TextView and back Button of TempletActivity by id through the ButterKnife
 * Finder, failing at once when either id is absent.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class TempletActivity$$ViewInjector<T extends TempletActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    }

    /**
     * Nulls both fields that inject assigned, so the activity stops referring to the views.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.btnBack = null;
    }
}
