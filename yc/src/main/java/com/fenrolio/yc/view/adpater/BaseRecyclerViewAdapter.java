/*
 * Base RecyclerView adapter that keeps items in a mutable list and passes each item and its
 * position to the holder's bind hook. Subclasses create the holders and can use the shared click
 * listener field.
 */
package com.fenrolio.yc.view.adpater;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected List<T> data = new ArrayList<>();

    /**
     * Goes through onBaseBindViewHolder so the holder's binding is flushed after the subclass
     * binds.
     */
    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        holder.onBaseBindViewHolder(data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * None of these mutators notifies the RecyclerView, so rows on screen change only after a
     * notify call.
     */
    public void addAll(List<T> data) {
        this.data.addAll(data);
    }

    public void add(T data) {
        this.data.add(data);
    }

    public void clear() {
        this.data.clear();
    }

    public void remove(T data) {
        this.data.remove(data);
    }

    public void remove(int index) {
        this.data.remove(index);
    }

    public void removeAll(List<T> data) {
        this.data.removeAll(data);
    }

    protected OnItemClickListener<T> listener;

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        this.listener = listener;
    }

    public List<T> getData() {
        return data;
    }
}
