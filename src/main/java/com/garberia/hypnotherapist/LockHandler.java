/*
 * Routes lock-screen messages by their what code to changes on the activity's views.
 */
package com.garberia.hypnotherapist;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

class LockHandler extends Handler {
    final LockActivity_new activity;

    LockHandler(LockActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            // Codes 1793 and 1794 carry display text in obj, and if obj is null the text view
            // keeps its current text.
            case 1793:
                if(msg.obj!=null){
                    activity.mixTimeText.setText(msg.obj.toString());
                }
                break;
            case 1794:
                if(msg.obj!=null){
                    activity.alarmTimeText.setText(msg.obj.toString());
                }
                break;
            // Code 1011 shows the snap button, and code 1012 is only logged.
            case 1011:
                Log.v("LockActivity_new","handler::CHANGE_CLOCK_BG");
                activity.showSnapButton();
                break;
            case 1012:
                Log.v("LockActivity_new","智能闹钟要响了：：");
                break;
            default:
                break;
        }
    }
}
