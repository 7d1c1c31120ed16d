/*
 * Shows a pull-to-refresh paged list whose content comes from a ListDataCustom subclass named in
 * the launch extras. onCreate instantiates that subclass by name, lets it bind its own fields from
 * the same extras, takes its layout and adapter, and asks it for page 1. The subclass answers
 * through one of the notifyDataSet overloads. currentNum, shared by the refresh listener and those
 * callbacks, decides whether results replace or extend the list and when pulling up stops.
 */
package com.library.base.function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.library.base.R;
import com.library.base.util.LogUtil;
import com.library.base.util.recyclerview.QuickAdapter;
import com.library.base.view.refreshlayout.RefreshLayout;
import com.library.base.view.refreshlayout.RefreshLayoutDirection;

import java.util.List;

public class ListDataActivity extends AppCompatActivity {

    private final String TAG = "ListDataActivity";

    private RecyclerView mListDataRec;
    private RefreshLayout mRefreshLayout;

    private ListDataCustom custom;

    /**
     * The page last requested; a value of 1 means the next result replaces the list.
     */
    private int currentNum;

    /**
     * Extras key whose String value is the fully qualified name of the ListDataCustom subclass to
     * load.
     */
    public final static String KEY_CUSTOM = "key_custom";

    public static void open(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ListDataActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, because the layout id comes from the custom object.
        initReceive();

        if (custom == null) {
            LogUtil.e(TAG, "ListDataCustom must be not null");
            finish();
            return;
        } else {
            setContentView(custom.layoutId());
            initView();
            initData();
        }

        // Opening fetch: initData set currentNum to 1, so this result replaces the adapter
        // contents.
        custom.getData(1);
    }

    private void initView() {
        mListDataRec = findViewById(R.id.list_data_rec);
        mRefreshLayout = findViewById(R.id.refresh_layout);
    }

    private void initReceive() {
        Bundle bundle = getIntent().getExtras();
        String className = null;
        if (bundle != null) {
            className = bundle.getString(KEY_CUSTOM, null);
        }
        if (className != null) {
            try {
                // Needs an accessible no-argument constructor; init runs before receiveData so the
                // custom object already holds the activity while its fields are bound.
                custom = (ListDataCustom) Class.forName(className).newInstance();
                custom.init(this);

                //接受数据
                custom.receiveData(bundle);

                LogUtil.i("ListDataActivity", custom.getClass().getName());
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private void initData() {
        currentNum = 1;
        mListDataRec.setLayoutManager(new LinearLayoutManager(this));
        mListDataRec.setAdapter(custom.getAdapter(this));
        mRefreshLayout.setOnRefreshListener(new RefreshLayout.OnRefreshListener() {
            @Override
            public void onPullDownToRefresh() {
                if (custom != null) {
                    currentNum = 1;
                    custom.getData(currentNum);
                }
            }

            @Override
            public void onPullUpToRefresh() {
                if (custom != null) {
                    // Advances the page before the request, so the matching notifyDataSet appends
                    // instead of replacing.
                    currentNum += 1;
                    custom.getData(currentNum);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    public void notifyDataSet(List data, int totalCount) {
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        if (currentNum == 1) {
            ((QuickAdapter) mListDataRec.getAdapter()).replaceAll(data);
        } else {
            ((QuickAdapter) mListDataRec.getAdapter()).addAll(data);
        }
        // totalCount counts items: with 25 items in pages of 10, the adapter holds 25 after page
        // 3, so only pull-down stays enabled.
        if (mListDataRec.getAdapter().getItemCount() >= totalCount) {
            mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
        }
    }

    @SuppressWarnings("unchecked")
    public void notifyDataSet(int totalPages, List data) {
        mRefreshLayout.setRefreshing(false);
        mRefreshLayout.setDirection(RefreshLayoutDirection.BOTH);
        if (currentNum == 1) {
            ((QuickAdapter) mListDataRec.getAdapter()).replaceAll(data);
        } else {
            ((QuickAdapter) mListDataRec.getAdapter()).addAll(data);
        }
        // totalPages counts pages: with 3 pages, the reply to currentNum 3 disables pull-up.
        if (currentNum == totalPages) {
            mRefreshLayout.setDirection(RefreshLayoutDirection.TOP);
        }
    }

    public void onReturnClick(View view) {
        finish();
    }
}
