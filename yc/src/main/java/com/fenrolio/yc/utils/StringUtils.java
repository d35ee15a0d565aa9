package com.fenrolio.yc.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.widget.TextView;

import java.util.Locale;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Also treats the text "null" as empty.
     */
    public static boolean isEmptyAndNull(String str) {
        return isEmpty(str) || "null".equalsIgnoreCase(str.trim());
    }

    /**
     * Counts the text of tv up (or down) to num over duration ms. The count starts at
     * num * (1 + startOffset), e.g. -0.1f starts 10% below num. isInteger shows whole numbers
     * while counting; otherwise the count keeps as many decimals as num has. The last frame shows
     * num exactly. A num that is not a number is shown as it is.
     */
    public static void numAnim(final String num, final TextView tv, long duration, float startOffset, final boolean isInteger) {
        final float target;
        try {
            target = Float.parseFloat(num.trim());
        } catch (RuntimeException e) {
            tv.setText(num);
            return;
        }
        String text = num.trim();
        int dot = text.indexOf('.');
        final String format = "%." + (dot < 0 ? 0 : text.length() - dot - 1) + "f";
        ValueAnimator animator = ValueAnimator.ofFloat(target * (1 + startOffset), target);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                tv.setText(isInteger ? String.valueOf((int) value) : String.format(Locale.US, format, value));
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                tv.setText(num);
            }
        });
        animator.start();
    }
}
