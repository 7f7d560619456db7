/*
 * Refreshes the GridAdapter whenever a what=1 message arrives, such as those CounterRunnable
 * sends. Other codes only reach the base Handler call. The no-argument constructor binds it to the
 * Looper of the creating thread.
 */
package com.garberia.hypnotherapist.community.adapter;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
        final GridAdapter adapter;

        RefreshHandler(GridAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                adapter.notifyDataSetChanged();
                break;
            }
            super.handleMessage(msg);
        }
    }
