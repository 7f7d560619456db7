/*
 * Skips the load page: it stops the activity's skip timer, opens MainActivity and finishes the
 * load page.
 */
package com.garberia.hypnotherapist;

import android.content.Intent;
import android.view.View;

class LoadPageSkipClickListener implements View.OnClickListener {
    final LoadPageActivity activity;

    LoadPageSkipClickListener(LoadPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.skipTimer.cancel();
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
        // Called after finish so the zoom animations replace the default transition for this
        // switch.
        activity.overridePendingTransition(R.anim.zoomin, R.anim.zoomout);
    }
}
