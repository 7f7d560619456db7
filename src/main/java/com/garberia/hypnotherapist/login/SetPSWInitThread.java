/*
 * Stores the result of IpAddressUtil.getPublicIp in the activity's savedPsw field, which is later
 * passed to savePassword; a failure leaves the field unchanged.
 */
package com.garberia.hypnotherapist.login;

import com.garberia.hypnotherapist.util.asynctask.IpAddressUtil;

class SetPSWInitThread extends Thread {
    final SetPSWActivity activity;

    SetPSWInitThread(SetPSWActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.savedPsw = IpAddressUtil.getPublicIp(activity.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
