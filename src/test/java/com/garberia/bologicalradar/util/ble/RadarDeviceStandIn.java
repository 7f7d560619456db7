package com.garberia.bologicalradar.util.ble;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Arrays;
import java.util.UUID;

/**
 * Stand-in for the radar (an HM-10 "HMSoft" module), built on Robolectric's Bluetooth LE shadows:
 * it answers the service's scan, accepts the GATT connection, offers its data characteristic and
 * sends each sample a test gives as a 5-byte notification (value in the last two bytes), once the
 * code has switched notifications on.
 */
public class RadarDeviceStandIn {
	public static final String ADDRESS = "00:11:22:33:44:55";
	private final BluetoothGattCharacteristic data;
	private final BluetoothGattDescriptor clientConfig;
	private BluetoothGatt gatt;

	public RadarDeviceStandIn() {
		data = new BluetoothGattCharacteristic(UUID.fromString(BleConstants.DATA_CHARACTERISTIC_UUID),
				BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_READ,
				BluetoothGattCharacteristic.PERMISSION_READ);
		clientConfig = new BluetoothGattDescriptor(UUID.fromString(BleConstants.CLIENT_CONFIG_DESCRIPTOR_UUID),
				BluetoothGattDescriptor.PERMISSION_WRITE | BluetoothGattDescriptor.PERMISSION_READ);
		data.addDescriptor(clientConfig);
		data.setValue(new byte[] {0x55, 0, 0, 0, 0});
	}

	/** Answers the running scan as "HMSoft". */
	public void advertise() {
		BluetoothDevice device = ShadowBluetoothDevice.newInstance(ADDRESS);
		shadowOf(device).setName("HMSoft");
		shadowOf(BluetoothAdapter.getDefaultAdapter()).getSingleLeScanCallback().onLeScan(device, -40, new byte[0]);
	}

	/** Accepts the connection the service opened; the code then discovers the radar's service. */
	public void acceptConnection(BluetoothLeService service) {
		gatt = service.bluetoothGatt;
		BluetoothGattService radar = new BluetoothGattService(
				UUID.fromString("0000ffe0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
		radar.addCharacteristic(data);
		shadowOf(gatt).addDiscoverableService(radar);
		shadowOf(gatt).allowCharacteristicNotification(data);
		shadowOf(gatt).notifyConnection(ADDRESS);
	}

	public boolean notificationsOn() {
		return Arrays.equals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE, clientConfig.getValue());
	}

	/** Sends one sample as a notification; returns false while notifications are off. */
	public boolean send(int value) {
		if (!notificationsOn()) {
			return false;
		}
		data.setValue(new byte[] {0x55, 0, 0, (byte) (value / 256), (byte) (value % 256)});
		shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, data);
		return true;
	}

	public void disconnect() {
		shadowOf(gatt).notifyDisconnection(ADDRESS);
	}
}
