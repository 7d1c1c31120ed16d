/*
 * Binds the five views of a ForgetPwd2Activity by resource id and clears them again. inject looks
 * up and casts each required view into its field. reset sets the same fields back to null.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

public class ForgetPwd2Activity$$ViewInjector<T extends com.gallero.mycoupons.page.activity.ForgetPwd2Activity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup fails with an error naming the field if the layout lacks that id.
        target.tvTitle = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title,
                        "field 'tvTitle'");
        target.btnBack = (Button) finder
                .castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back,
                        "field 'btnBack'");
        target.etPwd = (EditText) finder
                .castView((View) finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'"), R.id.et_pwd,
                        "field 'etPwd'");
        // The confirm field is bound from et_pwd_again, so the field name and the layout id
        // differ.
        target.etConfirmPwd = (EditText) finder
                .castView((View) finder.findRequiredView(source, R.id.et_pwd_again, "field 'etConfirmPwd'"),
                        R.id.et_pwd_again, "field 'etConfirmPwd'");
        target.btnCommit = (Button) finder
                .castView((View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'"), R.id.btn_commit,
                        "field 'btnCommit'");
    }

    @Override
    public void reset(T target) {
        // reset must clear exactly the fields inject filled.
        target.tvTitle = null;
        target.btnBack = null;
        target.etPwd = null;
        target.etConfirmPwd = null;
        target.btnCommit = null;
    }
}
