/*
 * Binds the seventeen view fields of SellerMainActivity from its layout and clears them again.
 * inject looks up each view by resource id through the ButterKnife Finder, which fails with the
 * quoted field description if the id is absent. It then casts the view to the field's type and
 * assigns it directly on the target. reset sets every one of those fields back to null. The field
 * list and ids here must match the activity's @InjectView fields one for one.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;
import com.gallero.mycoupons.widget.RoundImageView;
import com.gallero.mycoupons.widget.swipe_recyclerview.SwipeMenuRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed to SellerMainActivity or a subclass, so the target's package-private fields can be
 * assigned directly.
 */
public class SellerMainActivity$$ViewInjector<T extends SellerMainActivity> implements ButterKnife.Injector<T> {
  /**
   * Each pair of lines first requires the view to exist under the id, then casts it. A missing
   * view and a view of the wrong type both fail here, with the field named in the message, rather
   * than later as a null or cast error in the activity.
   */
  @Override
  public void inject(ButterKnife.Finder finder, final T t, Object source) {
    // Reused as a scratch holder for each lookup before its cast.
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    t.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    t.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = (View) finder.findRequiredView(source, R.id.riv_head, "field 'rivHead'");
    t.rivHead = (RoundImageView) finder.castView(view, R.id.riv_head, "field 'rivHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_businesses_account, "field 'tvBuinessesAccount'");
    t.tvBuinessesAccount = (TextView) finder.castView(view, R.id.tv_businesses_account, "field 'tvBuinessesAccount'");
    view = (View) finder.findRequiredView(source, R.id.tv_businesses_name, "field 'tvBusinessesName'");
    t.tvBusinessesName = (TextView) finder.castView(view, R.id.tv_businesses_name, "field 'tvBusinessesName'");
    view = (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    t.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.rl_filter, "field 'rlFilter'");
    t.rlFilter = (ViewGroup) finder.castView(view, R.id.rl_filter, "field 'rlFilter'");
    view = (View) finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    t.ivArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    // rv_coupon is cast to the custom SwipeMenuRecyclerView, so the layout must use that class for
    // this id.
    view = (View) finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
    t.rvCoupon = (SwipeMenuRecyclerView) finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
    view = (View) finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
    t.btnAdd = (Button) finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view = (View) finder.findRequiredView(source, R.id.rl_blank, "field 'rlBlank'");
    t.rlBlank = (RelativeLayout) finder.castView(view, R.id.rl_blank, "field 'rlBlank'");
    view = (View) finder.findRequiredView(source, R.id.tv_blank_reason, "field 'tvBlankReason'");
    t.tvBlankReason = (TextView) finder.castView(view, R.id.tv_blank_reason, "field 'tvBlankReason'");
    view = (View) finder.findRequiredView(source, R.id.tv_blank_tip, "field 'tvBlankTip'");
    t.tvBlankTip = (TextView) finder.castView(view, R.id.tv_blank_tip, "field 'tvBlankTip'");
    view = (View) finder.findRequiredView(source, R.id.btn_manage, "field 'btnManage'");
    t.btnManage = (Button) finder.castView(view, R.id.btn_manage, "field 'btnManage'");
    view = (View) finder.findRequiredView(source, R.id.btn_fund, "field 'btnFund'");
    t.btnFund = (Button) finder.castView(view, R.id.btn_fund, "field 'btnFund'");
    view = (View) finder.findRequiredView(source, R.id.btn_log, "field 'btnLog'");
    t.btnLog = (Button) finder.castView(view, R.id.btn_log, "field 'btnLog'");
    view = (View) finder.findRequiredView(source, R.id.btn_other, "field 'btnOther'");
    t.btnOther = (Button) finder.castView(view, R.id.btn_other, "field 'btnOther'");
  }

  /**
   * Drops every view reference bound by inject, so the target no longer holds its views; no
   * lookups happen here.
   */
  @Override
  public void reset(T t) {
    t.tvTitle = null;
    t.btnBack = null;
    t.rivHead = null;
    t.tvBuinessesAccount = null;
    t.tvBusinessesName = null;
    t.refreshLayout = null;
    t.rlFilter = null;
    t.ivArrow = null;
    t.rvCoupon = null;
    t.btnAdd = null;
    t.rlBlank = null;
    t.tvBlankReason = null;
    t.tvBlankTip = null;
    t.btnManage = null;
    t.btnFund = null;
    t.btnLog = null;
    t.btnOther = null;
  }
}
