/*
 * Moves the remark screen between steps on the handler's thread. Codes 1 to 4 go to the start,
 * feeling, tag or feeling-done step, and 5 shows the Integer count carried in obj. Codes 6 and 8
 * refresh the tag fragment's remarks first and then go to the start or tag step. Code 7 loads the
 * remark string from obj, with its type from arg1, into the feeling fragment before showing the
 * done step.
 */
package com.garberia.hypnotherapist.monitoring;

import android.os.Handler;
import android.os.Message;

class MonitorRemarkHandler extends Handler {
    final MonitorRemarkActivity activity;

    MonitorRemarkHandler(MonitorRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        int type;
        String remark;

        switch (msg.what) {
            case 1:
                activity.resetToStart();
                break;

            case 2:
                activity.showFeelingStep();
                break;

            case 3:
                activity.showTagStep();
                break;
            case 4:
                activity.showFeelingDoneStep();
                break;
            case 5:
                // obj must be an Integer for this code, or the cast throws.
                activity.showCount((Integer) msg.obj);
                break;

            case 6:
                activity.tagFragment.refreshRemarks();
                activity.resetToStart();
                break;

            case 7:
                remark = (String) msg.obj;
                type = msg.arg1;
                activity.feelingFragment.setRemark(remark, type);
                activity.showFeelingDoneStep();
                break;
            case 8:
                activity.tagFragment.refreshRemarks();
                activity.showTagStep();
                break;
            default:
                break;
        }
    }
}
