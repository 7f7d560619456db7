/*
 * Title-bar back handler for pillow step two: it sets the activity's transitionType to 2 and then
 * finishes it.
 */
package com.garberia.hypnotherapist.monitoring.pillowtest;

import android.view.View;

class PillowTestStepTwoBackListener implements View.OnClickListener {

    PillowTestStepTwoActivity activity;

    PillowTestStepTwoBackListener(PillowTestStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.transitionType = 2;
        activity.finish();

    }

}
