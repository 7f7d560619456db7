/*
 * When validation passes, writes the address form into app preferences and then closes the form;
 * if validation fails, nothing is written and the form stays open. Each field is written only when
 * its text differs from the value captured when the form opened, so untouched fields keep their
 * stored values.
 */
package com.garberia.hypnotherapist.vip.mall;

import android.util.Log;
import android.view.View;

import com.garberia.hypnotherapist.util.data.AppPreferences;

class SaveAddressListener implements  View.OnClickListener {

    SaveAddressListener(AddAddressActivity activity) {
    	this.activity=activity;
    };

	@Override
	public void onClick(View v) {
	       if (activity.validateInput()) {
	            if (!activity.nameEdit.getText().toString().equals(activity.originalName)) {
	                AppPreferences.setFullName(
	                		activity, activity.nameEdit.getText().toString());
	            }
	            if (!activity.phoneEdit.getText().toString().equals(activity.originalPhone)) {
	                AppPreferences.setAddressPhone(activity,
	                		activity.phoneEdit.getText().toString());
	            }
	            if (!activity.postcodeEdit.getText().toString().equals(activity.originalPostcode)) {
	                // Long.valueOf throws NumberFormatException on empty or non-numeric text. For
	                // example, the text 100080 is stored as the long 100080.
	                AppPreferences.setPostcode(activity,
	                        Long.valueOf(activity.postcodeEdit.getText().toString())
	                                .longValue());
	            }
	            if (!activity.detailAddressEdit.getText().toString()
	                    .equals(activity.originalDetailAddress)) {
	                AppPreferences.setAddress(activity,
	                		activity.detailAddressEdit.getText().toString());
	            }
	            // A region change is detected by comparing the displayed address text, but the
	            // value saved is the city picker's result string.
	            if (!activity.addressText.getText().toString()
	                    .equals(activity.originalAddressText)) {
	                AppPreferences.setAddressString(activity,
	                		activity.cityPicker.getResult());
	                Log.d(activity.logTag, activity.cityPicker.getResult());
	            }
	            activity.finish();
	        }
	}
	
	final AddAddressActivity activity;

}
