/*
 * Tapping an image in the selected mix chooses which item's volume is being edited, and
 * activity.playingImage tracks that choice. With nothing chosen, the tapped image gets the
 * mix_select mark and its stored volume is applied. Tapping the chosen image again restores its
 * icon, clears the choice and hides the volume bar. Tapping a different image moves the mark and
 * loads that item's volume.
 */
package com.garberia.hypnotherapist.mix;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.omeview.SlideDeleteImage;

import java.util.HashMap;

class MixSelectClickListener implements View.OnClickListener {

    final ChangeMixActivity activity;

    private final SlideDeleteImage selectView;

    private final HashMap selectMap;

    MixSelectClickListener(ChangeMixActivity activity, HashMap map,
            SlideDeleteImage selectView) {
        this.activity = activity;
        this.selectMap = map;
        this.selectView = selectView;
    }

    @Override
    public void onClick(View v) {
        this.activity.showToast(selectMap);
        if (activity.playingImage == null) {
            selectView.setImageResource(R.drawable.mix_select);
            activity.playingImage = selectView;
            // The volume is kept as a string under "volume" in the item's map;
            // VolumeSeekBarListener writes it back there when a drag ends.
            activity.setVolume((String) selectMap.get("volume"));
        } else {
            ChangeMixActivity.ItemHolder holder = (ChangeMixActivity.ItemHolder) activity.playingImage.getTag();
            HashMap map = holder.getData();
            // Items are compared by their "name" values, and the chosen image's tag must be an
            // ItemHolder.
            if (map.get("name").equals(selectMap.get("name"))) {
                activity.playingImage = null;
                // Type "3" items get the nativemusic icon. Other items resolve a drawable named by
                // "path": for example, path "rain" looks up "<package>:drawable/rain", and
                // getIdentifier returns 0 if no such drawable exists.
                if (map.get("type").equals(String.valueOf(3))) {
                    selectView.setImageResource(R.drawable.nativemusic);
                } else {
                    selectView.setImageResource(
                            activity.getResources().getIdentifier(
                                    this.activity.context.getPackageName() + ":drawable/" +
                                            (String) selectMap.get("path"), null,
                                    null));
                }
                activity.volumeLayout.setVisibility(View.GONE);
            } else {
                // 切换选中
                if (map.get("type").equals(String.valueOf(3))) {
                    activity.playingImage.setImageResource(R.drawable.nativemusic);
                } else {
                    activity.playingImage.setImageResource(
                            activity.getResources().getIdentifier(
                                    this.activity.context.getPackageName() + ":drawable/" +
                                        (String) map.get("path"), null,
                                    null));
                }
                selectView.setImageResource(R.drawable.mix_select);
                activity.setVolume((String) selectMap.get("volume"));
                activity.playingImage = selectView;
            }
        }
    }
}
