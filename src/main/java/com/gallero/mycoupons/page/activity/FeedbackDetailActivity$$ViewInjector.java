/*
 * Binds the eleven views a FeedbackDetailActivity uses, from its header and reply box to its list,
 * refresh layout and blank panel, and clears them again. inject looks up each id in source through
 * the finder, which requires the view to exist, and casts it to the field's declared type. reset
 * sets the same eleven fields back to null.
 */
package com.gallero.mycoupons.page.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FeedbackDetailActivity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.FeedbackDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup and cast carries the field name, so a failure names the field involved. The one
   * local view is reused for every step.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.iv_img, "field 'ivImg'");
    target.ivImg = (ImageView) finder.castView(view, R.id.iv_img, "field 'ivImg'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
    target.tvType = (TextView) finder.castView(view, R.id.tv_type, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.rv_feedback, "field 'rvFeedback'");
    target.rvFeedback = (RecyclerView) finder.castView(view, R.id.rv_feedback, "field 'rvFeedback'");
    view = finder.findRequiredView(source, R.id.et_reply, "field 'etReply'");
    target.etReply = (EditText) finder.castView(view, R.id.et_reply, "field 'etReply'");
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend'");
    target.btnSend = (Button) finder.castView(view, R.id.btn_send, "field 'btnSend'");
    // The refresh layout is cast to SmartRefreshLayout here, so the layout resource must hold that
    // type under refresh_layout or the cast fails.
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_blank, "field 'rlBlank'");
    target.rlBlank = (RelativeLayout) finder.castView(view, R.id.rl_blank, "field 'rlBlank'");
    view = finder.findRequiredView(source, R.id.tv_blank_reason, "field 'tvBlankReason'");
    target.tvBlankReason = (TextView) finder.castView(view, R.id.tv_blank_reason, "field 'tvBlankReason'");
  }

  /**
   * Clears exactly the fields inject set, so both methods have to change together when a view is
   * added.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.ivImg = null;
    target.tvType = null;
    target.tvContent = null;
    target.rvFeedback = null;
    target.etReply = null;
    target.btnSend = null;
    target.refreshLayout = null;
    target.rlBlank = null;
    target.tvBlankReason = null;
  }
}
