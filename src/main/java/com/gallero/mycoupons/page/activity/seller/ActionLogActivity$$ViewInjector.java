/*
 * Binds the list screen's views to ActionLogActivity's fields: the RecyclerView, the
 * SmartRefreshLayout and the blank-state panel with its texts. reset nulls the same seven fields.
 * The activity already uses rvActionLog in initData, so inject has to have run before that.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActionLogActivity$$ViewInjector<T extends ActionLogActivity> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title,
            "field 'tvTitle'");
        target.btnBack = (Button) finder.castView(
            (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back,
            "field 'btnBack'");
        // Each required lookup fails, naming the quoted field, when the id is absent from the
        // layout or the view has another type. Renaming an id in the layout without updating these
        // calls therefore breaks opening the screen.
        target.rvActionLog = (RecyclerView) finder.castView(
            (View) finder.findRequiredView(source, R.id.rv_action_log, "field 'rvActionLog'"),
            R.id.rv_action_log, "field 'rvActionLog'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(
            (View) finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"),
            R.id.refresh_layout, "field 'refreshLayout'");
        target.rlBlank = (RelativeLayout) finder.castView(
            (View) finder.findRequiredView(source, R.id.rl_blank, "field 'rlBlank'"), R.id.rl_blank,
            "field 'rlBlank'");
        target.tvBlankReason = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.tv_blank_reason, "field 'tvBlankReason'"),
            R.id.tv_blank_reason, "field 'tvBlankReason'");
        target.tvBlankTip = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.tv_blank_tip, "field 'tvBlankTip'"),
            R.id.tv_blank_tip, "field 'tvBlankTip'");
    }

    @Override
    public void reset(T target) {
        // Nulling the references lets the views be released once the activity drops them; the
        // fields are unusable until inject runs again.
        target.tvTitle = null;
        target.btnBack = null;
        target.rvActionLog = null;
        target.refreshLayout = null;
        target.rlBlank = null;
        target.tvBlankReason = null;
        target.tvBlankTip = null;
    }
}
