/*
 * Shares either a web link card or a single image to one chosen platform through the UMeng social
 * SDK. Both public methods build a ShareAction for the activity, attach their media, register the
 * same listener through setShareCallback and then call share(). The listener shows a progress
 * dialog when sharing starts and dismisses it on result, error or cancel. It then posts a toast
 * describing the outcome to the UI thread.
 */
package com.fenrolio.yc.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareUtils {

    public static void shareWeb(final Activity activity, String url, String title, String des, String imgUrl, int imgId, SHARE_MEDIA share_media) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(des);//描述
        // A null or empty imgUrl falls back to the drawable resource imgId for the thumbnail;
        // otherwise the remote image URL is used.
        if (TextUtils.isEmpty(imgUrl)) {
            web.setThumb(new UMImage(activity, imgId));
        } else {
            web.setThumb(new UMImage(activity, imgUrl));
        }
        ShareAction shareAction = new ShareAction(activity).setPlatform(share_media);
        shareAction.withMedia(web);

        setShareCallback(activity, shareAction);
        shareAction.share();
    }

    public static void shareImage(Activity activity,String path, SHARE_MEDIA share_media) {
        UMImage umImage = new UMImage(activity, path);

        ShareAction shareAction = new ShareAction(activity).setPlatform(share_media);
        shareAction.withMedia(umImage);

        setShareCallback(activity, shareAction);
        shareAction.share();
    }

    /**
     * Both callers register the listener before calling share(), so events from that share reach
     * it.
     */
    private static void setShareCallback(Activity activity, ShareAction shareAction) {
        shareAction.setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.i("TAG", "onStart: ");

                ProgressDialogUtil.showProgressDialog(activity, "分享中...");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Log.i("TAG", "onResult: ");
                ProgressDialogUtil.dismissProgressDialog();
                // runOnUiThread posts the toast to the main thread whichever thread delivered the
                // callback; the WEIXIN_FAVORITE platform gets its own success message.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (share_media.name().equals("WEIXIN_FAVORITE")) {
                            ToastUtils.showShortMessage(activity, "微信收藏成功");
                        } else {
                            ToastUtils.showShortMessage(activity, "分享成功");
                        }
                    }
                });

            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ProgressDialogUtil.dismissProgressDialog();
                Log.i("TAG", "onError: ");
                if (throwable != null) {
                    // The throwable's message is toasted directly on the calling thread before the
                    // generic failure toast is posted to the UI thread; a null throwable skips
                    // this step.
                    ToastUtils.showShortMessage(activity, throwable.getMessage());
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortMessage(activity, "分享失败");
                    }
                });

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ProgressDialogUtil.dismissProgressDialog();
                Log.i("TAG", "onCancel: ");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showShortMessage(activity, "分享取消");
                    }
                });
            }
        });
    }
}
