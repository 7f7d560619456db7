/*
 * Handles clicks on the fragment's more row by opening MoreMainActivitiy with the same
 * right-to-left slide. Like the shop row, it skips the login check that SettingFragment.onClick
 * applies.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.vip.MoreMainActivitiy;

class MoreClickListener implements View.OnClickListener {
    final SettingFragment owner;

    MoreClickListener(SettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), MoreMainActivitiy.class);
        owner.startActivity(intent);
        owner.getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
    }
}
