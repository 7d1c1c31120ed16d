/*
 * Binds the views the purchase screen uses and later releases them. inject looks up each view by
 * id in the source through the Finder, casts it to the type of the matching field and stores it on
 * the target; the text strings name the field and are passed along with each lookup. reset sets
 * every field that inject filled back to null.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class PayCouponsActivity$$ViewInjector<T extends PayCouponsActivity> implements ButterKnife.Injector<T> {
    /**
     * Each id is first found as a plain View and then cast, so each field must be declared with a
     * type compatible with the view under that id.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_use_rule, "field 'tvUseRule'");
        target.tvUseRule = finder.castView(view, R.id.tv_use_rule, "field 'tvUseRule'");
        view = finder.findRequiredView(source, R.id.tv_buy_number, "field 'tvBuyNumber'");
        target.tvBuyNumber = finder.castView(view, R.id.tv_buy_number, "field 'tvBuyNumber'");
        // The image field is filled from the view with id iv_blank_img, not from an id named after
        // the field.
        view = finder.findRequiredView(source, R.id.iv_blank_img, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.iv_blank_img, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
        target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    }

    /**
     * Clears the same nine references inject set, so the target stops holding the views after
     * reset.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.btnBack = null;
        target.tvName = null;
        target.tvType = null;
        target.tvPrice = null;
        target.tvUseRule = null;
        target.tvBuyNumber = null;
        target.ivImg = null;
        target.btnCommit = null;
    }
}
