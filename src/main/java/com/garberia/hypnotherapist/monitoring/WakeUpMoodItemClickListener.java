/*
 * Saves the picked mood against the current sleep record. It then opens SleepStatisticsActivity
 * for that record with wakeup set to true and closes the mood screen.
 */
package com.garberia.hypnotherapist.monitoring;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.dao.ifcImpl.MendaleSleepAllIfcImpl;

/** Item click listener for WakeUpMoodActivity — saves the selected mood and navigates to sleep statistics. */
class WakeUpMoodItemClickListener implements AdapterView.OnItemClickListener {
    final WakeUpMoodActivity activity;

    WakeUpMoodItemClickListener(WakeUpMoodActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no current title nothing is saved and no callback is sent, but navigation still
        // happens with a null result extra.
        if (AppConstants.CURRENT_TITLE != null) {
            MendaleSleepAllIfcImpl mendaleSleepAllDao = new MendaleSleepAllIfcImpl(activity.context);
            // The list position is stored as the mood value, so the order of the list defines the
            // saved values.
            mendaleSleepAllDao.saveSleepDetail(position, AppConstants.CURRENT_TITLE,
                    activity.feeling, activity.config.getMemberId());
            // Callback 2026 is sent only after a save has been made.
            activity.config.sendCallbackMessage(2026);
        }
        Intent intent = new Intent(activity.context, SleepStatisticsActivity.class);
        intent.putExtra("result", AppConstants.CURRENT_TITLE);
        intent.putExtra("wakeup", true);
        activity.startActivity(intent);
        // CURRENT_TITLE is cleared only after it has been put into the intent, so the statistics
        // screen still receives it.
        AppConstants.CURRENT_TITLE = null;
        activity.finish();
    }
}
