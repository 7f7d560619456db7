/*
 * Stores the value returned by IpAddressUtil.getPublicIp in the activity's identifyCode field,
 * which RegistGetIdentifyClickListener passes to registerByPhone.
 */
package com.garberia.hypnotherapist.login;

import com.garberia.hypnotherapist.util.asynctask.IpAddressUtil;

class RegistNetworkCheckTask implements Runnable {
    final RegistActivity activity;

    RegistNetworkCheckTask(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.identifyCode = IpAddressUtil.getPublicIp(activity.context);
            System.out.println("getIp currentIP=" + activity.identifyCode);
        } catch (Exception e) {
            // If the call fails, identifyCode keeps its previous value.
            e.printStackTrace();
        }
    }
}
