/*
 * Binds one search or test record to a row with a progress bar and three actions: look, retest and
 * delete. setData works out from progress, record age, score and user type which actions are
 * enabled and what the bar shows. It then asks the listener to skin the bar and attaches click
 * handlers. Each click forwards the latest bound entity to the matching OnEventListener method.
 * The listener must be set before setData runs, because setData calls it.
 */
package com.fenrolio.yc.view.adpater.item;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.base.BaseViewHolder;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.mvp.model.RecordSearchEntity;
import com.fenrolio.yc.utils.TimeUtils;
import com.fenrolio.yc.view.diyview.MyProgressBar;

import org.xutils.view.annotation.ViewInject;

public class RecordSearchItemView  extends BaseViewHolder<RecordSearchEntity> implements View.OnClickListener {
    /**
     * This is compared with CommonConstants.VIP to decide whether the update button appears.
     */
    private int userType;
    private RecordSearchEntity mEntity;
    @ViewInject(R.id.tv_title)
    TextView tv_title;
    @ViewInject(R.id.tv_time)
    TextView tv_time;
    @ViewInject(R.id.btn_updata)
    Button btn_updata;
    @ViewInject(R.id.progress_bar)
    MyProgressBar progress_bar;
    @ViewInject(R.id.tv_look)
    TextView tv_look;
    @ViewInject(R.id.tv_retest)
    TextView tv_retest;
    @ViewInject(R.id.tv_delete)
    TextView tv_delete;
   private OnEventListener listener;
    /**
     * The skin index is compared with CommonConstants.SKIN_DEFAULT to choose the bar's paint
     * colour.
     */
    private int curSkinIndex;

    public RecordSearchItemView(@NonNull View itemView, ViewGroup.LayoutParams layoutParams,
                                int userType, int curSkinIndex) {
        super(itemView);
        itemView.setLayoutParams(layoutParams);
        this.userType = userType;
        this.curSkinIndex=curSkinIndex;

    }

    @Override
    public void setData(Context context, RecordSearchEntity bean,int position) {
        this.mEntity =bean;
        // The current time in milliseconds is later subtracted from getCreateDate, so the creation
        // date is treated as epoch milliseconds.
        long endTime =System.currentTimeMillis();
        tv_title.setText((position+1)+"."+mEntity.getSearchKeys());
        // The update button appears only when the record has isUpdate 1 and the user is VIP. Both
        // branches set visibility.
        if(mEntity.getIsUpdate()==1&&userType==CommonConstants.VIP){//判断是否可更新title
            btn_updata.setVisibility(View.VISIBLE);
        }else{
            btn_updata.setVisibility(View.GONE);
        }
        //设置时间
        tv_time.setText(TimeUtils.getTime(mEntity.getCreateDate(),TimeUtils.simpleDateFormat));
         // Any num other than 100 means the record is still in progress. The bar shows num, and
         // retest and delete are greyed out and disabled.
         if(mEntity.getNum()!=100){
             tv_retest.setTextColor(context.getResources().getColor(R.color.tv_record_gray));
             // The paint turns dark (#333333) only when progress is below 60 on a non-default
             // skin. Otherwise it is white. For example, num 45 gives dark on a non-default skin
             // and white on the default one.
             if(mEntity.num<60&&curSkinIndex!=CommonConstants.SKIN_DEFAULT){
                 progress_bar.setPaintColor("#333333");
             }else{
                 progress_bar.setPaintColor("#ffffff");
             }
             progress_bar.setProgress(mEntity.getNum());
             tv_retest.setEnabled(false);
             tv_delete.setTextColor(context.getResources().getColor(R.color.tv_record_gray));
             tv_delete.setEnabled(false);
        }else{
             progress_bar.setProgress(mEntity.getNum());
             // Integer division of the elapsed milliseconds by 3,600,000 gives 0 for anything
             // under one full hour. So a record 59 minutes old keeps retest disabled, and at 61
             // minutes it is enabled.
             if((endTime-mEntity.getCreateDate())/(60*60*1000)<1){
                 tv_retest.setTextColor(context.getResources().getColor(R.color.tv_record_gray));
                 tv_retest.setEnabled(false);
             }else{
                 tv_retest.setTextColor(context.getResources().getColor(R.color.tv_record_blue));
                 tv_retest.setEnabled(true);
             }
             tv_delete.setTextColor(context.getResources().getColor(R.color.tv_red));
             tv_delete.setEnabled(true);
             // Each branch writes the same text, the score followed by "分", and the catch does too
             // when the score does not parse. For example, "85" becomes "85分".
             try {
                 if(Float.parseFloat(mEntity.getScore())==100.0f){
                     progress_bar.setProgressS(mEntity.getScore()+"分");
                 }
                 else if(Float.parseFloat(mEntity.getScore())==0.0f){
                     progress_bar.setProgressS(mEntity.getScore()+"分");
                 }else{
                     progress_bar.setProgressS(mEntity.getScore()+"分");
                 }
             }catch(Exception e){
                 e.printStackTrace();
                 progress_bar.setProgressS(mEntity.getScore()+"分");
             }
        }
        // A score that does not parse counts as no failure here. Because this runs after the num
        // branch, a score of -1 re-enables all three actions and replaces the bar text.
        float score = 0;
        try {
            score = Float.parseFloat(mEntity.getScore());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A parsed score of -1 means the report fetch failed.
        if(score==-1.0f){
            tv_look.setTextColor(context.getResources().getColor(R.color.tv_record_green));
            tv_look.setEnabled(true);
            tv_retest.setTextColor(context.getResources().getColor(R.color.tv_record_blue));
            tv_retest.setEnabled(true);
            tv_delete.setTextColor(context.getResources().getColor(R.color.tv_red));
            tv_delete.setEnabled(true);
            progress_bar.setProgressS("报告获取失败");
        }else{
            tv_look.setTextColor(context.getResources().getColor(R.color.tv_record_green));
            tv_look.setEnabled(true);
        }
        // This runs after the colour and progress are set, so the listener's skin can override the
        // paint chosen above.
        listener.setSkinForPbar(progress_bar);
        // The handlers are reattached on every bind, and onClick reads mEntity, so a tap always
        // acts on the most recently bound record.
        this.tv_look.setOnClickListener(this);
        this.tv_retest.setOnClickListener(this);
        this.tv_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch goes by the view id of the tapped action. The row itself has no click handler.
        switch(v.getId()) {
            case R.id.tv_look://查看
                listener.look(mEntity);
                break;
            case R.id.tv_retest://再测一次
                listener.reTest(mEntity);
                break;
            case R.id.tv_delete://删除
                listener.delete(mEntity);
                break;
        }
    }
    /**
     * 自定义的监听事件，可以回传的参数自己定义
     *
     */
    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }
    /**
     * This interface carries the three action callbacks plus a hook that lets the owner style the
     * progress bar on each bind.
     */
    public interface OnEventListener {
        void delete(RecordSearchEntity mEntity);
        void reTest(RecordSearchEntity mEntity);
        void look(RecordSearchEntity mEntity);
        void setSkinForPbar(MyProgressBar progressBar);
    }
}
