/*
 * Shows the shared wait dialog on the fragment's activity when clicked. If setting up or showing
 * the dialog throws, the dialog is dismissed and an error toast is shown instead.
 */
package com.garberia.hypnotherapist.mix2;

import android.view.View;

import com.garberia.hypnotherapist.R;
import com.garberia.hypnotherapist.util.dialog.WaitDialog;
import com.garberia.hypnotherapist.util.toast.ToastUtil;

class ChangeMixClickListener implements View.OnClickListener {
	final MainFragment fragment;

	ChangeMixClickListener(MainFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		try {
			WaitDialog.getInstance(fragment.getActivity()).setup(fragment.getActivity());
			WaitDialog.getInstance(fragment.getActivity()).show();
		} catch (Exception e) {
			e.printStackTrace();
			// Dismiss is called so that a dialog left half shown by the failed setup does not stay
			// on screen.
			WaitDialog.getInstance(fragment.getActivity()).dismiss();
			ToastUtil.showResource(fragment.context, R.string.toast_changemix_error);
		}

	}
}
