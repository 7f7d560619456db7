/*
 * When run, it sends message code 2 to the shared message handler.
 */
package com.garberia.hypnotherapist;

class LoadingFinishRunnable implements Runnable {
    final LoadingFragment fragment;

    LoadingFinishRunnable(LoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Any exception on the way, such as an unset config, is swallowed without logging.
        try {
            fragment.config.getMessageHandler().sendEmptyMessage(2);
        } catch (Exception e) {
        }
    }
}
