/*
 * Shows the user's orders as four swipeable pages under a tab bar with fixed titles. initData
 * builds the fragment list, installs it in the pager, links the tabs to the pager and then renames
 * each tab by index; it relies on the views already being injected. initComponent sets the screen
 * title and wires the back button, which finishes the activity.
 */
package com.gallero.mycoupons.page.activity;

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
import com.gallero.mycoupons.page.fragment.AllOrderFragment;
import com.gallero.mycoupons.page.fragment.OrderFragment;
import com.gallero.mycoupons.page.fragment.WaitPayOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class AllOrderActivity extends MvpActivity implements View.OnClickListener {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.tab_layout)
    TabLayout tabLayout;
    @InjectView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void initData() {
        super.initData();

        addPresenter(new FramePresenter());
        // Titles are matched to fragments by position, so this array and initFragments must list
        // the same number of pages in the same order. A title with no page would make getTabAt
        // return null.
        String[] mTitle = {"全部订单", "已购买","已消费","待付款"};
        FragmentAdapter mAdapter = new FragmentAdapter(getSupportFragmentManager(), initFragments());
        viewPager.setAdapter(mAdapter);

        // A limit equal to the page count keeps all four fragments alive instead of recreating
        // them when the user swipes away.
        viewPager.setOffscreenPageLimit(mTitle.length);//设置缓存页

        // Tabs are created from the adapter's pages, so the loop below can only rename tabs after
        // this call.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < mTitle.length; i++) {
            tabLayout.getTabAt(i).setText(mTitle[i]);
        }

    }

    private List<Fragment> initFragments() {
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(AllOrderFragment.newInstance());
        mFragments.add(OrderFragment.newInstance(1));
        mFragments.add(OrderFragment.newInstance(0));
        mFragments.add(WaitPayOrderFragment.newInstance());
        return mFragments;
    }

    @Override
    protected void initComponent() {
        super.initComponent();

        tvTitle.setText("全部订单");
        btnBack.setOnClickListener(this);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_all_order2;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
