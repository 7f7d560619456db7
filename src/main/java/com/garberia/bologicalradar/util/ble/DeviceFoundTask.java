/*
 * Runs on the service's handler for each scan result and calls connectDevice when
 * BleConstants.clearIfKnownDevice returns true for the trimmed name and the service is still
 * scanning.
 */
package com.garberia.bologicalradar.util.ble;

import android.bluetooth.BluetoothDevice;

class DeviceFoundTask implements Runnable {

	final ScanCallback scanCallback;
	private final BluetoothDevice device;

	DeviceFoundTask(ScanCallback scanCallback, BluetoothDevice device) {
		super();
		this.scanCallback = scanCallback;
		this.device = device;
	}

	@Override
	public void run() {
		String name = device.getName();
		// Devices that report no name are ignored.
		if(name!=null){
			if (name != null
					&& BleConstants.clearIfKnownDevice(name.trim())
					&& this.scanCallback.service.scanning) {
				this.scanCallback.service.connectDevice(device.getAddress());
			}
		}
		
	}

}
