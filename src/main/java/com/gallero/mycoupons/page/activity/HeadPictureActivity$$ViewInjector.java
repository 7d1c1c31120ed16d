/*
 * Binds the five annotated view fields of HeadPictureActivity to views found by resource id in the
 * given source, and clears them again. ButterKnife calls inject with a finder and the source to
 * search, and later reset when the bindings are dropped. inject looks up each id and casts the
 * view to the field's declared type, and reset nulls the same five fields.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class HeadPictureActivity$$ViewInjector<T extends HeadPictureActivity> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: if the source lacks the id, findRequiredView throws with the
        // quoted field name in its message, so the layout must contain all five ids.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.btn_take_picture, "field 'btnTakePicture'");
        target.btnTakePicture = finder.castView(view, R.id.btn_take_picture, "field 'btnTakePicture'");
        view = finder.findRequiredView(source, R.id.btn_choose_picture, "field 'btnChoosePicture'");
        target.btnChoosePicture = finder.castView(view, R.id.btn_choose_picture, "field 'btnChoosePicture'");
        view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
        target.btnCancel = finder.castView(view, R.id.btn_cancel, "field 'btnCancel'");
    }

    /**
     * Nulls exactly the fields inject filled, so the activity stops holding its views.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.btnBack = null;
        target.btnTakePicture = null;
        target.btnChoosePicture = null;
        target.btnCancel = null;
    }
}
