package com.garberia.hypnotherapist.vip.mall;

import android.widget.CompoundButton;

/** Paying part with gold on or off: the amounts are worked out again. */
class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
	AgreementCheckListener(SureOrderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Every toggle reruns initData, so initData must give the same result when called again.
		activity.initData();
	}

	final SureOrderActivity activity;
}
