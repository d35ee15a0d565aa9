package com.fenrolio.yc.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's side index bar for layouts: the indexlib IndexBar under the app's own class name.
 */
public class IndexBar extends com.mcxtzhang.indexlib.IndexBar.widget.IndexBar {

    public IndexBar(Context context) {
        super(context);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndexBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
