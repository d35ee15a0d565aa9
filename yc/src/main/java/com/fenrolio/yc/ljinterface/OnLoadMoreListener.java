/*
 * Single no-argument callback used to ask a list for more items.
 */
package com.fenrolio.yc.ljinterface;

public interface OnLoadMoreListener {
    void onLoadMore();
}
