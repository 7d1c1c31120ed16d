/*
 * Binds the four views of BootPageActivity's layout to its fields. inject looks up each view by
 * resource id, requires it to be present, and casts it to the field's type. reset sets every field
 * back to null. Each quoted field name goes into the error message when its lookup or cast fails.
 */
package com.gallero.mycoupons.page;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class BootPageActivity$$ViewInjector<T extends BootPageActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_time_count, "field 'btnTimeCount'");
        target.btnTimeCount = finder.castView(view, R.id.btn_time_count, "field 'btnTimeCount'");
        view = finder.findRequiredView(source, R.id.iv_boot, "field 'ivBoot'");
        target.ivBoot = finder.castView(view, R.id.iv_boot, "field 'ivBoot'");
        // The id iv_blank_img fills the field ivImg, so the id name and the field name differ
        // here.
        view = finder.findRequiredView(source, R.id.iv_blank_img, "field 'ivImg'");
        target.ivImg = finder.castView(view, R.id.iv_blank_img, "field 'ivImg'");
        view = finder.findRequiredView(source, R.id.iv_text, "field 'ivText'");
        target.ivText = finder.castView(view, R.id.iv_text, "field 'ivText'");
    }

    @Override public void reset(T target) {
        target.btnTimeCount = null;
        target.ivBoot = null;
        target.ivImg = null;
        target.ivText = null;
    }
}
