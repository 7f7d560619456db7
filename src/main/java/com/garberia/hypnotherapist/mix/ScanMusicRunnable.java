/*
 * Starts the activity's scan only if scanning is still set when the task runs. Exceptions from
 * startScan are printed and never leave run.
 */
package com.garberia.hypnotherapist.mix;

class ScanMusicRunnable implements Runnable {

    final ScanMusicActivity activity;

    ScanMusicRunnable(ScanMusicActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.scanning) {
            try {
                activity.startScan();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
