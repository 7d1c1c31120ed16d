/*
 * Builds the seller's order-management screen: a title, a back button and a two-page pager whose
 * tabs show purchase orders and consumption orders. initComponent fills the pager from
 * initFragments through a FragmentAdapter, links the tab strip to the pager and then renames the
 * tabs. initListener hooks the back button to onClick, which closes the activity.
 */
package com.gallero.mycoupons.page.activity.seller;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.adapter.FragmentAdapter;
import com.gallero.mycoupons.page.fragment.seller.AllOrderManageFragment;
import com.gallero.mycoupons.page.fragment.seller.ConsumeOrderManageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 商家订单管理
 */
public class OrderManageActivity extends MvpActivity implements View.OnClickListener {


    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.tab_layout)
    TabLayout tabLayout;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int layoutId() {
        return R.layout.activity_order_manage;
    }

    @Override
    protected void initData() {
        super.initData();
        addPresenter(new FramePresenter<>());
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        String[] str = {"购买订单", "消费订单"};
        tvTitle.setText("订单管理");
        // A limit equal to the page count (2) keeps both fragments alive when the user switches
        // tabs, so neither one is recreated.
        viewPager.setOffscreenPageLimit(str.length);
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), initFragments());
        viewPager.setAdapter(fragmentAdapter);
        // setupWithViewPager creates one tab per adapter page, so the tabs exist only after this
        // call and the loop below has to run after it.
        tabLayout.setupWithViewPager(viewPager);

        // The loop assumes that str and initFragments have the same length and the same order, so
        // label i names fragment i; getTabAt returns null for an index past the last tab.
        for (int i = 0; i < str.length; i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setText(str[i]);
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
    }

    /**
     * The list order fixes the tab order: the all-orders fragment is page 0 and the consumption
     * fragment is page 1.
     */
    private List<Fragment> initFragments() {

        List<Fragment> fragments = new ArrayList<>();

        fragments.add(AllOrderManageFragment.newInstance());
        fragments.add(ConsumeOrderManageFragment.newInstance());
        return fragments;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.btn_back) {
            finish();
        }
    }
}
