package com.garberia.hypnotherapist.vip.mall;

import android.content.DialogInterface;
import android.content.Intent;

import com.garberia.hypnotherapist.R;

/** No shipping address yet: opens the address screen. */
class AddAddressDialogListener implements DialogInterface.OnClickListener {
	AddAddressDialogListener(SureOrderActivity b) {
		a = b;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		a.startActivity(new Intent(a, AddAddressActivity.class));
		a.overridePendingTransition(R.anim.in_righttoleft, R.anim.out_righttoleft);
	}

	final SureOrderActivity a;
}
