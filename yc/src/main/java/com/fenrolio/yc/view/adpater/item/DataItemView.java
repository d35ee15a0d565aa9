/*
 * Binds a danger-list entry to a clickable row. setData stores the bean and fills the formatted
 * title, the publish date and the author line. A tap on the row hands the stored bean to the
 * OnEventListener, so setOnEventListener has to be called before the first tap.
 */
package com.fenrolio.yc.view.adpater.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.mvp.model.DangerListEntity;

import org.xutils.view.annotation.ViewInject;

public class DataItemView extends BaseViewHolder<DangerListEntity> implements View.OnClickListener {
   @ViewInject(R.id.tv_danger_title)
    TextView tv_danger_title;
    @ViewInject(R.id.tv_danger_time)
    TextView tv_danger_time;
    @ViewInject(R.id.tv_danger_content)
    TextView tv_danger_content;
    /**
     * This is set through setOnEventListener and read only in onClick.
     */
    private OnEventListener listener;
    /**
     * This is the entry from the latest setData call. onClick reports this one.
     */
    private DangerListEntity bean;
    private Context context;
    public DataItemView(@NonNull View itemView, ViewGroup.LayoutParams layoutParams) {
        super(itemView);
        itemView.setLayoutParams(layoutParams);
        // The whole row is the click target, and this holder handles the click.
        itemView.setOnClickListener(this);
    }

    @Override
    public void setData(Context context, DangerListEntity bean,int position) {
        this.context = context;
        this.bean =bean;
        // The data_title string takes two arguments in this order: source name first, then title.
        tv_danger_title.setText(String.format(context.getString(R.string.data_title),bean.sourceName,bean.title));
        tv_danger_time.setText(bean.getPublishDate());
        tv_danger_content.setText("来源："+bean.author);
    }

    @Override
    public void onClick(View v) {
        listener.itemClick(bean);
    }

    /**
     * 自定义的监听事件，可以回传的参数自己定义
     */
    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    /**
     * This is the callback that gets the tapped entry.
     */
    public interface OnEventListener {
        void itemClick(DangerListEntity bean);
    }

}
