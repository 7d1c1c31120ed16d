/*
 * Hosts a web store page in a WebView with a title bar and a back button. initComponent first
 * shows the progress bar in place of the web view, then configures the WebView and starts loading.
 * The web view is shown when a page finishes or when progress reaches 100, whichever comes first.
 * The back key goes back through web history before closing the activity, and onDestroy detaches
 * and destroys the WebView.
 */
package com.gallero.mycoupons.page.activity;

import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;

import com.library.base.frame.FrameActivity;
import com.gallero.mycoupons.R;

/**
 * describe $在线商城
 */

public class OnlineShopActivity extends FrameActivity implements View.OnClickListener{
    @InjectView(R.id.tv_title) TextView tvTitle;
    @InjectView(R.id.btn_back) Button btnBack;
    @InjectView(R.id.web_view) WebView mWebview;
    @InjectView(R.id.progress) ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * hideWebView runs before initWebView so that the progress bar is already showing when loading
     * starts.
     */
    @Override
    protected void initComponent() {
        super.initComponent();
        tvTitle.setText("在线商城");
        hideWebView();
        initWebView();
    }

    @Override
    protected void initListener() {
        super.initListener();
        btnBack.setOnClickListener(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_online_shop;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 重载onKeyDown监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back key with web history available is consumed. For example, after following two
        // links, two presses go back through the pages and the third reaches super, which closes
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            mWebview.goBack();   //后退，保持程序不退出
            return true;
        } else {
            return super.onKeyDown(keyCode, event);  //但是后退到初始页的时候依旧退出程序
        }
    }

    @Override
    protected void initData() {
        super.initData();
    }

    /**
     * JavaScript, wide viewport and overview mode are turned on, and zoom works by pinch only
     * because the on-screen buttons are hidden. Both clients are set before loadUrl so that the
     * first page's progress and finish callbacks reach them.
     */
    private void initWebView() {
        WebSettings webSettings = mWebview.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        //启用webcrome的自带的缩放功能
        webSettings.setBuiltInZoomControls(true);
        //不显示webcrome的自带的缩放按钮
        webSettings.setDisplayZoomControls(false);
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        mWebview.setWebViewClient(new OnlineShopWebViewClient());
        mWebview.setWebChromeClient(new OnlineShopWebChromeClient());
        mWebview.loadUrl("http://shop.example/index.php/wap/");
    }

    class OnlineShopWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
        }

        /**
         * Shows the web view when a page finishes. This can run more than once per page, here and
         * in onProgressChanged, and because it only sets visibilities the repeats change nothing.
         */
        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            showWebView();
        }

    }
    class OnlineShopWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Reaching 100 percent shows the page even if onPageFinished has not been called yet.
            if (newProgress == 100) {
                showWebView();
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    private void showWebView(){
        mWebview.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
    }

    private void hideWebView(){
        mWebview.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Clears the history, removes the WebView from its parent ViewGroup and destroys it before
     * super.onDestroy. The field is then set to null so the null check skips this block on any
     * later call.
     */
    @Override
    protected void onDestroy() {
        if (mWebview != null) {
            mWebview.clearHistory();
            ((ViewGroup)mWebview.getParent()).removeView(mWebview);
            mWebview.destroy();
            mWebview = null;
        }
        super.onDestroy();
    }
}
