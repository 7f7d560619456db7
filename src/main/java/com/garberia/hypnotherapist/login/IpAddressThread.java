/*
 * Looks up the public IP off the UI thread and stores it in activity.phoneNumber; on any exception
 * the field keeps its previous value and only the trace is printed.
 */
package com.garberia.hypnotherapist.login;

import com.garberia.hypnotherapist.util.asynctask.IpAddressUtil;

class IpAddressThread extends Thread {
	final LoginActivity activity;
	
	IpAddressThread(LoginActivity activity) {
		this.activity = activity;
	}
	
	@Override public void run() {
		try {
			activity.phoneNumber = IpAddressUtil.getPublicIp(activity.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
