/*
 * Shows or hides the soft keyboard for a view. It is a Runnable so it can be posted to run later,
 * and it takes the InputMethodManager from the view's context.
 */
package com.garberia.hypnotherapist.mix;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class SoftInputToggleRunnable implements Runnable {
    final SaveMixActivity activity;
    private final View view;
    private final boolean show;

    SoftInputToggleRunnable(SaveMixActivity activity, View view, boolean show) {
        super();
        this.activity = activity;
        this.view = view;
        this.show = show;
    }

    @Override
    public void run() {
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so the show case hides a keyboard that is
        // already open.
        if (show) {
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } else {
            // The view must be attached, because its window token names the window whose input is
            // hidden.
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
