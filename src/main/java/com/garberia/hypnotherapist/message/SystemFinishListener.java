/*
 * Click handler set on the title bar's left image button; it finishes SystemActivity.
 */
package com.garberia.hypnotherapist.message;

import android.view.View;

class SystemFinishListener implements View.OnClickListener {
    final SystemActivity activity;

    SystemFinishListener(SystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
