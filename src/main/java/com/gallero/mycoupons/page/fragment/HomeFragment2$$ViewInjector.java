/*
 * Binds the views of a HomeFragment2 layout to its package-private fields, and later clears them.
 * inject looks up 23 ids in source through the finder, casts each view to the type of its field
 * and assigns it. reset sets the same 23 fields back to null. inject has to run once the layout
 * views exist, and reset lets the fragment let go of views from a layout that is gone.
 */
package com.gallero.mycoupons.page.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

/**
 * The bound type may be HomeFragment2 or any subclass of it, because only fields declared in
 * HomeFragment2 are touched.
 */
public class HomeFragment2$$ViewInjector<T extends HomeFragment2> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView throws an exception that quotes the description string when an id is missing
   * from source. A layout that drops one of these ids therefore fails here, at injection, instead
   * of leaving a null field to fail later.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each view is stored in its field before the next
    // lookup overwrites the local.
    View view;
    view = finder.findRequiredView(source, R.id.btn_location, "field 'btnLocation'");
    // castView converts the found view to the field's declared type. If the view's class does not
    // match, for example btn_location not being a Button, the failure message names the field
    // through the same description.
    target.btnLocation = finder.castView(view, R.id.btn_location, "field 'btnLocation'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
    view = finder.findRequiredView(source, R.id.btn_message, "field 'btnMessage'");
    target.btnMessage = finder.castView(view, R.id.btn_message, "field 'btnMessage'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view = finder.findRequiredView(source, R.id.banner_layout, "field 'bannerLayout'");
    target.bannerLayout = finder.castView(view, R.id.banner_layout, "field 'bannerLayout'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_newest_order, "field 'rvNewestOrder'");
    target.rvNewestOrder = finder.castView(view, R.id.rv_newest_order, "field 'rvNewestOrder'");
    view = finder.findRequiredView(source, R.id.rv_coupons, "field 'rvCoupons'");
    target.rvCoupons = finder.castView(view, R.id.rv_coupons, "field 'rvCoupons'");
    view = finder.findRequiredView(source, R.id.rv_transfer_coupons, "field 'rvTransferCoupons'");
    target.rvTransferCoupons = finder.castView(view, R.id.rv_transfer_coupons, "field 'rvTransferCoupons'");
    view = finder.findRequiredView(source, R.id.iv_ads_top, "field 'ivAdsTop'");
    target.ivAdsTop = finder.castView(view, R.id.iv_ads_top, "field 'ivAdsTop'");
    view = finder.findRequiredView(source, R.id.iv_ads_center, "field 'ivAdsCenter'");
    target.ivAdsCenter = finder.castView(view, R.id.iv_ads_center, "field 'ivAdsCenter'");
    view = finder.findRequiredView(source, R.id.iv_ads_bottom, "field 'ivAdsBottom'");
    target.ivAdsBottom = finder.castView(view, R.id.iv_ads_bottom, "field 'ivAdsBottom'");
    view = finder.findRequiredView(source, R.id.ll_recommend_title, "field 'llRecommendTitle'");
    target.llRecommendTitle = finder.castView(view, R.id.ll_recommend_title, "field 'llRecommendTitle'");
    view = finder.findRequiredView(source, R.id.ll_recommend, "field 'llRecommend'");
    target.llRecommend = finder.castView(view, R.id.ll_recommend, "field 'llRecommend'");
    view = finder.findRequiredView(source, R.id.rl_hot_seller, "field 'rlHotSeller'");
    target.rlHotSeller = finder.castView(view, R.id.rl_hot_seller, "field 'rlHotSeller'");
    view = finder.findRequiredView(source, R.id.rl_nice_seller1, "field 'rlNiceSeller1'");
    target.rlNiceSeller1 = finder.castView(view, R.id.rl_nice_seller1, "field 'rlNiceSeller1'");
    view = finder.findRequiredView(source, R.id.rl_nice_seller2, "field 'rlNiceSeller2'");
    target.rlNiceSeller2 = finder.castView(view, R.id.rl_nice_seller2, "field 'rlNiceSeller2'");
    view = finder.findRequiredView(source, R.id.iv_hot_seller, "field 'ivHotSeller'");
    target.ivHotSeller = finder.castView(view, R.id.iv_hot_seller, "field 'ivHotSeller'");
    view = finder.findRequiredView(source, R.id.iv_nice_seller1, "field 'ivNiceSeller1'");
    target.ivNiceSeller1 = finder.castView(view, R.id.iv_nice_seller1, "field 'ivNiceSeller1'");
    view = finder.findRequiredView(source, R.id.iv_nice_seller2, "field 'ivNiceSeller2'");
    target.ivNiceSeller2 = finder.castView(view, R.id.iv_nice_seller2, "field 'ivNiceSeller2'");
    view = finder.findRequiredView(source, R.id.tv_shop_introduce1, "field 'tvShopIntroduce1'");
    target.tvShopIntroduce1 = finder.castView(view, R.id.tv_shop_introduce1, "field 'tvShopIntroduce1'");
    view = finder.findRequiredView(source, R.id.tv_shop_introduce2, "field 'tvShopIntroduce2'");
    target.tvShopIntroduce2 = finder.castView(view, R.id.tv_shop_introduce2, "field 'tvShopIntroduce2'");
    view = finder.findRequiredView(source, R.id.tv_shop_introduce3, "field 'tvShopIntroduce3'");
    target.tvShopIntroduce3 = finder.castView(view, R.id.tv_shop_introduce3, "field 'tvShopIntroduce3'");
  }

  /**
   * Nulls exactly the fields that inject assigns, so a destroyed layout is not kept alive through
   * the fragment. Any field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.btnLocation = null;
    target.etSearch = null;
    target.btnMessage = null;
    target.btnSearch = null;
    target.bannerLayout = null;
    target.refreshLayout = null;
    target.rvNewestOrder = null;
    target.rvCoupons = null;
    target.rvTransferCoupons = null;
    target.ivAdsTop = null;
    target.ivAdsCenter = null;
    target.ivAdsBottom = null;
    target.llRecommendTitle = null;
    target.llRecommend = null;
    target.rlHotSeller = null;
    target.rlNiceSeller1 = null;
    target.rlNiceSeller2 = null;
    target.ivHotSeller = null;
    target.ivNiceSeller1 = null;
    target.ivNiceSeller2 = null;
    target.tvShopIntroduce1 = null;
    target.tvShopIntroduce2 = null;
    target.tvShopIntroduce3 = null;
  }
}
