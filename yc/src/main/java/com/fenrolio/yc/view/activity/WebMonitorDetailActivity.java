/*
 * Shows a web page in a WebView styled to the app's current skin, and shows load progress in a bar
 * above it. initView reads the target address from the launching intent, appends a theme query
 * parameter and starts the load, then initWebView configures settings and attaches the page and
 * progress callbacks. The page callbacks show the bar when a navigation starts, the progress
 * callback fills it only while it is visible, and page finish hides and resets it. Back presses
 * walk the WebView history before closing the screen, and the lifecycle overrides pause, resume
 * and tear down the WebView.
 */
package com.fenrolio.yc.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.databinding.ActivityWebMonitorDetailBinding;

import java.io.File;

public class WebMonitorDetailActivity extends NewBaseActivity<ActivityWebMonitorDetailBinding> {

    /**
     * Address from the "url" extra, without the theme parameter that is added when loading.
     */
    private String url;

    @Override
    public void initView() {
        // Registers this activity as the binding's listener so layout click handlers can reach it.
        mDataBinding.setListener(this);
        mDataBinding.pbWebviewLoadProgress.setProgress(0);
        // If the intent has no extras, the getString call throws, the load is skipped, and the
        // exception is only printed; initWebView below still runs.
        try {
            Bundle bundle = getIntent().getExtras();
            url = bundle.getString("url");
            // Defaults to "normal"; the white or red skin overrides it, so "a/b" under the red
            // skin loads "a/b?theme=red".
            String theme = "normal";
            if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE) {
                theme = "white";
            }
            if (baseApp.curSkinIndex == CommonConstants.SKIN_RED) {
                theme = "red";
            }
            mDataBinding.foresightWeb.loadUrl(url+"?theme="+theme);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initWebView();
    }


    private void showProgressBar() {
        // Only a GONE bar is made visible, so repeated starts during one navigation do not change
        // its state.
        if (mDataBinding.pbWebviewLoadProgress != null &&
                mDataBinding.pbWebviewLoadProgress.getVisibility() == View.GONE) {
            mDataBinding.pbWebviewLoadProgress.setVisibility(View.VISIBLE);
        }
    }

    private void initWebView() {
        mDataBinding.foresightWeb.getSettings().setDefaultTextEncodingName("UTF-8");
        mDataBinding.foresightWeb.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // Network images stay blocked until onPageFinished lifts the block, so text appears before
        // images are fetched.
        mDataBinding.foresightWeb.getSettings().setBlockNetworkImage(true);
        mDataBinding.foresightWeb.setVerticalScrollBarEnabled(false);
        mDataBinding.foresightWeb.setHorizontalScrollBarEnabled(false);
        mDataBinding.foresightWeb.getSettings().setDomStorageEnabled(true);// 本地存储
        mDataBinding.foresightWeb.getSettings().setDatabaseEnabled(true);// 打开数据库
        mDataBinding.foresightWeb.getSettings().setAppCacheEnabled(true);// AppCache存储
        mDataBinding.foresightWeb.getSettings().setGeolocationEnabled(true);// 定位
        mDataBinding.foresightWeb.getSettings().setAllowFileAccess(false);
        mDataBinding.foresightWeb.getSettings().setJavaScriptEnabled(true);
        mDataBinding.foresightWeb.getSettings().setUseWideViewPort(true);
        mDataBinding.foresightWeb.getSettings().setLoadWithOverviewMode(true);
        mDataBinding.foresightWeb.getSettings().setBuiltInZoomControls(true);
        mDataBinding.foresightWeb.getSettings().setSupportZoom(true);// 缩放
        mDataBinding.foresightWeb.getSettings().setDisplayZoomControls(false);// 不显示缩放按钮
        File cacheDir = getCacheDir();
        // AppCache路径
        if (cacheDir != null)
            mDataBinding.foresightWeb.getSettings().setAppCachePath(cacheDir.getAbsolutePath());
        // Cached content is used when present, even if stale, and the network is used only on a
        // cache miss.
        mDataBinding.foresightWeb.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);

        mDataBinding.foresightWeb.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are not saved by the WebView; the address goes to whichever app
                // handles ACTION_VIEW for it.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                mDataBinding.foresightWeb.getContext().startActivity(intent);
            }
        });
        mDataBinding.foresightWeb.setWebViewClient(new MyWebViewClient());
        mDataBinding.foresightWeb.setWebChromeClient(new MyWebChromeClient());
    }

    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress is only applied while the bar is visible, so updates arriving after
            // onPageFinished hid it are ignored.
            if (mDataBinding.pbWebviewLoadProgress != null && mDataBinding.pbWebviewLoadProgress.getVisibility() == View.VISIBLE) {
                mDataBinding.pbWebviewLoadProgress.setProgress(newProgress);
            }
        }

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            showProgressBar();
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showProgressBar();
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Lifts the image block set in initWebView and hides the bar, resetting it to 0 for
            // the next navigation.
            mDataBinding.foresightWeb.getSettings().setBlockNetworkImage(false);
            mDataBinding.pbWebviewLoadProgress.setVisibility(View.GONE);
            mDataBinding.pbWebviewLoadProgress.setProgress(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When there is history, back goes to the previous page, and returning true keeps super
        // from closing the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mDataBinding.foresightWeb.canGoBack()) {
            mDataBinding.foresightWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (mDataBinding.foresightWeb != null) {
            // The current page is replaced and the history cleared before the view is removed from
            // its parent and destroyed, so destroy runs on a detached, idle WebView.
            mDataBinding.foresightWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mDataBinding.foresightWeb.clearHistory();
            ((ViewGroup) mDataBinding.foresightWeb.getParent()).removeView(mDataBinding.foresightWeb);
            mDataBinding.foresightWeb.destroy();
        }
        super.onDestroy();
    }

    /**
     * 在activity执行onResume時執行
     * mWebView.onResume()  恢复网页到运行状态
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mDataBinding.foresightWeb != null) {
            mDataBinding.foresightWeb.onResume();
        }
    }

    /**
     * 在activity執行onPause時執行
     * mWebView.onPause()   暂停网页中正在执行的动画等操作
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mDataBinding.foresightWeb != null) {
            mDataBinding.foresightWeb.onPause();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_web_monitor_detail;
    }
}
