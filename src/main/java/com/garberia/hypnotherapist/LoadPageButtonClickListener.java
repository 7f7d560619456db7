/*
 * Passes a click on the load page's button to LoadPageActivity.handleAdAction and ignores which
 * view was clicked.
 */
package com.garberia.hypnotherapist;

import android.view.View;

class LoadPageButtonClickListener implements View.OnClickListener {
    final LoadPageActivity activity;

    LoadPageButtonClickListener(LoadPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.handleAdAction();

    }
}
