/*
 * Binds tabLayout and viewPager of MainActivity by resource id, requires both views to exist and
 * casts them to the field types. reset clears both fields to null.
 */
package com.gallero.mycoupons.page;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
        target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
        view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    }

    /**
     * reset only nulls the fields; it does not touch the views themselves.
     */
    @Override public void reset(T target) {
        target.tabLayout = null;
        target.viewPager = null;
    }
}
