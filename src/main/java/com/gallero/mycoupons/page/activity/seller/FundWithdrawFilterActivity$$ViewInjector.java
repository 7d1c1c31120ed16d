/*
 * Binds the nine view fields of FundWithdrawFilterActivity to views in its layout through
 * ButterKnife, and clears them again. inject looks up each id in the source and casts the view to
 * the field's declared type; reset sets the same fields back to null.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FundWithdrawFilterActivity$$ViewInjector<T extends FundWithdrawFilterActivity> implements ButterKnife.Injector<T>
{
  /**
   * Each view is fetched with a required lookup and then cast to the field's type. The quoted
   * field name is the label the Finder uses in its error when a view is absent or has the wrong
   * type.
   */
  @Override
  public void inject (final ButterKnife.Finder finder, final T target, Object source) 
  {
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.btnBack = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
    target.ivArrow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'"), R.id.iv_arrow, "field 'ivArrow'");
    target.rlFilter = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_filter, "field 'rlFilter'"), R.id.rl_filter, "field 'rlFilter'");
    target.rvWithdrawHistory = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_withdraw_history, "field 'rvWithdrawHistory'"), R.id.rv_withdraw_history, "field 'rvWithdrawHistory'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'");
    target.rlBlank = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_blank, "field 'rlBlank'"), R.id.rl_blank, "field 'rlBlank'");
    target.tvBlankReason = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_blank_reason, "field 'tvBlankReason'"), R.id.tv_blank_reason, "field 'tvBlankReason'");
    target.tvBlankTip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_blank_tip, "field 'tvBlankTip'"), R.id.tv_blank_tip, "field 'tvBlankTip'");
  }

  /**
   * Nulls exactly the fields that inject assigns, so the activity stops holding the views. Adding
   * a bound field means editing both methods.
   */
  @Override
  public void reset (T target) 
  {
    target.tvTitle = null;
    target.btnBack = null;
    target.ivArrow = null;
    target.rlFilter = null;
    target.rvWithdrawHistory = null;
    target.refreshLayout = null;
    target.rlBlank = null;
    target.tvBlankReason = null;
    target.tvBlankTip = null;
  }
}
