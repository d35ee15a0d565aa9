/*
 * Raw-typed subclass of the base adapter whose onCreateViewHolder returns null and whose
 * onBindViewHolder does nothing.
 */
package com.fenrolio.yc.view.adpater;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

public class SkinLibAdapter extends BaseRecyclerViewAdapter {

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }
}
