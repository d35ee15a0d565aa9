/*
 * Hosts the invite-friends web page in a WebView, themed after the current skin and given a
 * JavaScript bridge. Back presses walk the page history before closing the screen. A button leads
 * to ShareActivity, and onDestroy tears the WebView down.
 */
package com.fenrolio.yc.view.activity.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.databinding.ActivityShareDetailBinding;
import com.fenrolio.yc.view.util.MyH5;

public class ShareDetailActivity extends NewBaseActivity<ActivityShareDetailBinding> {
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_share_detail;
    }
    @Override
    public void initView() {
        mDataBinding.setListener(this);

        // JavaScript is enabled so the page's scripts and the bridge added in onResume can run;
        // script may also open windows on its own.
        mDataBinding.shareDetailWebView.getSettings().setJavaScriptEnabled(true);
        mDataBinding.shareDetailWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilt on every resume, so coming back to this screen reloads the page with the skin
        // now in use; any skin index other than white or red maps to normal.
        String theme = "normal";
        if(baseApp.curSkinIndex == CommonConstants.SKIN_WHITE){
            theme = "white";
        }else if(baseApp.curSkinIndex==CommonConstants.SKIN_RED){
            theme = "red";
        }
        String url = "https://share.example/#/htmlserver/inviteFriends?userId="+ baseApp.userInfo.userId+"&token="+baseApp.userInfo.token
                +"&theme="+theme;
        mDataBinding.shareDetailWebView.loadUrl(url);
        // Page script reaches the MyH5 object under the name Android.
        mDataBinding.shareDetailWebView.addJavascriptInterface(new MyH5(this), "Android");

        // Zero is a fully transparent color, letting the activity background show until the page
        // paints.
        mDataBinding.shareDetailWebView.setBackgroundColor(0);

        mDataBinding.shareDetailWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Only the invite site loads here, where the bridge is; any other link opens in the
                // browser.
                if ("share.example".equals(Uri.parse(url).getHost())) {
                    webView.loadUrl(url);
                } else {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                // Returning true in both branches means the WebView never handles the navigation
                // by itself.
                return true;
            }

            @Override
            public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
                return super.shouldOverrideKeyEvent(view, event);
            }

        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key steps back through page history first; only when there is no
        // history does the activity handle the key normally.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mDataBinding.shareDetailWebView.canGoBack()) {
            mDataBinding.shareDetailWebView.goBack();//返回上一页面
            return  true;
        }else{
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void finishAct(View view) {
        if (mDataBinding.shareDetailWebView.canGoBack()) {
            //返回上一层
            mDataBinding.shareDetailWebView.goBack();
        }else{
            super.finishAct(view);
        }
    }
    @Override
    protected void onDestroy() {
        if (mDataBinding.shareDetailWebView != null) {
            // The page is blanked and its history cleared. The WebView is then detached from its
            // parent, because destroy should only be called on a WebView no longer in the view
            // hierarchy.
            mDataBinding.shareDetailWebView.loadDataWithBaseURL(null, "","text/html", "utf-8", null);
            mDataBinding.shareDetailWebView.clearHistory();

            ((ViewGroup) mDataBinding.shareDetailWebView.getParent()).removeView(mDataBinding.shareDetailWebView); //Remove WebView from its parent
            mDataBinding.shareDetailWebView.destroy();
        }
        super.onDestroy();
    }

    public void jump2Share(View view) {
        jump2Act(ShareActivity.class,null,0);
    }
}
