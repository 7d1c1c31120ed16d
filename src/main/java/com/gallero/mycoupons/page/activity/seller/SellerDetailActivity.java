/*
 * Shows one seller passed in through the launching intent: a header with cover image and name, and
 * a tabbed pager with an introduction page, an address page and a page listing the seller's
 * coupons. initData reads the seller object, builds the three fragments from it and wires pager
 * and tabs. initComponent then fills the header from the same object, and initListener hooks the
 * back button, which finishes the activity.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.mvp.FramePresenter;
import com.library.base.util.glide.GlideUtil;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.adapter.FragmentAdapter;
import com.gallero.mycoupons.dto.coupon.RecommendSellerData;
import com.gallero.mycoupons.page.fragment.SimpleFragment;
import com.gallero.mycoupons.page.fragment.seller.SellerAllCouponFragment;

import java.util.ArrayList;
import java.util.List;

public class SellerDetailActivity extends MvpActivity implements View.OnClickListener {

    @InjectView(R.id.tab_layout)
    TabLayout tabLayout;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.iv_blank_img)
    ImageView ivImg;
    @InjectView(R.id.tv_name)
    TextView tvName;

    /**
     * Filled in initData from the intent extra, and stays null when the extra is absent or there
     * is no intent.
     */
    private RecommendSellerData recommendSellerData;

    @Override
    protected void initData() {
        super.initData();
        addPresenter(new FramePresenter());

        // The seller must be read before initFragments below, which reads its fields.
        if (getIntent() != null) {
            recommendSellerData = (RecommendSellerData) getIntent().getSerializableExtra("intent_seller_detail_data");
        }

        String[] tabs = new String[]{"店铺介绍", "店铺地址", "全部券品"};

        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), initFragments());
        viewPager.setAdapter(fragmentAdapter);
        // With three pages and a limit of three, no page ever falls outside the limit, so all
        // three fragments stay attached while swiping.
        viewPager.setOffscreenPageLimit(tabs.length);
        tabLayout.setupWithViewPager(viewPager);
        // Labels are applied after setupWithViewPager because that call rebuilds the tabs from the
        // adapter. The loop relies on initFragments returning exactly as many pages as there are
        // labels, three, or getTabAt would return null.
        for (int i = 0; i < tabs.length; i++) {
            tabLayout.getTabAt(i).setText(tabs[i]);
        }
    }

    private List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        String address = "";
        // The parts are joined with no separator and only when all three are non-empty. For
        // example, a missing city leaves the address page with an empty string.
        if (!TextUtils.isEmpty(recommendSellerData.getProvince())
                && !TextUtils.isEmpty(recommendSellerData.getCity())
                && !TextUtils.isEmpty(recommendSellerData.getAddress())) {
            address = recommendSellerData.getProvince() + recommendSellerData.getCity() + recommendSellerData.getAddress();
        }
        SimpleFragment fragment1 = SimpleFragment.newInstance(recommendSellerData.getContent());
        SimpleFragment fragment2 = SimpleFragment.newInstance(address);
        SellerAllCouponFragment fragment3 = SellerAllCouponFragment.newInstance(recommendSellerData.getId());
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        return fragments;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("券家详情");
        // Optional fields that are empty leave the layout's default image and text in place.
        if (recommendSellerData != null) {
            if (!TextUtils.isEmpty(recommendSellerData.getCover())) {
                // The cover field is a path, appended to a fixed server base before loading.
                GlideUtil.loadPicture("http://203.0.113.10:10001" + recommendSellerData.getCover(), ivImg);
            }
            if (!TextUtils.isEmpty(recommendSellerData.getName())) {
                tvName.setText(recommendSellerData.getName());
            }
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_seller_detail;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            finish();
        }
    }
}
