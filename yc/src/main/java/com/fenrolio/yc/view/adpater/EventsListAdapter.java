/*
 * RecyclerView adapter for TestReportEntity.EventData rows that reuses the evaluate row layout.
 * Each row shows a 1-based rank, the event title, a heat label at 300 or more, and a new label
 * when isNew is 1. The holder keeps the bound position. A row tap opens EventDetailActivity with
 * the whole event and the search key, passed under the extra name testingObj.
 */
package com.fenrolio.yc.view.adpater;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.mvp.model.TestReportEntity;
import com.fenrolio.yc.view.activity.home.EventDetailActivity;

import java.io.Serializable;
import java.util.List;

public class EventsListAdapter extends RecyclerView.Adapter<EventsListAdapter.MyViewHolder> {

    private Context context;
    private List<TestReportEntity.EventData> mDatas;
    private String searchKey;

    public EventsListAdapter(Context context, List<TestReportEntity.EventData> mDatas, String searchKey) {
        this.context = context;
        this.mDatas = mDatas;
        this.searchKey = searchKey;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MyViewHolder holder = new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluate, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Position 0 shows "1". The int is turned into a String so setText does not treat it as a
        // resource id.
        holder.item_evaluate_num.setText((position + 1) + "");
        TestReportEntity.EventData bean = mDatas.get(position);
        holder.item_evaluate_title.setText(bean.eventTitle);
        // eventHeat 300 shows the label and 299 hides it. Both branches run so a recycled row
        // keeps no stale label.
        if (bean.eventHeat >= 300) {
            holder.item_evaluate_label.setVisibility(View.VISIBLE);
        } else {
            holder.item_evaluate_label.setVisibility(View.GONE);
        }
        // Only the value 1 shows the new label; any other value, including 0, hides it.
        if (bean.isNew == 1) {
            holder.item_new_label.setVisibility(View.VISIBLE);
        } else {
            holder.item_new_label.setVisibility(View.GONE);
        }
        // Stored for onClick, which reads mDatas at this position.
        holder.setOnclick(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView item_evaluate_num, item_evaluate_title;
        TextView item_evaluate_level_label;
        ImageView item_new_label;
        ImageView item_evaluate_label;

        private int position = -1;

        MyViewHolder(View view) {
            super(view);
            view.setOnClickListener(this);
            item_evaluate_num = view.findViewById(R.id.item_evaluate_num);
            item_evaluate_title = view.findViewById(R.id.item_evaluate_title);

            item_evaluate_label = view.findViewById(R.id.item_evaluate_label);
            item_evaluate_level_label = view.findViewById(R.id.item_evaluate_level_label);
            item_new_label = view.findViewById(R.id.item_new_label);
        }

        public void setOnclick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, EventDetailActivity.class);
            // The cast requires EventData to implement Serializable; otherwise it throws
            // ClassCastException.
            intent.putExtra("eventBean", (Serializable) mDatas.get(position));
            intent.putExtra("testingObj", searchKey);
            context.startActivity(intent);
        }
    }
}
