/*
 * Binds the views of FundWithdrawHistoryActivity to its @InjectView fields and later clears them.
 * inject looks up each view by resource id in the source, casts it to the field's type and assigns
 * it to the target. reset sets the same nine fields back to null.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * T is bounded to the activity so that inject and reset can write its package-private view fields
 * directly.
 */
public class FundWithdrawHistoryActivity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.seller.FundWithdrawHistoryActivity> extends Object implements ButterKnife.Injector<T> {
  public FundWithdrawHistoryActivity$$ViewInjector() {
  }

  /**
   * Each lookup is required. ButterKnife throws if an id is missing from the inflated layout or
   * the view has the wrong type. The quoted field name is used only in that error message.
   */
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_filter, "field 'rlFilter'");
    target.rlFilter = (ViewGroup) finder.castView(view, R.id.rl_filter, "field 'rlFilter'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.rv_withdraw_history, "field 'rvWithdrawHistory'");
    target.rvWithdrawHistory = (RecyclerView) finder.castView(view, R.id.rv_withdraw_history, "field 'rvWithdrawHistory'");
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
   * Clears every field that inject set, so the target keeps no references to views after it is
   * reset.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.rlFilter = null;
    target.ivArrow = null;
    target.rvWithdrawHistory = null;
    target.refreshLayout = null;
    target.rlBlank = null;
    target.tvBlankReason = null;
    target.tvBlankTip = null;
  }
}
