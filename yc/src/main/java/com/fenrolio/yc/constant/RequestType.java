/*
 * Three modes a list load can run in: first load, pull-down refresh, or load more.
 */
package com.fenrolio.yc.constant;

public enum RequestType {
    init,
    refresh,// 下拉刷新
    loadMore// 加载更多
}
