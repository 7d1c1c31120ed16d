/*
 * Binds each FootmarkCouponData row to a list item layout. The entry's creation time goes to the
 * date view, and its nested card supplies the name, the type label, the cover image and a
 * two-decimal price. Every view is cleared first and then filled only from non-empty fields, so an
 * entry with no card shows just its date.
 */
package com.gallero.mycoupons.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.BaseQuickAdapter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.dto.coupon.CouponData;
import com.gallero.mycoupons.dto.coupon.FootmarkCouponData;
import com.gallero.mycoupons.util.ArithUtils;

import java.util.List;

public class FootmarkCouponsAdapter extends BaseQuickAdapter<FootmarkCouponData, BaseAdapterHelper>{


    public FootmarkCouponsAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }

    public FootmarkCouponsAdapter(Context mContext, int layoutResId, List<FootmarkCouponData> data) {
        super(mContext, layoutResId, data);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, FootmarkCouponData footmarkCouponData) {

        ImageView imageView = helper.getImageView(R.id.iv_blank_img);
        TextView tvName = helper.getTextView(R.id.tv_name);
        TextView tvType = helper.getTextView(R.id.tv_type);
        TextView tvPrice = helper.getTextView(R.id.tv_price);
        TextView tvDate = helper.getTextView(R.id.tv_date);
        // Clearing all five views before filling them stops text or an image from a previously
        // bound row showing through when a field is empty or the card is null.
        tvName.setText("");
        tvType.setText("");
        tvPrice.setText("");
        tvDate.setText("");
        imageView.setImageDrawable(null);

        if(!TextUtils.isEmpty(footmarkCouponData.getCreateTime())){
            tvDate.setText(footmarkCouponData.getCreateTime());
        }

        CouponData couponData = footmarkCouponData.getCard();
        if(couponData != null){
            if(!TextUtils.isEmpty(couponData.getName())){
                tvName.setText(couponData.getName());
            }

            if(!TextUtils.isEmpty(couponData.getType())){
                // The type string must parse as a decimal integer, or Integer.valueOf throws
                // NumberFormatException; the parsed code goes to UserMessage.getTypeStr and its
                // result follows the label prefix.
                tvType.setText("类型：" + UserMessage.getTypeStr(Integer.valueOf(couponData.getType())));
            }

            if(!TextUtils.isEmpty(couponData.getCover())){
                // The cover is a path appended to a fixed server base URL and loaded into the
                // image view through GlideUtil.
                GlideUtil.loadPicture("http://203.0.113.10:10001" + couponData.getCover(), imageView);
            }

            // The price is written whenever a card exists, even if its name and type are empty.
            tvPrice.setText(""+ ArithUtils.saveTwoDecimals(couponData.getPrice()));
        }


    }
}
