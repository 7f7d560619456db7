/*
 * Tracks in activity.newValid whether the new-password field has any text, and disables submit as
 * soon as the field becomes empty.
 */
package com.garberia.hypnotherapist.login;

import android.text.Editable;
import android.text.TextWatcher;

class AlterPswNewPswWatcher implements TextWatcher
{
	final AlterPSWActivity activity;

	AlterPswNewPswWatcher (AlterPSWActivity activity)
	{
		this.activity = activity;
	}

	public void onTextChanged (CharSequence s, int start, int before, int count)
	{

	}

	public void beforeTextChanged (CharSequence s, int start, int before, int count)
	{

	}

	public void afterTextChanged (Editable s)
	{
		String str = s.toString();
		if (str.length() == 0 || str.equals (""))
		{
			activity.newValid = false;
			activity.disableSubmit();
		}
		else
		{
			activity.newValid = true;
		}
		// This runs on every edit, after newValid is updated, so enableSubmit sees the current
		// value.
		activity.enableSubmit();
	}
}
