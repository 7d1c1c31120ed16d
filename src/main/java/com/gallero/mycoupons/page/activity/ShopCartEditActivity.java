/*
 * Lets the user change item quantities and remove items from the shopping cart, shown as a
 * RecyclerView backed by ShopcartAdapter. initData registers four workers as presenters, and
 * initComponent wires the adapter callbacks and asks for the cart list. Plus, minus and delete
 * taps send requests to the workers. Their success callbacks, implemented here through the IView
 * interfaces, find the matching row by card id and update it. They then refresh the delete
 * button's count and post a MessageEvent on the default EventBus. A failed fetch or an empty cart
 * replaces the list with a blank panel, and tapping that panel fetches the list again.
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
import com.gallero.mycoupons.widget.CustomPopWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑购物车
 */

public class ShopCartEditActivity extends MvpActivity implements View.OnClickListener, GetShopcartV2P.IView, AddShopcartV2P.IView, ReduceShopcartV2P.IView, DeleteShopcartV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.btn_delete)
    Button btnDelete;
    @InjectView(R.id.btn_finish)
    Button btnFinish;
    @InjectView(R.id.rv_shopcart)
    RecyclerView rvShopcart;
    @InjectView(R.id.progress)
    ProgressBar progressBar;
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;//列表为空
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;
    @InjectView(R.id.tv_blank_tip)
    TextView tvBlankTip;

    private CustomPopWindow confirmPopWindow;//删除的时候，选择是否删除

    /**
     * Holds the cart rows; every position lookup and count in this class reads adapter.getData().
     */
    private ShopcartAdapter adapter;
    private CouponData couponData;
    private GetShopcartWorker getShopcartWorker;
    private AddShopcartWorker addShopcartWorker;
    private ReduceShopcartWorker reduceShopcartWorker;
    private DeleteShopcartWorker deleteShopcartWorker;

    @Override
    protected int layoutId() {
        return R.layout.activity_edit_shopcart;
    }

    @Override
    protected void initData() {
        super.initData();
        // Each worker is kept in a field because the adapter callbacks, the click handler and the
        // confirm dialog call it later.
        addPresenter(getShopcartWorker = new GetShopcartWorker());
        addPresenter(addShopcartWorker = new AddShopcartWorker());
        addPresenter(reduceShopcartWorker = new ReduceShopcartWorker());
        addPresenter(deleteShopcartWorker = new DeleteShopcartWorker());

        // The extra is read only when an intent exists; otherwise couponData stays null.
        if(getIntent() != null) {
            couponData = (CouponData) getIntent().getSerializableExtra("intent_coupon_data");
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("编辑购物车");

        adapter = new ShopcartAdapter(this, R.layout.item_shopcart);
        adapter.setOnBtnOnClickListener(new ShopcartAdapter.onBtnOnClickListener() {
            @Override
            public void addNumber(int cardId, int number, boolean isCheck) {
                // A negative card id means no row, so the tap is ignored.
                if(cardId < 0) {
                    return;
                }
                // This always asks to add exactly one item; the row's displayed count only changes
                // in addToShopcartSuccess.
                addShopcartWorker.addToShopcart(cardId, 1, isCheck);
            }

            @Override
            public void reduceNumber(int cardId, int number, boolean isCheck) {
                if(cardId < 0) {
                    return;
                }
                // A row showing 1 only shows a toast and sends no request. A row showing 3 sends a
                // reduce request, and success then lowers it to 2.
                if(number <= 1) {
                    ToastUtil.show("至少购买一件商品");
                } else {
                    reduceShopcartWorker.reduceShopcart(cardId, isCheck);
                }
            }

            @Override
            public void changeCheckStatus(int position, boolean isCheck) {
                // Checking or unchecking a row is local only: no request is sent, and the button
                // text is recounted from the adapter data.
                ShopcartListData data = adapter.getData().get(position);
                data.setCheck(isCheck);
                adapter.set(position, data);
                setDeleteNumber();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {
                // A long press opens CouponDetailActivity for this row's card, passed under the
                // same extra key this screen reads.
                ShopcartListData data = adapter.getData().get(position);
                CouponData couponData = data.getCard();
                Bundle bundle = new Bundle();
                bundle.putSerializable("intent_coupon_data", couponData);
                gotoActivityNotClose(CouponDetailActivity.class, bundle);
            }
        });

        rvShopcart.setLayoutManager(new LinearLayoutManager(this));
        rvShopcart.setAdapter(adapter);
        // Nested scrolling is turned off on the list.
        rvShopcart.setNestedScrollingEnabled(false);

        // The first fetch; results arrive in getShopcartSuccess or getShopcartFailed.
        getShopcartWorker.getShopcartList();//获取购物车内容
    }

    //计算选中商品数量
    private void getChoose(){
        // Sums the quantities of checked rows, unlike setDeleteNumber, which counts rows. With two
        // checked rows holding 2 and 3 items, this shows 删除(5), while setDeleteNumber shows 删除(2).
        int number = 0;
        for(ShopcartListData data : adapter.getData()) {
            if(data.isCheck()) {
                number = number + data.getNumber();
            }
        }
        btnDelete.setText("删除("+number+")");
    }

    //判断购物车里有没有选中商品
    private boolean isHasGoodsChoose(){
        // Returns false for a null or empty list, and otherwise true at the first checked row.
        if(adapter.getData() == null || adapter.getData().size() <= 0) {
            return false;
        }else {
            for(ShopcartListData data : adapter.getData()) {
                if(data.isCheck()) {
                    return true;
                }
            }
        }
        return false;
    }

    //设置删除按钮数量内容
    private void setDeleteNumber(){
        // Counts checked rows, not item quantities, so the delete button matches the number of
        // rows that a delete will send.
        int number = 0;
        for(ShopcartListData data : adapter.getData()) {
            if(data.isCheck()) {
                number++;
            }
        }
        btnDelete.setText("删除("+number+")");
    }
    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnDelete.setOnClickListener(this);
        btnFinish.setOnClickListener(this);
        // The blank panel doubles as a retry button that fetches the list again.
        rlBlank.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
            // Back and finish both just close the screen; each quantity change was already sent
            // when it was tapped.
            case R.id.btn_finish:
                finish();
                break;
            case R.id.rl_blank:
                getShopcartWorker.getShopcartList();
                break;
            case R.id.btn_delete:
                // Collects the card id of every checked row; cOunt ends equal to couponIds.size().
                List<Integer> couponIds = new ArrayList<>();
                int cOunt = 0;//统计一下被选中的有多少个
                for(ShopcartListData data : adapter.getData()) {
                    if(data.isCheck()) {
                        cOunt++;
                        couponIds.add(data.getCardId());
                    }
                }
                // With nothing checked, tapping delete does nothing and no dialog opens.
                if(couponIds.size() > 0) {
                    // The worker takes an int[], so the boxed list is copied element by element.
                    int[] catd = new int[couponIds.size()];
                    for(int i = 0; i < couponIds.size(); ++i) {
                        catd[i] = couponIds.get(i);
                    }
                    initConfirmPopView(catd, "确认删除这" + cOunt + "个商品");
                }
                break;
        }
    }

    @Override
    public void getShopcartSuccess(ShopcartListResult result) {
        // A non-empty result replaces the adapter contents; an empty one shows the blank panel
        // with no retry hint.
        if(result.getList().size() > 0) {
            showList();
            adapter.replaceAll(result.getList());
        } else {
            hideList();
            tvBlankReason.setText("当前购物车为空");
            tvBlankTip.setText("");
        }
    }

    @Override
    public void getShopcartFailed(String msg) {
        hideList();
        tvBlankReason.setText(msg);
        // Unlike the empty-cart case, a failure shows the server message plus a hint to tap, since
        // rl_blank reloads the list.
        tvBlankTip.setText("点击屏幕刷新");
    }

    @Override
    public void showLoading() {
        // The progress bar is toggled by the presenters through showLoading and hideLoading.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    private void showList(){
        rvShopcart.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList(){
        rvShopcart.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }
    @Override
    public void addToShopcartSuccess(DefaultResult result, int couponId, boolean isCheck) {
        // If the row is no longer in the list, pos is -1, and neither the row nor listeners are
        // updated.
        int pos = getPosByCardId(couponId);
        if(pos >= 0) {
            ShopcartListData data = adapter.getData().get(pos);
            // Adds one to match the fixed quantity of 1 sent in addNumber.
            int number = data.getNumber()+1;
            data.setNumber(number);
            // The check state comes back from the request, so it is restored on the row along with
            // the new count.
            data.setCheck(isCheck);
            adapter.set(pos, data);
            setDeleteNumber();

            // Other screens can listen for this event to learn which card id was incremented.
            MessageEvent event = new MessageEvent("EDIT_SHOPCART_ADD_SUCCESS");
            event.setDataInt(couponId);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void addToShopcartFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void reduceShopcartSuccess(DefaultResult result, int couponId, boolean isCheck) {
        int pos = getPosByCardId(couponId);
        if(pos >= 0) {
            ShopcartListData data = adapter.getData().get(pos);
            // This guard keeps a row at one item or more: 2 becomes 1, while a row already at 1 is
            // left alone and no event is posted.
            if(data.getNumber() >= 2) {
                int number = data.getNumber()-1;
                data.setNumber(number);
                data.setCheck(isCheck);
                adapter.set(pos, data);
                setDeleteNumber();

                MessageEvent event = new MessageEvent("EDIT_SHOPCART_REDUCE_SUCCESS");
                event.setDataInt(couponId);
                EventBus.getDefault().post(event);
            }
        }
    }

    @Override
    public void reduceShopcartFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void deleteShopcartSuccess(DefaultResult result, int[] couponId) {
        // Each id is looked up again because removing a row shifts the positions of later rows;
        // ids that are not found are skipped.
        for(int i = 0; i < couponId.length; ++i) {
            int pos = getPosByCardId(couponId[i]);
            if(pos >= 0) {
                adapter.remove(pos);
                // The blank panel appears as soon as the last row goes, possibly before every id
                // has been processed.
                if(adapter.getData().size() <= 0) {
                    hideList();
                    tvBlankReason.setText("购物车为空");
                }
            }
        }

        // The event carries the whole id array as sent, including any id that was not found in the
        // list.
        MessageEvent event = new MessageEvent("EDIT_SHOPCART_DELETE_SUCCESS");
        event.setCouponIds(couponId);
        EventBus.getDefault().post(event);

        // Recounts after removal, so the button drops to 删除(0) once every checked row is gone.
        setDeleteNumber();
    }

    @Override
    public void deleteShopcartFailed(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * A linear scan returning the first row whose card id matches, or -1 for no match or an empty
     * or null list.
     */
    private int getPosByCardId(int cardId){
        int pos = -1;
        if(adapter.getData() == null || adapter.getData().size() <= 0) {
            return pos;
        }

        for(int i = 0; i < adapter.getData().size(); ++i) {
            ShopcartListData data = adapter.getData().get(i);
            if(data.getCardId() == cardId) {
                pos = i;
                break;
            }
        }
        return pos;
    }

    @Override
    public void tokenExpire() {

    }
    /**
     * Builds a full-screen confirmation popup titled with content. Only the positive button starts
     * the delete; the negative button and the background layout just dismiss it.
     */
    private void initConfirmPopView(final int[] couponId, String content){
        final View contentView = LayoutInflater.from(this).inflate(R.layout.popup_dialog_two_btn, null);

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.rl_layout:
                    case R.id.btn_cancel:
                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                        break;
                    case R.id.btn_positive:
                        // The request is sent before the dismiss; rows leave the list only later,
                        // in deleteShopcartSuccess.
                        deleteShopcartWorker.deleteShopcart(couponId);
                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                        break;
                    case R.id.btn_negative:
                        if (confirmPopWindow != null) {
                            confirmPopWindow.dissmiss();
                        }
                        break;
                }
            }
        };

        TextView tvDialogTitle = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        contentView.findViewById(R.id.btn_positive).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.btn_negative).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.rl_layout).setOnClickListener(onClickListener);

        tvDialogTitle.setText(content);

        // Each call builds a new popup, replaces the reference in confirmPopWindow, and shows it
        // at 0,0 over rl_container at full size.
        confirmPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(findViewById(R.id.rl_container), Gravity.NO_GRAVITY, 0, 0);

    }
}
