/*
 * Sends empty message 2 to the remark screen's feelingHandler when it runs, so that handler
 * carries out the change.
 */
package com.garberia.hypnotherapist.monitoring;

class MonitorRemarkSendStepTwoRunnable implements Runnable {
    final MonitorRemarkActivity activity;
    MonitorRemarkSendStepTwoRunnable(MonitorRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.feelingHandler.sendEmptyMessage(2);
    }
}
