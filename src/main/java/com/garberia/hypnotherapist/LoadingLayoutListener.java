/*
 * A one-shot global-layout listener that sends message 1 to the fragment's handler on the next
 * layout pass, then unregisters itself so later layouts do not restart the delay.
 */
package com.garberia.hypnotherapist;

import android.util.Log;
import android.view.ViewTreeObserver;

class LoadingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LoadingFragment fragment;

    LoadingLayoutListener(LoadingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onGlobalLayout() {
        Log.v("LoadingActivity", "onGlobalLayout");
        fragment.handler.sendEmptyMessage(1);
        fragment.rootView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
