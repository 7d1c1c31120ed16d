/*
 * Binds the fifteen views of the ClassifyFragment layout to the fragment's fields and later clears
 * them. inject looks up each view by resource id from the given source through the ButterKnife
 * finder, casts it to the field's declared type and stores it on the target. reset sets the same
 * fields back to null. The fields are package-private in ClassifyFragment, which lets this class
 * assign them directly, and both methods must cover the same set of fields.
 */
package com.gallero.mycoupons.page.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

/**
 * Generic over T so one binder serves ClassifyFragment and any subclass, since they all inherit
 * these field names.
 */
public class ClassifyFragment$$ViewInjector<T extends ClassifyFragment> implements ButterKnife.Injector<T> {
    /**
     * Each binding is a required lookup followed by a cast. The quoted string names the target
     * field and only describes the view in the error the finder raises when the view is missing or
     * has the wrong type. One local view variable is reused for every lookup.
     */
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rv_level1, "field 'rvLevel1'");
        target.rvLevel1 = finder.castView(view, R.id.rv_level1, "field 'rvLevel1'");
        view = finder.findRequiredView(source, R.id.rv_level2, "field 'rvLevel2'");
        target.rvLevel2 = finder.castView(view, R.id.rv_level2, "field 'rvLevel2'");
        view = finder.findRequiredView(source, R.id.banner_layout, "field 'bannerLayout'");
        target.bannerLayout = finder.castView(view, R.id.banner_layout, "field 'bannerLayout'");
        view = finder.findRequiredView(source, R.id.btn_location, "field 'btnLocation'");
        target.btnLocation = finder.castView(view, R.id.btn_location, "field 'btnLocation'");
        view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
        target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
        view = finder.findRequiredView(source, R.id.btn_message, "field 'btnMessage'");
        target.btnMessage = finder.castView(view, R.id.btn_message, "field 'btnMessage'");
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        // The id refresh_layout2 feeds the field level2Refresh, so the id and field names differ
        // here and both must be kept in step if either is renamed.
        view = finder.findRequiredView(source, R.id.refresh_layout2, "field 'level2Refresh'");
        target.level2Refresh = finder.castView(view, R.id.refresh_layout2, "field 'level2Refresh'");
        view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainer'");
        target.rlContainer = finder.castView(view, R.id.rl_container, "field 'rlContainer'");
        view = finder.findRequiredView(source, R.id.rl_blank, "field 'rlBlank'");
        target.rlBlank = finder.castView(view, R.id.rl_blank, "field 'rlBlank'");
        view = finder.findRequiredView(source, R.id.tv_blank_reason, "field 'tvBlankReason'");
        target.tvBlankReason = finder.castView(view, R.id.tv_blank_reason, "field 'tvBlankReason'");
        view = finder.findRequiredView(source, R.id.tv_blank_tip, "field 'tvBlankTip'");
        target.tvBlankTip = finder.castView(view, R.id.tv_blank_tip, "field 'tvBlankTip'");
        view = finder.findRequiredView(source, R.id.rl_blank_inner, "field 'rlBlankInner'");
        target.rlBlankInner = finder.castView(view, R.id.rl_blank_inner, "field 'rlBlankInner'");
        view = finder.findRequiredView(source, R.id.tv_blank_reason_inner, "field 'tvBlankReasonInner'");
        target.tvBlankReasonInner = finder.castView(view, R.id.tv_blank_reason_inner, "field 'tvBlankReasonInner'");
        view = finder.findRequiredView(source, R.id.tv_blank_tip_inner, "field 'tvBlankTipInner'");
        target.tvBlankTipInner = finder.castView(view, R.id.tv_blank_tip_inner, "field 'tvBlankTipInner'");
    }

    /**
     * Nulls every field that inject assigned, so the target stops referencing those views. Any
     * field added to inject needs a matching line here.
     */
    @Override
    public void reset(T target) {
        target.rvLevel1 = null;
        target.rvLevel2 = null;
        target.bannerLayout = null;
        target.btnLocation = null;
        target.btnSearch = null;
        target.btnMessage = null;
        target.refreshLayout = null;
        target.level2Refresh = null;
        target.rlContainer = null;
        target.rlBlank = null;
        target.tvBlankReason = null;
        target.tvBlankTip = null;
        target.rlBlankInner = null;
        target.tvBlankReasonInner = null;
        target.tvBlankTipInner = null;
    }
}
