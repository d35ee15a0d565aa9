/*
 * Plain stand-in for the Umeng share SDK, which no registry serves: share() hands the link or the
 * image to Android's own share sheet (an ACTION_SEND chooser; a link's thumbnail becomes its preview)
 * and reports onStart, then onResult, or onError when no activity can take it.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMWeb web;
    private UMImage image;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Unlike the real Umeng SDK, which shares through the chosen platform, this stub ignores the
     * platform except to pass it to the callbacks. It calls onResult as soon as the chooser opens,
     * whether or not the user finishes, and never calls onCancel.
     */
    public void share() {
        if (listener != null) {
            listener.onStart(platform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        if (web != null) {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_SUBJECT, web.getTitle());
            send.putExtra(Intent.EXTRA_TEXT, join(web.getTitle(), web.getDescription(), web.toUrl()));
            if (web.getThumbImage() != null) {
                send.setClipData(ClipData.newRawUri(null, web.getThumbImage().getUri()));
                send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
        } else if (image != null && image.isWebImage()) {
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, image.getUri().toString());
        } else if (image != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, image.getUri());
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        try {
            activity.startActivity(Intent.createChooser(send, "分享"));
        } catch (RuntimeException e) {
            if (listener != null) {
                listener.onError(platform, e);
            }
            return;
        }
        if (listener != null) {
            listener.onResult(platform);
        }
    }

    private static String join(String... parts) {
        StringBuilder text = new StringBuilder();
        for (String part : parts) {
            if (part != null && !part.isEmpty()) {
                text.append(text.length() > 0 ? "\n" : "").append(part);
            }
        }
        return text.toString();
    }
}
