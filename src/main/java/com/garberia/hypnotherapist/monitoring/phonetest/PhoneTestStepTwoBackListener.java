/*
 * Title-bar back handler for phone test step two: it sets transitionType to 2, then calls
 * finish(), which also tears down the player and sensor.
 */
package com.garberia.hypnotherapist.monitoring.phonetest;

import android.view.View;

class PhoneTestStepTwoBackListener implements View.OnClickListener {

    PhoneTestStepTwo activity;

    PhoneTestStepTwoBackListener(PhoneTestStepTwo activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.transitionType = 2;
        activity.finish();
    }

}
