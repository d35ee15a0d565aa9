/*
 * Shows a two-button prompt whose label says which of two bind types is missing, and reports the
 * choice through OnEventListener. The caller picks the type with setUnBindType after the content
 * view is built. The bind button passes the stored type code to okClick. Every click then runs
 * dismiss, which notifies the listener before the dialog closes.
 */
package com.fenrolio.yc.view.activity.dailog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenrolio.yc.R;

public class BottomBindDialog extends AbsDialog implements View.OnClickListener {

    public BottomBindDialog(@NonNull Context context) {
        super(context);
    }

    public BottomBindDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    private OnEventListener listener;
    private TextView unBindType;
    /**
     * Type code sent to okClick: 0 when setUnBindType gets true, 1 when it gets false, and 0 if
     * setUnBindType is never called.
     */
    private int bindType = 0;

    @Override
    protected View buildContentView(Context context) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_bind, null);
        initView(view);
        return view;
    }

    private void initView(View view) {
        unBindType = (TextView) view.findViewById(R.id.dialog_unBind_type);
        view.findViewById(R.id.dialog_unBind_bind).setOnClickListener(this);
        view.findViewById(R.id.dialog_unBind_cancel).setOnClickListener(this);
    }

    /**
     * Needs buildContentView to have run first, because unBindType is only assigned in initView.
     */
    public void setUnBindType(boolean isVx) {
        if(isVx){
            unBindType.setText("微信未绑定");
            bindType = 0;
        }else{
            unBindType.setText("支付宝未绑定");
            bindType = 1;
        }
    }

    public interface OnEventListener {
        void okClick(int type);

        void dismiss();
    }

    @Override
    public void onClick(View v) {
        // The cancel button has no case here, so a tap on it only reaches the dismiss below.
        switch (v.getId()) {
            case R.id.dialog_unBind_bind:
                listener.okClick(bindType);
                break;
        }
        dismiss();
    }

    @Override
    public void dismiss() {
        // Calls the listener without a check, so setOnEventListener has to be called before the
        // dialog can be dismissed.
        listener.dismiss();
        super.dismiss();
    }

    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }
}
