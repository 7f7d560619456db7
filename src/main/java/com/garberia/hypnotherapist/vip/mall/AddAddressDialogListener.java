/*
 * Called from a dialog button on the order-confirm screen: it closes the dialog, then starts
 * AddAddressActivity from that screen with the right-to-left slide animation.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.content.DialogInterface;
import android.content.Intent;

import com.garberia.hypnotherapist.R;

/** No shipping address yet: opens the address screen. */
class AddAddressDialogListener implements DialogInterface.OnClickListener {
	AddAddressDialogListener(SureOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(activity, AddAddressActivity.class));
		activity.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	final SureOrderActivity activity;
}
