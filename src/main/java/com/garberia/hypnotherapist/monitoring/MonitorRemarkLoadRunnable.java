/*
 * Puts the remark screen back to its start step by calling resetToStart when it runs.
 */
package com.garberia.hypnotherapist.monitoring;

class MonitorRemarkLoadRunnable implements Runnable {
    final MonitorRemarkActivity activity;
    MonitorRemarkLoadRunnable(MonitorRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.resetToStart();
    }
}
