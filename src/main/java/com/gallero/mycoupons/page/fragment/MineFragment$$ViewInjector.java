/*
 * Binds each view field of a MineFragment to the view with the matching layout id, and clears
 * those fields again. inject fills all twenty-one fields from the inflated layout. The fragment's
 * initComponent uses these fields without null checks, so inject has to finish first. reset sets
 * the same twenty-one fields back to null, so the fragment no longer holds those views.
 */
package com.gallero.mycoupons.page.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

/**
 * The type parameter lets one injector serve MineFragment or a subclass, because it reaches every
 * field through target.
 */
public class MineFragment$$ViewInjector<T extends MineFragment> implements  ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Button, TextView, ImageView, RelativeLayout and LinearLayout casts must match the widget
        // types declared in fragment_mine for these ids.
        target.btnSetting = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_setting, "field 'btnSetting'"), R.id.btn_setting, "field 'btnSetting'");
        target.tvUserName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'");
        target.ivHeadImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg'"), R.id.iv_head_img, "field 'ivHeadImg'");
        target.rlMineChange = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_mine_change, "field 'rlMineChange'"), R.id.rl_mine_change, "field 'rlMineChange'");
        target.rlToCoupons = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_to_coupons, "field 'rlToCoupons'"), R.id.rl_to_coupons, "field 'rlToCoupons'");
        target.rlPublishGoods = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_publish_goods, "field 'rlPublishGoods'"), R.id.rl_publish_goods, "field 'rlPublishGoods'");
        target.rlOnlineShop = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_online_shop, "field 'rlOnlineShop'"), R.id.rl_online_shop, "field 'rlOnlineShop'");
        target.rlBalance = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_balance, "field 'rlBalance'"), R.id.rl_balance, "field 'rlBalance'");
        target.rlCollection = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_collection, "field 'rlCollection'"), R.id.rl_collection, "field 'rlCollection'");
        target.rlHistory = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_history, "field 'rlHistory'"), R.id.rl_history, "field 'rlHistory'");
        target.rlAllOrder = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_all_order, "field 'rlAllOrder'"), R.id.rl_all_order, "field 'rlAllOrder'");
        target.rlMessage = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage'"), R.id.rl_message, "field 'rlMessage'");
        target.rlCustomService = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_custom_service, "field 'rlCustomService'"), R.id.rl_custom_service, "field 'rlCustomService'");
        target.rlSetting = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_setting, "field 'rlSetting'"), R.id.rl_setting, "field 'rlSetting'");
        target.btnShopCenter = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_shop_center, "field 'btnShopCenter'"), R.id.btn_shop_center, "field 'btnShopCenter'");
        target.llPurchased = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_purchased, "field 'llPurchased'"), R.id.ll_purchased, "field 'llPurchased'");
        target.llConsumed = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_consumed, "field 'llConsumed'"), R.id.ll_consumed, "field 'llConsumed'");
        target.llWaitPay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_wait_pay, "field 'llWaitPay'"), R.id.ll_wait_pay, "field 'llWaitPay'");
        target.llShopcart = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_shopcart, "field 'llShopcart'"), R.id.ll_shopcart, "field 'llShopcart'");
        target.btnLogin = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'"), R.id.btn_login, "field 'btnLogin'");
        target.btnAuthentication = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_authentication, "field 'btnAuthentication'"), R.id.btn_authentication, "field 'btnAuthentication'");
    }

    @Override
    public void reset(T target) {
        target.btnSetting = null;
        target.tvUserName = null;
        target.ivHeadImg = null;
        target.rlMineChange = null;
        target.rlToCoupons = null;
        target.rlPublishGoods = null;
        target.rlOnlineShop = null;
        target.rlBalance = null;
        target.rlCollection = null;
        target.rlHistory = null;
        target.rlAllOrder = null;
        target.rlMessage = null;
        target.rlCustomService = null;
        target.rlSetting = null;
        target.btnShopCenter = null;
        target.llPurchased = null;
        target.llConsumed = null;
        target.llWaitPay = null;
        target.llShopcart = null;
        target.btnLogin = null;
        target.btnAuthentication = null;
    }
}
