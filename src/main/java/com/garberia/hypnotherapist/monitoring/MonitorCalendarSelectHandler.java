/*
 * Applies messages from the calendar pager: a grid height resizes the ViewPager and makes it
 * visible, a title string updates the header, and a picked date is returned to the caller.
 * MonitorCalendarSelectPageListener sends the first two whenever a page is selected.
 */
package com.garberia.hypnotherapist.monitoring;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

/** Handler for MonitorCalendarSelectActivity — updates view height, title text, or returns the selected date. */
class MonitorCalendarSelectHandler extends Handler {
    final MonitorCalendarSelectActivity activity;

    MonitorCalendarSelectHandler(MonitorCalendarSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case MonitorCalendarSelectActivity.MSG_GRID_HEIGHT: {
                // msg.obj must be a boxed Integer height in pixels. Another type throws
                // ClassCastException, and null throws NullPointerException on unboxing.
                int height = (Integer) msg.obj;
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) activity.viewPager.getLayoutParams();
                layoutParams.height = height;
                activity.viewPager.setLayoutParams(layoutParams);
                // The pager becomes visible only after a height has been applied to its layout
                // params.
                activity.viewPager.setVisibility(View.VISIBLE);
                break;
            }
            case MonitorCalendarSelectActivity.MSG_TITLE: {
                String dateText = (String) msg.obj;
                activity.titleText.setText(dateText);
                break;
            }
            case MonitorCalendarSelectActivity.MSG_DATE_PICKED: {
                String selectedDate = (String) msg.obj;
                Log.v("CalendarResult", "date::" + selectedDate);
                Intent resultIntent = new Intent();
                // The date string goes back under extra key CalendarResult with RESULT_OK. The
                // activity then finishes at once, so the caller receives the result.
                resultIntent.putExtra("CalendarResult", selectedDate);
                activity.setResult(Activity.RESULT_OK, resultIntent);
                activity.finish();
                break;
            }
        }
    }
}
