/*
 * Binds the eight AddressActivity view fields to the views found by id in source, and clears them
 * again. inject looks up each id as a required view and casts it to the type of the matching
 * field. reset sets the same fields back to null so the activity no longer holds the views.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class AddressActivity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.AddressActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair does the same lookup for one field. findRequiredView fails with the quoted
        // field description when source lacks the id, and castView converts the found View to the
        // field's declared type.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = (View) finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = finder.castView(view, R.id.et_name, "field 'etName'");
        view = (View) finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
        view = (View) finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
        target.etCode = finder.castView(view, R.id.et_code, "field 'etCode'");
        view = (View) finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
        target.etAddress = finder.castView(view, R.id.et_address, "field 'etAddress'");
        view = (View) finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
        target.tvLocation = finder.castView(view, R.id.tv_location, "field 'tvLocation'");
        view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
        target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    }

    @Override
    public void reset(T target) {
        // Clears exactly the fields that inject assigned, so any access to them after reset and
        // before a new inject sees null.
        target.tvTitle = null;
        target.btnBack = null;
        target.etName = null;
        target.etPhone = null;
        target.etCode = null;
        target.etAddress = null;
        target.tvLocation = null;
        target.btnSave = null;
    }
}
