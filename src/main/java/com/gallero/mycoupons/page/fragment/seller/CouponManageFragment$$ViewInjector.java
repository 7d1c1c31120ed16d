/*
 * Binds eight views from a CouponManageFragment's layout to that fragment's fields, and clears
 * them again. inject finds each view by id in the given source through the Finder, which requires
 * the view to exist, then casts it to the type of the matching field. reset sets the same eight
 * fields back to null.
 */
package com.gallero.mycoupons.page.fragment.seller;

import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class CouponManageFragment$$ViewInjector<T extends CouponManageFragment> implements ButterKnife.Injector<T>{
    /**
     * Each pair of calls works the same way: it looks up a required view by id, then casts it to
     * the declared type of the target field. The quoted field description is the text the Finder
     * reports if the view is missing or has the wrong type.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
        view = finder.findRequiredView(source, R.id.rl_filter, "field 'rlFilter'");
        target.rlFilter = finder.castView(view, R.id.rl_filter, "field 'rlFilter'");
        view = finder.findRequiredView(source, R.id.iv_arrow, "field 'ivArrow'");
        target.ivArrow = finder.castView(view, R.id.iv_arrow, "field 'ivArrow'");
        view = finder.findRequiredView(source, R.id.rv_coupon, "field 'rvCoupon'");
        target.rvCoupon = finder.castView(view, R.id.rv_coupon, "field 'rvCoupon'");
        view = finder.findRequiredView(source, R.id.btn_add, "field 'btnAdd'");
        target.btnAdd = finder.castView(view, R.id.btn_add, "field 'btnAdd'");
        view = finder.findRequiredView(source, R.id.rl_blank, "field 'rlBlank'");
        target.rlBlank = finder.castView(view, R.id.rl_blank, "field 'rlBlank'");
        view = finder.findRequiredView(source, R.id.tv_blank_reason, "field 'tvBlankReason'");
        target.tvBlankReason = finder.castView(view, R.id.tv_blank_reason, "field 'tvBlankReason'");
        view = finder.findRequiredView(source, R.id.tv_blank_tip, "field 'tvBlankTip'");
        target.tvBlankTip = finder.castView(view, R.id.tv_blank_tip, "field 'tvBlankTip'");
    }

    /**
     * Nulls exactly the fields that inject assigns, so a field added to inject must also be
     * cleared here.
     */
    @Override public void reset(T target) {
        target.refreshLayout = null;
        target.rlFilter = null;
        target.ivArrow = null;
        target.rvCoupon = null;
        target.btnAdd = null;
        target.rlBlank = null;
        target.tvBlankReason = null;
        target.tvBlankTip = null;
    }
}
