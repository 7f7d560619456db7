/*
 * Title-bar back handler for phone test step one: it sets the activity's transitionType to 2 and
 * then finishes it.
 */
package com.garberia.hypnotherapist.monitoring.phonetest;

import android.view.View;

class PhoneTestStepOneBackListener implements View.OnClickListener {

    PhoneTestStepOne activity;

    PhoneTestStepOneBackListener(PhoneTestStepOne activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.transitionType = 2;
        activity.finish();
    }

}
