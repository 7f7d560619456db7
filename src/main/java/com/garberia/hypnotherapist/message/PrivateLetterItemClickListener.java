/*
 * Item click listener for the private letter list whose handler is empty, so tapping a letter does
 * nothing.
 */
package com.garberia.hypnotherapist.message;

import com.garberia.hypnotherapist.message.entity.PrivateLetterItem;
import com.garberia.hypnotherapist.util.omeview.xlist.BaseListView;

class PrivateLetterItemClickListener extends BaseListView.ItemClickListener<PrivateLetterItem> {
    final PrivateLetterActivity activity;

    PrivateLetterItemClickListener(PrivateLetterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(PrivateLetterItem message, int position) {

    }
}
