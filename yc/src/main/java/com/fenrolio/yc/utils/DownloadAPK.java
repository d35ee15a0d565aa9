/*
 * An AsyncTask that streams the file at urls[0] to disk on a worker thread and reports the
 * percentage through onProgressUpdate. The dialog is closed and the installer started on the main
 * thread in onPostExecute. A null result from doInBackground means failure or cancellation and
 * leads only to a toast.
 */
package com.fenrolio.yc.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import com.fenrolio.yc.mvp.model.SysVerInfoEntity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's APK into the app's own download folder, shows the percentage in the
 * given dialog, then opens the package installer. The file is shared through the FileProvider
 * "&lt;package&gt;.fileprovider" from API 24.
 */
public class DownloadAPK extends AsyncTask<String, Integer, File> {
    private static final String APK_MIME = "application/vnd.android.package-archive";

    private final Activity activity;
    private final ProgressDialog progressDialog;
    private final SysVerInfoEntity verInfo;

    public DownloadAPK(Activity activity, ProgressDialog progressDialog, SysVerInfoEntity verInfo) {
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.verInfo = verInfo;
    }

    @Override
    protected File doInBackground(String... urls) {
        // getExternalFilesDir returns null when external storage is unavailable, so the app's
        // internal cache folder is used instead.
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = activity.getCacheDir();
        }
        dir.mkdirs();
        // The version goes into the name, e.g. productVersion "2.1.0" gives update_2.1.0.apk; a
        // null verInfo gives update_.apk. An existing file with that name is overwritten.
        File apk = new File(dir, "update_" + (verInfo == null ? "" : verInfo.productVersion) + ".apk");
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(urls[0]).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(15000);
            // Any status other than 200 ends the task before the output file is opened.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // getContentLength is -1 when the server sends no length, so the size from the version
            // info is used; if both are missing, no progress is published.
            long total = conn.getContentLength();
            if (total <= 0 && verInfo != null) {
                total = verInfo.fileSize;
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    // A cancelled task removes the partial file, so the installer is never offered
                    // a truncated APK.
                    if (isCancelled()) {
                        apk.delete();
                        return null;
                    }
                    out.write(buffer, 0, len);
                    done += len;
                    if (total > 0) {
                        // For example, 4096000 of 8192000 bytes gives 50. The cap at 100 matters
                        // when the fallback fileSize is smaller than what the server actually
                        // sends.
                        publishProgress((int) Math.min(100, done * 100 / total));
                    }
                }
            }
            return apk;
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            apk.delete();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File apk) {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (apk == null) {
            ToastUtils.showShortMessage(activity, "下载失败，请稍后重试");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, APK_MIME);
        // Starts the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }
}
