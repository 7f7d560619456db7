/*
 * When the dialog's message field gains focus, this selects all of its text and asks the dialog
 * window to keep the soft keyboard visible. Losing focus does nothing.
 */
package com.garberia.bologicalradar.util.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.garberia.bologicalradar.AppResourceIds.ViewIds;

class MessageFocusListener implements View.OnFocusChangeListener {
	private final MyDialog dialog;
	final MyDialog.Builder builder;

	MessageFocusListener(MyDialog.Builder builder, MyDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onFocusChange(View arg0, boolean focused) {
		if (focused == true) {
			// The field is looked up through the static Builder.dialogView. That view holds
			// whatever layout the most recent create() inflated.
			EditText et = (EditText) MyDialog.Builder.dialogView
					.findViewById(ViewIds.message);
			et.selectAll();
			dialog.getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		}
	}

}
