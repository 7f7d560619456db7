package com.garberia.hypnotherapist.vip.mall;

import android.util.Log;
import android.view.View;

import com.garberia.hypnotherapist.util.data.AppPreferences;

class SaveAddressListener implements  View.OnClickListener {

    SaveAddressListener(AddAddressActivity b) {
    	a=b;
    };

	@Override
	public void onClick(View v) {
	       if (a.validateInput()) {
	            if (!a.nameEdit.getText().toString().equals(a.originalName)) {
	                AppPreferences.setFullName(
	                		a, a.nameEdit.getText().toString());
	            }
	            if (!a.phoneEdit.getText().toString().equals(a.originalPhone)) {
	                AppPreferences.setAddressPhone(a,
	                		a.phoneEdit.getText().toString());
	            }
	            if (!a.postcodeEdit.getText().toString().equals(a.originalPostcode)) {
	                AppPreferences.setPostcode(a,
	                        Long.valueOf(a.postcodeEdit.getText().toString())
	                                .longValue());
	            }
	            if (!a.detailAddressEdit.getText().toString()
	                    .equals(a.originalDetailAddress)) {
	                AppPreferences.setAddress(a,
	                		a.detailAddressEdit.getText().toString());
	            }
	            if (!a.addressText.getText().toString()
	                    .equals(a.originalAddressText)) {
	                AppPreferences.setAddressString(a,
	                		a.cityPicker.getResult());
	                Log.d(a.logTag, a.cityPicker.getResult());
	            }
	            a.finish();
	        }
	}
	
	final AddAddressActivity a;

}
