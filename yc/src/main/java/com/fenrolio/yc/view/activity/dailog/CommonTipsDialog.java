/*
 * Shows a tips dialog with a title, a second title, body text, two buttons and a close icon, all
 * set through setters after the content view is built. A payload of type T stored with setData
 * goes back to OnEventListener when the right button is tapped. If an OnSpecialListener is set, it
 * takes every click instead and receives the tapped view. Any click dismisses the dialog.
 */
package com.fenrolio.yc.view.activity.dailog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrolio.yc.R;

public class CommonTipsDialog<T> extends AbsDialog implements View.OnClickListener {

    public CommonTipsDialog(@NonNull Context context) {
        super(context);
    }

    public CommonTipsDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    private OnEventListener listener;
    private OnSpecialListener specialListener;
    private TextView title, userTitle, content, leftBtn, rightBtn;
    private ImageView closeIv;
    private T data;
    /**
     * Root of the inflated layout, kept so that setBackground can restyle the whole dialog after
     * inflation.
     */
    private View view;

    @Override
    protected View buildContentView(Context context) {
        view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_common_tips, null);
        initView();
        return view;
    }

    private void initView() {
        content = (TextView) view.findViewById(R.id.dialog_commonTips_content);
        title = (TextView) view.findViewById(R.id.dialog_commonTips_title);
        userTitle = (TextView) view.findViewById(R.id.dialog_commonTips_userTitle);
        leftBtn = (TextView) view.findViewById(R.id.dialog_commonTips_cancel);
        rightBtn = (TextView) view.findViewById(R.id.dialog_commonTips_sure);
        closeIv = (ImageView) view.findViewById(R.id.dialog_commonTips_close);
        closeIv.setOnClickListener(this);
        leftBtn.setOnClickListener(this);
        rightBtn.setOnClickListener(this);
    }

    /**
     * Like the other setters, this needs buildContentView to have run first, because the views are
     * only looked up in initView.
     */
    public void setTitle(String titleStr) {
        title.setText(titleStr);
    }

    public void setUserTitle(String u) {
        userTitle.setText(u);
    }

    public void setContent(String c) {
        content.setText(c);
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setLeftBtn(String str) {
        leftBtn.setText(str);
    }

    public void setLeftBtnGone() {
        leftBtn.setVisibility(View.GONE);
    }

    public void setRightBtn(String str) {
        rightBtn.setText(str);
    }

    public void setBackground(int back) {
        view.setBackgroundResource(back);
    }

    public void setCloseIvGone() {
        // Uses INVISIBLE rather than GONE, so the icon still holds its space in the layout.
        closeIv.setVisibility(View.INVISIBLE);
    }

    public interface OnEventListener<T> {
        void okClick(T data);
    }

    @Override
    public void onClick(View v) {
        if(specialListener == null){
            // Without a special listener, only the right button delivers data. The left button and
            // the close icon just dismiss, and an unset listener is skipped.
            if (v.getId() == R.id.dialog_commonTips_sure && listener != null) {
                listener.okClick(data);
            }
            dismiss();
        }else{
            // The special listener gets the close icon and both buttons alike, and okClick is
            // never called on this path.
            specialListener.dialogSpecialClick(v);
            dismiss();
        }
    }

    public void setOnEventListener(OnEventListener listener) {
        this.listener = listener;
    }

    public void setOnSpecialListener(OnSpecialListener listener) {
        this.specialListener = listener;
    }

    public interface OnSpecialListener {
        void dialogSpecialClick(View v);
    }
}
