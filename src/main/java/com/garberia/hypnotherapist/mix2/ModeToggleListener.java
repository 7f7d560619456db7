/*
 * On each click, flips the owner fragment's playing flag and then calls togglePlayback.
 */
package com.garberia.hypnotherapist.mix2;

import android.view.View;

class ModeToggleListener implements View.OnClickListener {
    final MainFragment owner;

    ModeToggleListener(MainFragment fragment)
    {
        owner =fragment;
    }

    public void onClick(View paramView)
    {
        // The flag is flipped before the call, so togglePlayback sees the new state.
        owner.playing = (!owner.playing);
        owner.togglePlayback();
    }
}
