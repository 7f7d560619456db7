/*
 * Runs on the thread that created it, the one running initHandler, and dispatches by what: 1
 * advances to the stage named in arg1, 2 shows the retry screen, and 3 may leave for step two.
 */
package com.garberia.hypnotherapist.monitoring.pillowtest;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.monitoring.MonitorMainActivity_new;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.myactivity.ActivityStack;

class PillowTestStepThreeHandler extends Handler {

    PillowTestStepThreeActivity activity;

    PillowTestStepThreeHandler(PillowTestStepThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                activity.advanceStage(msg.arg1);
                break;
            case 2:
                activity.showRetryState();
                break;
			// what 3 opens step two only when AppConstants.IS_CHANGED is false. It then pops
			// ActivityStack until MonitorMainActivity_new and finishes this page; when IS_CHANGED
			// is true, the message is ignored.
			case 3:
                if (!AppConstants.IS_CHANGED) {
                    Intent intent = new Intent();
                    intent.setClass(activity.context,
                            PillowTestStepTwoActivity.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(
                            R.anim.in_righttoleft,
                            R.anim.out_righttoleft);
                    //关闭前面的界面
                    ActivityStack.getInstance().popUntil(MonitorMainActivity_new.class);
                    activity.finish();
                }
               break;
        }
    }
}
