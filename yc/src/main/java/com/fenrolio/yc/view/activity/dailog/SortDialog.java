/*
 * Offers two sort choices, by time and by risk degree, as two clickable labels. setData marks the
 * active choice with a shared pressed background color and text colors that depend on the skin. It
 * has to run after the content view is built, because the labels are looked up in initView. A tap
 * dismisses the dialog and reports the chosen key to OnEventListener. The keys are the same two
 * that setData accepts, so the caller can pass the result straight back in.
 */
package com.fenrolio.yc.view.activity.dailog;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrolio.yc.R;
import com.fenrolio.yc.constant.CommonConstants;

public class SortDialog extends  AbsDialog implements View.OnClickListener {

    public SortDialog(@NonNull Context context) {
        super(context);
    }

    public SortDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    private OnEventListener listener;
    private TextView dialog_time_sort,dialog_risk_sort;
    /**
     * Holds the last key passed to setData.
     */
    private String sort;

    @Override
    protected View buildContentView(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_sort, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        dialog_time_sort = (TextView) view.findViewById(R.id.dialog_time_sort);
        dialog_risk_sort = (TextView) view.findViewById(R.id.dialog_risk_sort);
        dialog_time_sort.setOnClickListener(this);
        dialog_risk_sort.setOnClickListener(this);
    }

    /**
     * Only "time" and "riskDegree" change anything, and any other key leaves both labels as they
     * are. A null key throws a NullPointerException, because a switch on a String needs a non-null
     * value.
     */
    public void setData(String sort, int curSkinIndex){
        this.sort = sort;
        switch (sort){
            case "time":
                dialog_time_sort.setBackgroundColor(getContext().getResources().getColor(R.color.btn_pressed));
                dialog_risk_sort.setBackgroundColor(0);
                // A skin value that matches none of the three constants still swaps the
                // backgrounds but leaves the text colors unchanged.
                if(curSkinIndex == CommonConstants.SKIN_DEFAULT) {
                    dialog_time_sort.setTextColor(Color.parseColor("#11e4ea"));
                    dialog_risk_sort.setTextColor(Color.parseColor("#056c75"));
                }else if(curSkinIndex == CommonConstants.SKIN_WHITE) {
                    dialog_time_sort.setTextColor(Color.parseColor("#1E82D2"));
                    dialog_risk_sort.setTextColor(Color.parseColor("#333333"));
                }else if(curSkinIndex == CommonConstants.SKIN_RED) {
                    // Under the red skin both labels get the same text color, so only the
                    // background shows which choice is active.
                    dialog_time_sort.setTextColor(Color.parseColor("#333333"));
                    dialog_risk_sort.setTextColor(Color.parseColor("#333333"));
                }
                break;
            case "riskDegree":
                dialog_time_sort.setBackgroundColor(0);
                dialog_risk_sort.setBackgroundColor(getContext().getResources().getColor(R.color.btn_pressed));
                if(curSkinIndex == CommonConstants.SKIN_DEFAULT) {
                    dialog_time_sort.setTextColor(Color.parseColor("#056c75"));
                    dialog_risk_sort.setTextColor(Color.parseColor("#11e4ea"));
                }else if(curSkinIndex == CommonConstants.SKIN_WHITE) {
                    dialog_time_sort.setTextColor(Color.parseColor("#333333"));
                    dialog_risk_sort.setTextColor(Color.parseColor("#1E82D2"));
                }else if(curSkinIndex == CommonConstants.SKIN_RED) {
                    dialog_time_sort.setTextColor(Color.parseColor("#333333"));
                    dialog_risk_sort.setTextColor(Color.parseColor("#333333"));
                }
                break;
        }
    }

    public interface OnEventListener{
        void sort(String sort);
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed before the listener runs, so it is already closing when the
        // caller reacts to the new sort.
        dismiss();
        // The two labels are the only views registered with this listener, so one of the two cases
        // always matches.
        switch (v.getId()){
            case R.id.dialog_risk_sort:
                listener.sort("riskDegree");
                break;
            case R.id.dialog_time_sort:
                listener.sort("time");
                break;
        }
    }

    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }
}
