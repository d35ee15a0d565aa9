/*
 * Base click listener that throttles clicks: a subclass's onNoDoubleClick runs only when more than
 * MIN_CLICK_DELAY_TIME milliseconds have passed since the last accepted click.
 */
package com.fenrolio.yc.constant;

import android.view.View;

import java.util.Calendar;

public abstract class NoDoubleClickListener implements View.OnClickListener {

    public static final int MIN_CLICK_DELAY_TIME = 5000;
    private long lastClickTime = 0;


    @Override
    public void onClick(View v) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        // Example: a click accepted at 10000 ms means one at 14000 is dropped (4000 is not over
        // 5000), and one at 15001 runs; dropped clicks do not reset the timer.
        if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onNoDoubleClick(v);
        }

    }

    protected abstract void onNoDoubleClick(View v);
}
