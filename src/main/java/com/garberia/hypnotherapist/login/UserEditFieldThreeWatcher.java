/*
 * Sets activity.sexSet according to whether the sex field has any text, and calls disableSave as
 * soon as the field becomes empty.
 */
package com.garberia.hypnotherapist.login;

import android.text.Editable;
import android.text.TextWatcher;

class  UserEditFieldThreeWatcher implements TextWatcher
{
	final  UserEditActivity activity;

	 UserEditFieldThreeWatcher (UserEditActivity activity)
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
		if(s.length() == 0 && s.toString().equals(""))
		{
			activity.sexSet=false;
			activity.disableSave();
		}
		else
		{
			activity.sexSet=true;
		}
		// This runs after every edit, once sexSet is updated, so enableSave sees the current flag.
		activity.enableSave();
	}
}
