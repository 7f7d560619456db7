/*
 * Handles messages for the loading fragment: code 1 posts the fragment's hideRunnable to run after
 * 3000 ms, and any other code is ignored.
 */
package com.garberia.hypnotherapist;

import android.os.Handler;
import android.os.Message;

class LoadingHandler extends Handler {
    final LoadingFragment fragment;

    LoadingHandler(LoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                postDelayed(fragment.hideRunnable, 3000L);
                break;
            default:
                break;
        }
    }
}
