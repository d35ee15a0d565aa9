/*
 * Plain stand-in for the Umeng share SDK, which no registry serves. ShareAction hands sharing to
 * Android's own share sheet, which returns no result, and reports to its listener at once, so
 * there is no activity result left to deliver here.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
