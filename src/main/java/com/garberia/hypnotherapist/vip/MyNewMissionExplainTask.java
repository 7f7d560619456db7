/*
 * Runnable that checks the HTTP status of the shop Explain.htm page on the service host and posts
 * the result to the activity's handler.
 */
package com.garberia.hypnotherapist.vip;

import com.garberia.hypnotherapist.util.common.AppConstants;
import android.os.Message;
import android.util.Log;

class MyNewMissionExplainTask implements Runnable {
    final MyNewMissionInfoActivity activity;

    MyNewMissionExplainTask(MyNewMissionInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // what stays 0 unless the status is 404; with no handler nothing is sent.
        Message message = new Message();
        int state = activity.requestStatusCode(AppConstants.SERVICE_HOST + "/shop/Explain.htm");
        if (state == 404) {
            Log.v("test", "404错误：：");
            message.what = 404;
        }
        if (activity.messageHandler != null) {
            activity.messageHandler.sendMessage(message);
        }
    }


}
