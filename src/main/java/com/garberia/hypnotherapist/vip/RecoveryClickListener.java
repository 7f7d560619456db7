/*
 * Click listener bound to one MixAudioSync that asks the HaveToBuyActivity adapter to remove that
 * mix.
 */
package com.garberia.hypnotherapist.vip;

import android.view.View;

import com.garberia.hypnotherapist.util.family.MixAudioSync;

class RecoveryClickListener implements View.OnClickListener {
    final HaveToBuyActivity.MixListAdapter adapter;
    private final MixAudioSync mixAudio;

    RecoveryClickListener(HaveToBuyActivity.MixListAdapter adapter, MixAudioSync mixAudio) {
        this.adapter = adapter;
        // The mix is fixed when the listener is built, not read from the clicked view.
        this.mixAudio = mixAudio;
    }

    @Override
    public void onClick(View arg0) {
        adapter.removeMix(mixAudio);
    }
}
