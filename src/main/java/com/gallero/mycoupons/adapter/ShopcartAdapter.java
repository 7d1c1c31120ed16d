/*
 * Binds ShopcartListData cart entries to rows with a check icon, a quantity, the card's name, rule
 * and cover, and a line total, and forwards add, reduce and check clicks to an optional listener.
 * The adapter does not change cart data itself. Add and reduce report the card id, the count shown
 * at bind time and the check flag. A click on the check icon only swaps the icon, then reports the
 * row position and the new state.
 */
package com.gallero.mycoupons.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.BaseQuickAdapter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.shopcart.ShopcartListData;
import com.gallero.mycoupons.util.ArithUtils;

import java.util.List;

public class ShopcartAdapter extends BaseQuickAdapter<ShopcartListData, BaseAdapterHelper> {
    /**
     * Optional; while it is null, the add, reduce and check controls do nothing.
     */
    private onBtnOnClickListener onBtnOnClickListener;
    public void setOnBtnOnClickListener(ShopcartAdapter.onBtnOnClickListener onBtnOnClickListener) {
        this.onBtnOnClickListener = onBtnOnClickListener;
    }


    public ShopcartAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }

    public ShopcartAdapter(Context mContext, int layoutResId, List<ShopcartListData> data) {
        super(mContext, layoutResId, data);
    }
    @Override
    protected void convert(final BaseAdapterHelper helper, final ShopcartListData shopcartListData) {
        final ImageView ivChoose = helper.getImageView(R.id.iv_choose);
        final ImageView imageView = helper.getImageView(R.id.iv_blank_img);
        Button btnAdd = helper.getButton(R.id.btn_add);
        Button btnReduce = helper.getButton(R.id.btn_reduce);
        TextView tvnumber = helper.getTextView(R.id.tv_number);
        // Captured as final so the click handlers report this bind-time count.
        final int number = shopcartListData.getNumber();
        tvnumber.setText(number + "");

        // The icon is set from the item's flag on every bind, replacing any icon an earlier click
        // swapped on this row.
        if(shopcartListData.isCheck()){
            ivChoose.setImageResource(R.mipmap.icon_checked_cart);
        }else {
            ivChoose.setImageResource(R.mipmap.icon_uncheck_cart);
        }

        // When the entry has no card, the name, rule, cover and price views are left as they are.
        if(shopcartListData.getCard() != null){
            // The line total is ArithUtils.mul of the count, widened to double, and the card's
            // unit price; it is shown through string concatenation, so no two-decimal formatting
            // is applied.
            double price = ArithUtils.mul(Double.valueOf(number) , shopcartListData.getCard().getPrice());
            if(!TextUtils.isEmpty(shopcartListData.getCard().getName())){
                helper.setText(R.id.tv_name,shopcartListData.getCard().getName());
            }else {
                helper.setText(R.id.tv_name, "");
            }
            if(!TextUtils.isEmpty(shopcartListData.getCard().getContent())){
                helper.setText(R.id.tv_rule, shopcartListData.getCard().getContent());
            }else {
                helper.setText(R.id.tv_rule, "");
            }
            if(!TextUtils.isEmpty(shopcartListData.getCard().getCover())){
                GlideUtil.loadPicture("http://203.0.113.10:10001" + shopcartListData.getCard().getCover(), imageView);
            }else {
                imageView.setImageDrawable(null);
            }
            helper.setText(R.id.tv_price, "" + price);
        }

        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBtnOnClickListener != null) {
                    // Sends the current count, not count+1; working out the new count is left to
                    // the listener.
                    onBtnOnClickListener.addNumber(shopcartListData.getCardId(),number,shopcartListData.isCheck());
                }
            }
        });
        btnReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onBtnOnClickListener != null){
                    onBtnOnClickListener.reduceNumber(shopcartListData.getCardId(),number,shopcartListData.isCheck());
                }
            }
        });

        ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener check wraps the whole branch, so with no listener even the icon
                // does not toggle.
                if(onBtnOnClickListener != null){
                    // Only the icon is swapped here; the new state reaches the data only through
                    // changeCheckStatus, which gets the row's layout position.
                    if(shopcartListData.isCheck()){
                        ivChoose.setImageResource(R.mipmap.icon_uncheck_cart);
                        if(onBtnOnClickListener != null){
                            onBtnOnClickListener.changeCheckStatus(helper.getLayoutPosition(), false);
                        }
                    }else {
                        ivChoose.setImageResource(R.mipmap.icon_checked_cart);
                        if(onBtnOnClickListener != null){
                            onBtnOnClickListener.changeCheckStatus(helper.getLayoutPosition(), true);
                        }
                    }

                }
            }
        });
    }

    /**
     * Count changes identify the entry by cardId, while check changes identify it by row position.
     */
    public interface onBtnOnClickListener{
        void addNumber(int cardId, int number, boolean isCheck);
        void reduceNumber(int cardId, int number, boolean isCheck);
        void changeCheckStatus(int position, boolean isCheck);
    }
}
