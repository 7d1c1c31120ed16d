/*
 * Binds the fourteen views that UserMessageActivity declares with @InjectView. inject looks up
 * each id in source through the Finder, casts the view to the field's type and stores it on the
 * target; reset nulls those same fields. Each lookup is given a description such as "field
 * 'tvTitle'", so a missing or wrong-typed view is reported by field name. Every field written in
 * inject is cleared in reset, so adding a view means adding a line to both methods and a matching
 * @InjectView field.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.gallero.mycoupons.R;

/**
 * The bound T lets this injector serve UserMessageActivity or any subclass, since it only touches
 * fields declared there.
 */
public class UserMessageActivity$$ViewInjector<T extends UserMessageActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails at injection time when the id is absent from the source's view
        // tree, rather than leaving a null field to fail on first use.
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.tvNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'");
        target.tvSex = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'"), R.id.tv_sex, "field 'tvSex'");
        target.tvBirthday = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_birthday, "field 'tvBirthday'"), R.id.tv_birthday, "field 'tvBirthday'");
        target.btnBack = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'"), R.id.btn_back, "field 'btnBack'");
        target.btnLogout = (Button) finder.castView((View) finder.findRequiredView(source, R.id.btn_logout, "field 'btnLogout'"), R.id.btn_logout, "field 'btnLogout'");
        target.ivHeadImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head_img, "field 'ivHeadImg'"), R.id.iv_head_img, "field 'ivHeadImg'");
        // Rows are bound as RelativeLayout, so if the layout changes a row's view type, castView
        // fails here with the field description.
        target.rlNickName = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_nick_name, "field 'rlNickName'"), R.id.rl_nick_name, "field 'rlNickName'");
        target.rlSex = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex'"), R.id.rl_sex, "field 'rlSex'");
        target.rlBirthday = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_birthday, "field 'rlBirthday'"), R.id.rl_birthday, "field 'rlBirthday'");
        target.rlCompanyAddress = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_company_address, "field 'rlCompanyAddress'"), R.id.rl_company_address, "field 'rlCompanyAddress'");
        target.rlAddress = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_address, "field 'rlAddress'"), R.id.rl_address, "field 'rlAddress'");
        target.rlResetPwd = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_reset_pwd, "field 'rlResetPwd'"), R.id.rl_reset_pwd, "field 'rlResetPwd'");
        target.rlHeadPicture = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_head_picture, "field 'rlHeadPicture'"), R.id.rl_head_picture, "field 'rlHeadPicture'");
    }

    @Override
    public void reset(T target) {
        // After reset the target's view fields are null and must not be read; this clears the
        // references to the views so they are no longer reachable through them.
        target.tvTitle = null;
        target.tvNickname = null;
        target.tvSex = null;
        target.tvBirthday = null;
        target.btnBack = null;
        target.btnLogout = null;
        target.ivHeadImg = null;
        target.rlNickName = null;
        target.rlSex = null;
        target.rlBirthday = null;
        target.rlCompanyAddress = null;
        target.rlAddress = null;
        target.rlResetPwd = null;
        target.rlHeadPicture = null;
    }
}
