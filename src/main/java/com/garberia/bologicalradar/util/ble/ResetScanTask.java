/*
 * Timer task that clears the static reconnecting flag, scheduled 500 ms after a disconnect by
 * GattEventReceiver.
 */
package com.garberia.bologicalradar.util.ble;

import java.util.TimerTask;

class ResetScanTask extends TimerTask {

	final GattEventReceiver receiver;

	ResetScanTask(GattEventReceiver receiver) {
		super();
		this.receiver = receiver;
	}

	@Override
	public void run() {
		BluetoothLeService.reconnecting = false;
	}

}
