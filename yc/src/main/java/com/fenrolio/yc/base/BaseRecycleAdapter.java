/*
 * Generic RecyclerView adapter over a list supplied by the caller. Subclasses provide holders
 * through getMyViewHolder, and onBindViewHolder hands the context, each item and its position to
 * the holder's setData. Rows slide in the first time they are reached, and lastPosition records
 * the highest position animated so far.
 */
package com.fenrolio.yc.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.fenrolio.yc.R;

import java.util.List;

public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {

    private Context mContext;
    private List<T> mListData;
    /**
     * Starts at -1 so that position 0 is animated on its first bind.
     */
    private int lastPosition = -1;

    public abstract BaseViewHolder<T> getMyViewHolder();


    public BaseRecycleAdapter(Context context, List<T> listData) {
        this.mContext = context;
        this.mListData = listData;
    }

    //添加动画的方法
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Example: binding positions 0 to 7 while scrolling down animates each row and leaves
            // lastPosition at 7; scrolling back to 3 does not animate, because 3 is not above 7.
            Animation animation = AnimationUtils.loadAnimation(viewToAnimate.getContext(), R.anim.list_item_bottom_in);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Replaces the contents of the constructor's list in place and does not notify the adapter, so
     * the caller must call notifyDataSetChanged or similar afterwards.
     */
    public void setData(List<T> list) {
        mListData.clear();
        mListData.addAll(list);
    }

    /**
     * 做了这个处理之后，启动动画后就只能看一次，往上滚动的时候就看不到动画了
     *
     * @param holder
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder<T> holder) {
        super.onViewDetachedFromWindow(holder);
        // Stops any animation still running when the view leaves the window, so a recycled view
        // does not come back mid-animation.
        holder.itemView.clearAnimation();
    }

    @Override
    public BaseViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent and viewType are ignored. getMyViewHolder must return a new holder with its own
        // view on each call, because one View cannot back two holders.
        BaseViewHolder<T> baseViewHolder = getMyViewHolder();
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<T> holder, int position) {
        holder.setData(mContext, mListData.get(position), position);
        //添加item进入动画
        setAnimation(holder.itemView, position);
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }


    @Override
    public int getItemCount() {
        return mListData.size();
    }
}
