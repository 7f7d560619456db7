/*
 * Handles clicks on the fragment's shop row by opening GoldMallActivity with the right-to-left
 * slide transition. Unlike most rows, which go through SettingFragment.onClick, it opens without
 * checking the login state.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.vip.GoldMallActivity;

class GoldMallClickListener implements View.OnClickListener {
    final SettingFragment owner;
    GoldMallClickListener(SettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(owner.getActivity(), GoldMallActivity.class);
        owner.startActivity(intent);
        owner.getActivity().overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
    }
}
