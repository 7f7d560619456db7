/*
 * Applies a row's seek bar position as the volume of whichever of the six MixingActivity players
 * holds that row's track, and records it. The seek bar's Integer tag is matched against
 * adapter.activeTags to find the slot. The volume is set on both channels of that player and
 * written to the slot's entry in adapter.state.trackVolumes and SaveMixActivity.mixVolumes, which
 * are then passed on with updateTrackVolumes. The row's raw progress and its percent label are
 * updated whether or not a slot matched.
 */
package com.garberia.hypnotherapist.adapter;

import android.widget.SeekBar;
import android.widget.TextView;

import com.garberia.hypnotherapist.mix.MixingActivity;
import com.garberia.hypnotherapist.mix.SaveMixActivity;

class VolumeChangeListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * position indexes adapter.volumes, which keeps the slider progress for each row.
     */
    private final int position;
    private final TrackAdapter adapter;
    private final TextView percentText;

    VolumeChangeListener(TrackAdapter adapter, int position, TextView percentText) {
        this.adapter = adapter;
        this.position = position;
        this.percentText = percentText;
    }

    /**
     * Only the progress callback does work; the start and end of a touch need nothing.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

        // Progress is divided by 100 as a float. A progress of 35 gives 0.35f, and 100 gives 1.0f.
        float volume = (float) progress / 100;

        // Slots are checked in order 0 to 5, and the first whose activeTags entry equals the tag
        // is changed. If none matches, no player volume changes. fromUser is never checked, so
        // progress set from code also changes the volume.
        if ((Integer) seekBar.getTag() == adapter.activeTags[0]) {
            MixingActivity.firstPlayer.setVolume(volume, volume);
            adapter.state.trackVolumes[0] = volume;
            SaveMixActivity.mixVolumes[0] = volume;
            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
        } else if ((Integer) seekBar.getTag() == adapter.activeTags[1]) {
            MixingActivity.secondPlayer.setVolume(volume, volume);
            adapter.state.trackVolumes[1] = volume;
            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
            SaveMixActivity.mixVolumes[1] = volume;
        } else if ((Integer) seekBar.getTag() == adapter.activeTags[2]) {
            MixingActivity.thirdPlayer.setVolume(volume, volume);
            adapter.state.trackVolumes[2] = volume;
            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
            SaveMixActivity.mixVolumes[2] = volume;
        } else if ((Integer) seekBar.getTag() == adapter.activeTags[3]) {
            MixingActivity.fourthPlayer.setVolume(volume, volume);
            adapter.state.trackVolumes[3] = volume;
            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
            SaveMixActivity.mixVolumes[3] = volume;
        } else if ((Integer) seekBar.getTag() == adapter.activeTags[4]) {
            MixingActivity.fifthPlayer.setVolume(volume, volume);
            adapter.state.trackVolumes[4] = volume;
            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
            SaveMixActivity.mixVolumes[4] = volume;
        } else if ((Integer) seekBar.getTag() == adapter.activeTags[5]) {
            MixingActivity.sixthPlayer.setVolume(volume, volume);
            adapter.state.trackVolumes[5] = volume;
            SaveMixActivity.mixVolumes[5] = volume;
            adapter.state.updateTrackVolumes(adapter.state.trackVolumes);
        }
        // Stored even when no slot matched, so the row keeps its slider position, for example 35.
        adapter.volumes[this.position] = progress;
        // The label shows the raw progress followed by a percent sign, for example "35%".
        percentText.setText(new StringBuilder().append(progress)
                .append("%").toString());
    }
}
