/*
 * Cancel button on the scan screen: it sets transitionType to 2 on the activity and then finishes
 * it.
 */
package com.garberia.hypnotherapist.mix;

import android.view.View;

class ScanMusicCancelListener implements View.OnClickListener {
    final ScanMusicActivity activity;

    ScanMusicCancelListener(ScanMusicActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.transitionType = 2;
        activity.finish();
    }

}
