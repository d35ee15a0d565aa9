/*
 * Shows a ranked test-report news item and opens its detail screen on tap. setData shows the
 * 1-based rank, the formatted title, source and date, and a label icon for hot items, and it
 * stores the entity. onClick builds an intent with the stored entity's id and the search key given
 * at construction. It starts the activity through the constructor's context, not the one passed to
 * setData.
 */
package com.fenrolio.yc.view.adpater.item;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.mvp.model.TestReportNewsEntity;
import com.fenrolio.yc.view.activity.common.SearchResultDetailActivity;

import org.xutils.view.annotation.ViewInject;

public class EvaluateDetailItemView extends BaseViewHolder<TestReportNewsEntity> implements View.OnClickListener {
    @ViewInject(R.id.item_evaluate_num)
    TextView item_evaluate_num;
    @ViewInject(R.id.item_evaluate_title)
    TextView item_evaluate_title;
    @ViewInject(R.id.item_evaluate_src)
    TextView item_evaluate_src;
    @ViewInject(R.id.item_evaluate_date)
    TextView item_evaluate_date;
    @ViewInject(R.id.item_evaluate_label)
    ImageView item_evaluate_label;
    /**
     * This context comes from the constructor and is used only to start the detail activity.
     */
    private Context context;
    private TestReportNewsEntity entity;
    /**
     * The search key is fixed for each holder and is forwarded to the detail screen under
     * "searchKey".
     */
    private String searchKey;

    public EvaluateDetailItemView(@NonNull View itemView, Context context, ViewGroup.LayoutParams layoutParams, String searchKey) {

        super(itemView);
        this.context =context;
        this.searchKey =searchKey;
        itemView.setLayoutParams(layoutParams);
        itemView.setOnClickListener(this);
    }

    @Override
    public void setData(Context context, TestReportNewsEntity entity, int position) {
        System.out.println("entityentity=======>>>"+entity.title+"::"+position);
        this.entity =entity;
        // position counts from 0, so the first row shows "1". The addition runs before the string
        // concatenation, so 0+1+"" gives "1".
        item_evaluate_num.setText(position+1+"");
        item_evaluate_title.setText(String.format(context.getString(R.string.data_title),entity.sourceName,entity.title));
        // Heat 300 or more shows the label and anything lower hides it. For example, 300 shows it
        // and 299.5 hides it. Both branches set visibility, so a reused row never keeps the
        // previous state.
        if(entity.heat>=300f){
            item_evaluate_label.setVisibility(View.VISIBLE);
        }else{
            item_evaluate_label.setVisibility(View.GONE);
        }
        // The evaluteSrc resource is a format string that takes the author as its one argument.
        item_evaluate_src.setText(String.format(context.getResources().getString(R.string.evaluteSrc),entity.author));
        item_evaluate_date.setText(entity.publishDate);
    }


    @Override
    public void onClick(View v) {
        Intent intent =new Intent();
        Bundle bundle =new Bundle();
        bundle.putString("id",entity.id);
        bundle.putString("searchKey",searchKey);
        intent.putExtras(bundle);
        intent.setClass(context, SearchResultDetailActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing SearchResultDetailActivity in the task has
        // the activities above it cleared. That instance then receives the intent through
        // onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

}
