/*
 * Handler for MyGoldActivity load results: it clears the loading state, applies a record list or a
 * total count, or shows an error toast, and then calls onLoadFinished for every code.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;

import java.util.List;

import com.garberia.hypnotherapist.util.remote.ErrorMessages;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class MyGoldHandler extends Handler {

    final MyGoldActivity activity;

    MyGoldHandler(MyGoldActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The loading state is reset first, whatever the message code.
        activity.setLoadingState(2, null);
        switch (msg.what) {
            case 0:
                activity.records = (List) msg.obj;
                activity.refreshList();
                break;
            case 10102:
                // Code 10102 carries the total in obj, parsed through its string form; a
                // non-numeric value throws NumberFormatException.
                activity.totalCount = Integer.parseInt(String.valueOf(msg.obj));
                break;
            default:
                String values = null;
                if (msg.obj != null) {
                    values = String.valueOf(msg.obj);
                }
                String message = ErrorMessages.getErrorMessageOrDefault(activity.context, msg.what, values);
                ToastUtil.show2(activity.context, message);
                // In load mode 2 a failure steps pageIndex back by one, e.g. 3 to 2.
                if (activity.loadMode == 2) {
                    activity.pageIndex -= 1;
                }
                break;
        }
        activity.onLoadFinished();
    }
}
