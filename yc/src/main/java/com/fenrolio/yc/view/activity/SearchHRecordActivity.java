package com.fenrolio.yc.view.activity;

/**
 * 搜索记录
 */
public class SearchHRecordActivity {

}
