/*
 * Binds the four views OrderManageActivity reads: each resource id is looked up in the given
 * source and cast to the field's type, and reset clears the same four fields again.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class OrderManageActivity$$ViewInjector<T extends OrderManageActivity> implements ButterKnife.Injector<T> {
	/**
	 * Every lookup is required. The quoted description names the field in the error ButterKnife
	 * raises if the id is missing from the layout or the view has a different type.
	 */
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
			View view;
		view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
		target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
		view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
		target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
		view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
		target.tabLayout = (TabLayout) finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
		view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
		target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
	}

	/**
	 * Drops the view references so the activity no longer holds views from the old layout.
	 */
	@Override public void reset(T target) {
			target.tvTitle = null;
		target.btnBack = null;
		target.tabLayout = null;
		target.viewPager = null;
	}
}
