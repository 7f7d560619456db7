/*
 * Called by the adapter for each advertisement seen. It hands the device to the service's handler
 * as a DeviceFoundTask, so the name check and connection run on that thread; rssi and scanRecord
 * are not used.
 */
package com.garberia.bologicalradar.util.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

class ScanCallback implements BluetoothAdapter.LeScanCallback {

	final BluetoothLeService service;

	ScanCallback(BluetoothLeService service) {
		this.service = service;
	}

    /**
     * 扫描到设备回调方法
     * @param device 搜索到的设备
     * @param rssi 搜索到的设备的信号强度
     * @param scanRecord 搜索到的设备广播包中的数据
     */
	@Override
	public void onLeScan(final BluetoothDevice device, int rssi,
			byte[] scanRecord) {
		this.service.handler.post(new DeviceFoundTask(this, device));
	}

}
