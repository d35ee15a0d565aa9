/*
 * A skin picker: a ViewPager carousel shows preview images of three skins, and each swipe runs
 * onPageSelected, which stores the folded index in curIndex and updates the label, the indicator
 * dots, the button and the page background. apply(View) switches to the skin at curIndex through
 * SkinCompatManager and writes curIndex to baseApp.curSkinIndex. From the guide, apply then opens
 * MainActivity. From settings, apply sets hasChangeSkin and posts an EventBus message, and
 * finish() later reads hasChangeSkin to reset the activity stack. isFromSetting, read once from
 * the launching Intent, decides the title layout and whether the button can be disabled.
 */
package com.fenrolio.yc.view.activity.setting;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.fenrolio.yc.MainActivity;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.constant.CommonConstants;
import com.fenrolio.yc.databinding.ActivitySkinSetBinding;
import com.fenrolio.yc.mvp.model.MessageEvent;
import com.fenrolio.yc.utils.SPUtils;
import com.fenrolio.yc.utils.StatusBarUtil;
import com.fenrolio.yc.view.util.MyPageTransformer;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import skin.support.SkinCompatManager;

/**
 * Description: 皮肤设置
 */
public class SkinSetActivity extends NewBaseActivity<ActivitySkinSetBinding> {


    /**
     * Intent extra key read in initView. Only a true value selects the settings flow; a missing
     * extra counts as the guide flow.
     */
    public static final String EXT_FROMSET = "fromSetting";
    /**
     * 0：默认
     * 1：天空蓝
     * 2：中国红
     */
    private Integer[] picResources = {R.drawable.skin_default, R.drawable.skin_white, R.drawable.skin_red};
    /**
     * 0：默认
     * 1：天空蓝
     * 2：中国红
     */
    private Integer[] bgResources = {
            R.drawable.bg_skin_dedault,
            R.drawable.bg_skin_white,
            R.drawable.bg_skin_red
    };

    /**
     * One LayoutParams instance is shared by every page ImageView.
     */
    private RelativeLayout.LayoutParams params;
    /**
     * Replaced in initView by a fixed-size list over picResources. Its size, 3, is the divisor
     * that folds every pager position onto a skin index.
     */
    private List<Integer> datas = new ArrayList<>();
    /**
     * Index 0..2 of the selected skin, written only in onPageSelected and read by apply to choose
     * the skin.
     */
    private int curIndex = 0;
    //是否是从设置页面过来
    private boolean isFromSetting = false;
    /**
     * Set only on the settings path of apply and checked by finish().
     */
    private boolean hasChangeSkin = false;

    @Override
    public void initView() {
        mDataBinding.setListener(this);
        //状态栏字体深色
        StatusBarUtil.setLightStatusBar(this, true);


        // getBooleanExtra falls back to false, so an Intent without the extra takes the guide
        // path.
        isFromSetting = getIntent().getBooleanExtra(EXT_FROMSET, false);

        //处理从设置页面跳过来的情况
        if (isFromSetting) {
            mDataBinding.skinSetGuideTitleLayout.setVisibility(View.GONE);
            mDataBinding.skinSetTitleLayout.setVisibility(View.VISIBLE);


            // The pager opens on the skin already in use, so the button starts disabled.
            // onPageSelected enables it when a different skin is selected.
            mDataBinding.skinSetSureBtn.setText("正在使用");
            mDataBinding.skinSetSureBtn.setEnabled(false);
            mDataBinding.skinSetSureBtn.setBackgroundResource(R.drawable.bg_btn_skin_unenable);

            //当前皮肤
            switch (baseApp.curSkinIndex) {
                // Skin 0 has no case here, so for it the label keeps its layout value until
                // onPageSelected sets it.
                case CommonConstants.SKIN_WHITE:
                    mDataBinding.skinSetCurSkinTv.setText("天空蓝");
                    mDataBinding.skinSetCurSkinTv.setTextColor(Color.parseColor("#1E82D2"));
                    break;
                case CommonConstants.SKIN_RED:
                    mDataBinding.skinSetCurSkinTv.setText("中国红");
                    mDataBinding.skinSetCurSkinTv.setTextColor(Color.parseColor("#D72C36"));
                    break;
            }

        }

        // datas and params must be set before setAdapter, because instantiateItem reads both.
        datas = Arrays.asList(picResources);

        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);

        // setPageMargin takes pixels, so the gap between previews does not scale with screen
        // density.
        mDataBinding.skinSetViewPager.setPageMargin(20);
        // Keeps two pages each side laid out so neighbouring previews are on screen for the page
        // transformer.
        mDataBinding.skinSetViewPager.setOffscreenPageLimit(2);
        // false keeps the normal drawing order of pages while MyPageTransformer animates them.
        mDataBinding.skinSetViewPager.setPageTransformer(false, new MyPageTransformer());
        mDataBinding.skinSetViewPager.setAdapter(new MyAdapter());
        // curSkinIndex must be 0..2, otherwise this array lookup throws.
        mDataBinding.skinSetRootLayout.setBackgroundResource(bgResources[baseApp.curSkinIndex]);

        mDataBinding.skinSetViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Folds the adapter's huge position range back onto 0..2, e.g. position 4 gives 4 % 3
            // = 1 (天空蓝). The steps run in order: button state, then the per-skin case, then the
            // background.
            @Override
            public void onPageSelected(int position) {
                //手动修改position
                curIndex = position % datas.size();

                //是从设置页面来的，那么所选的皮肤不是当前皮肤就能使用
                if (isFromSetting) {
                    // This runs before the switch so the switch can skip the coloured background
                    // and keep the disabled one for the skin already in use.
                    if (baseApp.curSkinIndex == curIndex) {
                        mDataBinding.skinSetSureBtn.setText("正在使用");
                        mDataBinding.skinSetSureBtn.setEnabled(false);
                        mDataBinding.skinSetSureBtn.setBackgroundResource(R.drawable.bg_btn_skin_unenable);
                    } else {
                        mDataBinding.skinSetSureBtn.setText("立即使用");
                        mDataBinding.skinSetSureBtn.setEnabled(true);
                    }
                }

                // Each case sets the label text and colour, highlights exactly one of the three
                // dots, and recolours the button only when it is usable.
                switch (curIndex) {
                    case CommonConstants.SKIN_DEFAULT:
                        mDataBinding.skinSetCurSkinTv.setText("深邃黑");
                        mDataBinding.skinSetCurSkinTv.setTextColor(Color.parseColor("#0C131B"));

                        //indicator
                        mDataBinding.skinSetIndicator1.setBackgroundResource(R.drawable.circle_indicator_select_default);
                        mDataBinding.skinSetIndicator2.setBackgroundResource(R.drawable.circle_indicator_unselect);
                        mDataBinding.skinSetIndicator3.setBackgroundResource(R.drawable.circle_indicator_unselect);

                        // Same as !isFromSetting || curIndex differs from the current skin. The
                        // guide flow therefore always gets the coloured button, and in the
                        // settings flow the disabled background stays on the current skin.
                        if (!isFromSetting || (isFromSetting && baseApp.curSkinIndex != curIndex)) {
                            mDataBinding.skinSetSureBtn.setBackgroundResource(R.drawable.bg_btn_skin_default);
                        }

                        break;
                    case CommonConstants.SKIN_WHITE:
                        mDataBinding.skinSetCurSkinTv.setText("天空蓝");
                        mDataBinding.skinSetCurSkinTv.setTextColor(Color.parseColor("#1E82D2"));

                        //indicator
                        mDataBinding.skinSetIndicator1.setBackgroundResource(R.drawable.circle_indicator_unselect);
                        mDataBinding.skinSetIndicator2.setBackgroundResource(R.drawable.circle_indicator_select_white);
                        mDataBinding.skinSetIndicator3.setBackgroundResource(R.drawable.circle_indicator_unselect);

                        if (!isFromSetting || (isFromSetting && baseApp.curSkinIndex != curIndex)) {
                            mDataBinding.skinSetSureBtn.setBackgroundResource(R.drawable.bg_btn_skin_white);
                        }

                        break;
                    case CommonConstants.SKIN_RED:
                        mDataBinding.skinSetCurSkinTv.setText("中国红");
                        mDataBinding.skinSetCurSkinTv.setTextColor(Color.parseColor("#D72C36"));

                        mDataBinding.skinSetIndicator1.setBackgroundResource(R.drawable.circle_indicator_unselect);
                        mDataBinding.skinSetIndicator2.setBackgroundResource(R.drawable.circle_indicator_unselect);
                        mDataBinding.skinSetIndicator3.setBackgroundResource(R.drawable.circle_indicator_select_red);

                        if (!isFromSetting || (isFromSetting && baseApp.curSkinIndex != curIndex)) {
                            mDataBinding.skinSetSureBtn.setBackgroundResource(R.drawable.bg_btn_skin_red);
                        }

                        break;
                }
                // bgResources uses the same order as picResources, so the background always
                // matches the selected preview.
                mDataBinding.skinSetRootLayout.setBackgroundResource(bgResources[curIndex]);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Selected after the listener is added, so a current skin 1 or 2 sets the label, button and
        // indicators through onPageSelected.
        mDataBinding.skinSetViewPager.setCurrentItem(baseApp.curSkinIndex);
    }


    /**
     * 应用
     */
    public void apply(View v) {
        // Skins 1 and 2 load asynchronously; night mode is cleared only on success, while the
        // default skin clears it at once.
        switch (curIndex) {
            // The default skin loads no skin package; it only restores the built-in theme.
            case CommonConstants.SKIN_DEFAULT:
                SkinCompatManager.getInstance().restoreDefaultTheme();
                SPUtils.getInstance().setNightMode(false).commitEditor();
                break;
            case CommonConstants.SKIN_WHITE:
                // Loads the skin package named white.skin. The listener acts only on success,
                // where it turns night mode off.
                SkinCompatManager.getInstance()
                        .loadSkin("white.skin", new SkinCompatManager.SkinLoaderListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess() {
                                SPUtils.getInstance().setNightMode(false).commitEditor();
                            }

                            @Override
                            public void onFailed(String errMsg) {
                            }
                        });
                break;
            // Same flow as the white case, but loads red.skin.
            case CommonConstants.SKIN_RED:
                SkinCompatManager.getInstance()
                        .loadSkin("red.skin", new SkinCompatManager.SkinLoaderListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess() {
                                SPUtils.getInstance().setNightMode(false).commitEditor();
                            }

                            @Override
                            public void onFailed(String errMsg) {
                            }
                        });
                break;
        }

        // Recorded right away, before loadSkin reports success; onFailed leaves it unchanged.
        baseApp.curSkinIndex = curIndex;

        // Coming from the guide, go straight to the main screen; hasChangeSkin stays false, so
        // finish() does not open MainActivity a second time.
        if (!isFromSetting) {
            // hasChangeSkin is still false here, so the finish() below only closes this screen
            // after MainActivity is opened.
            jump2Act(MainActivity.class, null, 0);
            finish();
        } else {
            // Makes finish() rebuild the stack so the new skin shows on every screen.
            hasChangeSkin = true;
            // The settings path stays on this screen and puts the button into the same disabled
            // state that onPageSelected gives the current skin.
            showCenterToast("风格更换成功");
            mDataBinding.skinSetSureBtn.setText("正在使用");
            mDataBinding.skinSetSureBtn.setEnabled(false);
            mDataBinding.skinSetSureBtn.setBackgroundResource(R.drawable.bg_btn_skin_unenable);

            //如果从设置里面进来的，需要更新“我的”页面的皮肤
            EventBus.getDefault().post(new MessageEvent("ACTION_UPDATE_MINE_UI"));


        }
    }

    /**
     * After a skin change, leaving this page clears all activities but one and reopens
     * MainActivity.
     */
    @Override
    public void finish() {
        // The stack is reset only after this activity has finished itself. When no skin was
        // applied from settings, finish behaves like the plain Activity version.
        super.finish();
        if (hasChangeSkin) {
            baseApp.clearActivitiesLeaveOne();
            jump2Act(MainActivity.class, null, 0);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_skin_set;
    }

    @Override
    protected boolean isSupportSwipeBack() {
        // Returns false so this screen opts out of the base class's swipe-back.
        return false;
    }

    /**
     * Reports Integer.MAX_VALUE pages so the carousel can keep swiping forward; every position is
     * folded back onto the three skins with position % datas.size(), e.g. position 7 shows
     * datas[1].
     */
    private class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The start item is curSkinIndex, which is 0..2. The carousel is therefore near the
            // low end of its range, and swiping backward stops at position 0 while forward swiping
            // is practically unbounded.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page object is the ImageView itself, so identity comparison is enough.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new ImageView is built for each page and dropped in destroyItem. With an offscreen
            // limit of 2, at most five exist at once.
            ImageView imageView = new ImageView(SkinSetActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // Every page gets the shared match-parent params, so each preview fills its page.
            imageView.setLayoutParams(params);

            // Same modulo as onPageSelected, so page image and selected skin index always agree.
            int posIndex = position % datas.size();
            imageView.setImageResource(datas.get(posIndex));

            // The view must be added to the container and returned as the page object, because
            // isViewFromObject compares the two.
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the same ImageView that instantiateItem added and returned for this
            // position.
            container.removeView((View) object);
        }
    }
}
