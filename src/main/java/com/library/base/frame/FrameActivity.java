/*
 * Base activity that runs template hooks from onCreate and offers intent helpers that copy an
 * optional Bundle into extras. The two permission helpers send the answer to one of two hooks.
 * EventBus registration helpers are package-level statics that FrameFragment also uses. onDestroy
 * always unregisters, whether or not registerEventBus was called.
 */
package com.library.base.frame;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.library.base.R;
import com.library.base.util.LogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import butterknife.ButterKnife;

/**
 * Activity基类。onCreate依次执行：setContentView(layoutId())、ButterKnife.inject、initData、
 * initComponent、initListener
 */
public abstract class FrameActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The platform requires super.onCreate before any content is set.
        super.onCreate(savedInstanceState);
        // A layout id of 0 sets no content view and injects nothing.
        int layoutId = layoutId();
        if (layoutId != 0) {
            setContentView(layoutId);
            // Injection must follow setContentView, because it binds views found in that content.
            ButterKnife.inject(this);
        }
        // The three hooks run even when no layout was set.
        initData();
        initComponent();
        initListener();
    }

    /**
     * 获取布局文件ID；默认是只有标题栏（tv_title、btn_back）的页面
     */
    protected int layoutId() {
        return R.layout.base_activity;
    }

    /**
     * 初始化数据，如读取Intent和注册presenter
     */
    protected void initData() {
    }

    /**
     * 初始化控件，在initData之后执行
     */
    protected void initComponent() {
    }

    /**
     * 设置监听，在initComponent之后执行
     */
    protected void initListener() {
    }

    /**
     * 跳转并关闭当前界面
     */
    protected void gotoActivity(Class<?> cls, Bundle bundle) {
        // The next activity is started before this one finishes.
        gotoActivityNotClose(cls, bundle);
        finish();
    }

    /**
     * 跳转但不关闭当前界面
     */
    protected void gotoActivityNotClose(Class<?> cls, Bundle bundle) {
        startActivity(createIntent(cls, bundle));
    }

    /**
     * The result arrives in this activity's onActivityResult with requestCode.
     */
    protected void gotoActivityForResult(int requestCode, Class<?> cls, Bundle bundle) {
        // Android delivers a result only for a requestCode of 0 or more.
        startActivityForResult(createIntent(cls, bundle), requestCode);
    }

    private Intent createIntent(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(this, cls);
        // With a null bundle the intent carries no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    /**
     * True only if every permission is granted.
     */
    protected boolean hasPermission(String... permissions) {
        // With no permissions passed, the loop never runs and the result is true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The answer arrives in doRequestPermissionSuccess or doRequestPermissionFail with requestCode.
     */
    protected void requestPermission(int requestCode, String... permissions) {
        ActivityCompat.requestPermissions(this, permissions, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Success needs a non-empty answer with every permission granted.
        boolean granted = grantResults.length > 0;
        // The loop goes through every result without breaking. Grants [GRANTED, DENIED] end as a
        // failure, and so does an empty array, which arrives when the request is interrupted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                granted = false;
            }
        }
        if (granted) {
            doRequestPermissionSuccess(requestCode);
        } else {
            doRequestPermissionFail(requestCode);
        }
    }

    /**
     * 权限申请成功
     */
    protected void doRequestPermissionSuccess(int requestCode) {
    }

    /**
     * 权限申请失败
     */
    protected void doRequestPermissionFail(int requestCode) {
    }

    /**
     * 注册EventBus，在onDestroy中注销
     */
    protected void registerEventBus() {
        registerEventBus(this);
    }

    /**
     * Registers once. A class without @Subscribe methods, which EventBus refuses, stays
     * unregistered.
     */
    static void registerEventBus(Object subscriber) {
        // EventBus throws on registering the same object twice, so the check makes repeat calls do
        // nothing.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            try {
                EventBus.getDefault().register(subscriber);
            } catch (EventBusException e) {
                // The refusal is only logged; the caller carries on unregistered.
                LogUtil.i("registerEventBus", e.getMessage());
            }
        }
    }

    static void unregisterEventBus(Object subscriber) {
        // The check makes unregistering an object that never registered do nothing.
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes before super.onDestroy, so events stop before teardown goes on.
        unregisterEventBus(this);
        super.onDestroy();
    }
}
