/*
 * Binds CouponData items to home list rows that show a cover, name, type and price, and routes
 * each row's buy button to an optional listener. Every field has an else branch that clears its
 * view, so a rebound row never keeps the previous coupon's content. On a click the listener gets
 * only the row's adapter position, so the host looks the coupon up in its own data.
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
import com.gallero.mycoupons.dto.coupon.CouponData;

import java.util.List;

public class HomeCouponsAdapter extends BaseQuickAdapter<CouponData, BaseAdapterHelper> {

    /**
     * Optional; while it is null, buy clicks are ignored.
     */
    private OnBtnClickListener onBtnClickListener;

    public void setOnBtnClickListener(OnBtnClickListener onBtnClickListener) {
        this.onBtnClickListener = onBtnClickListener;
    }

    public HomeCouponsAdapter(Context mContext, int layoutResId) {
        super(mContext, layoutResId);
    }

    public HomeCouponsAdapter(Context mContext, int layoutResId, List<CouponData> data) {
        super(mContext, layoutResId, data);
    }

    @Override
    protected void convert(final BaseAdapterHelper helper, CouponData couponData) {

        ImageView imageView = helper.getImageView(R.id.iv_blank_img);
        TextView tvName = helper.getTextView(R.id.tv_name);
        TextView tvType = helper.getTextView(R.id.tv_type);
        TextView tvPrice = helper.getTextView(R.id.tv_price);
        TextView tvDate = helper.getTextView(R.id.tv_date);

        if(!TextUtils.isEmpty(couponData.getCover())){
            GlideUtil.loadPicture("http://203.0.113.10:10001" + couponData.getCover(), imageView);
        }else{
            imageView.setImageDrawable(null);
        }

        if(!TextUtils.isEmpty(couponData.getName())){
            tvName.setText(couponData.getName());
        }else{
            tvName.setText("");
        }

        if(!TextUtils.isEmpty(couponData.getType())){
            // The type is shown raw after the label prefix, unlike the footmark list, which passes
            // it through UserMessage.getTypeStr.
            tvType.setText("类型：" + couponData.getType());
        }else{
            tvType.setText("");
        }
        // The price goes through plain string concatenation with no decimal formatting, unlike the
        // footmark and order lists.
        tvPrice.setText(""+ couponData.getPrice());

        Button btnBuy = helper.getButton(R.id.btn_buy);
        btnBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onBtnClickListener != null){
                    // The position is read when the click happens, not when the row is bound.
                    onBtnClickListener.onBtnClick(helper.getAdapterPosition());
                }

            }
        });
    }

    public interface OnBtnClickListener{
        void onBtnClick(int adapterPosition);
    }
}
