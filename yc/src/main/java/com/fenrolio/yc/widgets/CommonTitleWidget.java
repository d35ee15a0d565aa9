/*
 * Provides a title bar that inflates a shared layout into this RelativeLayout and exposes setters
 * for its left icon, title text, right icon, right text and search field. A click on the left icon
 * finishes the hosting AppCompatActivity by default, and setLeftBtn replaces that handler. The
 * right side shows either the image or the text, depending on which setter was called last.
 */
package com.fenrolio.yc.widgets;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrolio.yc.R;

public class CommonTitleWidget extends RelativeLayout {

    private Context context;

    private ImageView iv_left;//左侧按钮
    private TextView tv_title;//标题
    private ImageView iv_right;//右侧按钮
    private TextView tv_right;//右侧文字
    private EditText title_search;//搜索输入框

    public CommonTitleWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public CommonTitleWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CommonTitleWidget(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(final Context context) {
        // Inflating with this view as the root attaches the layout's children directly, so each
        // findViewById below searches the inflated layout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_title, this);
        iv_left = (ImageView) findViewById(R.id.iv_left);
        tv_title = (TextView) findViewById(R.id.tv_title);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        tv_right = (TextView) findViewById(R.id.tv_right);
        title_search = (EditText) findViewById(R.id.title_search);
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The default back action finishes the screen only when the widget's context is an
                // AppCompatActivity; with any other context the click does nothing.
                if (context instanceof AppCompatActivity){
                    ((AppCompatActivity)context).finish();
                }
            }
        });
    }

    /**
     * 设置标题栏标题
     *
     * @param title 标题
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

    /**
     * 左侧按钮点击
     *
     * @param id        资源id
     * @param onRefresh 监听回调
     */
    public void setLeftBtn(int id, OnClickListener onRefresh) {
        // An id of 0 keeps the current image, but the listener is replaced in any case, and
        // passing null removes the default finish action.
        if (id != 0) {
            iv_left.setImageResource(id);
        }
        iv_left.setOnClickListener(onRefresh);
    }


    /**
     * Expects View.VISIBLE, INVISIBLE or GONE.
     */
    public void setLeftImgBtnVisible(int visible) {
        iv_left.setVisibility(visible);
    }

    /**
     * 右侧按钮点击
     *
     * @param id        资源id
     * @param onRefresh 监听回调
     */
    public void setRightImgBtn(int id, OnClickListener onRefresh) {
        // This shows the right image and hides the right title, while setRightTitle does the
        // reverse, so whichever was called last decides what appears on the right.
        iv_right.setVisibility(VISIBLE);
        tv_right.setVisibility(GONE);
        if (id != 0) {
            iv_right.setImageResource(id);
        }
        iv_right.setOnClickListener(onRefresh);
    }

    public void setLeftGone() {
        iv_left.setVisibility(GONE);
    }

    public void setRightTitle(String text, OnClickListener onClickListener) {
        tv_right.setText(text);
        tv_right.setVisibility(VISIBLE);
        tv_right.setOnClickListener(onClickListener);
        iv_right.setVisibility(GONE);
    }

    public void setEditVisible(int visible) {
        title_search.setVisibility(visible);
    }

    public String getEditTxt(){
        // Returns an empty string rather than null when the field holds no text.
        return title_search.getText() == null ? "" : title_search.getText().toString();
    }

}
