/*
 * Plain stand-in for the Umeng share SDK, which no registry serves: an image given by a resource id,
 * a web address or a file path.
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UMImage {

    private final Uri uri;

    public UMImage(Context context, int resId) {
        uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
    }

    public UMImage(Context context, String urlOrPath) {
        uri = urlOrPath.startsWith("http://") || urlOrPath.startsWith("https://")
                ? Uri.parse(urlOrPath) : Uri.fromFile(new File(urlOrPath));
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isWebImage() {
        return uri.getScheme().startsWith("http");
    }
}
