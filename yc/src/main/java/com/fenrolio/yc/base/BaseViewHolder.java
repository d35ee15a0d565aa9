/*
 * Base RecyclerView holder that passes itself and its item view to x.view().inject when built;
 * subclasses fill the view from one item in setData.
 */
package com.fenrolio.yc.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.xutils.x;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
        x.view().inject(this,itemView);
    }

    public abstract void setData(Context mContext, T data, int position);
}
