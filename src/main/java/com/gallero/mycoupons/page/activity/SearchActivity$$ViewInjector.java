/*
 * Binds the views of a SearchActivity layout to its fields and releases them again. inject looks
 * up each view id through the ButterKnife Finder, casts the view to the field's declared type, and
 * assigns it to the target. The quoted description names the field in any lookup or cast error.
 * reset nulls the same eight fields so that the activity stops holding the views.
 */
package com.gallero.mycoupons.page.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;
import com.gallero.mycoupons.widget.WithClearEditText;
import com.gallero.mycoupons.widget.flow_layout.TagFlowLayout;

public class SearchActivity$$ViewInjector<T extends SearchActivity> implements ButterKnife.Injector<T> {
	@Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails instead of returning null when the id is missing from the layout,
		// so every field assigned in this method is non-null once inject returns.
		view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
		target.btnBack = (Button) finder.castView(view, R.id.btn_back, "field 'btnBack'");
		view = (View) finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
		target.etSearch = (WithClearEditText) finder.castView(view, R.id.et_search, "field 'etSearch'");
		view = (View) finder.findRequiredView(source, R.id.btn_clear_history, "field 'btnClearHistory'");
		target.btnClearHistory = (Button) finder.castView(view, R.id.btn_clear_history, "field 'btnClearHistory'");
		view = (View) finder.findRequiredView(source, R.id.rv_history, "field 'rvHistory'");
		target.rvHistory = (RecyclerView) finder.castView(view, R.id.rv_history, "field 'rvHistory'");
		view = (View) finder.findRequiredView(source, R.id.id_flowlayout, "field 'flowLayout'");
		target.flowLayout = (TagFlowLayout) finder.castView(view, R.id.id_flowlayout, "field 'flowLayout'");
		view = (View) finder.findRequiredView(source, R.id.rl_search_helper, "field 'rlSearchHelper'");
		target.rlSearchHelper = (RelativeLayout) finder.castView(view, R.id.rl_search_helper, "field 'rlSearchHelper'");
		view = (View) finder.findRequiredView(source, R.id.rv_search_result, "field 'rvSearchResult'");
		target.rvSearchResult = (RecyclerView) finder.castView(view, R.id.rv_search_result, "field 'rvSearchResult'");
		view = (View) finder.findRequiredView(source, R.id.rl_hot, "field 'rlHotCoupons'");
		target.rlHotCoupons = (RelativeLayout) finder.castView(view, R.id.rl_hot, "field 'rlHotCoupons'");
	}

	/**
	 * Must clear exactly the fields that inject sets; a field added to one method has to be added
	 * to the other as well.
	 */
	@Override public void reset(T target) {
		target.btnBack = null;
		target.etSearch = null;
		target.btnClearHistory = null;
		target.rvHistory = null;
		target.flowLayout = null;
		target.rlSearchHelper = null;
		target.rvSearchResult = null;
		target.rlHotCoupons = null;
	}
}
