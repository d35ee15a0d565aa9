/*
 * ListView adapter for DangerListEntity rows. Each row shows the title with the source name in
 * brackets, the publish date, and the author after a fixed label. Rows reuse views through a
 * ViewHolder held in the view's tag. updateMyAdapter swaps the whole list and then calls
 * notifyDataSetChanged.
 */
package com.fenrolio.yc.view.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.mvp.model.DangerListEntity;

import java.util.ArrayList;

public class DangerListAdapter extends BaseAdapter {

    private static final String TAG = "DangerListAdapter";
    private Context mContext;
    private ArrayList<DangerListEntity> mDadas;

    public DangerListAdapter(Context context, ArrayList<DangerListEntity> dadas) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount and getItem work before any data arrives.
        if(dadas == null)
            dadas = new ArrayList<>();
        this.mDadas = dadas;
    }

    @Override
    public int getCount() {
        return mDadas.size();
    }

    @Override
    public Object getItem(int i) {
        return mDadas.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids change when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        DangerListEntity entity = mDadas.get(i);
        ViewHolder holder;

        // A recycled view without a tag is inflated again rather than cast.
        if(view == null || view.getTag() == null){
            // It is inflated with no parent, so the layout params of the row's root element are
            // not applied.
            view = LayoutInflater.from(mContext).inflate(R.layout.item_danger_list, null);
            holder = new ViewHolder();
            holder.tv_danger_title = (TextView) view.findViewById(R.id.tv_danger_title);
            holder.tv_danger_content = (TextView) view.findViewById(R.id.tv_danger_content);
            holder.tv_danger_time = (TextView) view.findViewById(R.id.tv_danger_time);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        // For example, source "News" and title "Fire" give "[News]Fire".
        holder.tv_danger_title.setText("[" + entity.getSourceName() + "]" + entity.getTitle());
        holder.tv_danger_time.setText(entity.getPublishDate());
        holder.tv_danger_content.setText("来源："+entity.getAuthor());

        return view;
    }

    private class ViewHolder{
        TextView tv_danger_title;
        TextView tv_danger_content;
        TextView tv_danger_time;
    }

    public void updateMyAdapter(ArrayList<DangerListEntity> dadas) {
        // Replaces the list reference, not its contents, and then redraws.
        this.mDadas = dadas;
        notifyDataSetChanged();
    }
}
