/*
 * Binds FundActivity's six injected view fields from the layout and nulls them again. inject finds
 * each required view by id, casts it to the field type and assigns it, failing with the quoted
 * field name if a view is absent or of the wrong type. reset clears the same fields.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FundActivity$$ViewInjector<T extends FundActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.rl_filter, "field 'rlFilter'");
    // rl_filter is cast only to ViewGroup, so any container type in the layout satisfies it.
    target.rlFilter = (ViewGroup) finder.castView(view, R.id.rl_filter, "field 'rlFilter'");
    view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
    target.ivArrow = (ImageView) finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
    view = finder.findRequiredView(source, R.id.rv_fund, "field 'rv_fund'");
    target.rv_fund = (RecyclerView) finder.castView(view, R.id.rv_fund, "field 'rv_fund'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  /**
   * Mirrors inject field for field, so a new binding needs a matching line here.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.rlFilter = null;
    target.ivArrow = null;
    target.rv_fund = null;
    target.refreshLayout = null;
  }
}
