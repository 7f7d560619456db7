/*
 * Click handler for the password-change screen that sets the activity's transitionType to 2 and
 * then finishes it.
 */
package com.garberia.hypnotherapist.login;

import android.view.View;

class AlterPSWCloseListener implements View.OnClickListener {
    final AlterPSWActivity activity;

    AlterPSWCloseListener(AlterPSWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.transitionType = 2;
        activity.finish();
    }
}
