/*
 * Callback for an item click, passing the view, position and a string.
 */
package com.fenrolio.yc.ljinterface;

import android.view.View;

public interface MyItemClickListener {
    void onItemClick(View view, int position, String data);
}
