/*
 * Seek bar handler that sets the volume of the mix item chosen through playingImage. Starting a
 * drag finds that item's slot, the playing player whose data has the same "name". Each progress
 * change applies progress / 100 to that player and shows the percentage as a toast. Releasing
 * stores the volume back in the item's map as a string. A failed lookup turns tracking off, so the
 * rest of that drag is ignored.
 */
package com.garberia.hypnotherapist.mix;

import android.util.Log;
import android.widget.SeekBar;

import com.garberia.hypnotherapist.R;

import java.util.HashMap;

class VolumeSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final ChangeMixActivity activity;

    /**
     * True only between a successful onStartTrackingTouch and the next onStopTrackingTouch, and it
     * gates both of the other callbacks.
     */
    private boolean tracking;

    private ChangeMixActivity.ItemHolder holder;

    private int index;

    private HashMap<String, String> mixMap;

    private float volume;

    VolumeSeekBarListener(ChangeMixActivity activity) {
        this.activity = activity;
        tracking = false;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (!tracking) {
            return;
        }
        tracking = false;
        // Stored with String.valueOf, so 0.35 becomes "0.35", the string that
        // MixSelectClickListener later passes to setVolume.
        mixMap.remove("volume");
        mixMap.put("volume", String.valueOf(volume));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        try {
            holder = (ChangeMixActivity.ItemHolder) this.activity.playingImage.getTag();
            mixMap = holder.getData();

            // Six slots are checked, matching the six-item mix limit, and a slot only matches if
            // its player exists and is playing.
            for (int i = 0; i < 6; i++) {
                if (this.activity.slots[i].player != null) {
                    if (this.activity.slots[i].player.isPlaying()) {
                        if (this.activity.slots[i].getData().get("name")
                                .equals(mixMap.get("name"))) {
                            index = i;
                            break;
                        }
                    }
                }
            }
            tracking = true;
        } catch (Exception e) {
            e.printStackTrace();
            tracking = false;
            this.activity.showToast(R.string.toast_changemix_error);
        }

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (tracking) {
            // Progress 35 becomes 0.35. fromUser is not checked, so any change made while tracking
            // is applied.
            volume = (float) progress / (float) 100;

            Log.v("onProgressChanged", "volume::" + volume);
            try {
                this.activity.slots[index].player.setVolume(volume);
                this.activity.showToast(new StringBuilder(String.valueOf(progress)).append("%").toString());
            } catch (Exception e) {
                e.printStackTrace();
                this.activity.showToast(R.string.toast_changemix_error);
            }
        }
    }

}
