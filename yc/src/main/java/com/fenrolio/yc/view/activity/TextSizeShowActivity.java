/*
 * Lets the user preview and choose an app-wide text scale on a six-step slider. Leaving with a new
 * step saves it and restarts the app at MainActivity. The scale for slider index i is 1 + 0.1i.
 * initView divides each preview's current size by the stored scale to recover base sizes. Each
 * slider move multiplies those bases by the new scale.
 */
package com.fenrolio.yc.view.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;

import com.fenrolio.yc.MainActivity;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.SPreferenceTools;
import com.fenrolio.yc.databinding.ActivityTextsizeshowBinding;
import com.fenrolio.yc.utils.DensityUtil;
import com.fenrolio.yc.widgets.fontsliderbar.FontSliderBar;

public class TextSizeShowActivity extends NewBaseActivity<ActivityTextsizeshowBinding> {

    /**
     * Guards the save-and-restart so repeated back presses or clicks run it only once.
     */
    private boolean isClickable = true;
    /**
     * Stored index when the screen opened (default 1). On exit it is compared with the slider to
     * decide whether to save.
     */
    private int currentIndex;

    private float textsize1;
    private float textsize2;
    private float textsize3;
    private float textSizef;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_textsizeshow;
    }

    @Override
    public void initView() {
        mDataBinding.setListener(this);
        currentIndex = SPreferenceTools.getInstance(this).readPreferences("textSizeIndex", 1);
        // For example, stored index 1 gives scale 1.1; a preview measuring 33 px then has a base
        // of 30 px, and slider index 3 shows it at 39 px.
        textSizef = 1 + currentIndex * 0.1f;
        textsize1 = mDataBinding.tvChatcontent1.getTextSize() / textSizef;
        textsize2 = mDataBinding.tvChatcontent.getTextSize() / textSizef;
        textsize3 = mDataBinding.tvChatcontent3.getTextSize() / textSizef;
        mDataBinding.fontSliderBar
                .setTickCount(6)
                .setTickHeight(DensityUtil.convertDip2Px(this, 15))
                .setBarColor(Color.GRAY)
                .setTextColor(Color.BLACK)
                .setTextPadding(DensityUtil.convertDip2Px(this, 10))
                .setTextSize(DensityUtil.convertDip2Px(this, 14))
                .setThumbRadius(DensityUtil.convertDip2Px(this, 10))
                .setThumbColorNormal(Color.GRAY)
                .setThumbColorPressed(Color.GRAY)
                .setOnSliderBarChangeListener(new FontSliderBar.OnSliderBarChangeListener() {
                    @Override
                    public void onIndexChanged(FontSliderBar slider, int index) {
                        // The slider has six ticks, indices 0 to 5; anything higher is ignored.
                        if (index > 5)
                            return;
                        // The preview scale is the stored one, 1 + index×0.1: index 0 → 1.0, index 5 → 1.5.
                        float x = 1 + index * 0.1f;
                        setTextSize(x);
                    }
                })
                .setThumbIndex(currentIndex)//初始所在位置
                .withAnimation(false)//关闭点选动画
                .applay();
    }

    private void setTextSize(float x) {
        // TextView.setTextSize(float) takes sp, so the scaled pixel size is converted before it is
        // applied.
        mDataBinding.tvChatcontent1.setTextSize(DensityUtil.px2sp(this, textsize1 * x));
        mDataBinding.tvChatcontent.setTextSize(DensityUtil.px2sp(this, textsize2 * x));
        mDataBinding.tvChatcontent3.setTextSize(DensityUtil.px2sp(this, textsize3 * x));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back only saves and restarts when the slider moved away from the stored index;
            // otherwise it just closes.
            if (currentIndex != mDataBinding.fontSliderBar.getCurrentIndex()) {
                if (isClickable) {
                    isClickable = false;
                    refresh();
                }
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void refresh() {
        SPreferenceTools.getInstance(this)
                .writePreferences("textSizeIndex", mDataBinding.fontSliderBar.getCurrentIndex());
        // Clearing the other activities and reopening MainActivity makes screens rebuild with the
        // newly stored index.
        baseApp.clearActivitiesLeaveOne();
        jump2Act(MainActivity.class, null, 0);
        finish();
    }

    @Override
    public void finishAct(View view) {
        if (mDataBinding.fontSliderBar.getCurrentIndex() != currentIndex) {
            if (isClickable) {
                isClickable = false;
                refresh();
            }
        } else {
            finish();
        }
    }
}
