/*
 * Sets up the publish-goods form: it titles the screen, fills the category spinner with two
 * choices, and fits both price fields with input-limiting text watchers. Only the back button has
 * a click handler, and it closes the activity.
 */
package com.gallero.mycoupons.page.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.mvp.FramePresenter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.util.LimitInputHelper;
import com.gallero.mycoupons.widget.ChooseImageLayout;
import com.gallero.mycoupons.widget.WithClearEditText;
import com.gallero.mycoupons.widget.nice_spinner.NiceSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 *@descrption 发布商品Activity
 */
public class PublishGoodsActivity extends MvpActivity implements View.OnClickListener{

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack; //返回键
    @InjectView(R.id.et_goods_name)
    WithClearEditText etGoodsName; //商品名称
    @InjectView(R.id.et_goods_buy_price)
    EditText etGoodsBuyPrice; //买入单价
    @InjectView(R.id.et_goods_sell_price)
    EditText etGoodsSellPrice; //卖出单价
    @InjectView(R.id.et_goods_introduction)
    EditText etGoodsIntroduction; //商品介绍

    @InjectView(R.id.cil_goods)
    ChooseImageLayout chooseImageLayout; //商品图片

    @InjectView(R.id.nice_spinner)
    NiceSpinner niceSpinner; //选择商品种类

    @Override
    protected int layoutId() {
        return R.layout.activity_publish_goods;
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("发布商品");

        // List order fixes the spinner positions that onItemSelected receives, so a new category
        // must be added at the end for the existing positions to keep their meaning.
        List<String> mList = new ArrayList<>();
        mList.add("优惠券");
        mList.add("会员卡");
        niceSpinner.attachDataSource(mList);
    }

    @Override
    protected void initData() {
        super.initData();
        // Registers a plain FramePresenter with the base class; no request is made from this
        // screen.
        addPresenter(new FramePresenter());
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        //字符输入限制
        LimitInputHelper BuyLimitInputHelper = new LimitInputHelper(etGoodsBuyPrice);
        // Each price field gets its own LimitInputHelper bound to that field, and the sell price
        // uses the same getMoneyBuyTextWatcher rule as the buy price.
        etGoodsBuyPrice.addTextChangedListener(BuyLimitInputHelper.getMoneyBuyTextWatcher());

        LimitInputHelper sellLimitInputHelper = new LimitInputHelper(etGoodsSellPrice);
        etGoodsSellPrice.addTextChangedListener(sellLimitInputHelper.getMoneyBuyTextWatcher());

        niceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                //商品类型: 0优惠券,1会员卡
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

    }

    @Override
    public void onClick(View v) {
        // btn_back is the only id handled, because btnBack is the only view this activity
        // registers as a click listener.
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
        }
    }

}
