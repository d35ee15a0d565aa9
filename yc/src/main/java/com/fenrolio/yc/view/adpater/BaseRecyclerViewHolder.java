/*
 * Row holder that inflates its layout through data binding and keeps the binding for subclasses to
 * fill in onBindViewHolder.
 */
package com.fenrolio.yc.view.adpater;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public abstract class BaseRecyclerViewHolder<T, D extends ViewDataBinding> extends RecyclerView.ViewHolder {

    public D mBinding;

    public BaseRecyclerViewHolder(ViewGroup parent, int id) {
        // Inflates without attaching to the parent, because RecyclerView attaches rows itself.
        super(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), id, parent, false).getRoot());
        mBinding = DataBindingUtil.getBinding(itemView);
    }

    void onBaseBindViewHolder(T data, int position) {
        onBindViewHolder(data, position);
        // Applies the bound values now, so the row shows the new data before it is measured.
        mBinding.executePendingBindings();
    }

    public abstract void onBindViewHolder(T data, int position);
}
