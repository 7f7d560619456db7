/*
 * Handles the guide's start button: it saves the installed version code, or 0 if the lookup fails,
 * then calls the fragment's startMainActivity.
 */
package com.garberia.hypnotherapist;

import android.view.View;

import com.garberia.hypnotherapist.util.data.AppPreferences;

class GuideStartClickListener implements View.OnClickListener {
    final GuideFragment fragment;

    GuideStartClickListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        AppPreferences.setAppVersionCode(fragment.context, fragment.getVersionCode(fragment.context));
        fragment.startMainActivity();
    }
}
