/*
 * Phone call state listener tied at construction to one SensorSleep instance, which it keeps in a
 * final field.
 */
package com.garberia.hypnotherapist.util.sensor;

import android.telephony.PhoneStateListener;

class SleepPhoneListener extends PhoneStateListener 
{
	final SensorSleep sleepSensor;

	SleepPhoneListener(SensorSleep sleep) 
	{
		sleepSensor = sleep;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) 
	{
	}
}
