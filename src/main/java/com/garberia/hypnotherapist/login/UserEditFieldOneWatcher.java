/*
 * Sets activity.nicknameSet according to whether the nickname field has any text, and calls
 * disableSave as soon as the field becomes empty.
 */
package com.garberia.hypnotherapist.login;

import android.text.Editable;
import android.text.TextWatcher;

class  UserEditFieldOneWatcher implements TextWatcher
{
	final  UserEditActivity activity;

	 UserEditFieldOneWatcher (UserEditActivity activity)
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
			activity.nicknameSet=false;
			activity.disableSave();
		}
		else
		{
			activity.nicknameSet=true;
		}
		// This runs after every edit, once nicknameSet is updated, so enableSave sees the current
		// flag.
		activity.enableSave();
	}
}
