/*
 * Sends empty message 4 to the remark screen's feelingHandler when it runs, so that handler
 * decides what the step change means.
 */
package com.garberia.hypnotherapist.monitoring;

class MonitorRemarkSendStepFourRunnable implements Runnable {
    final MonitorRemarkActivity activity;

    MonitorRemarkSendStepFourRunnable(MonitorRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.feelingHandler.sendEmptyMessage(4);
    }
}
