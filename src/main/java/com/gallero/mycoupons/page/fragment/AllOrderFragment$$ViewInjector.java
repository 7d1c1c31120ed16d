/*
 * Binds the six view fields of AllOrderFragment to views in its layout and clears them again.
 * inject looks each view up by id and casts it to the field's type; reset sets the same fields
 * back to null.
 */
package com.gallero.mycoupons.page.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllOrderFragment$$ViewInjector<T extends AllOrderFragment> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails on a missing id instead of returning null, and the quoted field name
     * is the text ButterKnife puts in that error, so every id here must exist in the source passed
     * in.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'");
        target.rvOrder = finder.castView(view, R.id.rv_order, "field 'rvOrder'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
        target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
        view = finder.findRequiredView(source, R.id.rl_blank, "field 'rlBlank'");
        target.rlBlank = finder.castView(view, R.id.rl_blank, "field 'rlBlank'");
        view = finder.findRequiredView(source, R.id.tv_blank_reason, "field 'tvBlankReason'");
        target.tvBlankReason = finder.castView(view, R.id.tv_blank_reason, "field 'tvBlankReason'");
        view = finder.findRequiredView(source, R.id.tv_blank_tip, "field 'tvBlankTip'");
        target.tvBlankTip = finder.castView(view, R.id.tv_blank_tip, "field 'tvBlankTip'");
    }

    /**
     * Dropping the references lets the target stop holding views once its view hierarchy is gone;
     * the fields cleared are the same six that inject sets.
     */
    @Override public void reset(T target) {
        target.rvOrder = null;
        target.refreshLayout = null;
        target.progressBar = null;
        target.rlBlank = null;
        target.tvBlankReason = null;
        target.tvBlankTip = null;
    }
}
