/*
 * Binds the eight views of FeedbackListActivity's layout to its fields and clears them again.
 * inject looks each view up under source through the finder, which fails with the quoted field
 * name when an id is missing, then casts it to the field's declared type and stores it on the
 * target; reset sets each of those fields back to null.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class FeedbackListActivity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.FeedbackListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of calls works the same way: a required lookup by id, then a cast to the field's
    // type, with the description string naming the field in any error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
    target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
    view = finder.findRequiredView(source, R.id.rv_feedback, "field 'rvFeedback'");
    target.rvFeedback = finder.castView(view, R.id.rv_feedback, "field 'rvFeedback'");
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
   * After reset the activity's view fields are null, so code that touches them has to run between
   * inject and reset.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.btnAdd = null;
    target.rvFeedback = null;
    target.refreshLayout = null;
    target.rlBlank = null;
    target.tvBlankReason = null;
    target.tvBlankTip = null;
  }
}
