/*
 * Fills one order row of a consumption list. It shows the order name, the price after ￥, the
 * creation time or a placeholder, an expired marker, and the validity span cut from the start and
 * end times. The constructor keeps the context and applies the caller's layout params, and setData
 * keeps the latest entity.
 */
package com.fenrolio.yc.view.adpater.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.mvp.model.vip.ConsumeRecordEntity;

import org.xutils.view.annotation.ViewInject;

public class PayListItem extends BaseViewHolder<ConsumeRecordEntity> {
   @ViewInject(R.id.tv_pay_title)
    TextView tv_pay_title;
    @ViewInject(R.id.tv_pay_timeout)
    TextView tv_pay_timeout;
    @ViewInject(R.id.tv_pay_money)
    TextView tv_pay_money;
    @ViewInject(R.id.tv_pay_time)
    TextView tv_pay_time;
    @ViewInject(R.id.tv_pay_long)
    TextView tv_pay_long;
    @ViewInject(R.id.img_pay_item)
    ImageView img_pay_item;
    private Context context;
    private ConsumeRecordEntity entity;

    public PayListItem(@NonNull View itemView, Context context, ViewGroup.LayoutParams layoutParams) {
        super(itemView);
        this.context =context;
        itemView.setLayoutParams(layoutParams);

    }

    @Override
    public void setData(Context context, ConsumeRecordEntity entity, int position) {
       this.entity =entity;
       this.tv_pay_title.setText(entity.getOrderName());
       // Only overdue == 1 shows the "已过期" text and its image. Any other value hides both, and
       // setting both branches resets reused rows.
       if(entity.getOverdue()==1){
           this.tv_pay_timeout.setText("已过期");
           this.tv_pay_timeout.setVisibility(View.VISIBLE);
           img_pay_item.setVisibility(View.VISIBLE);
       }else{
           this.tv_pay_timeout.setVisibility(View.GONE);
           img_pay_item.setVisibility(View.GONE);
       }
       this.tv_pay_money.setText("￥"+entity.getOrderPrice());
        // TextUtils.isEmpty treats null and "" alike, so either one falls back to "时间不详！".
        if(!TextUtils.isEmpty(entity.getCreateTime())){
            this.tv_pay_time.setText(entity.getCreateTime());
        }else{
            this.tv_pay_time.setText("时间不详！");
        }
        // The span is filled only when both times are non-empty. Otherwise tv_pay_long is emptied.
        if(!TextUtils.isEmpty(entity.getStartTime())&&!TextUtils.isEmpty(entity.getEndTime())){
            // substring(0,10) keeps the first ten characters of each time. For a time like
            // "yyyy-MM-dd HH:mm:ss" that is the date part. Both values must be at least ten
            // characters, or substring throws StringIndexOutOfBoundsException.
            this.tv_pay_long.setText(entity.getStartTime().substring(0,10)+"——"+entity.getEndTime().substring(0,10));
        }else{
            this.tv_pay_long.setText("");
        }

    }

}
