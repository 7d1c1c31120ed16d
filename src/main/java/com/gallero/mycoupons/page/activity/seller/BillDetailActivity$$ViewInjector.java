/*
 * Binds the seven view fields of BillDetailActivity to the views with matching resource ids, and
 * clears them when the binding is reset. inject is where the activity's fields get their values,
 * and reset returns every one of them to null.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class BillDetailActivity$$ViewInjector<T extends BillDetailActivity> implements ButterKnife.Injector<T> {
    /**
     * Each view is looked up with findRequiredView, which fails with the quoted field name if the
     * id is absent from the layout. It is then cast to the field's declared type.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_no, "field 'tvNo'");
        target.tvNo = finder.castView(view, R.id.tv_no, "field 'tvNo'");
        view = finder.findRequiredView(source, R.id.tv_order_no, "field 'tvOrderNo'");
        target.tvOrderNo = finder.castView(view, R.id.tv_order_no, "field 'tvOrderNo'");
        view = finder.findRequiredView(source, R.id.tv_order_sum, "field 'tvOrderSum'");
        target.tvOrderSum = finder.castView(view, R.id.tv_order_sum, "field 'tvOrderSum'");
        view = finder.findRequiredView(source, R.id.tv_pay_way, "field 'tvPayWay'");
        target.tvPayWay = finder.castView(view, R.id.tv_pay_way, "field 'tvPayWay'");
        view = finder.findRequiredView(source, R.id.tv_pay_date, "field 'tvPayDate'");
        target.tvPayDate = finder.castView(view, R.id.tv_pay_date, "field 'tvPayDate'");
    }

    /**
     * Sets to null every field that inject assigned, so the activity stops referencing those
     * views.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.btnBack = null;
        target.tvNo = null;
        target.tvOrderNo = null;
        target.tvOrderSum = null;
        target.tvPayWay = null;
        target.tvPayDate = null;
    }
}
