/*
 * Binds the six view fields of SellerDetailActivity to views in its layout and clears them again.
 * inject resolves each id in source through the finder and casts the view to the field's declared
 * type, and reset sets the same six fields back to null.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class SellerDetailActivity$$ViewInjector<T extends SellerDetailActivity>
        implements ButterKnife.Injector<T> {

    /**
     * findRequiredView fails with an error naming the quoted field when the id is absent from
     * source, and castView does the same when the found view has another type, so a layout change
     * shows up here rather than as a later NullPointerException.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.btnBack = (Button) finder.castView((View) finder.findRequiredView(source,
                R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.tabLayout = (TabLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.viewPager = (ViewPager) finder.castView((View) finder.findRequiredView(source,
                R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        target.ivImg = (ImageView) finder.castView((View) finder.findRequiredView(source,
                R.id.iv_blank_img, "field 'ivImg'"), R.id.iv_blank_img, "field 'ivImg'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source,
                R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    }

    /**
     * Drops the view references so the target no longer holds these views after unbinding.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.btnBack = null;
        target.tabLayout = null;
        target.viewPager = null;
        target.ivImg = null;
        target.tvName = null;
    }
}
