/*
 * Moves the remark screen to its tag step by calling showTagStep when it runs.
 */
package com.garberia.hypnotherapist.monitoring;

class MonitorRemarkSaveRunnable implements Runnable {
    final MonitorRemarkActivity activity;
    MonitorRemarkSaveRunnable(MonitorRemarkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        activity.showTagStep();
    }
}
