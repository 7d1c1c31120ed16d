/*
 * Binds the views of the publish-goods form and later releases them. inject finds each view by id
 * in the source through the Finder, casts it to the type of the matching field and stores it on
 * the target. The text strings name the field and are passed along with each lookup. reset sets
 * every field that inject filled back to null, so the target no longer holds the views.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;
import com.gallero.mycoupons.widget.ChooseImageLayout;
import com.gallero.mycoupons.widget.WithClearEditText;
import com.gallero.mycoupons.widget.nice_spinner.NiceSpinner;

public class PublishGoodsActivity$$ViewInjector<T extends PublishGoodsActivity> implements ButterKnife.Injector<T> {
    /**
     * Each cast must match the declared field type: etGoodsName must hold a WithClearEditText,
     * chooseImageLayout a ChooseImageLayout, and niceSpinner a NiceSpinner.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.et_goods_name, "field 'etGoodsName'");
        target.etGoodsName = finder.castView(view, R.id.et_goods_name, "field 'etGoodsName'");
        view = finder.findRequiredView(source, R.id.et_goods_buy_price, "field 'etGoodsBuyPrice'");
        target.etGoodsBuyPrice = finder.castView(view, R.id.et_goods_buy_price, "field 'etGoodsBuyPrice'");
        view = finder.findRequiredView(source, R.id.et_goods_sell_price, "field 'etGoodsSellPrice'");
        target.etGoodsSellPrice = finder.castView(view, R.id.et_goods_sell_price, "field 'etGoodsSellPrice'");
        view = finder.findRequiredView(source, R.id.et_goods_introduction, "field 'etGoodsIntroduction'");
        target.etGoodsIntroduction = finder.castView(view, R.id.et_goods_introduction, "field 'etGoodsIntroduction'");
        // The image picker field is filled from the view with id cil_goods, whose name differs
        // from the field's.
        view = finder.findRequiredView(source, R.id.cil_goods, "field 'chooseImageLayout'");
        target.chooseImageLayout = finder.castView(view, R.id.cil_goods, "field 'chooseImageLayout'");
        view = finder.findRequiredView(source, R.id.nice_spinner, "field 'niceSpinner'");
        target.niceSpinner = finder.castView(view, R.id.nice_spinner, "field 'niceSpinner'");
    }

    /**
     * Clears the same eight references inject set, in the same order.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.btnBack = null;
        target.etGoodsName = null;
        target.etGoodsBuyPrice = null;
        target.etGoodsSellPrice = null;
        target.etGoodsIntroduction = null;
        target.chooseImageLayout = null;
        target.niceSpinner = null;
    }
}
