/*
 * Binds the six views of the company address screen to the matching fields of a
 * CompanyAddressActivity and clears them again. inject looks up each id in the source with
 * findRequiredView, which in ButterKnife fails when the view is absent, then casts the view to the
 * field's type. reset sets the same six fields back to null so the views are no longer held.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class CompanyAddressActivity$$ViewInjector<T extends CompanyAddressActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair of calls passes the same id and field description, so an error names the field
        // that could not be bound.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.et_name, "field 'etName'");
        target.etName = (EditText) finder.castView(view, R.id.et_name, "field 'etName'");
        view = finder.findRequiredView(source, R.id.et_address, "field 'etAddress'");
        target.etAddress = (EditText) finder.castView(view, R.id.et_address, "field 'etAddress'");
        view = finder.findRequiredView(source, R.id.tv_location, "field 'tvLocation'");
        target.tvLocation = (TextView) finder.castView(view, R.id.tv_location, "field 'tvLocation'");
        view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
        target.btnSave = (Button) finder.castView(view, R.id.btn_save, "field 'btnSave'");
    }

    @Override public void reset(T target) {
        target.tvTitle = null;
        target.btnBack = null;
        target.etName = null;
        target.etAddress = null;
        target.tvLocation = null;
        target.btnSave = null;
    }
}
