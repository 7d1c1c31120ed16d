/*
 * Binds the coupon detail screen's widgets to the matching fields of a CouponDetailActivity, and
 * later clears them. inject looks up each view by resource id in the given source, casts it to the
 * field's declared type and assigns it. reset sets the same fifteen fields back to null, so the
 * target fields must be visible to this class and not private.
 */
package com.gallero.mycoupons.page.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

/**
 * The type parameter lets one binder serve CouponDetailActivity and its subclasses, because it
 * only touches fields declared in CouponDetailActivity.
 */
public class CouponDetailActivity$$ViewInjector<T extends CouponDetailActivity> implements ButterKnife.Injector<T> {
  /**
   * Every view here is required: findRequiredView fails when the id is absent from source, and the
   * quoted field name goes into that failure message. castView then converts the view to the
   * field's type. The single local view is reused for each lookup.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.iv_goods_img, "field 'ivGoodsImg'");
    target.ivGoodsImg = finder.castView(view, R.id.iv_goods_img, "field 'ivGoodsImg'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_use_time, "field 'tvUseTime'");
    target.tvUseTime = finder.castView(view, R.id.tv_use_time, "field 'tvUseTime'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_add_to_shopcart, "field 'btnAddToShopcart'");
    target.btnAddToShopcart = finder.castView(view, R.id.btn_add_to_shopcart, "field 'btnAddToShopcart'");
    view = finder.findRequiredView(source, R.id.btn_buy, "field 'btnBuy'");
    target.btnBuy = finder.castView(view, R.id.btn_buy, "field 'btnBuy'");
    // The field name and the id differ here: progressBar is bound to the id progress. The
    // description string names the field, not the id.
    view = finder.findRequiredView(source, R.id.progress, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.iv_collect, "field 'ivCollect'");
    target.ivCollect = finder.castView(view, R.id.iv_collect, "field 'ivCollect'");
    view = finder.findRequiredView(source, R.id.ll_bottom, "field 'llBottom'");
    target.llBottom = finder.castView(view, R.id.ll_bottom, "field 'llBottom'");
    view = finder.findRequiredView(source, R.id.ll_bottom_expire, "field 'llBottomExpire'");
    target.llBottomExpire = finder.castView(view, R.id.ll_bottom_expire, "field 'llBottomExpire'");
    view = finder.findRequiredView(source, R.id.btn_cancel_collect, "field 'btnCancelCollect'");
    target.btnCancelCollect = finder.castView(view, R.id.btn_cancel_collect, "field 'btnCancelCollect'");
  }

  /**
   * Drops each reference that inject set, so the activity stops holding these views. Use it for a
   * target that was injected before.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.ivGoodsImg = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvUseTime = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btnAddToShopcart = null;
    target.btnBuy = null;
    target.progressBar = null;
    target.ivCollect = null;
    target.llBottom = null;
    target.llBottomExpire = null;
    target.btnCancelCollect = null;
  }
}
