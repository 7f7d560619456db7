/*
 * Shows a two-page swipeable guide in a ViewPager and, when the button on the second page is
 * clicked, saves the app version and asks a shared message handler to move on. onCreateView
 * inflates the layout and then runs init, initView and loadView. init makes the status bar
 * translucent. initView finds the pager and inflates both pages into guidePages. loadView sets
 * each page's image, background and button, then attaches the adapter. The adapter does not build
 * views: it adds and removes the views already held in guidePages.
 */
package com.garberia.hypnotherapist;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.garberia.hypnotherapist.mix2.BaseFragment;
import com.garberia.hypnotherapist.util.TitleBarUtil;
import com.garberia.hypnotherapist.util.common.AppConstants;

import java.lang.reflect.Field;

public class GuideFragment extends BaseFragment {
    private View rootView;
    private GuidePagerAdapter pagerAdapter;
    private ViewPager guideViewPager;
    /**
     * The pages are built once in initView and reused by the adapter, and the length of this array
     * is the page count the pager sees.
     */
    private View[] guidePages;
    private long startTime;
    private boolean guideShown = false;
    private boolean pageScrolled = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_guide, null);

        // Order matters: initView creates the pages that loadView then fills and attaches to
        // the pager.
        init();

        initView();
        loadView();
        initHandler();
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the private Fragment field "mChildFragmentManager" by reflection
        try {
            Field childFragmentManager = Fragment.class
                    .getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);
        } catch (Exception e) {
            // If the field is absent or access is refused, the error is only printed and detaching
            // carries on.
            e.printStackTrace();
        }
    }

    @Override
    protected void init() {
        TitleBarUtil.setTranslucentStatusBar(getActivity());
    }

    @Override
    protected void initView() {
        /*
         * 显示引导页面的部分
         */
        try {
            // There are exactly two page slots, so a third page needs a larger array here and
            // matching setup in loadView.
            guidePages = new View[2];
            guideViewPager = (ViewPager) rootView
                    .findViewById(R.id.guide_viewpager);
            // Both pages use the same view_guide layout and differ only in what loadView sets on
            // them.
            View view = LayoutInflater.from(context).inflate(R.layout.view_guide, null);
            guidePages[0] = view;
            view = LayoutInflater.from(context).inflate(R.layout.view_guide, null);
            guidePages[1] = view;
        } catch (Exception e) {
            e.printStackTrace();
            // If finding the pager or inflating a page throws, the guide is skipped by posting the
            // same code 1 message the start button sends, but without saving the version.
            startMainActivity();
        }
    }

    @Override
    protected void loadView() {
        ((ImageView) guidePages[0]
                .findViewById(R.id.view_guide_image))
                .setImageResource(R.drawable.bg_guide_1);
        ((ImageView) guidePages[1]
                .findViewById(R.id.view_guide_image))
                .setImageResource(R.drawable.bg_guide_2);

        ((RelativeLayout) guidePages[1]
                .findViewById(R.id.view_guide_root))
                .setBackgroundColor(Color.parseColor("#2d5798"));

        // 将ViewButton的宽高与大小设置好
        View viewButton = guidePages[1]
                .findViewById(R.id.view_guide_viewbutton);
        // The start button is made visible only on the second, last page, so the user must swipe
        // through before starting.
        viewButton.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams layout = (RelativeLayout.LayoutParams) viewButton
                .getLayoutParams();
        // Both sizes use integer division on values from AppConstants, for example a value of 1080
        // gives a width of 360 pixels.
        layout.width = AppConstants.LAST_INDEX / 3;
        layout.height = AppConstants.SELECTED_INDEX / 6;
        // The edited params take effect only when set back on the view, which also requests a new
        // layout.
        viewButton.setLayoutParams(layout);

        viewButton.setOnClickListener(new GuideStartClickListener(this));

        // 设置ViewPager的Adapter为自己建立的Adapter(非系统的)
        pagerAdapter = new GuidePagerAdapter();
        // The adapter reads guidePages directly, so it is attached only after both pages are fully
        // set up above.
        guideViewPager.setAdapter(pagerAdapter);

        // 设置ViewPager页数的监听事件
        guideViewPager
                .setOnPageChangeListener(new GuidePageChangeListener(this));
    }

    @Override
    protected void initHandler() {

    }

    final void startMainActivity() {
        Log.v("GuideActivity","start");
        // Posts an empty message with code 1 to the handler held by config, and what follows is
        // decided by that handler, not by this fragment.
        config.getMessageHandler().sendEmptyMessage(1);
    }

    /**
     * Returns the installed package's versionCode, or 0 if the package lookup throws
     * NameNotFoundException.
     */
    int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * Serves the fixed views in guidePages: each view is its own key object, added to the pager
     * when shown and removed when the pager drops it.
     */
    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {// 获取页面的数量
            return guidePages.length;
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {// 判断页面的值是否正确
            // The key returned by instantiateItem is the page view itself, so an identity check is
            // enough.
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {// 删除页面
            // The view is only detached from the pager and stays in guidePages, so it can be added
            // again when the user swipes back.
            container.removeView(guidePages[position]);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {// 实例化一个页面
            // A view may have only one parent, so this add works only because destroyItem removed
            // the same view before it is requested again.
            container.addView(guidePages[position]);
            return guidePages[position];
        }
    }

    // Swaps the ViewPager's private scroller field for a fixed-duration scroller
    private void replaceViewPagerScroller() {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            // With OvershootInterpolator the page slides a little past its target and settles
            // back.
            Interpolator sInterpolator = new OvershootInterpolator();
            DurationScroller scroller = new DurationScroller(context,
                    sInterpolator);
            scrollerField.set(guideViewPager, scroller);
        } catch (Exception e) {
            // On any reflection failure the pager keeps its own scroller and default timing.
            e.printStackTrace();
        }

    }

    /**
     * A Scroller that ignores any requested duration and runs every scroll for the duration field,
     * 500 milliseconds.
     */
    public class DurationScroller extends Scroller {
        private int duration = 500;

        public DurationScroller(Context context) {
            super(context);
        }

        public DurationScroller(Context context, Interpolator interpolator,
                                boolean flywheel) {
            super(context, interpolator, flywheel);
        }

        public DurationScroller(Context context, Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy,
                                int duration) {
            // The duration argument is dropped, so a scroll asked to take 200 ms still takes 500
            // ms.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy) {
            // The overload without a duration is routed to the same fixed value, so both entry
            // points behave alike.
            super.startScroll(startX, startY, dx, dy, this.duration);
        }
    }

}
