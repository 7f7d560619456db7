/*
 * Handler that, on message code 2025, advances the HaveToBuyActivity page number reached through
 * the refresh listener and loads that page of mixes.
 */
package com.garberia.hypnotherapist.vip;

import android.os.Handler;
import android.os.Message;

class HaveToBuyHandler extends Handler {

    final HaveToBuyRefreshListener refreshListener;

    HaveToBuyHandler(HaveToBuyRefreshListener activity) {
        this.refreshListener = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2025:
                // The page number is raised before loading, so page 1 requests page 2; any other
                // code is ignored.
                refreshListener.activity.pageNumber++;
                refreshListener.activity.loadMixes(refreshListener.activity.pageNumber, refreshListener.activity.pageSize);
                break;
        }
    }
}
