/*
 * Tracks in activity.oldValid whether the old-password field has any text, and disables submit as
 * soon as the field becomes empty.
 */
package com.garberia.hypnotherapist.login;

import android.text.Editable;
import android.text.TextWatcher;

class AlterPswOldPswWatcher implements TextWatcher
{
	final AlterPSWActivity activity;

	 AlterPswOldPswWatcher (AlterPSWActivity activity)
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
			activity.oldValid = false;
			activity.disableSubmit();
		}
		else
		{
			activity.oldValid = true;
		}
		// This runs on every edit, after oldValid is updated, so enableSubmit sees the flag's
		// current value.
		activity.enableSubmit();
	}
}
