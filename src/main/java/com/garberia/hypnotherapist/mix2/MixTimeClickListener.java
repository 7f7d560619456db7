/*
 * A click on the view this is set on shows the TimingDialog for the fragment's activity; if that
 * throws, the dialog is dismissed and a toast reports the error.
 */
package com.garberia.hypnotherapist.mix2;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.TimingDialog;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

/**
 * Opens the stop-timer dialog from the time label of the main screen.
 */
class MixTimeClickListener implements View.OnClickListener {
	final MainFragment fragment;

	MixTimeClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			// display is handed the activity before show is called, and each step asks getInstance
			// again for the dialog it acts on.
			TimingDialog.getInstance(fragment.getActivity()).display(fragment.getActivity());
			TimingDialog.getInstance(fragment.getActivity()).show();
		} catch (Exception e) {
			// After logging, the dialog is dismissed so none stays open from the failed attempt.
			e.printStackTrace();
			TimingDialog.getInstance(fragment.getActivity()).dismiss();
			ToastUtil.showResource(fragment.context, R.string.toast_changemix_error);
		}
	}
}
