/*
 * Next-button handler for phone test step one: it starts PhoneTestStepTwo from the activity's
 * context and replaces the default transition with the right-to-left enter and exit animations.
 */
package com.garberia.hypnotherapist.monitoring.phonetest;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;

class PhoneTestStepOneNextListener implements View.OnClickListener {

    PhoneTestStepOne activity;

    PhoneTestStepOneNextListener(PhoneTestStepOne activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity.context, PhoneTestStepTwo.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
    }

}
