/*
 * Binds coupon items into a BaseQuickAdapter list or grid, sizing each image from the screen width
 * and loading its cover. Both constructors store the context and then call init, which computes
 * imgWidth once; convert then applies that width to every row.
 */
package com.gallero.mycoupons.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.library.base.util.DisplayUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.BaseQuickAdapter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.dto.coupon.CouponData;

import java.util.List;

public class ClassifyLevel2Adapter extends BaseQuickAdapter<CouponData, BaseAdapterHelper> {


    private Context context;

    public ClassifyLevel2Adapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.context = context;
        init();
    }

    public ClassifyLevel2Adapter(Context context, int layoutResId, List<CouponData> data) {
        super(context, layoutResId, data);
        this.context = context;
        init();
    }

    @Override
    protected void convert(BaseAdapterHelper helper, CouponData item) {

        ImageView imageView = helper.getImageView(R.id.iv_blank_img);
        // Both dimensions are set on the same layout params: height is 0.625 of the width (8:5),
        // truncated. For example, width 210 gives height 131.
        imageView.getLayoutParams().width = imgWidth;
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = (int) (imgWidth*0.625);

        if(!TextUtils.isEmpty(item.getName())){
            helper.setText(R.id.tv_name,item.getName());
        } else {
            helper.setText(R.id.tv_name, "");
        }
        // The cover path is appended to a fixed server base. An empty cover clears the image so a
        // recycled row does not keep the previous picture.
        if(!TextUtils.isEmpty(item.getCover())) {
            String url = "http://203.0.113.10:10001" + item.getCover();
            GlideUtil.loadPicture(url, imageView);
        } else {
            imageView.setImageDrawable(null);
        }

    }

    /**
     * Set by init in both constructors, before any row is converted.
     */
    private int imgWidth ;
    private void init(){
        // 屏幕宽度减去边距后三等分
        int w = context.getResources().getDisplayMetrics().widthPixels;
        // Subtracts dp2px(150) and divides by three. For example, if dp2px(150) returns 450 on a
        // 1080-pixel-wide screen, imgWidth is (1080-450)/3 = 210.
        imgWidth = (w-DisplayUtil.dp2px(150.0F))/3;

    }
}
