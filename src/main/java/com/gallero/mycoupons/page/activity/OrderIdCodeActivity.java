/*
 * Shows one order's identification code and lets the user redeem it after confirming. initData
 * registers two workers as presenters and reads the order id. initComponent asks
 * GetOrderIdCodeWorker for the code, and the result comes back through getOrderIdCodeSuccess into
 * tvCode. Tapping btnOk opens a confirmation popup, and confirming sends the shown code to
 * ConsumeOrderWorker. On consumeSuccess an EventBus message carrying the order id is posted, and
 * btnOk is rewired. tvCode's text is the state that links the fetch and consume steps.
 */
package com.gallero.mycoupons.page.activity;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.order.OrderCodeData;
import com.gallero.mycoupons.dto.order.OrderCodeResult;
import com.gallero.mycoupons.event.MessageEvent;
import com.gallero.mycoupons.function.order.ConsumeOrderV2P;
import com.gallero.mycoupons.function.order.ConsumeOrderWorker;
import com.gallero.mycoupons.function.order.GetOrderIdCodeV2P;
import com.gallero.mycoupons.function.order.GetOrderIdCodeWorker;
import com.gallero.mycoupons.widget.CustomPopWindow;

import org.greenrobot.eventbus.EventBus;

public class OrderIdCodeActivity extends MvpActivity implements View.OnClickListener, GetOrderIdCodeV2P.IView, ConsumeOrderV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.btn_back)
    Button btnBack;
    @InjectView(R.id.btn_ok)
    Button btnOk;
    @InjectView(R.id.btn_cancel)
    Button btnCancel;
    @InjectView(R.id.ll_coupon_codes)
    LinearLayout llCouponCodes;
    @InjectView(R.id.tv_code)
    TextView tvCode;

    /**
     * The latest confirmation popup. Each btnOk tap builds a new one and overwrites this
     * reference.
     */
    private CustomPopWindow confirmConsumePopWindow;
    /**
     * Read from 'intent_order_id' (default 0). Only a positive id triggers the code request, and
     * the same id is sent with the success event.
     */
    private int orderId;
    private GetOrderIdCodeWorker getOrderIdCodeWorker;
    private ConsumeOrderWorker consumeOrderWorker;

    @Override
    protected void initData() {
        super.initData();
        addPresenter(getOrderIdCodeWorker = new GetOrderIdCodeWorker());
        addPresenter(consumeOrderWorker = new ConsumeOrderWorker());
        if (getIntent() != null) {
            orderId = getIntent().getIntExtra("intent_order_id", 0);
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("识别码");
        btnBack.setOnClickListener(this);
        // With orderId 0, for example when the extra is missing, nothing is requested and tvCode
        // keeps its layout text.
        if (orderId > 0) {
            getOrderIdCodeWorker.getOrderIdCode(orderId);
        }
    }

    private void loadComponent(OrderCodeData data) {
        // An empty or null code leaves tvCode unchanged, so the consume step later sees whatever
        // text tvCode already holds.
        if (TextUtils.isEmpty(data.getIdCode())){return;}
        tvCode.setText(data.getIdCode());
    }


    @Override
    protected void initListener() {
        super.initListener();
        // btnOk and btnCancel are wired here, while btnBack is wired in initComponent.
        // consumeSuccess later replaces btnOk's listener.
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_ok://马上消费
                initConsumePopView();
                break;
            case R.id.btn_cancel://取消退出
                finish();
                break;
        }
    }


    private void initConsumePopView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_dialog_two_btn, null);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Taps on rl_layout, registered below along with the two buttons, dismiss the
                    // popup just like the negative button.
                    case R.id.rl_layout:
                    case R.id.btn_cancel:
                    case R.id.btn_negative:
                        if (confirmConsumePopWindow != null) {
                            confirmConsumePopWindow.dissmiss();
                        }
                        break;
                    case R.id.btn_positive:
                        // The consume request is sent only when tvCode holds text. With an empty
                        // code the tap does nothing and the popup stays open.
                        if (!TextUtils.isEmpty(tvCode.getText().toString())){
                            consumeOrderWorker.consume(tvCode.getText().toString());
                            if (confirmConsumePopWindow != null) {
                                confirmConsumePopWindow.dissmiss();
                            }
                        }
                        break;
                }
            }
        };
        TextView tvDialogTitle = (TextView) contentView.findViewById(R.id.tv_dialog_title);
        tvDialogTitle.setText("确定消费该优惠券?");
        contentView.findViewById(R.id.btn_positive).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.btn_negative).setOnClickListener(onClickListener);
        contentView.findViewById(R.id.rl_layout).setOnClickListener(onClickListener);
        // The popup matches the parent in both directions and is shown at 0,0 over ll_container,
        // which is looked up in the activity's own layout.
        confirmConsumePopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .size(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT)
                .create()
                .showAtLocation(findViewById(R.id.ll_container), Gravity.NO_GRAVITY, 0, 0);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_order_id_code;
    }

    @Override
    public void getOrderIdCodeSuccess(OrderCodeResult defaultResult) {
        if (defaultResult.getData() != null){
            loadComponent(defaultResult.getData());
        }
    }

    @Override
    public void getOrderIdCodeFailed(String errorMsg) {
        // Prefixing an empty string turns a null message into the text "null" instead of passing
        // null to ToastUtil.
        ToastUtil.show(""+errorMsg);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void tokenExpire() {

    }

    @Override
    public void consumeSuccess(DefaultResult defaultResult) {
        ToastUtil.show("消费成功");
        // EventBus subscribers for MessageEvent receive the CONSUME_ORDER_SUCCESS tag, with the
        // order id in dataInt.
        MessageEvent messageEvent = new MessageEvent("CONSUME_ORDER_SUCCESS");
        messageEvent.setDataInt(orderId);
        EventBus.getDefault().post(messageEvent);
        // Replacing the listener means later btnOk taps only show the already-consumed toast and
        // never reopen the confirmation popup.
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show("已消费过");
            }
        });
    }

    @Override
    public void consmedFailed(String errorMsg) {
        ToastUtil.show(errorMsg);
    }
}
