/*
 * Runs the first-launch guide: three full-screen pages, each showing one animated drawable loaded
 * by Glide, in a ViewPager fed by views inflated once up front. A circular 3-second progress view
 * restarts on every page change and stays disabled until it completes. The user leaves for
 * LoginActivity either through the skip handler or by dragging past the last page. The page-change
 * listener detects that drag by pairing the page where the drag began with the scroll position.
 */
package com.fenrolio.yc.view.activity;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrolio.yc.R;
import com.fenrolio.yc.base.NewBaseActivity;
import com.fenrolio.yc.databinding.ActivityGuideBinding;
import com.fenrolio.yc.view.activity.login.LoginActivity;
import com.fenrolio.yc.widgets.CircleProgressView;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目欢迎
 */

public class GuideActivity extends NewBaseActivity<ActivityGuideBinding> {
    /**
     * Built once in initView and handed out by position; emptied and nulled in onDestroy.
     */
    private List<View> mViews = new ArrayList<>();
    /**
     * One drawable per page; the fixed count of 3 in the inflate loop must match this length.
     */
    private int[] gifResource = {R.drawable.guide1_2, R.drawable.guide2_2, R.drawable.guide3_2};
    /**
     * curPos is the selected page; prePos is the page a drag started from, or -1 once the pager
     * settles.
     */
    private int curPos = 0;
    private int  prePos= 0;

    @Override
    protected boolean isSupportSwipeBack() {
        return false;
    }

    @Override
    public void initView() {
        isNeedToPermission = false;
        mDataBinding.setListener(this);
        // Starts the first countdown for page 0, since no page-selected callback fires for the
        // initial page.
        startAnim();
        View view;
        for (int i = 0; i < 3; i++) {
            view = LayoutInflater.from(this).inflate(R.layout.item_viewpage, null);
            ImageView img = view.findViewById(R.id.item_img1);
            img.setBackgroundColor(Color.parseColor("#00000000"));
            // DiskCacheStrategy.SOURCE keeps the original resource data on disk rather than
            // transformed output.
            Glide.with(this).load(gifResource[i]).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(img);
            mViews.add(view);
        }

        PagerAdapter adapter = new PagerAdapter() {

            // Returns the pre-built view itself as the page key, which isViewFromObject matches by
            // identity.
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = mViews.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position,
                                    Object object) {
                // Removes the view from the pager but keeps it in mViews, so it can be added again
                // when the user swipes back.
                View view = mViews.get(position);
                container.removeView(view);
            }

            @Override
            public int getCount() {
                return mViews.size();
            }

            @Override
            public boolean isViewFromObject(View arg0, Object arg1) {
                return arg0 == arg1;
            }

        };
        mDataBinding.viewPager.setAdapter(adapter);
        mDataBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Goes to login when a drag that began on the last page (index 2) still reports
                // index 2, that is, when the user pushes past the last page; once, as the guide
                // is then finishing.
                if (position == 2 && prePos == 2 && !isFinishing()) {
                    jump2Act(LoginActivity.class, null, 0);
                    finish();
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Each newly selected page restarts the countdown from zero.
                curPos = position;
                startAnim();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager.SCROLL_STATE_DRAGGING. This records the page the drag
                // started from; state 2 (settling) clears it, so snapping back is no push.
                if (state == 1)  {
                    prePos = curPos;
                } else if (state == 2) {
                    prePos = -1;
                }
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mViews != null) {
            mViews.clear();
            mViews = null;
        }
    }

    /**
     * Bound from the layout through setListener; leaves the guide for login at any moment.
     */
    public void skip(View view) {
        jump2Act(LoginActivity.class, null, 0);
        finish();
    }

    /**
     * Resets the progress to 0 over a 3-second span and disables the circle until onProgressEnd
     * enables it again, so the circle ignores taps while it runs.
     */
    private void startAnim() {
        mDataBinding.circle.setEnabled(false);
        mDataBinding.circle.setDurationsecondscurrent(0);
        mDataBinding.circle.setDurationSecondsMax(3f);
        mDataBinding.circle.setTotalSeconds(3 * 1000);
        mDataBinding.circle.start(new CircleProgressView.OnProgressListener() {
            @Override
            public void onProgressListener(float percent) { }

            @Override
            public void onProgressEnd(float percent) {
                mDataBinding.circle.setEnabled(true);
            }
        });
    }

}
