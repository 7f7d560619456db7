/*
 * Single-choice handler: at most one item of this list is held in selectedHolder at a time.
 * Tapping the held item deselects it, stops it and takes it out of the mix. Tapping a different
 * item swaps the two. With nothing held, a tap adds the item unless the mix already has six.
 */
package com.garberia.hypnotherapist.mix;

import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;

import java.util.HashMap;

class MixItemSelectListener implements AdapterView.OnItemClickListener {

    final ChangeMixActivity activity;

    MixItemSelectListener(ChangeMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        ChangeMixActivity.ItemHolder holder = (ChangeMixActivity.ItemHolder) view.getTag();
        HashMap map = holder.getData();
        if (this.activity.selectedHolder == null) {// 第一次选择
            // Six children in selectedLayout is the mix limit, so the tap is refused with a toast
            // and nothing is selected.
            if (this.activity.selectedLayout.getChildCount() == 6) {
                this.activity.showToast(R.string.mixing_bbt_full_tips);
            } else {
                this.activity.selectedHolder = holder;
                this.activity.selectedHolder.setSelectedStyle(true);
                this.activity.selectedHolder.selected = true;
                this.activity.postMessage(1000001, holder);
                this.activity.playAudio(map);
            }
        } else {
            HashMap selectedMap = this.activity.selectedHolder.getData();
            // Items are matched by their "name" values rather than by holder identity, so two
            // holders carrying the same name count as one item.
            if (selectedMap.get("name").equals(map.get("name"))) {
                this.activity.selectedHolder.setSelectedStyle(false);
                this.activity.selectedHolder.selected = false;
                this.activity.selectedHolder = null;
                this.activity.stopByName(selectedMap);
                this.activity.removeSelectedByName(selectedMap);
                // The bottom bar is hidden once the last item leaves the mix.
                if (this.activity.selectedLayout.getChildCount() == 0) {
                    this.activity.bottomLayout.setVisibility(View.GONE);
                }
            } else {
                // 取消上次的选择
                this.activity.selectedHolder.setSelectedStyle(false);
                this.activity.selectedHolder.selected = false;
                this.activity.stopByName(selectedMap);
                this.activity.removeSelectedByName(selectedMap);

                this.activity.selectedHolder = holder;
                this.activity.selectedHolder.setSelectedStyle(true);
                this.activity.selectedHolder.selected = true;
                // Code 1000001 is ChangeMixHandler's add code, which also cancels any pending
                // shuffle. Playback starts here without waiting for that message.
                this.activity.postMessage(1000001, this.activity.selectedHolder);

                this.activity.playAudio(map);
            }

        }
    }

}
