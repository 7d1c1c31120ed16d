/*
 * Binds OrderData items to order list rows: an order type label, the order number, the nested
 * card's name, rule text and cover, a two-decimal price, and an action area driven by status. A
 * switch on the status decides whether the action row and the second button show, what the
 * button's text and colour are, and whether it can be clicked. Clicks reach the OnBtnClickListener
 * only in the unexpired completed case. The context passed to either constructor is kept to read
 * colour resources while binding.
 */
package com.gallero.mycoupons.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.BaseQuickAdapter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.coupon.CouponData;
import com.gallero.mycoupons.dto.order.OrderData;
import com.gallero.mycoupons.util.ArithUtils;
import com.gallero.mycoupons.util.DateFormatUtils;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderData, BaseAdapterHelper>{

    private int type;
    private OnBtnClickListener onBtnClickListener;
    /**
     * Read through getResources().getColor in convert; both constructors set it through init
     * before any row is bound.
     */
    private Context context;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public OrderAdapter(Context mContext, int layoutResId, int type) {
        super(mContext, layoutResId);
        this.type = type;
        init(mContext);
    }

    public OrderAdapter(Context mContext, int layoutResId, List<OrderData> data, int type) {
        super(mContext, layoutResId, data);
        this.type = type;
        init(mContext);
    }

    private void init(Context mContext) {
        this.context = mContext;
    }

    @Override
    protected void convert(final BaseAdapterHelper helper, final OrderData orderData) {

        // btn_action receives the consume-soon click and btn_transfer, held as btnDelete, the
        // transfer click; btnDelete also carries the status text in several cases.
        final Button btnComsume = helper.getButton(R.id.btn_action);
        final Button btnDelete = helper.getButton(R.id.btn_transfer);
        TextView tvName = helper.getTextView(R.id.tv_name);
        TextView tvStatus = helper.getTextView(R.id.tv_order_status);
        TextView tvRule = helper.getTextView(R.id.tv_rule);
        TextView tvPrice = helper.getTextView(R.id.tv_price);
        TextView tvType = helper.getTextView(R.id.tv_type);
        TextView tvOrderNum = helper.getTextView(R.id.tv_order_number);
        RelativeLayout rlAction = (RelativeLayout) helper.getView(R.id.rl_action);

        // Type 2 is shown as a personal coupon and type 1 as a merchant coupon; any other value
        // leaves the text unchanged.
        if(orderData.getType() == 2){
            tvType.setText("个人券");
        }else if(orderData.getType() == 1){
            tvType.setText("商家券");
        }

        if(!TextUtils.isEmpty(orderData.getOrderNumber())){
            tvOrderNum.setText("订单编号：" + orderData.getOrderNumber());
        }else{
            tvOrderNum.setText("");
        }

        // When the order has no card, the name, rule and cover views are not touched, and status 1
        // cannot check expiry.
        CouponData couponData = orderData.getCard();
        if(couponData != null){
            if(!TextUtils.isEmpty(couponData.getName())){
                tvName.setText(couponData.getName());
            }else{
                tvName.setText("");
            }
            if(!TextUtils.isEmpty(couponData.getContent())){
                tvRule.setText(couponData.getContent());
            }else{
                tvRule.setText("");
            }

            if(!TextUtils.isEmpty(couponData.getCover())){
                GlideUtil.loadPicture("http://203.0.113.10:10001" + couponData.getCover(), helper.getImageView(R.id.iv_blank_img));
            }else{
                helper.getImageView(R.id.iv_blank_img).setImageDrawable(null);
            }
        }

        // The price is turned into a string before ArithUtils.saveTwoDecimals, so it is formatted
        // from its string form.
        tvPrice.setText(ArithUtils.saveTwoDecimals(orderData.getPrice() + ""));

        // Status codes: 0 consumed, 1 completed and still held, 3 transfer in progress, 4
        // transferred; any other code, 2 included, changes none of the action views.
        switch (orderData.getStatus()){

            case 0:
                // A consumed order hides both the action row and the second button.
                tvStatus.setText("已消费");
                rlAction.setVisibility(View.GONE);
                btnDelete.setVisibility(View.GONE);
                btnDelete.setTextColor(context.getResources().getColor(R.color.colorTextGray99));
                btnDelete.setText("");
                break;

            case 1:
                tvStatus.setText("交易完成");
                // Expiry is checked only when the card has an end time, and
                // DateFormatUtils.isExpire decides it from that string.
                if(couponData != null && !TextUtils.isEmpty(couponData.getEndTime())){
                    if(DateFormatUtils.isExpire(couponData.getEndTime())){
                        rlAction.setVisibility(View.GONE);
                        btnDelete.setVisibility(View.VISIBLE);
                        btnDelete.setClickable(false);//过期后，不可点击
                        btnDelete.setTextColor(context.getResources().getColor(R.color.colorTextGray99));
                        btnDelete.setText("过期");
                    }else{
                        // An unexpired order shows the action row and an active transfer button in
                        // the theme colour.
                        rlAction.setVisibility(View.VISIBLE);
                        btnDelete.setVisibility(View.VISIBLE);
                        btnDelete.setClickable(true);//没过期，可以点击
                        btnDelete.setTextColor(context.getResources().getColor(R.color.colorBaseTheme));
                        btnDelete.setText("转让");
                        // Handlers are attached only if a listener is already set when the row
                        // binds, so setOnBtnClickListener has to be called before the data is
                        // shown.
                        if(onBtnClickListener != null){
                            btnDelete.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onBtnClickListener.onTransfer(orderData);
                                }
                            });
                            btnComsume.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onBtnClickListener.onConsumeSoon(orderData);
                                }
                            });
                        }
                    }
                }
                break;

            // Cases 3 and 4 share the completed status and a disabled gray button and differ only
            // in its text: transfer in progress versus transferred.
            case 3:
                tvStatus.setText("交易完成");
                rlAction.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                btnDelete.setClickable(false);
                btnDelete.setText("转让中");
                btnDelete.setTextColor(context.getResources().getColor(R.color.colorTextGray99));
                break;

            case 4:
                tvStatus.setText("交易完成");
                rlAction.setVisibility(View.GONE);
                btnDelete.setVisibility(View.VISIBLE);
                btnDelete.setClickable(false);
                btnDelete.setText("已转让");
                btnDelete.setTextColor(context.getResources().getColor(R.color.colorTextGray99));
                break;
            default:
        }
    }

    /**
     * Each callback receives the whole OrderData that was bound to the clicked row.
     */
    public interface OnBtnClickListener{
        void goToPay(OrderData orderData);

        void onTransfer(OrderData orderData);

        void onConsumeSoon(OrderData orderData);
    }
}
