/*
 * RecyclerView adapter for TestReportNewsEntity rows showing a 1-based rank, the title, and a
 * label when heat is 300 or more. Each holder stores the position at bind time. A row tap uses
 * that position to open SearchResultDetailActivity with the item's id and the adapter's search
 * key.
 */
package com.fenrolio.yc.view.adpater;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.mvp.model.TestReportNewsEntity;
import com.fenrolio.yc.view.activity.common.SearchResultDetailActivity;

import java.util.List;

public class EvaluateListAdapter extends RecyclerView.Adapter<EvaluateListAdapter.MyViewHolder> {

    private Context context;
    private List<TestReportNewsEntity> mDatas;
    private String searchKey;

    public EvaluateListAdapter(Context context, List<TestReportNewsEntity> mDatas, String searchKey) {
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
        // The rank is 1-based, so position 0 shows "1". Concatenating an empty string turns the
        // int into text, because setText(int) would treat it as a resource id.
        holder.item_evaluate_num.setText((position + 1) + "");
        TestReportNewsEntity bean = mDatas.get(position);
        holder.item_evaluate_title.setText(bean.title);

        // Heat 300 makes the label visible and heat 299 hides it. Both branches set visibility so
        // a recycled row keeps no stale label.
        if (bean.heat >= 300) {
            holder.item_evaluate_label.setVisibility(View.VISIBLE);
        } else {
            holder.item_evaluate_label.setVisibility(View.GONE);
        }
        // This must run on every bind, because onClick reads mDatas at the stored position.
        holder.setOnclick(position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView item_evaluate_num, item_evaluate_title;

        ImageView item_evaluate_label;

        private int position = -1;

        MyViewHolder(View view) {
            super(view);
            // The whole row is clickable, not a single child view.
            view.setOnClickListener(this);
            item_evaluate_num = view.findViewById(R.id.item_evaluate_num);
            item_evaluate_title = view.findViewById(R.id.item_evaluate_title);

            item_evaluate_label = view.findViewById(R.id.item_evaluate_label);
        }

        public void setOnclick(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The item is looked up at click time, so the list must still hold it at the stored
            // position.
            bundle.putString("id", mDatas.get(position).id);
            bundle.putString("searchKey", searchKey);
            intent.putExtras(bundle);
            intent.setClass(context, SearchResultDetailActivity.class);
            // CLEAR_TOP finishes the activities above an existing detail instance, and SINGLE_TOP
            // sends the intent to that instance through onNewIntent instead of creating another.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }
}
