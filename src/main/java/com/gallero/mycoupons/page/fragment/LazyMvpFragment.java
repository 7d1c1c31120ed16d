/*
 * Base for fragments that defer their data loading until the view has been set up and the fragment
 * is visible to the user. Two flags track those conditions, and lazyLoadData runs whenever both
 * become true, in either order. Destroying the view clears the setup flag, so a recreated view
 * loads again.
 */
package com.gallero.mycoupons.page.fragment;

import com.library.base.frame.MvpFragment;

/**
 * 基于MVP的懒加载Fragment基类
 */
public abstract class LazyMvpFragment extends MvpFragment {
    private boolean isInitView = false;
    private boolean isVisible = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            isCanLoadData();
        } else {
            isVisible = false;
        }
    }

    /**
     * 获取布局文件ID
     */
    @Override
    protected int layoutId() {
        return 0;
    }

    /**
     * 视图已初始化且可见时加载数据
     */
    protected abstract void lazyLoadData();

    @Override
    protected void initComponent() {
        isInitView = true;
        isCanLoadData();
    }

    /**
     * Called from both the visibility hint and initComponent, so the load happens on whichever of
     * the two arrives second.
     */
    private void isCanLoadData() {
        if (isInitView && isVisible) {
            lazyLoadData();
        }
    }

    @Override
    protected void refreshUI() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The init flag resets and visibility follows the hint, so a recreated view loads again.
        isInitView = false;
        isVisible = getUserVisibleHint();
    }
}
