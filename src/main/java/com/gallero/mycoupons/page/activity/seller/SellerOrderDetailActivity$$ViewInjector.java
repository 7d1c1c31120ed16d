/*
 * Binds the nine view fields of SellerOrderDetailActivity to views in its layout and clears them
 * again. inject resolves each id in source and casts the view to the field's type, and reset nulls
 * the same nine fields, so the two lists must stay in step when a field is added or removed.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class SellerOrderDetailActivity$$ViewInjector<T extends SellerOrderDetailActivity>
        implements ButterKnife.Injector<T> {

    /**
     * Each lookup fails with an error naming the quoted field if the id is missing from source or
     * the view has another type. The description string is used only for that message, so it
     * should match the field name.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnBack = (Button) finder.castView((View) finder.findRequiredView(source,
                R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.tvOrderNo = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_order_no, "field 'tvOrderNo'"), R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvUserName = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
        target.tvUserPhone = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_user_phone, "field 'tvUserPhone'"), R.id.tv_user_phone, "field 'tvUserPhone'");
        target.tvGoodsName = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_goods_name, "field 'tvGoodsName'"), R.id.tv_goods_name, "field 'tvGoodsName'");
        target.tvGoodsType = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_goods_type, "field 'tvGoodsType'"), R.id.tv_goods_type, "field 'tvGoodsType'");
        target.tvGoodsMoney = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_goods_money, "field 'tvGoodsMoney'"), R.id.tv_goods_money, "field 'tvGoodsMoney'");
        target.tvGoodsPrice = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_goods_price, "field 'tvGoodsPrice'"), R.id.tv_goods_price, "field 'tvGoodsPrice'");
    }

    /**
     * After reset the activity holds none of these views, and touching them later gives a
     * NullPointerException.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.btnBack = null;
        target.tvOrderNo = null;
        target.tvUserName = null;
        target.tvUserPhone = null;
        target.tvGoodsName = null;
        target.tvGoodsType = null;
        target.tvGoodsMoney = null;
        target.tvGoodsPrice = null;
    }
}
