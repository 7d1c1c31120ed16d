/*
 * Binds SimpleFragment's single text view through ButterKnife's Finder, which fails with the field
 * name if the id is missing. reset clears that field.
 */
package com.gallero.mycoupons.page.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class SimpleFragment$$ViewInjector<T extends com.gallero.mycoupons.page.fragment.SimpleFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        target.tvContent = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    }

    @Override
    public void reset(T target) {
        target.tvContent = null;
    }
}
