/*
 * Binds CertificationActivity's thirteen view fields to views in its layout, and later clears
 * them. inject finds each view by resource id with findRequiredView. castView then casts the view
 * to the field's declared type, and the result is assigned straight to the target's field. The
 * quoted description names the field in the error raised when a view is missing or has the wrong
 * type. reset sets the same thirteen fields to null, so the activity stops holding the views.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;
import com.gallero.mycoupons.widget.ChooseImageLayout;
import com.gallero.mycoupons.widget.nice_spinner.NiceSpinner;

/**
 * T is bounded by CertificationActivity, so the injector also accepts subclasses. Fields are
 * written directly, so they must stay non-private in that class.
 */
public class CertificationActivity$$ViewInjector<T extends CertificationActivity> implements ButterKnife.Injector<T> {
  /**
   * finder performs each lookup within source. Every binding here is required, so a missing id
   * stops injection at that field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.nsp_seller_type, "field 'nspSellerType'");
    target.nspSellerType = (NiceSpinner) finder.castView(view, R.id.nsp_seller_type, "field 'nspSellerType'");
    // The et_goods_name and cil_goods_img ids feed etSellerName and cilLicenseImg. The ids and
    // field names differ, so a layout change must keep these ids as they are.
    view = finder.findRequiredView(source, R.id.et_goods_name, "field 'etSellerName'");
    target.etSellerName = (EditText) finder.castView(view, R.id.et_goods_name, "field 'etSellerName'");
    view = finder.findRequiredView(source, R.id.cil_goods_img, "field 'cilLicenseImg'");
    target.cilLicenseImg = (ChooseImageLayout) finder.castView(view, R.id.cil_goods_img, "field 'cilLicenseImg'");
    view = finder.findRequiredView(source, R.id.cil_identification_front, "field 'cilIdentificationFront'");
    target.cilIdentificationFront = (ChooseImageLayout) finder.castView(view, R.id.cil_identification_front, "field 'cilIdentificationFront'");
    view = finder.findRequiredView(source, R.id.cil_identification_back, "field 'cilIdentificationBack'");
    target.cilIdentificationBack = (ChooseImageLayout) finder.castView(view, R.id.cil_identification_back, "field 'cilIdentificationBack'");
    view = finder.findRequiredView(source, R.id.et_business_name, "field 'etBuinessName'");
    target.etBuinessName = (EditText) finder.castView(view, R.id.et_business_name, "field 'etBuinessName'");
    view = finder.findRequiredView(source, R.id.et_business_phone, "field 'etBuinessPhone'");
    target.etBuinessPhone = (EditText) finder.castView(view, R.id.et_business_phone, "field 'etBuinessPhone'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
    target.etAddress = (EditText) finder.castView(view, R.id.et_address, "field 'etAddress'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = (Button) finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view = finder.findRequiredView(source, R.id.nsp_city, "field 'nspCity'");
    target.nspCity = (NiceSpinner) finder.castView(view, R.id.nsp_city, "field 'nspCity'");
    view = finder.findRequiredView(source, R.id.nsp_province, "field 'nspProvince'");
    target.nspProvince = (NiceSpinner) finder.castView(view, R.id.nsp_province, "field 'nspProvince'");
  }

  /**
   * Covers the same fields as inject, so a field added there must be cleared here too.
   */
  @Override public void reset(T target) {
    target.tvTitle = null;
    target.btnBack = null;
    target.nspSellerType = null;
    target.etSellerName = null;
    target.cilLicenseImg = null;
    target.cilIdentificationFront = null;
    target.cilIdentificationBack = null;
    target.etBuinessName = null;
    target.etBuinessPhone = null;
    target.etAddress = null;
    target.btnCommit = null;
    target.nspCity = null;
    target.nspProvince = null;
  }
}
