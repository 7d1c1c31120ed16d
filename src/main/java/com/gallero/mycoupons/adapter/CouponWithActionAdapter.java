/*
 * Binds a seller's coupons into swipeable rows that have update and delete buttons, forwarding
 * taps to an ItemTouchListener. convert fills in the id, name, amount and price, then attaches
 * three click handlers. Each handler reports helper.getAdapterPosition at click time and closes
 * the row's SwipeItemLayout. Taps do nothing while no listener is set.
 */
package com.gallero.mycoupons.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.BaseQuickAdapter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.seller.coupon.SellerCouponsData;
import com.gallero.mycoupons.widget.swipe_recyclerview.ItemTouchListener;
import com.gallero.mycoupons.widget.swipe_recyclerview.SwipeItemLayout;

import java.util.List;

public class CouponWithActionAdapter extends BaseQuickAdapter<SellerCouponsData, BaseAdapterHelper> {

    /**
     * Receives row, update and delete taps; it may be null, and each handler checks for that
     * before calling it.
     */
    private ItemTouchListener itemTouchListener;

    public ItemTouchListener getItemTouchListener() {
        return itemTouchListener;
    }

    public void setItemTouchListener(ItemTouchListener listener) {
        this.itemTouchListener = listener;
    }

    public CouponWithActionAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public CouponWithActionAdapter(Context context,
                                   int layoutResId,
                                   List<SellerCouponsData> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SellerCouponsData item) {

        // Appending "" turns the value into text; a plain int passed to setText would be read as a
        // string resource id.
        helper.getTextView(R.id.tv_coupon_no).setText(item.getId() + "");

        if (!TextUtils.isEmpty(item.getName())) {
            helper.getTextView(R.id.tv_coupon_name).setText(item.getName());
        } else {
            helper.getTextView(R.id.tv_coupon_name).setText("");
        }

        helper.getTextView(R.id.tv_coupon_sum).setText(item.getMoney() + "");
        helper.getTextView(R.id.tv_coupon_price).setText(item.getPrice() + "");

        // The update and delete buttons are found inside ll_buttons, the part of the row revealed
        // by swiping.
        SwipeItemLayout silLayout = (SwipeItemLayout) helper.getView(R.id.sil_layout);
        LinearLayout llButtons = (LinearLayout)helper.getView(R.id.ll_buttons);
        Button btnUpdate = (Button) llButtons.findViewById(R.id.btn_update);
        Button btnDelete = (Button) llButtons.findViewById(R.id.btn_delete);

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != itemTouchListener){
                    // The position is read at click time, so it reflects inserts and removals made
                    // since binding; it is RecyclerView.NO_POSITION while the row is detached from
                    // the data.
                    itemTouchListener.onItemClick(helper.getAdapterPosition());
                    // The row is closed after the callback, so a swiped-open row returns to its
                    // closed state.
                    silLayout.close();
                }
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != itemTouchListener){
                    // Update taps report the same click-time position as row taps.
                    itemTouchListener.onUpdateBtnClick(helper.getAdapterPosition());
                    silLayout.close();
                }
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != itemTouchListener){
                    // The position is read before any removal the callback may trigger, and the
                    // swipe layout is closed afterwards.
                    itemTouchListener.onDeleteBtnClick(helper.getAdapterPosition());
                    silLayout.close();
                }
            }
        });
    }
}
