/*
 * Shows one event as a ranked row. It has the event title, a hot label and a "new" label, and a
 * tap opens EventDetailActivity. setData keeps the entity, and onClick sends that whole EventData
 * object as the "eventBean" extra through the context given to the constructor.
 */
package com.fenrolio.yc.view.adpater.item;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.mvp.model.TestReportEntity;
import com.fenrolio.yc.view.activity.home.EventDetailActivity;

import org.xutils.view.annotation.ViewInject;

public class EventItemView extends BaseViewHolder<TestReportEntity.EventData> implements View.OnClickListener {
    @ViewInject(R.id.item_event_num)
    TextView item_event_num;
    @ViewInject(R.id.item_event_title)
    TextView item_event_title;
    @ViewInject(R.id.item_event_label)
    ImageView item_event_label;
    @ViewInject(R.id.item_event_newLabel)
    ImageView item_event_newLabel;
    @ViewInject(R.id.item_event_level_label)
    TextView item_event_level_label;
    private Context context;
    private TestReportEntity.EventData entity;

    public EventItemView(@NonNull View itemView, Context context, ViewGroup.LayoutParams layoutParams) {


        super(itemView);
        // This context is the one onClick uses for startActivity, whatever context setData
        // receives.
        this.context =context;
        itemView.setOnClickListener(this);
    }

    @Override
    public void setData(Context context, TestReportEntity.EventData entity,int position) {
        this.entity =entity;
        // The rank is 1-based. Position 4 shows "5".
        item_event_num.setText(position+1+"");
        item_event_title.setText(entity.eventTitle);
        // This uses the same 300 threshold as the other ranked rows: eventHeat 300 shows the label
        // and 299 hides it.
        if(entity.eventHeat>=300f){
            item_event_label.setVisibility(View.VISIBLE);
        }else{
            item_event_label.setVisibility(View.GONE);
        }
        // Any nonzero isNew shows the new label, not only 1.
        if(entity.isNew==0){
            item_event_newLabel.setVisibility(View.GONE);
        }else{
            item_event_newLabel.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        Intent intent =new Intent(context, EventDetailActivity.class);
        // The whole entity travels as an extra, so EventData must be Serializable or Parcelable
        // for this putExtra call to compile.
        intent.putExtra("eventBean",entity);
        context.startActivity(intent);
    }
}
