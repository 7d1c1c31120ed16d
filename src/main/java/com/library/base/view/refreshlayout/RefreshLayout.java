package com.library.base.view.refreshlayout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * 下拉刷新、上拉加载。下拉由SwipeRefreshLayout完成；列表已到底部时继续上滑或上拉即触发加载
 */
public class RefreshLayout extends SwipeRefreshLayout {

    private OnRefreshListener onRefreshListener;

    private RefreshLayoutDirection direction = RefreshLayoutDirection.BOTH;

    // The scrolling child whose end is watched for pull-up.
    private View target;

    // Set when a pull-up starts loading; setRefreshing(false) clears it.
    private boolean loadingMore;

    private float downY;

    private int touchSlop;

    public RefreshLayout(Context context) {
        this(context, null);
    }

    public RefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (onRefreshListener != null) {
                    onRefreshListener.onPullDownToRefresh();
                }
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof RecyclerView) {
                target = getChildAt(i);
                ((RecyclerView) target).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        if (dy > 0) {
                            loadMoreIfAtEnd();
                        }
                    }
                });
            }
        }
    }

    /**
     * An upward drag that starts with the list already at its end also loads, so a list shorter
     * than the screen can be pulled up too.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && downY - ev.getY() > touchSlop) {
            loadMoreIfAtEnd();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void loadMoreIfAtEnd() {
        if (onRefreshListener == null || loadingMore || isRefreshing() || target == null
                || direction == RefreshLayoutDirection.TOP || target.canScrollVertically(1)) {
            return;
        }
        loadingMore = true;
        onRefreshListener.onPullUpToRefresh();
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    /**
     * false ends both a pull-down refresh and a pull-up load.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (!refreshing) {
            loadingMore = false;
        }
        super.setRefreshing(refreshing);
    }

    /**
     * Pull-down is enabled for TOP and BOTH, pull-up for BOTTOM and BOTH.
     */
    public void setDirection(RefreshLayoutDirection direction) {
        this.direction = direction;
        setEnabled(direction != RefreshLayoutDirection.BOTTOM);
    }

    public interface OnRefreshListener {
        void onPullDownToRefresh();

        void onPullUpToRefresh();
    }
}
