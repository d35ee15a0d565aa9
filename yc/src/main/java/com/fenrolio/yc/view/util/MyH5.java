package com.fenrolio.yc.view.util;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.fenrolio.yc.view.activity.mine.CashOutActivity;
import com.fenrolio.yc.view.activity.mine.ShareActivity;

import java.math.BigDecimal;

/**
 * Bridge registered as "Android" on the invite-friends page. The page calls Android.share() and
 * Android.cashOut(cashOutAmount, totalAmount); both run on the UI thread of the hosting activity.
 */
public class MyH5 {
    private final Activity activity;

    public MyH5(Activity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void share() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startActivity(new Intent(activity, ShareActivity.class));
            }
        });
    }

    /**
     * Amounts are decimal strings in yuan, e.g. "12.50". CashOutActivity parses cashOutAmount with
     * BigDecimal, so a call with a value that is not a number opens nothing.
     */
    @JavascriptInterface
    public void cashOut(String cashOutAmount, String totalAmount) {
        final String amount;
        final String total;
        try {
            amount = new BigDecimal(cashOutAmount.trim()).toPlainString();
            total = new BigDecimal(totalAmount.trim()).toPlainString();
        } catch (RuntimeException e) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(activity, CashOutActivity.class);
                intent.putExtra("cashOutAmount", amount);
                intent.putExtra("totalAmount", total);
                activity.startActivity(intent);
            }
        });
    }
}
