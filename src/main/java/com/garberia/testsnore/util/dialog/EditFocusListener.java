/*
 * When the dialog's message field gains focus, this selects all of its text and asks the dialog
 * window to keep the soft keyboard visible. Losing focus does nothing.
 */
package com.garberia.testsnore.util.dialog;

import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.garberia.testsnore.SnoreResources;
import com.garberia.testsnore.util.dialog.MyDialog.Builder;

class EditFocusListener implements android.view.View.OnFocusChangeListener{
	
	final Builder builder;
	private final MyDialog dialog;
	
	EditFocusListener(Builder builder, MyDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// The field is looked up through the static Builder.contentView rather than through v.
			// It therefore belongs to the most recently created dialog's view.
			EditText messageEdit = (EditText) Builder.contentView.findViewById(SnoreResources.Id.message);
			messageEdit.selectAll();
			dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}
}
