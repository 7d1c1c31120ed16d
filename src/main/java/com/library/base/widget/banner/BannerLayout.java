/*
 * Image carousel. setViewUrls fills a ViewPager with one Glide-loaded ImageView per URL and adds a
 * row of dots pinned to the bottom centre; the page-change listener recolours the dots to mark the
 * shown page. A main-thread handler runs autoPlay every INTERVAL, and each run advances one page
 * and reposts itself. startPlay and stopPlay add and remove that callback, and attach, detach and
 * setViewUrls each call stopPlay before startPlay, so at most one turn is queued and none is
 * queued while detached.
 */
package com.library.base.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.library.base.util.DisplayUtil;
import com.library.base.util.glide.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：按图片地址生成页面，自动循环播放，底部显示指示点
 */
public class BannerLayout extends RelativeLayout {

    /**
     * Milliseconds between automatic page turns; the first turn also waits this long after
     * startPlay.
     */
    private static final long INTERVAL = 3000L;

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;

    private List<String> urls = new ArrayList<>();

    private OnBannerItemClickListener onBannerItemClickListener;

    private Handler handler = new Handler(Looper.getMainLooper());

    // Moves to the next page, wrapping from the last page to the first.
    private Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // With 3 URLs, page 2 goes to (2 + 1) % 3 = 0. The list holds more than one URL here,
            // because startPlay posts only then and setViewUrls stops play before it swaps the
            // list.
            viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % urls.size());
            // Reposting from inside run keeps the cycle going until removeCallbacks cancels it.
            handler.postDelayed(this, INTERVAL);
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        // Keeps the dots 8dp above the bottom edge, converted to pixels with the screen density.
        params.bottomMargin = DisplayUtil.dp2px(8);
        addView(indicatorLayout, params);

        // Page changes made by a swipe and page changes made by autoPlay both arrive here to
        // update the dots.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    /**
     * Replaces all pages with one image per URL and restarts the carousel from the first page.
     */
    public void setViewUrls(List<String> viewUrls) {
        // Stopping first removes any pending turn, so startPlay below leaves a single turn queued
        // and the delay starts over.
        stopPlay();
        // The list is copied, so later changes to the caller's list don't alter the pages.
        urls = new ArrayList<>(viewUrls);

        indicatorLayout.removeAllViews();
        // Each dot is 6dp square with half that as margin on each side, so neighbouring dot
        // centres are 12dp apart.
        int size = DisplayUtil.dp2px(6);
        for (int i = 0; i < urls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            indicatorLayout.addView(dot, params);
        }

        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(0);
        // The dots are coloured here directly, since a pager already on page 0 need not report
        // selecting it again.
        selectIndicator(0);
        startPlay();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // The shown page's dot is opaque white; the others are white with alpha 0x80 of 0xFF,
            // about half.
            drawable.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            indicatorLayout.getChildAt(i).setBackground(drawable);
        }
    }

    // Only more than one page is played.
    private void startPlay() {
        // Checking isAttachedToWindow keeps setViewUrls from starting play before the view is
        // attached; onAttachedToWindow starts it then.
        if (urls.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(autoPlay, INTERVAL);
        }
    }

    private void stopPlay() {
        handler.removeCallbacks(autoPlay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Stopping first means a repeated attach cannot queue a second turn.
        stopPlay();
        startPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the callback on detach keeps the handler from turning pages while the view is
        // detached.
        stopPlay();
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is its own ImageView, so view and object match by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A page loads its image each time the pager creates it, so a destroyed page that
            // comes back loads again.
            GlideUtil.loadPicture(urls.get(position), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBannerItemClickListener != null) {
                        // position is captured when the page is created, and each click builds a
                        // new BannerBean from the current list.
                        onBannerItemClickListener.onItemClick(position, new BannerBean(urls.get(position)));
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * position is the index into the list last passed to setViewUrls.
     */
    public interface OnBannerItemClickListener {
        void onItemClick(int position, BannerBean bean);
    }
}
