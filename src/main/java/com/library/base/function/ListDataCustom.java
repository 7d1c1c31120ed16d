package com.library.base.function;

import android.content.Context;
import android.os.Bundle;

import com.library.base.annotate.QuickBundle;
import com.library.base.util.recyclerview.QuickAdapter;

/**
 * Created by class name in ListDataActivity, so subclasses need a no-argument constructor. getData
 * should report results through activity.notifyDataSet.
 */
public abstract class ListDataCustom<T> {

    protected ListDataActivity activity;

    protected abstract int layoutId();

    /**
     * 初始化
     * <p>
     *
     * @param activity activity
     */
    protected void init(ListDataActivity activity) {
        this.activity = activity;
    }

    /**
     * 接受数据
     * <p>
     *
     * @param bundle bundle
     */
    protected void receiveData(Bundle bundle) {
        // Fills this object's BindBundle fields from the activity's extras.
        QuickBundle.bindBundle(this, bundle);
    }

    /**
     * 获取列表的适配器
     * <p>
     *
     * @return QuickAdapter
     */
    protected abstract QuickAdapter<T> getAdapter(Context context);

    /**
     * 加载数据到列表
     * <p>
     *
     * @param page page
     */
    protected abstract void getData(int page);
}
