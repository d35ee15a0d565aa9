/*
 * Stand-in for the SuperTextView library, which no registry serves: a TextView that types its
 * dynamic text one character at a time, one character every `duration` milliseconds.
 */
package com.king.view.supertextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {

    public enum DynamicStyle {
        TYPEWRITING
    }

    public interface OnDynamicListener {
        void onChange(int currentIndex);

        void onCompile();
    }

    private DynamicStyle dynamicStyle = DynamicStyle.TYPEWRITING;
    private String dynamicText = "";
    private int duration = 100;
    private int currentIndex;
    private OnDynamicListener onDynamicListener;

    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            currentIndex++;
            setText(dynamicText.substring(0, currentIndex));
            if (onDynamicListener != null) {
                onDynamicListener.onChange(currentIndex);
            }
            if (currentIndex < dynamicText.length()) {
                postDelayed(this, duration);
            } else if (onDynamicListener != null) {
                onDynamicListener.onCompile();
            }
        }
    };

    public SuperTextView(Context context) {
        super(context);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDynamicStyle(DynamicStyle dynamicStyle) {
        this.dynamicStyle = dynamicStyle;
    }

    public void setDynamicText(String dynamicText) {
        this.dynamicText = dynamicText == null ? "" : dynamicText;
    }

    public void setDuration(int duration) {
        this.duration = Math.max(0, duration);
    }

    public void setOnDynamicListener(OnDynamicListener onDynamicListener) {
        this.onDynamicListener = onDynamicListener;
    }

    public void start() {
        removeCallbacks(typeNext);
        currentIndex = 0;
        setText("");
        if (dynamicStyle == DynamicStyle.TYPEWRITING && dynamicText.length() > 0) {
            postDelayed(typeNext, duration);
        } else if (onDynamicListener != null) {
            onDynamicListener.onCompile();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(typeNext);
        super.onDetachedFromWindow();
    }
}
