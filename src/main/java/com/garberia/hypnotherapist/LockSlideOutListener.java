package com.garberia.hypnotherapist;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the equipment panel has slid out, it is hidden and the unlock bar takes its place.
 */
class LockSlideOutListener implements Animation.AnimationListener {
    final LockActivity_new activity;

    LockSlideOutListener(LockActivity_new activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This runs only when the slide finishes, so the panel stays in view while it moves.
        activity.equipmentLayout.setVisibility(View.GONE);
        activity.unlockLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
