package com.garberia.hypnotherapist.mix2;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.TimingDialog;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

/**
 * Opens the stop-timer dialog from the time label of the main screen.
 */
class MixTimeClickListener implements View.OnClickListener {
	final MainFragment f;

	MixTimeClickListener(MainFragment f) {
		this.f = f;
	}

	@Override
	public void onClick(View v) {
		try {
			TimingDialog.getInstance(f.getActivity()).display(f.getActivity());
			TimingDialog.getInstance(f.getActivity()).show();
		} catch (Exception e) {
			e.printStackTrace();
			TimingDialog.getInstance(f.getActivity()).dismiss();
			ToastUtil.showResource(f.context, R.string.toast_changemix_error);
		}
	}
}
