/*
 * Delivers messages on the looper of the thread that created it, the thread running initHandler.
 * what 1 calls advanceStep, and every other what value is ignored.
 */
package com.garberia.hypnotherapist.monitoring.phonetest;

import android.os.Handler;
import android.os.Message;

class PhoneTestStepTwoHandler extends Handler {

    PhoneTestStepTwo activity;

    PhoneTestStepTwoHandler(PhoneTestStepTwo activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
               activity.advanceStep();
               break;
        }
    }
}
