/*
 * Click handler for a mix row that puts the entries named by the first two
 * AppConstants.TITLE_NAMES behind login and bone-conduction activation. For those names it opens
 * the login screen when the user is logged out and the activation screen when logged in but not
 * activated. Once both conditions hold, it shows the share popup. Every other row is selected
 * through MixFragment.onItemSelected instead.
 */
package com.garberia.hypnotherapist.mix2;

import android.content.Intent;
import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.login.LoginActivity;
import com.garberia.hypnotherapist.util.common.AppConstants;
import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.vip.ActivationActivity;

import java.util.HashMap;

class MixVipClickListener implements View.OnClickListener {
	final MixFragment.MixItemAdapter owner;
	private final HashMap item;
	private final int position;

	MixVipClickListener(MixFragment.MixItemAdapter owner, HashMap item, int position) {
		this.owner = owner;
		this.item = item;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// The gate matches on the row's name string, so only rows whose name equals one of those
		// two titles are checked.
		if ((((String) item.get("name")).equals(AppConstants.TITLE_NAMES[0])) || (((String) item.get("name")).equals(AppConstants.TITLE_NAMES[1]))) {
			if (AppPreferences.isLoggedIn(owner.fragment.context)) {
				if (!AppPreferences.isActivateBoneConduction(owner.fragment.context)) {
					// Both the activation and the login launches use the same right-to-left slide
					// transition.
					owner.fragment.activity.startActivity(new Intent(owner.fragment.activity, ActivationActivity.class));
					owner.fragment.activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
				} else {
					owner.showSharePopup(view);
				}
			} else {
				owner.fragment.activity.startActivity(new Intent(owner.fragment.activity, LoginActivity.class));
				owner.fragment.activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
			}
		} else MixFragment.onItemSelected(owner.fragment, position);
	}
}
