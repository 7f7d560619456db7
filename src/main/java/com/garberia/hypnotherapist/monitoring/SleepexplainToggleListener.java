/*
 * Starts or stops SleepexplainActivity's signal test on click. It swaps the button text, starts or
 * stops the sensor and player, flips testing, then has the handler clear the indicators.
 */
package com.garberia.hypnotherapist.monitoring;

import android.view.View;

import com.garberia.hypnotherapist.R;

class SleepexplainToggleListener implements View.OnClickListener {
    final SleepexplainActivity activity;

    SleepexplainToggleListener(SleepexplainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // testing is read before it is flipped, so it describes the state being left. The MNT_TEST
        // analytics event fires only when a test starts.
        if (activity.testing) {
            activity.testButton.setText(R.string.sleep_explain_test_start);
            activity.signalDetector.stopSensor();
            activity.player.stop();
        } else {
            activity.testButton.setText(R.string.sleep_explain_test_stop);
            activity.signalDetector.startSensor();
            activity.player.resume();
            com.umeng.analytics.MobclickAgent.onEvent(activity.context, "MNT_TEST");
        }

        activity.testing = !activity.testing;
        // The indicators are reset on both start and stop.
        activity.messageHandler.sendEmptyMessage(1);
    }
}
