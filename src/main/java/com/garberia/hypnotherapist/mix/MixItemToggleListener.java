/*
 * Multi-choice handler: each holder's own selected flag decides the action, so several items can
 * be in the mix at once. A selected item is stopped and removed. An unselected item is added and
 * played unless the mix already holds six.
 */
package com.garberia.hypnotherapist.mix;

import android.view.View;
import android.widget.AdapterView;

import com.garberia.hypnotherapist.R;

import java.util.HashMap;

class MixItemToggleListener implements AdapterView.OnItemClickListener {

    final ChangeMixActivity activity;

    MixItemToggleListener(ChangeMixActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
        ChangeMixActivity.ItemHolder holder = (ChangeMixActivity.ItemHolder) view.getTag();
        HashMap map = holder.getData();
        if (holder.selected) {
            holder.selected = false;
            holder.setSelectedStyle(false);
            this.activity.stopByName(map);
            this.activity.removeSelectedByName(map);
            // The bottom bar is hidden once the last item has been removed.
            if (this.activity.selectedLayout.getChildCount() == 0) {
                this.activity.bottomLayout.setVisibility(View.GONE);
            }
        } else {
            // At six items the tap is refused, and selected and the style are still set to false
            // so the row stays unselected.
            if (this.activity.selectedLayout.getChildCount() == 6) {
                holder.selected = false;
                holder.setSelectedStyle(false);
                this.activity.showToast(R.string.mixing_full_tips);
            } else {
                this.activity.postMessage(1000001, holder);
                holder.selected = true;
                holder.setSelectedStyle(true);
                this.activity.playAudio(map);
            }
        }
    }
}
