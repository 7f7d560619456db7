/*
 * Tracks in activity.confirmValid whether the confirm-password field has any text, and disables
 * submit as soon as the field becomes empty.
 */
package com.garberia.hypnotherapist.login;

import android.text.Editable;
import android.text.TextWatcher;

class AlterPswConfirmPswWatcher implements TextWatcher
{
	final AlterPSWActivity activity;

	AlterPswConfirmPswWatcher (AlterPSWActivity activity)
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
			activity.confirmValid = false;
			activity.disableSubmit();
		}
		else
		{
			activity.confirmValid = true;
		}
		// This runs on every edit, after the flag is updated, so enableSubmit always sees the
		// current confirmValid.
		activity.enableSubmit();
	}
}
