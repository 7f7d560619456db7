/*
 * Behaves exactly like GoldRechargeTextWatcher: after any edit it re-evaluates the recharge button
 * from the activation id and password inputs, and leaves the other two callbacks empty.
 */
package com.garberia.hypnotherapist.vip;

import android.text.Editable;
import android.text.TextWatcher;

class GoldRechargeTextWatcherAlt implements TextWatcher {
	
	final GoldRechargeActivity activity;
	GoldRechargeTextWatcherAlt(GoldRechargeActivity activity)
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
		 // Because both inputs are passed, the result does not depend on which field fired the
		 // edit.
		 activity.updateRechargeButton(activity.activateIdInput,activity.passwordInput);	
	} 
	
	

}
