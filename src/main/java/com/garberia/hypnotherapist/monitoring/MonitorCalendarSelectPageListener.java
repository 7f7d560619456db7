/*
 * Keeps the calendar header and pager height matched to the visible month. On each page selection
 * it stores the index in a static field and posts two messages to the activity's handler: one with
 * the fragment's grid height and one with its year-month text.
 */
package com.garberia.hypnotherapist.monitoring;

import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.garberia.hypnotherapist.monitoring.fragment.CalendarSelectFragment;

/** ViewPager page change listener for MonitorCalendarSelectActivity — updates view height and title when a new page is selected. */
class MonitorCalendarSelectPageListener implements ViewPager.OnPageChangeListener {
    final MonitorCalendarSelectActivity activity;

    MonitorCalendarSelectPageListener(MonitorCalendarSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        Log.v("MonitorCalendarSelectActivity", "onPageSelected");
        // selectedIndex is static, so one value is shared by every instance of the activity.
        MonitorCalendarSelectActivity.selectedIndex = position;
        // position indexes activity.fragments, so the list must hold a CalendarSelectFragment for
        // every pager page.
        CalendarSelectFragment fragment = (CalendarSelectFragment) activity.fragments.get(position);

        Message gridMessage = Message.obtain();
        gridMessage.what = MonitorCalendarSelectActivity.MSG_GRID_HEIGHT;
        gridMessage.obj = fragment.getGridHeight();
        // The two messages go through the handler rather than being applied here. The handler
        // processes them in send order: height first, then title.
        activity.handler.sendMessage(gridMessage);

        Message titleMessage = Message.obtain();
        titleMessage.what = MonitorCalendarSelectActivity.MSG_TITLE;
        titleMessage.obj = fragment.getYearMonthText();
        activity.handler.sendMessage(titleMessage);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    @Override
    public void onPageScrollStateChanged(int state) { }
}
