/*
 * Binds the views of an UpdateGoodsActivity to its annotated fields and clears them again. inject
 * looks up fourteen view ids through the ButterKnife finder on the given source, casts each view
 * to its field's widget type and stores it on the target. reset sets the same fourteen fields back
 * to null. The fields must be reachable from this class, and the layout must contain every id,
 * because each lookup is required.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;
import com.gallero.mycoupons.widget.ChooseImageLayout;
import com.gallero.mycoupons.widget.WithClearEditText;
import com.gallero.mycoupons.widget.nice_spinner.NiceSpinner;

public class UpdateGoodsActivity$$ViewInjector<T extends UpdateGoodsActivity> implements ButterKnife.Injector<T> {

  /**
   * Each findRequiredView call fails with the quoted field description when the id is absent, and
   * castView fails the same way when the view is not the expected widget type. A layout change
   * that renames or retypes a view therefore breaks here at bind time rather than later as a null
   * field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.et_shop_name, "field 'etShopName'");
    target.etShopName = (WithClearEditText) finder.castView(view, R.id.et_shop_name, "field 'etShopName'");
    view = finder.findRequiredView(source, R.id.et_coupons_name, "field 'etCouponsName'");
    target.etCouponsName = (WithClearEditText) finder.castView(view, R.id.et_coupons_name, "field 'etCouponsName'");
    view = finder.findRequiredView(source, R.id.et_linkman, "field 'etLinkman'");
    target.etLinkman = (WithClearEditText) finder.castView(view, R.id.et_linkman, "field 'etLinkman'");
    view = finder.findRequiredView(source, R.id.et_customer_phone, "field 'etCustomPhone'");
    target.etCustomPhone = (WithClearEditText) finder.castView(view, R.id.et_customer_phone, "field 'etCustomPhone'");
    view = finder.findRequiredView(source, R.id.et_coupons_sum, "field 'etCouponsSum'");
    target.etCouponsSum = (WithClearEditText) finder.castView(view, R.id.et_coupons_sum, "field 'etCouponsSum'");
    view = finder.findRequiredView(source, R.id.et_sell_price, "field 'etSellPrice'");
    target.etSellPrice = (WithClearEditText) finder.castView(view, R.id.et_sell_price, "field 'etSellPrice'");
    view = finder.findRequiredView(source, R.id.et_coupons_introduction, "field 'etCouponsIntroduction'");
    target.etCouponsIntroduction = (WithClearEditText) finder.castView(view, R.id.et_coupons_introduction, "field 'etCouponsIntroduction'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime'");
    target.tvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
    // The cover picture widget is found under ct_coupons, so its field name and id differ; both
    // must be kept in step with the layout.
    view = finder.findRequiredView(source, R.id.ct_coupons, "field 'cilCouponPicture'");
    target.cilCouponPicture = (ChooseImageLayout) finder.castView(view, R.id.ct_coupons, "field 'cilCouponPicture'");
    view = finder.findRequiredView(source, R.id.nsp_coupons_type, "field 'nspCouponsType'");
    target.nspCouponsType = (NiceSpinner) finder.castView(view, R.id.nsp_coupons_type, "field 'nspCouponsType'");
    view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
    target.btnAdd = (Button) finder.castView(view, R.id.btn_add, "field 'btnAdd'");
  }

  /**
   * Drops every view reference so the target no longer holds the views after unbinding; the views
   * themselves are not touched.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.etShopName = null;
    target.etCouponsName = null;
    target.etLinkman = null;
    target.etCustomPhone = null;
    target.etCouponsSum = null;
    target.etSellPrice = null;
    target.etCouponsIntroduction = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.cilCouponPicture = null;
    target.nspCouponsType = null;
    target.btnAdd = null;
  }
}
