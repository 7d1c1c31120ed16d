/*
 * Binds the five views that OrderFragment uses from a view source into its package-visible fields,
 * and clears them again. inject looks up each id through the ButterKnife Finder, which fails with
 * the quoted field name if the view is absent, and then casts the view to the field's type. reset
 * nulls the same five fields, so the fragment no longer holds any of those views.
 */
package com.gallero.mycoupons.page.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class OrderFragment$$ViewInjector<T extends com.gallero.mycoupons.page.fragment.OrderFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.rvOrder = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'"), R.id.rv_order, "field 'rvOrder'");
        target.refreshLayout = (SwipeRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
        target.rlBlank = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_blank, "field 'rlBlank'"), R.id.rl_blank, "field 'rlBlank'");
        target.tvBlankReason = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_blank_reason, "field 'tvBlankReason'"), R.id.tv_blank_reason, "field 'tvBlankReason'");
        target.tvBlankTip = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_blank_tip, "field 'tvBlankTip'"), R.id.tv_blank_tip, "field 'tvBlankTip'");
    }

    /**
     * Must cover exactly the fields set in inject. A field bound there but left out here would
     * keep pointing at an old view.
     */
    @Override
    public void reset(T target) {
        target.rvOrder = null;
        target.refreshLayout = null;
        target.rlBlank = null;
        target.tvBlankReason = null;
        target.tvBlankTip = null;
    }
}
