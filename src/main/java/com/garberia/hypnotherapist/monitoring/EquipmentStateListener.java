/*
 * Handler for MonitorTestEquiement that, on message code 0, refreshes the headpad, pillow and
 * mattress selection views in that order. Any other message code is ignored.
 */
package com.garberia.hypnotherapist.monitoring;

import android.os.Handler;
import android.os.Message;

class EquipmentStateListener extends Handler {
    final MonitorTestEquiement activity;

    EquipmentStateListener(MonitorTestEquiement activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.refreshHeadpadSelect();
                activity.refreshPillowSelect();
                activity.refreshMattessSelect();
                break;
        }
    }
}
