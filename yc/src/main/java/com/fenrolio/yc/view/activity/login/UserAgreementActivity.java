/*
 * Shows an agreement page in a WebView, titled from the launching intent and themed by the current
 * skin; when the title is the about-us title it also shows a QR-code image. initView builds the
 * page URL from the two intent extras. Links to the agreement host stay inside the WebView, and
 * other links go to an external viewer. A long press on the QR image decodes it with ZXing; on
 * success a bottom action popup appears, leading either to a second share popup or to a
 * permission-gated save into the gallery. Both popups use the window dimming from
 * setBackgroundAlpha, and their dismiss listeners decide when to lift it.
 */
package com.fenrolio.yc.view.activity.login;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.databinding.ActivityUserAgreementBinding;
import com.fenrolio.yc.ljinterface.ShareConstants;
import com.fenrolio.yc.utils.ImgUtils;
import com.fenrolio.yc.utils.ShareUtils;
import com.fenrolio.yc.utils.ToastUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * description: 用户协议界面
 */
public class UserAgreementActivity extends NewBaseActivity<ActivityUserAgreementBinding> implements EasyPermissions.PermissionCallbacks {
    /**
     * Intent extra holding the page key placed in the URL path; a missing extra is concatenated as
     * the text "null".
     */
    public static final String EXT_AGREEMENTKEY = "agreementKey";
    /**
     * Intent extra holding the header title; its exact value also decides whether the about-us
     * block is shown and wired.
     */
    public static final String EXT_AGREEMENTTITLE = "agreementTitle";

    /**
     * Request code handed to EasyPermissions for the save-image request.
     */
    private static final int REQUEST_CODE_SAVE_IMG = 10;

    @Override
    public void initView() {
        // Exposes this activity to the layout binding as its listener variable.
        mDataBinding.setListener(this);
        String agreementTitle = getIntent().getStringExtra(EXT_AGREEMENTTITLE);
        mDataBinding.actUserAgreementTitleTv.setText(agreementTitle);
        // Only an exact match with the about-us title makes the QR block visible and attaches its
        // long-press handler; any other title skips both steps.
        if ("关于我们".equals(agreementTitle)){
            mDataBinding.actAgreementAboutUsLayout.setVisibility(View.VISIBLE);

            initAboutUsView();
        }
        // Theme parameter stays "normal" unless the app's skin index equals the white or red
        // constant, e.g. the red skin yields "?theme=red".
        String skin = "normal";
        if (baseApp.curSkinIndex == CommonConstants.SKIN_WHITE){
            skin = "white";
        }
        if (baseApp.curSkinIndex == CommonConstants.SKIN_RED){
            skin = "red";
        }
        mDataBinding.foresightWeb.getSettings().setJavaScriptEnabled(true);
        // Colour 0 is fully transparent ARGB, so the activity's own background shows behind the
        // page.
        mDataBinding.foresightWeb.setBackgroundColor(0);
        // Example: key "privacy" with the white skin gives .../#/htmlserver/privacy?theme=white;
        // the key is inserted unencoded, so it has to be URL-safe already.
        String url = "https://app-host.example/#/htmlserver/" + getIntent().getStringExtra(EXT_AGREEMENTKEY) + "?theme=" + skin;
        mDataBinding.foresightWeb.loadUrl(url);
        mDataBinding.foresightWeb.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only the agreement site loads here; any other link opens in the browser.
                if ("app-host.example".equals(Uri.parse(url).getHost())) {
                    // Returning true below after loading here means the WebView does not handle
                    // the same navigation a second time.
                    view.loadUrl(url);
                } else {
                    // Any other host, including a URL with no host, goes to whatever app handles
                    // ACTION_VIEW; if none does, startActivity throws ActivityNotFoundException.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
                return true;
            }
        });
    }

    /**
     * Attaches a long press to the QR image that decodes its current drawable and opens the action
     * popup with the window dimmed only when a code is found.
     */
    private void initAboutUsView() {
        mDataBinding.imgContantQrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Result result = null;

                // Reads the bitmap behind the ImageView's current drawable, which has to be a
                // BitmapDrawable for this cast to succeed.
                Bitmap bitmap = ((BitmapDrawable) mDataBinding.imgContantQrcode.getDrawable()).getBitmap();
                //将图片每个像素值转换为int类型
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                // One ARGB int per pixel, stored row by row with a stride equal to the width; e.g.
                // a 300x300 image needs 90,000 ints.
                int[] pixels = new int[width * height];
                bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                //将图转换为RGBLuminanceSource类型
                RGBLuminanceSource source = new RGBLuminanceSource(width, height, pixels);
                // HybridBinarizer converts luminance to black and white using local thresholds
                // rather than one global cutoff.
                BinaryBitmap mBitmap = new BinaryBitmap(new HybridBinarizer(source));
                //解码返回结果，无结果将跑出NotFoundException异常
                QRCodeReader reader = new QRCodeReader();
                // All three decode failures are only logged, which leaves result null so the
                // single check below treats them alike.
                try {
                    result = reader.decode(mBitmap);
                } catch (NotFoundException e) {
                    e.printStackTrace();
                } catch (ChecksumException e) {
                    e.printStackTrace();
                } catch (FormatException e) {
                    e.printStackTrace();
                }
                // Only whether a code was found matters here; the decoded text itself is never
                // read.
                if (result == null) {
                    ToastUtils.showShortMessage(UserAgreementActivity.this, "读取失败，请重新长按识别二维码。。。");
                } else {
                    openPopupWindow();
                    // The window is dimmed after the popup is shown; the popup's dismiss listener
                    // later keeps or restores this alpha.
                    setBackgroundAlpha(0.5f);
                }
                return false;
            }
        });
    }

    /**
     * Sets the activity window's alpha and adds FLAG_DIM_BEHIND; callers pass 0.5f to fade the
     * page behind a popup and 1.0f to restore it.
     */
    public void setBackgroundAlpha(float f) {
        WindowManager.LayoutParams lp =getWindow().getAttributes();

        lp.alpha = f;

        getWindow().setAttributes(lp);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Most recently created action popup and share popup; they stay non-null after dismissal, and
     * the action popup's dismiss logic reads the share popup's state.
     */
    PopupWindow popupWindow,popupShareWindow;

    private void openPopupWindow() {
        // Stops a repeated long press from stacking a second action popup while one is already
        // showing.
        if (popupWindow != null && popupWindow.isShowing()) {
            return;
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.item_pp_bottom, null, false);
        LinearLayout linPopView = contentView.findViewById(R.id.popup_window);
        TextView tv_cancel = linPopView.findViewById(R.id.tv_cancel);
        TextView tv_bottom1 = linPopView.findViewById(R.id.tv_bottom1);
        TextView tv_bottom2 = linPopView.findViewById(R.id.tv_bottom2);

        tv_cancel.setOnClickListener(new PopupWindowClickListener());
        tv_bottom1.setOnClickListener(new PopupWindowClickListener());
        tv_bottom2.setOnClickListener(new PopupWindowClickListener());

        // Focusable (last argument true), and outside touches together with the background
        // drawable let a tap outside close it.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.SelectAnim);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.showAtLocation((View) findViewById(R.id.rlt_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // When "bottom1" opened the share popup, that popup is already showing by the time
                // this sheet closes, so the dim stays at 0.5; in every other case the window is
                // restored to 1.0.
                if (popupShareWindow == null) {
                    setBackgroundAlpha(1.0f);
                } else {
                    if (popupShareWindow.isShowing()) {
                        setBackgroundAlpha(0.5f);
                    } else {
                        setBackgroundAlpha(1.0f);
                    }
                }
            }
        });
    }

    private void openPopupShareWindow() {
        // Same guard as the action popup: no second share popup while one is showing.
        if (popupShareWindow != null && popupShareWindow.isShowing()) {
            return;
        }

        View contentView = LayoutInflater.from(this).inflate(R.layout.item_pp_share, null, false);
        RelativeLayout linPopView = contentView.findViewById(R.id.rlt_popup_window);
        TextView tv_cancel = linPopView.findViewById(R.id.tv_cancel);

        // Each of the four views gets its own listener instance, and the listener tells them apart
        // by view id.
        tv_cancel.setOnClickListener(new PopupWindowShareClickListener());
        linPopView.findViewById(R.id.rlt_share_qq).setOnClickListener(new PopupWindowShareClickListener());
        linPopView.findViewById(R.id.rlt_share_wechart).setOnClickListener(new PopupWindowShareClickListener());
        linPopView.findViewById(R.id.rlt_share_friend).setOnClickListener(new PopupWindowShareClickListener());

        popupShareWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupShareWindow.setOutsideTouchable(true);
        popupShareWindow.setAnimationStyle(R.style.SelectAnim);
        popupShareWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupShareWindow.showAtLocation((View) findViewById(R.id.rlt_root), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        popupShareWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Closing the share popup always lifts the dim.
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Action-sheet clicks: "bottom1" opens the share popup, "bottom2" starts the save flow, and
     * cancel does nothing extra; every tap then closes the sheet.
     */
    class PopupWindowClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    break;
                case R.id.tv_bottom1:
                    // The share popup has to open before the sheet is dismissed below, so that the
                    // sheet's dismiss listener finds it showing and keeps the dim.
                    openPopupShareWindow();
                    setBackgroundAlpha(0.5f);
                    break;
                case R.id.tv_bottom2:
                    requestPermission();
                    break;
                default:
                    break;
            }
            if (popupWindow != null) {
                popupWindow.dismiss();
            }
        }
    }

    private void requestPermission() {
        // Below API 23 permissions are granted at install time, so the image is saved directly;
        // otherwise all three must already be held, or they are requested together.
        if (Build.VERSION.SDK_INT >= 23) {
            String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE
                    , Manifest.permission.WRITE_EXTERNAL_STORAGE
                    , Manifest.permission.CALL_PHONE};
            if (EasyPermissions.hasPermissions(UserAgreementActivity.this, perms)) {
                saveImage();
            } else {
                EasyPermissions.requestPermissions(UserAgreementActivity.this, "保存图片需要读取sd卡的权限", REQUEST_CODE_SAVE_IMG, perms);
            }
        } else {
            saveImage();
        }
    }

    private void saveImage() {
        // Saves the bundled small QR resource, not the bitmap shown on screen, to a folder under
        // REPORT_FILE_PATH and reports the result in a centred toast.
        Bitmap resource = BitmapFactory.decodeResource(getResources(), R.mipmap.img_contant_qrcode_small);
        boolean isSaveBitmap = ImgUtils.saveImageToGallery(UserAgreementActivity.this, CommonConstants.REPORT_FILE_PATH + "/" + "YcImg公众号", resource);
        if (isSaveBitmap) {
            showCenterToast("保存图片成功!");
        } else {
            showCenterToast("保存图片失败，请稍后重试!");
        }
    }

    /**
     * Share-popup clicks: every share target sends the same title, description and app icon
     * through ShareUtils.shareWeb, and only the SHARE_MEDIA value differs; every tap closes the
     * popup.
     */
    class PopupWindowShareClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_cancel:
                    break;
                case R.id.rlt_share_qq:
                    ShareUtils.shareWeb(UserAgreementActivity.this, ShareConstants.ShareSysVersion, "欢迎您关注云测舆情管家,", "让个人网信数据管理变得更智能、更简单。", null, R.mipmap.icon_app, SHARE_MEDIA.QQ);
                    break;
                case R.id.rlt_share_wechart:
                    ShareUtils.shareWeb(UserAgreementActivity.this, ShareConstants.ShareSysVersion, "欢迎您关注云测舆情管家,", "让个人网信数据管理变得更智能、更简单。", null, R.mipmap.icon_app, SHARE_MEDIA.WEIXIN);
                    break;
                case R.id.rlt_share_friend:
                    ShareUtils.shareWeb(UserAgreementActivity.this, ShareConstants.ShareSysVersion, "欢迎您关注云测舆情管家,", "让个人网信数据管理变得更智能、更简单。", null, R.mipmap.icon_app, SHARE_MEDIA.WEIXIN_CIRCLE);
                    break;
                default:
                    break;
            }
            if (popupShareWindow != null) {
                popupShareWindow.dismiss();
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Any grant callback leads straight to the save.
        saveImage();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial marked permanent opens the app-settings dialog; an ordinary denial does
        // nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(UserAgreementActivity.this, perms)) {
            new AppSettingsDialog.Builder(UserAgreementActivity.this).build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Coming back from the system settings screen runs the permission check again, so the save
        // goes ahead if access was granted there.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            requestPermission();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView's history, and only falls through to the default handling
        // when there is no page to go back to.
        if (keyCode == KeyEvent.KEYCODE_BACK && mDataBinding.foresightWeb.canGoBack()) {
            mDataBinding.foresightWeb.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mDataBinding.foresightWeb != null) {
            // The WebView is emptied, its history cleared and it is removed from its parent before
            // destroy(), so no page stays loaded in a view that is being torn down.
            mDataBinding.foresightWeb.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mDataBinding.foresightWeb.clearHistory();
            ((ViewGroup) mDataBinding.foresightWeb.getParent()).removeView(mDataBinding.foresightWeb);
            mDataBinding.foresightWeb.destroy();
        }
        super.onDestroy();
    }
}
