/*
 * Shows a list of coupon orders in a RecyclerView, choosing one of three row layouts for each
 * order from its status and userCard codes. getItemViewType maps an order to a view type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills that
 * holder from the shared data list. Binding sums the quantities of all details and shows the first
 * detail's coupon. Row and button taps are forwarded by position to an OnItemBtnClickListener. The
 * isAllOrder flag, fixed at construction, hides the action area on paid and wait-pay rows, and the
 * add, replace and remove helpers change data and then notify the adapter.
 */
package com.gallero.mycoupons.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.library.base.util.glide.GlideUtil;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.coupon.CouponData;
import com.gallero.mycoupons.dto.order.AllOrderData;
import com.gallero.mycoupons.dto.order.AllOrderDataDetail;
import com.gallero.mycoupons.util.ArithUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 订单列表适配器
 */
public class AllOrderAdapter extends RecyclerView.Adapter<AllOrderAdapter.BaseViewHolder> {

    /**
     * Common supertype that lets one adapter return three holder kinds; it keeps no views, and
     * onBindViewHolder tells the kinds apart with instanceof.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {

        BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for unpaid orders (layout item_order_wait_pay); its cancel and pay buttons sit inside
     * rlAction, the block that isAllOrder hides.
     */
    public static class WaitPayViewHolder extends BaseViewHolder {

        TextView  tvOrderNo;
        TextView  tvName;
        TextView  tvRule;
        TextView  tvType;
        TextView  tvNumber;
        TextView  tvPrice;
        TextView  tvOrderStatus;
        Button    btnCancel;
        Button    btnPay;
        ImageView ivImg;
        RelativeLayout rlAction;

        /**
         * Looks each view up once so binding never searches the tree again; an id absent from the
         * inflated layout leaves its field null.
         */
        WaitPayViewHolder(View itemView) {
            super(itemView);

            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            tvName = itemView.findViewById(R.id.tv_name);
            tvRule = itemView.findViewById(R.id.tv_rule);
            tvType = itemView.findViewById(R.id.tv_type);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvPrice = itemView.findViewById(R.id.tv_price);
            btnCancel = itemView.findViewById(R.id.btn_cancel);
            btnPay = itemView.findViewById(R.id.btn_pay);
            ivImg = itemView.findViewById(R.id.iv_blank_img);
            rlAction = itemView.findViewById(R.id.rl_action);
        }
    }

    /**
     * Holder for completed orders, meaning status 1 with userCard 1; rlAction holds the consume
     * button.
     */
    public static class PaidViewHolder extends BaseViewHolder {

        TextView  tvOrderNo;
        TextView  tvName;
        TextView  tvRule;
        TextView  tvType;
        TextView  tvNumber;
        TextView  tvPrice;
        Button    btnConsume;
        TextView  tvOrderStatus;
        ImageView ivImg;
        RelativeLayout rlAction;

        PaidViewHolder(View itemView) {
            super(itemView);

            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            tvName = itemView.findViewById(R.id.tv_name);
            tvRule = itemView.findViewById(R.id.tv_rule);
            tvType = itemView.findViewById(R.id.tv_type);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvPrice = itemView.findViewById(R.id.tv_price);
            btnConsume = itemView.findViewById(R.id.btn_consume);
            ivImg = itemView.findViewById(R.id.iv_blank_img);
            rlAction = itemView.findViewById(R.id.rl_action);

        }
    }

    /**
     * Holder for closed, consumed, expired and transfer-state orders; this layout has no action
     * area, so the holder keeps no buttons.
     */
    public static class NormalViewHolder extends BaseViewHolder {

        TextView  tvOrderNo;
        TextView  tvName;
        TextView  tvRule;
        TextView  tvType;
        TextView  tvNumber;
        TextView  tvPrice;
        TextView  tvOrderStatus;
        ImageView ivImg;

        NormalViewHolder(View itemView) {
            super(itemView);

            tvOrderNo = itemView.findViewById(R.id.tv_order_no);
            tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            tvName = itemView.findViewById(R.id.tv_name);
            tvRule = itemView.findViewById(R.id.tv_rule);
            tvType = itemView.findViewById(R.id.tv_type);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvPrice = itemView.findViewById(R.id.tv_price);
            ivImg = itemView.findViewById(R.id.iv_blank_img);

        }
    }

    /**
     * Callbacks for row and button taps; each receives the adapter position that was captured when
     * the row was bound.
     */
    public interface OnItemBtnClickListener {
        void onPayBtnClick(int position);

        void onCancelBtnClick(int position);

        void onConsumeBtnClick(int position);

        void onItemWaitPayClick(int position);

        void onItemNormalClick(int position);
    }

    /**
     * The three codes must stay distinct because onCreateViewHolder switches on the value
     * getItemViewType returns.
     */
    private final static int VIEW_TYPE_PAID = 10;//已完成
    private final static int VIEW_TYPE_WAIT_PAY = 11;//待付款
    private final static int VIEW_TYPE_NORMAL = 12;//关闭、消费完成、已过期、转让中、已转让

    /**
     * Backing list for all rows. It is public and returned by getData, so any change made from
     * outside needs a matching notify call to keep the rows in step.
     */
    public List<AllOrderData> data = new ArrayList<>();

    private Context                context;
    private OnItemBtnClickListener onItemBtnClickListener;
    /**
     * When true, rlAction is hidden in paid and wait-pay rows, so their buttons cannot be reached
     * there.
     */
    private boolean isAllOrder;//false:我的订单；true:全部订单

    /**
     * The context is kept for LayoutInflater in onCreateViewHolder.
     */
    public AllOrderAdapter(Context context,boolean isAllOrder) {
        this.context = context;
        this.isAllOrder = isAllOrder;
    }

    /**
     * Rows get listeners only when they are bound, so a listener set after binding takes effect on
     * the next rebind.
     */
    public void setOnItemBtnClickListener(OnItemBtnClickListener listener) {
        this.onItemBtnClickListener = listener;
    }

    public List<AllOrderData> getData() {
        return data;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each case inflates with attachToRoot false because RecyclerView attaches item views
        // itself.
        switch (viewType) {
            case VIEW_TYPE_PAID:
                View view1 = LayoutInflater.from(context).inflate(R.layout.item_order_paid,
                                                                  parent,
                                                                  false);
                return new PaidViewHolder(view1);
            case VIEW_TYPE_WAIT_PAY:
                View view2 = LayoutInflater.from(context).inflate(R.layout.item_order_wait_pay,
                                                                  parent,
                                                                  false);
                return new WaitPayViewHolder(view2);
            case VIEW_TYPE_NORMAL:
                View view3 = LayoutInflater.from(context).inflate(R.layout.item_order_normal,
                                                                  parent,
                                                                  false);
                return new NormalViewHolder(view3);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {

        if (null == holder) {
            return;
        }

        AllOrderData entity = data.get(position);

        // The holder class already matches the view type chosen in getItemViewType, so the branch
        // is picked by instanceof.
        if (holder instanceof NormalViewHolder) {

            NormalViewHolder normalHolder = (NormalViewHolder) holder;

            //订单编号
            if (!TextUtils.isEmpty(entity.getOrderNumber())) {
                // The order number is written only when it is non-empty; otherwise the text view
                // is left unchanged.
                normalHolder.tvOrderNo.setText("订单编号：" + entity.getOrderNumber());
            }

            //价格
            normalHolder.tvPrice.setText(ArithUtils.saveTwoDecimals(entity.getMoney()) + "");

            // If details is null or empty, the name, rule, image and count are skipped for this
            // row and the click listener is cleared. Only the order number and price are set.
            normalHolder.itemView.setOnClickListener(null);
            if (null != entity.getDetails() && entity.getDetails().size() > 0) {
                List<AllOrderDataDetail> details = entity.getDetails();
                // Name, rule and image come only from the first detail's coupon, even when the
                // order holds several details.
                CouponData          cardData = details.get(0).getCard();//获得第一个商品信息

                //共计数量
                int number = 0;
                // Adds every detail's quantity. For example, details with quantities 2 and 3 give
                // number 5, which is shown as 共5件商品.
                for (AllOrderDataDetail detail : details) {
                    number = number + detail.getNumber();
                }

                //商品名称
                if (!TextUtils.isEmpty(cardData.getName())) {
                    normalHolder.tvName.setText(cardData.getName());
                } else {
                    normalHolder.tvName.setText("");
                }

                //使用规则
                if (!TextUtils.isEmpty(cardData.getContent())) {
                    normalHolder.tvRule.setText(cardData.getContent());
                } else {
                    normalHolder.tvRule.setText("");
                }

                //优惠券图片cardData.getCover()
                if (!TextUtils.isEmpty(cardData.getCover())) {
                    // The cover value is a path appended to a fixed server base, and the full URL
                    // is loaded into ivImg through GlideUtil.
                    String url = "http://203.0.113.10:10001" + cardData.getCover();
                    GlideUtil.loadPicture(url, normalHolder.ivImg);
                } else {
                    // Clearing the drawable keeps a recycled row from showing the previous order's
                    // coupon image.
                    normalHolder.ivImg.setImageDrawable(null);
                }

                //订单数量
                normalHolder.tvNumber.setText("共" + number + "件商品");

                //订单状态 0 未支付 1 已支付 2 订单关闭
                if (2 == entity.getStatus()) {
                    // getItemViewType sends status 0 to the wait-pay layout, so this branch only
                    // handles 2 (closed) and 1; for status 1 the userCard switch picks the text.
                    normalHolder.tvOrderStatus.setText("已关闭订单");
                } else if (1 == entity.getStatus()) {
                    // userCard 1 goes to the paid layout in getItemViewType, so it has no case
                    // here. Values that are not listed clear the status text.
                    switch (entity.getUserCard()) {
                        case 0:
                            normalHolder.tvOrderStatus.setText("已消费");
                            break;
                        case 2:
                            normalHolder.tvOrderStatus.setText("已过期");
                            break;
                        case 3:
                            normalHolder.tvOrderStatus.setText("转让中");
                            break;
                        case 4:
                            normalHolder.tvOrderStatus.setText("已转让");
                            break;
                        default:
                            normalHolder.tvOrderStatus.setText("");
                            break;
                    }
                }

                // The row tap is wired only when a listener exists. It reports onItemNormalClick
                // with the position captured at this bind.
                if (null != onItemBtnClickListener) {
                    normalHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemBtnClickListener.onItemNormalClick(position);
                        }
                    });
                }
            }

        } else if (holder instanceof PaidViewHolder) {

            // getItemViewType sends only status 1 with userCard 1 here, so the status text is
            // fixed.
            PaidViewHolder paidHolder = (PaidViewHolder) holder;

            paidHolder.tvOrderStatus.setText("交易完成");

            // The consume action is hidden in the all-orders list and shown in the user's own
            // list.
            if (isAllOrder) {
                paidHolder.rlAction.setVisibility(View.GONE);
            } else {
                paidHolder.rlAction.setVisibility(View.VISIBLE);
            }

            //订单编号
            if (!TextUtils.isEmpty(entity.getOrderNumber())) {
                paidHolder.tvOrderNo.setText("订单编号：" + entity.getOrderNumber());
            }

            //价格
            paidHolder.tvPrice.setText(ArithUtils.saveTwoDecimals(entity.getMoney()) + "");

            // Same handling of details as the normal row: the first detail's coupon supplies the
            // text and image, and quantities are summed.
            if (null != entity.getDetails() && entity.getDetails().size() > 0) {
                List<AllOrderDataDetail> details = entity.getDetails();
                CouponData          cardData = details.get(0).getCard();//获得第一个商品信息

                //共计数量
                int number = 0;
                for (AllOrderDataDetail detail : details) {
                    number = number + detail.getNumber();
                }

                //商品名称
                if (!TextUtils.isEmpty(cardData.getName())) {
                    paidHolder.tvName.setText(cardData.getName());
                }

                //使用规则
                if (!TextUtils.isEmpty(cardData.getContent())) {
                    paidHolder.tvRule.setText(cardData.getContent());
                }

                //优惠券图片cardData.getCover()
                if (!TextUtils.isEmpty(cardData.getCover())) {
                    String url = "http://203.0.113.10:10001" + cardData.getCover();
                    GlideUtil.loadPicture(url, paidHolder.ivImg);
                }

                //订单数量
                paidHolder.tvNumber.setText("共" + number + "件商品");

                // Paid rows also report onItemNormalClick, so the listener cannot tell a paid row
                // from a normal one by the callback alone.
                if (null != onItemBtnClickListener) {
                    paidHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemBtnClickListener.onItemNormalClick(position);
                        }
                    });
                }
            }

        } else if (holder instanceof WaitPayViewHolder) {

            WaitPayViewHolder waitPayHolder = (WaitPayViewHolder) holder;

            // The cancel and pay buttons are hidden in the all-orders list, which leaves only the
            // row tap.
            if (isAllOrder) {
                waitPayHolder.rlAction.setVisibility(View.GONE);
            } else {
                waitPayHolder.rlAction.setVisibility(View.VISIBLE);
            }

            //订单编号
            if (!TextUtils.isEmpty(entity.getOrderNumber())) {
                waitPayHolder.tvOrderNo.setText("订单编号：" + entity.getOrderNumber());
            }

            // 价格
            waitPayHolder.tvPrice.setText(ArithUtils.saveTwoDecimals(entity.getMoney()) + "");

            // Details are read the same way as in the other rows: the first coupon is shown and
            // every quantity counts toward the total.
            if (null != entity.getDetails() && entity.getDetails().size() > 0) {
                List<AllOrderDataDetail> details = entity.getDetails();
                CouponData          cardData = details.get(0).getCard();//获得第一个商品信息

                //共计数量
                int number = 0;
                for (AllOrderDataDetail detail : details) {
                    number = number + detail.getNumber();
                }

                //商品名称
                if (!TextUtils.isEmpty(cardData.getName())) {
                    waitPayHolder.tvName.setText(cardData.getName());
                }

                //使用规则，
                if (!TextUtils.isEmpty(cardData.getContent())) {
                    waitPayHolder.tvRule.setText(cardData.getContent());
                }

                //优惠券图片cardData.getCover()
                if (!TextUtils.isEmpty(cardData.getCover())) {
                    String url = "http://203.0.113.10:10001" + cardData.getCover();
                    GlideUtil.loadPicture(url, waitPayHolder.ivImg);
                }

                //订单数量
                waitPayHolder.tvNumber.setText("共" + number + "件商品");

                waitPayHolder.tvOrderStatus.setText("待付款");

                // A row tap goes to onItemWaitPayClick, and the cancel and pay buttons go to their
                // own callbacks, all with the bound position.
                if (null != onItemBtnClickListener) {
                    waitPayHolder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemBtnClickListener.onItemWaitPayClick(position);
                        }
                    });
                    waitPayHolder.btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemBtnClickListener.onCancelBtnClick(position);
                        }
                    });
                    waitPayHolder.btnPay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onItemBtnClickListener.onPayBtnClick(position);
                        }
                    });
                }
            }

        }
    }

    /**
     * One row per order in data.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Status 1 with userCard 1 gives the paid layout, any other userCard with status 1 gives the
     * normal layout, status 0 gives wait-pay and status 2 gives normal. For example, status 1 with
     * userCard 3 returns VIEW_TYPE_NORMAL and is bound as 转让中.
     */
    @Override
    public int getItemViewType(int position) {
        AllOrderData entity = data.get(position);

        if (entity.getStatus() == 1) {
            if (entity.getUserCard() == 1) {
                return VIEW_TYPE_PAID;
            } else {
                return VIEW_TYPE_NORMAL;
            }
        } else if (entity.getStatus() == 0) {
            return VIEW_TYPE_WAIT_PAY;
        } else if (entity.getStatus() == 2) {
            return VIEW_TYPE_NORMAL;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which also refreshes the positions captured in the
     * click listeners.
     */
    public void add(AllOrderData entity) {
        data.add(entity);
        notifyDataSetChanged();
    }

    public void addAll(List<AllOrderData> list) {
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only the changed row is rebound. The position must lie in 0..size-1, or List.set throws
     * IndexOutOfBoundsException.
     */
    public void replace(int position, AllOrderData entity) {
        data.set(position, entity);
        notifyItemChanged(position);
    }

    /**
     * A full refresh makes every later row rebind with its shifted position, so the positions held
     * by click listeners stay current.
     */
    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Clears and refills in place, so the list object that getData returned stays the adapter's
     * backing list.
     */
    public void replaceAll(List<AllOrderData> list) {
        data.clear();
        data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and refreshes, leaving getItemCount at 0.
     */
    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }
}
