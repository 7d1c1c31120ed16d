/*
 * Shows one feedback entry, with its type, content and image on top and its reply thread below,
 * and lets the user post replies. The entry's id arrives as an intent extra and gates every fetch,
 * which goes through GetFeedbackWorker. Pull-to-refresh and load-more both refetch the whole
 * entry, and loadComponent fills the header and replaces the thread. Replies go through
 * FeedbackReplyWorker, and a successful reply is appended locally rather than reloaded. The send
 * button's clickability follows the input text through a TextWatcher, and showList and hideList
 * switch between the thread and the blank panel.
 */
package com.gallero.mycoupons.page.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.MvpActivity;
import com.library.base.util.ToastUtil;
import com.library.base.util.glide.GlideUtil;
import com.library.base.util.recyclerview.BaseAdapterHelper;
import com.library.base.util.recyclerview.QuickAdapter;
import com.gallero.mycoupons.R;
import com.gallero.mycoupons.api.DefaultResult;
import com.gallero.mycoupons.dto.UserMessage;
import com.gallero.mycoupons.dto.feedback.FeedbackData;
import com.gallero.mycoupons.dto.feedback.FeedbackDetail;
import com.gallero.mycoupons.dto.feedback.FeedbackResult;
import com.gallero.mycoupons.function.user.FeedbackReplyV2P;
import com.gallero.mycoupons.function.user.FeedbackReplyWorker;
import com.gallero.mycoupons.function.user.GetFeedbackV2P;
import com.gallero.mycoupons.function.user.GetFeedbackWorker;
import com.gallero.mycoupons.util.DateFormatUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * 反馈详情
 */
public class FeedbackDetailActivity extends MvpActivity implements View.OnClickListener
        , FeedbackReplyV2P.IView, GetFeedbackV2P.IView {

    @InjectView(R.id.tv_title)
    TextView tvTitle;           // 页面标题
    @InjectView(R.id.btn_back)
    Button btnBack;             // 返回
    @InjectView(R.id.iv_img)
    ImageView ivImg;            // 问题配图
    @InjectView(R.id.tv_type)
    TextView tvType;            // 问题类型
    @InjectView(R.id.tv_content)
    TextView tvContent;         // 问题内容
    @InjectView(R.id.rv_feedback)
    RecyclerView rvFeedback;    // 反馈列表
    @InjectView(R.id.et_reply)
    EditText etReply;          // 输入反馈
    @InjectView(R.id.btn_send)
    Button btnSend;             // 提交按钮
    @InjectView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;     // 刷新管理器
    @InjectView(R.id.rl_blank)
    RelativeLayout rlBlank;     // 空白
    @InjectView(R.id.tv_blank_reason)
    TextView tvBlankReason;     // 空白

    /**
     * Stays 0 until initData reads the intent, and becomes -1 when the extra is missing. Every
     * fetch checks that it is above zero, so either value means no request is made.
     */
    private int feedbackId;     // 反馈编码

    private FeedbackReplyWorker feedbackReplyWorker;    // 反馈回复员
    private GetFeedbackWorker getFeedbackWorker;        // 获取详情员

    private OnRefreshLoadMoreListener onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {

        // Load-more and refresh issue the same request for the whole entry, so each replaces the
        // thread instead of adding a page.
        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
            if (feedbackId > 0) {
                getFeedbackWorker.getFeedback(feedbackId);
            }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshlayout) {
            if (feedbackId > 0) {
                getFeedbackWorker.getFeedback(feedbackId);
            }
        }
    };

    // 输入监听
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Enables the send button and gives it the highlighted background as soon as the text
            // is non-empty. Clearing the field, including the reset after a successful reply,
            // disables it again.
            if (!TextUtils.isEmpty(s.toString())) {
                btnSend.setClickable(true);
                btnSend.setBackgroundResource(R.drawable.shape_btn_bg_corners_red);
            } else {
                btnSend.setClickable(false);
                btnSend.setBackgroundResource(R.drawable.shape_btn_bg_corners);
            }
        }
    };

    /**
     * 反馈列表适配器
     */
    private QuickAdapter<FeedbackDetail> adapter = new QuickAdapter<FeedbackDetail>(FeedbackDetailActivity.this,
            R.layout.item_feedback) {

        @Override
        protected void convert(BaseAdapterHelper helper, FeedbackDetail item) {
            // Empty or missing fields are shown as empty text, so a recycled row drops its old
            // values.
            helper.setText(R.id.tv_type, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
            helper.setText(R.id.tv_content, TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
            helper.setText(R.id.tv_date, TextUtils.isEmpty(item.getCreateTime()) ? "" : item.getCreateTime());
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_feedback_detail;
    }

    @Override
    protected void initData() {
        super.initData();

        addPresenter(feedbackReplyWorker = new FeedbackReplyWorker());
        addPresenter(getFeedbackWorker = new GetFeedbackWorker());

        if (getIntent() != null) {
            feedbackId = getIntent().getIntExtra("intent_feedback_id", -1);
        }
    }

    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("反馈详情");

        rvFeedback.setLayoutManager(new LinearLayoutManager(FeedbackDetailActivity.this));
        rvFeedback.setAdapter(adapter);
        rvFeedback.setNestedScrollingEnabled(false);
        refreshLayout.setOnRefreshLoadMoreListener(onRefreshLoadMoreListener);
        if (feedbackId > 0) {
            getFeedbackWorker.getFeedback(feedbackId);
        }
    }

    /**
     * 加载顶部问题
     */
    private void loadComponent(FeedbackData item) {
        // Header fields are only written when non-empty, so an empty type, content or cover leaves
        // whatever the view showed before.
        if (!TextUtils.isEmpty(item.getType())) {
            tvType.setText(item.getType());
        }
        if (!TextUtils.isEmpty(item.getContent())) {
            tvContent.setText(item.getContent());
        }

        if (!TextUtils.isEmpty(item.getCover())) {
            GlideUtil.loadPicture("http://203.0.113.10:10001" + item.getCover(), ivImg);
        }

        // The thread is replaced wholesale, and a null or empty list hides it behind the blank
        // panel.
        if (item.getList() != null && item.getList().size() > 0) {
            showList();
            adapter.replaceAll(item.getList());
        } else {
            hideList();
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        rlBlank.setOnClickListener(this);

        etReply.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120)});
        etReply.addTextChangedListener(textWatcher);
        // Must come after setOnClickListener, which makes the view clickable again. The watcher
        // only reacts to later changes, so this sets the state for the initially empty field.
        btnSend.setClickable(false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_send:
                // Sends the current text as entered, with the id read from the intent.
                feedbackReplyWorker.replay(feedbackId, etReply.getText().toString());
                break;
        }
    }

    @Override
    public void tokenExpire() {
        // Ends both loading states marked as failed, so the refresh header does not stay spinning.
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
    }

    /**
     * 追加反馈回复的数据
     */
    @Override
    public void replaySuccess(DefaultResult result, int feedbackId, String content) {
        // Clearing the input fires the watcher, which disables the send button until new text is
        // typed.
        etReply.setText("");
        FeedbackDetail detail = new FeedbackDetail();
        // The name is left unset when no user data or nickname is available, which the adapter
        // shows as empty text.
        if (UserMessage.getInstance().getUserData() != null
                && !TextUtils.isEmpty(UserMessage.getInstance().getUserData().getNickName())) {
            detail.setName(UserMessage.getInstance().getUserData().getNickName());
        }
        detail.setFeedbackId(feedbackId);
        detail.setContent(content);
        // The row is built locally with the current date and appended at the end, so the thread is
        // not refetched after a reply.
        detail.setCreateTime("" + DateFormatUtils.getCurrentDate());
        showList();
        adapter.add(detail);
    }

    @Override
    public void replayFailed(String msg) {
        ToastUtil.show(msg);
    }

    @Override
    public void getFeedbackSuccess(FeedbackResult result) {
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        // Null data still ends both loaders but leaves the header and thread as they were.
        if (result.getData() == null) {
            return;
        }
        loadComponent(result.getData());
    }

    @Override
    public void getFeedbackFailed(String msg) {
        refreshLayout.finishLoadMore(false);
        refreshLayout.finishRefresh(false);
        // Rows from an earlier load keep the thread visible, and with none the blank panel is
        // shown. The error is toasted either way.
        if (adapter.getData() != null && adapter.getData().size() > 0) {
            showList();
        } else {
            hideList();
        }
        ToastUtil.show(msg);
    }


    private void showList() {
        rvFeedback.setVisibility(View.VISIBLE);
        rlBlank.setVisibility(View.GONE);
    }

    private void hideList() {
        rvFeedback.setVisibility(View.GONE);
        rlBlank.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
