/*
 * Base fragment whose view comes from layoutId() and is injected, after which initComponent runs
 * once per view. refreshUI runs on every resume. The intent helpers mirror FrameActivity's but
 * start activities from the fragment. EventBus registration reuses FrameActivity's register-once
 * statics, and the registration, the injected views and any presenters end with the view, not the
 * fragment.
 */
package com.library.base.frame;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Fragment基类。创建视图时依次执行：inflate(layoutId())、ButterKnife.inject、initComponent
 */
public abstract class FrameFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(layoutId(), container, false);
        // The fragment is not a view, so injection binds fields from the inflated view.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has returned, so injected fields are set; it runs again for
        // each new view, such as after a return from the back stack.
        initComponent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The first resume follows view creation, so refreshUI sees views that initComponent has
        // already set up.
        refreshUI();
    }

    /**
     * 获取布局文件ID
     */
    protected abstract int layoutId();

    /**
     * 初始化控件，每次创建视图后执行一次
     */
    protected abstract void initComponent();

    /**
     * 刷新界面，在onResume时执行
     */
    protected abstract void refreshUI();

    /**
     * Null while the fragment is not attached.
     */
    public FrameActivity getFrameActivity() {
        // The cast throws ClassCastException if the host activity is not a FrameActivity.
        return (FrameActivity) getActivity();
    }

    /**
     * 跳转但不关闭当前界面
     */
    protected void gotoActivityNotClose(Class<?> cls, Bundle bundle) {
        startActivity(createIntent(cls, bundle));
    }

    /**
     * Started from the fragment, so the result arrives in this fragment's onActivityResult.
     */
    protected void gotoActivityForResult(int requestCode, Class<?> cls, Bundle bundle) {
        startActivityForResult(createIntent(cls, bundle), requestCode);
    }

    private Intent createIntent(Class<?> cls, Bundle bundle) {
        // The host activity is the intent's context.
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * 注册EventBus，在onDestroyView中注销
     */
    protected void registerEventBus() {
        FrameActivity.registerEventBus(this);
    }

    @Override
    public void onDestroyView() {
        // Events stop once the views are gone, and ButterKnife.reset then clears the injected view
        // fields.
        FrameActivity.unregisterEventBus(this);
        ButterKnife.reset(this);
        super.onDestroyView();
    }
}
