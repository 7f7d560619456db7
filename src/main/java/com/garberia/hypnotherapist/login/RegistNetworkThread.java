package com.garberia.hypnotherapist.login;

import com.garberia.hypnotherapist.util.asynctask.IpAddressUtil;

/**
 * Fills savedEmail with the public IP that the e-mail registration sends; on failure it keeps its
 * previous value.
 */
class RegistNetworkThread extends Thread {
	final Regist4ENActivity activity;

	RegistNetworkThread(Regist4ENActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		try {
			// The registration reads this field when it runs. If this hasn't finished by then, the
			// earlier value is sent.
			activity.savedEmail = IpAddressUtil.getPublicIp(activity.context);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
