/*
 * Main-thread handler whose only case, 2, takes a list position and posts a ScrollSelectRunnable
 * to the letter list.
 */
package com.garberia.hypnotherapist.message;

import android.os.Handler;
import android.os.Message;

class PrivateLetterHandler extends Handler {
    final PrivateLetterActivity activity;

    PrivateLetterHandler(PrivateLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2://让列表滚动到指定位置
                int position=(int)msg.obj;
                // Posting runs the selection later on the UI thread, after work already queued on
                // the view.
                activity.letterListView.post(new ScrollSelectRunnable(this,position));
                break;
        }
    }
}
