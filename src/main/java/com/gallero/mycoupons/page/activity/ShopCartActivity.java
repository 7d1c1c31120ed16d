/*
 * Shows the user's shopping cart, lets them change item quantities and remove items, and sends the
 * checked items on to payment. initData registers four workers as presenters and reads the coupon
 * passed in the intent. initComponent registers for EventBus, builds the list adapter and asks
 * GetShopcartWorker for the cart, and the success or failure callback then fills either the list
 * or the blank panel. The add and reduce buttons in each row send requests, and each success
 * callback finds its row by card id, changes the count and recomputes the total in tvAmount.
 * Events from the payment and cart-edit screens arrive on the main thread and keep the list in
 * step.
 */
package com.gallero.mycoupons.page.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.recyclerview.OnItemClickListener;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.adapter.ShopcartAdapter;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.coupon.CouponData;
import com.gallero.mycoupons.dto.shopcart.ShopcartListData;
import com.gallero.mycoupons.dto.shopcart.ShopcartListResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.shopcart.AddShopcartV2P;
import com.gallero.mycoupons.function.shopcart.AddShopcartWorker;
import com.gallero.mycoupons.function.shopcart.DeleteShopcartV2P;
import com.gallero.mycoupons.function.shopcart.DeleteShopcartWorker;
import com.gallero.mycoupons.function.shopcart.GetShopcartV2P;
import com.gallero.mycoupons.function.shopcart.GetShopcartWorker;
import com.gallero.mycoupons.function.shopcart.ReduceShopcartV2P;
import com.gallero.mycoupons.function.shopcart.ReduceShopcartWorker;
import com.gallero.mycoupons.util.ArithUtils;
import com.gallero.mycoupons.util.LoginUtil;
import com.gallero.mycoupons.widget.CustomPopWindow;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is the view for all four cart presenters, and each worker reports its result
 * through the matching IView callbacks below.
 */
public class ShopCartActivity extends MvpActivity implements View.OnClickListener,
        GetShopcartV2P.IView, AddShopcartV2P.IView, ReduceShopcartV2P.IView, DeleteShopcartV2P.IView {

    /**
     * ShopCartActivity$$ViewInjector assigns these fields directly, so they must stay non-private.
     */
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.btn_edit)
    Button btnEdit;
    @InjectView(R.id.btn_account)
    Button btnAccount;
    @InjectView(R.id.tv_amount)
    TextView tvAmount;
    @InjectView(R.id.rv_shopcart)
    RecyclerView rvShopcart;
    @InjectView(R.id.progress)
    ProgressBar progressBar;
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;

    private ShopcartAdapter adapter;//购物车列表适配器
    private CouponData couponData;//页面传入的优惠券数据

    private GetShopcartWorker getShopcartWorker;
    private AddShopcartWorker addShopcartWorker;
    private ReduceShopcartWorker reduceShopcartWorker;
    private DeleteShopcartWorker deleteShopcartWorker;

    /**
     * Holds the confirmation window that was shown last, so the window's own click listener can
     * dismiss it. Each call to initConfirmPopView replaces it.
     */
    private CustomPopWindow confirmPopWindow;//二次确认弹窗

    @Override
    protected int layoutId() {
        return R.layout.activity_shopcart;
    }

    @Override
    protected void initData() {
        super.initData();
        // Each worker is both handed to addPresenter and kept in a field, because the click
        // handlers and the event handler call the workers directly.
        addPresenter(getShopcartWorker = new GetShopcartWorker());
        addPresenter(addShopcartWorker = new AddShopcartWorker());
        addPresenter(reduceShopcartWorker = new ReduceShopcartWorker());
        addPresenter(deleteShopcartWorker = new DeleteShopcartWorker());
        // If the extra is absent, couponData stays null.
        if (getIntent() != null) {
            couponData = (CouponData) getIntent().getSerializableExtra("intent_coupon_data");
        }
    }

    @Override
    protected void initComponent() {
        // Registration happens here so that getEventMessage receives events from other screens for
        // as long as this one is registered.
        registerEventBus();
        super.initComponent();
        tvTitle.setText("购物车");
        adapter = new ShopcartAdapter(this, R.layout.item_shopcart);
        adapter.setOnBtnOnClickListener(new ShopcartAdapter.onBtnOnClickListener() {//设置点击事件
            @Override
            public void addNumber(int cardId, int number, boolean isChecked) {//增加按钮
                // The card id is sent, and the add result is matched back to a row by that id; a
                // negative value sends no request.
                if (cardId < 0) {
                    return;
                }
                // The quantity sent is always 1, whatever the row's current number. The row's
                // count only goes up once addToShopcartSuccess reports back.
                addShopcartWorker.addToShopcart(cardId, 1, isChecked);
            }

            @Override
            public void reduceNumber(int cardId, int number, boolean isChecked) {//减少按钮
                if (cardId < 0) {
                    return;
                }
                // A count of 1 or less cannot be lowered, so the user is asked to confirm removing
                // the row instead. For example, number 1 opens the dialog, while number 3 sends a
                // reduce request.
                if (number <= 1) {
                    initConfirmPopView(cardId);
                } else {
                    reduceShopcartWorker.reduceShopcart(cardId, isChecked);
                }
            }

            @Override
            public void changeCheckStatus(int pos, boolean ischecked) {//改变选中状态
                // Only the local check flag changes here and no request is sent. getAmount then
                // refreshes both the total and the checkout button's item count.
                ShopcartListData shopcartListData = adapter.getData().get(pos);
                shopcartListData.setCheck(ischecked);
                adapter.set(pos, shopcartListData);
                tvAmount.setText(getAmount() + "");
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemLongClick(View itemView, int pos) {//长按动作
                // A long press opens the coupon detail for that row's card, and a plain tap does
                // nothing.
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_coupon_data", adapter.getData().get(pos).getCard());
                gotoActivityNotClose(CouponDetailActivity.class, bundle);
            }

            @Override
            public void onItemClick(View itemView, int pos) {
            }
        });
        rvShopcart.setLayoutManager(new LinearLayoutManager(this));
        rvShopcart.setAdapter(adapter);
        // Nested scrolling is turned off, so the list takes no part in nested scrolling with an
        // enclosing scrolling parent.
        rvShopcart.setNestedScrollingEnabled(false);
        // The first load starts here, and its result arrives in getShopcartSuccess or
        // getShopcartFailed.
        getShopcartWorker.getShopcartList();//获取服务器购物车列表
    }

    /**
     * 计算当前选中商品的价格总和
     */
    private double getAmount() {
        // Sums number times price over the checked rows using ArithUtils. As a side effect it
        // writes the checked item count into the checkout button. For example, a checked row of 2
        // at 3.5 and an unchecked row of 1 at 10 give 7.0, and the button reads 2. Callers write
        // the result into tvAmount, and onClick later parses it back from there.
        double amount = 0;
        int number = 0;
        for (ShopcartListData shopcartListData : adapter.getData()) {
            if (shopcartListData.isCheck()) {
                number = number + shopcartListData.getNumber();
                amount = ArithUtils.add(ArithUtils.mul(shopcartListData.getNumber(), shopcartListData.getCard().getPrice()), amount);
            }
        }
        btnAccount.setText("去结算(" + number + ")");
        return amount;
    }

    /**
     * 判断是否有选中的商品
     */
    private boolean isHasGoodsChoose() {
        if (!(adapter.getData() == null && adapter.getData().size() <= 0)) {
            // Returns true at the first checked row it finds. The checkout button uses this to
            // refuse an order with no items.
            for (ShopcartListData shopcartListData : adapter.getData()) {
                if (shopcartListData.isCheck()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void initListener() {
        super.initListener();
        // The three buttons share onClick, which dispatches by view id.
        btnBack.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
        btnAccount.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_edit:
                bundle = new Bundle();
                gotoActivityNotClose(ShopCartEditActivity.class, null);
                break;
            case R.id.btn_account:
                if (isHasGoodsChoose()) {
                    bundle = new Bundle();
                    // The JSON object maps each checked card id to its quantity, with both written
                    // as strings, for example {"12":"2","15":"1"}. couponIds holds the same ids in
                    // list order.
                    JSONObject jsonObject = new JSONObject();
                    ArrayList<Integer> couponIdList = new ArrayList<Integer>();
                    for (ShopcartListData shopcartListData : adapter.getData()) {
                        if (shopcartListData.isCheck()) {
                            try {
                                jsonObject.put(String.valueOf(shopcartListData.getCardId()), String.valueOf(shopcartListData.getNumber()));
                                couponIdList.add(shopcartListData.getCardId());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    int[] couponIds = new int[couponIdList.size()];
                    for (int i = 0; i < couponIdList.size(); i++) {
                        couponIds[i] = couponIdList.get(i);
                    }
                    // The payment amount is parsed from tvAmount's text rather than recomputed, so
                    // it is only as current as the last getAmount result written there.
                    bundle.putDouble("intent_pay_MONEY", Double.valueOf(tvAmount.getText().toString()));
                    bundle.putString("intent_orderid_number_json", jsonObject.toString());
                    bundle.putIntArray("intent_coupon_ids", couponIds);
                    bundle.putInt("intent_order_pay_status", 20);//支付来源：购物车
                    gotoActivityNotClose(PayActivity.class, bundle);
                } else {
                    ToastUtil.show("请至少选择一件商品");
                }
                break;
        }
    }

    @Override
    public void getShopcartSuccess(ShopcartListResult result) {
        // A non-empty result replaces all the adapter's data. An empty result shows the blank
        // panel with no retry tip.
        if (result.getList().size() > 0) {
            showList();
            adapter.replaceAll(result.getList());
        } else {
            hideList();
            tvBlankReason.setText("当前购物车为空");
            tvBlankTip.setText("");
        }
    }

    @Override
    public void getShopcartFailed(String desc) {
        hideList();
        tvBlankReason.setText(desc);
        tvBlankTip.setText("点击屏幕刷新");
        // After a failure the blank panel becomes a retry button. The listener removes itself
        // before requesting again, so further taps send no extra requests until another failure
        // sets it again.
        rlBlank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rlBlank.setOnClickListener(null);
                getShopcartWorker.getShopcartList();
            }
        });
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void tokenExpire() {
        // When the server reports an expired token, handling is passed to LoginUtil with this
        // activity.
        LoginUtil.tokenExpire(this);
    }

    /**
     * showList and hideList always switch the list and the blank panel together, so only one of
     * the two is visible at a time.
     */
    private void showList() {
        rvShopcart.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        rvShopcart.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    @Override
    public void addToShopcartSuccess(DefaultResult result, int cardId, boolean isChecked) {
        // The row is looked up by card id rather than by position, because the list may change
        // between the request and its reply. If the card is no longer present, nothing is updated.
        int adapterPos = getPosByCardId(cardId);//获取id在适配器里的位置
        if (adapterPos >= 0) {
            ShopcartListData shopcartListData = adapter.getData().get(adapterPos);
            shopcartListData.setNumber(shopcartListData.getNumber() + 1);
            shopcartListData.setCheck(isChecked);
            adapter.set(adapterPos, shopcartListData);
            tvAmount.setText(getAmount() + "");
        }
    }

    @Override
    public void addToShopcartFailed(String desc) {
        ToastUtil.show(desc);
    }

    @Override
    public void reduceShopcartSuccess(DefaultResult result, int cardId, boolean isChecked) {
        int adapterPos = getPosByCardId(cardId);
        if (adapterPos >= 0) {
            ShopcartListData shopcartListData = adapter.getData().get(adapterPos);
            // Counts below 2 are left as they are, because going down from 1 is handled through
            // the delete confirmation instead.
            if (shopcartListData.getNumber() >= 2) {
                shopcartListData.setNumber(shopcartListData.getNumber() - 1);
                shopcartListData.setCheck(isChecked);
                adapter.set(adapterPos, shopcartListData);
                tvAmount.setText(getAmount() + "");
            }
        }
    }

    @Override
    public void reduceShopcartFailed(String desc) {
        ToastUtil.show(desc);
    }

    @Override
    public void deleteShopcartSuccess(DefaultResult result, int[] cardIds) {
        // Each id is looked up again after every removal, because removing a row shifts the
        // positions of the rows after it. Ids that are not in the list are skipped.
        for (int i = 0; i < cardIds.length; i++) {
            int adapterPos = getPosByCardId(cardIds[i]);
            if (adapterPos >= 0) {
                adapter.remove(adapterPos);
            }
        }
        // Once the last row is gone the blank panel replaces the list. The total is recomputed
        // either way, so removed checked rows drop out of it.
        if (adapter.getData().size() <= 0) {//适配器为空
            hideList();
            tvBlankReason.setText("购物车为空");
        }
        tvAmount.setText(getAmount() + "");
    }

    @Override
    public void deleteShopcartFailed(String desc) {
        ToastUtil.show(desc);
    }

    /**
     * 获取id在列表里的位置
     */
    private int getPosByCardId(int cardId) {
        // A linear search that returns the first row whose card id matches. It returns -1 when
        // nothing matches or the list is empty, and the callers check for that before indexing.
        int pos = -1;
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            for (int i = 0; i < adapter.getData().size(); i++) {
                ShopcartListData shopcartListData = adapter.getData().get(i);
                if (shopcartListData.getCardId() == cardId) {
                    pos = i;
                    break;
                }
            }
        }
        return pos;
    }

    /**
     * 二次确认弹窗
     */
    private void initConfirmPopView(final int cardId) {
        // The two-button layout is shown full screen. That makes rl_layout the backdrop, and
        // tapping it dismisses the window just as the negative button does.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_dialog_two_btn, null);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.btn_cancel://取消按钮
                    case R.id.btn_negative:
                    case R.id.rl_layout:
                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                        break;
                    // Confirming sends a delete for this single card. The row disappears only when
                    // deleteShopcartSuccess reports back.
                    case R.id.btn_positive:
                        int[] ids = new int[1];
                        ids[0] = cardId;
                        deleteShopcartWorker.deleteShopcart(ids);
                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                        break;
                }
            }
        };
        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        tvTitle.setText("确定将此商品从购物车中移除?");
        contentView.findViewById(R.id.btn_positive).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.btn_negative).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.rl_layout).setOnClickListener(onClickListener);
        // The window is anchored to rl_container at offset 0,0 with NO_GRAVITY and sized to match
        // its parent in both directions, so it covers the screen.
        confirmPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(findViewById(R.id.rl_container), Gravity.NO_GRAVITY, 0, 0);
    }

    /**
     * EventBus delivers this on the main thread because of ThreadMode.MAIN, so the views can be
     * updated here directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getEventMessage(MessageEvent event) {
        switch (event.getMessage()) {
            // After payment, whether it succeeded or failed, the event's ids are sent to the
            // server for deletion. The list then updates through deleteShopcartSuccess.
            case "ORDER_PAY_SUCCESS_WITH_ORDER_IDS":
                int[] cardIds = event.getCouponIds();
                deleteShopcartWorker.deleteShopcart(cardIds);
                break;
            case "ORDER_PAY_FAILED":
                cardIds = event.getCouponIds();
                deleteShopcartWorker.deleteShopcart(cardIds);
                break;
            // The edit screen has already removed these items, so the rows are removed locally
            // without sending a request, and the total is recomputed once after the loop.
            case "EDIT_SHOPCART_DELETE_SUCCESS"://编辑页删除商品
                cardIds = event.getCouponIds();
                for (int cardId : cardIds) {
                    int adapterPos = getPosByCardId(cardId);//获取id在适配器里的位置
                    adapter.remove(adapterPos);
                    if (adapter.getData().size() <= 0) {//适配器为空
                        hideList();
                        tvBlankReason.setText("购物车为空");
                    }
                }
                tvAmount.setText(getAmount() + "");
                break;
            // This case and the reduce case below mirror a change made on the edit screen by
            // moving the row's count by one locally. The row's check state is left as it was, and
            // the total is recomputed.
            case "EDIT_SHOPCART_ADD_SUCCESS"://编辑页增加数量
                int cardId = event.getDataInt();
                int adapterPos = getPosByCardId(cardId);//获取id在适配器里的位置
                if (adapterPos >= 0) {
                    ShopcartListData shopcartListData = adapter.getData().get(adapterPos);
                    shopcartListData.setNumber(shopcartListData.getNumber() + 1);
                    adapter.set(adapterPos, shopcartListData);
                    tvAmount.setText(getAmount() + "");
                }
                break;
            case "EDIT_SHOPCART_REDUCE_SUCCESS"://编辑页减少数量
                cardId = event.getDataInt();
                adapterPos = getPosByCardId(cardId);//获取id在适配器里的位置
                if (adapterPos >= 0) {
                    ShopcartListData shopcartListData = adapter.getData().get(adapterPos);
                    shopcartListData.setNumber(shopcartListData.getNumber() - 1);
                    adapter.set(adapterPos, shopcartListData);
                    tvAmount.setText(getAmount() + "");
                }
                break;
        }
    }
}
