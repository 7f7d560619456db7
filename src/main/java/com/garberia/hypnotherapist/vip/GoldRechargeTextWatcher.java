/*
 * Text watcher that, after every edit, asks the recharge screen to update its recharge button from
 * both the activation id input and the password input.
 */
package com.garberia.hypnotherapist.vip;

import android.text.Editable;
import android.text.TextWatcher;

class GoldRechargeTextWatcher implements TextWatcher {
	final GoldRechargeActivity activity;
	GoldRechargeTextWatcher(GoldRechargeActivity activity)
	{
		this.activity=activity;
	}
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) { 
    	
    } 
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) { 
    	
    }
	@Override
	public void afterTextChanged(Editable s) { 
		// Both fields are passed whichever one changed, so the button state reflects the two
		// together.
		activity.updateRechargeButton(activity.activateIdInput,activity.passwordInput);
	} 
	
}
