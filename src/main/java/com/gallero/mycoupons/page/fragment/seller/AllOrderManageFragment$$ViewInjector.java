/*
 * Binds seven views from the fragment's layout into the fragment's fields, and clears them again.
 * inject runs one lookup per field: it finds the view by id in source and casts it to the field's
 * declared type. The quoted text names the field so that a missing or mistyped view can be
 * reported. reset nulls the same seven fields.
 */
package com.gallero.mycoupons.page.fragment.seller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AllOrderManageFragment$$ViewInjector<T extends com.gallero.mycoupons.page.fragment.seller.AllOrderManageFragment> implements ButterKnife.Injector<T> {
  /**
   * One local view is reused across the lookups. Each required lookup must succeed before its
   * cast, so a layout without one of these ids stops injection at that field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_filter, "field 'rlFilter'");
    target.rlFilter = (ViewGroup) finder.castView(view, R.id.rl_filter, "field 'rlFilter'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'");
    target.rvOrder = (RecyclerView) finder.castView(view, R.id.rv_order, "field 'rvOrder'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_blank, "field 'rlBlank'");
    target.rlBlank = (RelativeLayout) finder.castView(view, R.id.rl_blank, "field 'rlBlank'");
    view = finder.findRequiredView(source, R.id.tv_blank_reason, "field 'tvBlankReason'");
    target.tvBlankReason = (TextView) finder.castView(view, R.id.tv_blank_reason, "field 'tvBlankReason'");
    view = finder.findRequiredView(source, R.id.tv_blank_tip, "field 'tvBlankTip'");
    target.tvBlankTip = (TextView) finder.castView(view, R.id.tv_blank_tip, "field 'tvBlankTip'");
  }

  /**
   * After reset the fragment must not touch these views until inject runs again, since every one
   * of them is null.
   */
  @Override public void reset(T target) {
    target.rlFilter = null;
    target.ivArrow = null;
    target.rvOrder = null;
    target.refreshLayout = null;
    target.rlBlank = null;
    target.tvBlankReason = null;
    target.tvBlankTip = null;
  }
}
