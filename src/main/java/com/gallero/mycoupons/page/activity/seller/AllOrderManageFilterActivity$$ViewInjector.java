/*
 * Binds the seven view fields of AllOrderManageFilterActivity to the views with matching resource
 * ids, and unbinds them again. inject runs on a fresh activity and fills each field. reset sets
 * every field back to null, so after it the activity holds none of these views until inject runs
 * again.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllOrderManageFilterActivity$$ViewInjector<T extends AllOrderManageFilterActivity> implements ButterKnife.Injector<T> {
    /**
     * Each lookup uses findRequiredView, so a missing id fails at once with the quoted field name
     * rather than leaving a null field. castView then converts the found view to the field's
     * declared type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'");
        target.rvOrder = finder.castView(view, R.id.rv_order, "field 'rvOrder'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.rl_blank, "field 'rlBlank'");
        target.rlBlank = finder.castView(view, R.id.rl_blank, "field 'rlBlank'");
        view = finder.findRequiredView(source, R.id.tv_blank_reason, "field 'tvBlankReason'");
        target.tvBlankReason = finder.castView(view, R.id.tv_blank_reason, "field 'tvBlankReason'");
        view = finder.findRequiredView(source, R.id.tv_blank_tip, "field 'tvBlankTip'");
        target.tvBlankTip = finder.castView(view, R.id.tv_blank_tip, "field 'tvBlankTip'");
    }

    /**
     * Clears the same seven fields that inject sets, so the target no longer keeps references to
     * its old view hierarchy.
     */
    @Override public void reset(T target) {
        target.btnBack = null;
        target.tvTitle = null;
        target.rvOrder = null;
        target.refreshLayout = null;
        target.rlBlank = null;
        target.tvBlankReason = null;
        target.tvBlankTip = null;
    }
}
