package com.gallero.mycoupons.page.activity.seller;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class SellerBillDetailActivity$$ViewInjector<T extends SellerBillDetailActivity> implements ButterKnife.Injector<T> {
	/**
	 * Every lookup is required, and the quoted field description appears in the error when an id
	 * is missing or the view's type differs. This activity has no phone field, so the layout needs
	 * no view for it.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
			View view;
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
		target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
		// llParent only supplies layout params when coupon rows are inflated; the rows go into
		// llCoupons.
		view = finder.findRequiredView(source, R.id.ll_parent, "field 'llParent'");
		target.llParent = (LinearLayout) finder.castView(view, R.id.ll_parent, "field 'llParent'");
		view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
		target.tvOrderNumber = (TextView) finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
		view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
		target.tvUserName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
		view = finder.findRequiredView(source, R.id.tv_order_money, "field 'tvOrderMoney'");
		target.tvOrderMoney = (TextView) finder.castView(view, R.id.tv_order_money, "field 'tvOrderMoney'");
		view = finder.findRequiredView(source, R.id.tv_order_time, "field 'tvOrderTime'");
		target.tvOrderTime = (TextView) finder.castView(view, R.id.tv_order_time, "field 'tvOrderTime'");
		view = finder.findRequiredView(source, R.id.tv_pay_time, "field 'tvPayTime'");
		target.tvPayTime = (TextView) finder.castView(view, R.id.tv_pay_time, "field 'tvPayTime'");
		view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
		target.tvPayWay = (TextView) finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
		view = finder.findRequiredView(source, R.id.ll_coupons, "field 'llCoupons'");
		target.llCoupons = (LinearLayout) finder.castView(view, R.id.ll_coupons, "field 'llCoupons'");
	}

	/**
	 * Must null exactly the fields set in inject so that no reference into the released layout
	 * remains.
	 */
	@Override public void reset(T target) {
			target.tvTitle = null;
		target.btnBack = null;
		target.llParent = null;
		target.tvOrderNumber = null;
		target.tvUserName = null;
		target.tvOrderMoney = null;
		target.tvOrderTime = null;
		target.tvPayTime = null;
		target.tvPayWay = null;
		target.llCoupons = null;
	}
}
