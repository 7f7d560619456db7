/*
 * Runs as an Android service that scans for BLE devices, connects to the first one whose name
 * passes the known-device check, subscribes to a data characteristic and forwards 5-byte readings
 * to the UI. onStart builds the GATT callback, registers GattEventReceiver, starts scanning and
 * takes a partial wake lock. ScanCallback posts each scan result to handler as a DeviceFoundTask,
 * which calls connectDevice. broadcastAction and broadcastUpdate send the ACTION_ intents that
 * GattEventReceiver turns into discovery and delivery calls back into this class. Connection
 * status is shared through public static fields that other classes read and write.
 */
package com.garberia.bologicalradar.util.ble;

import android.annotation.SuppressLint;
import android.app.Service;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import com.garberia.bologicalradar.util.pulse.RadarSignalProcessor;
import com.garberia.bologicalradar.util.thread.UiHelper;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * Bluetooth Central Service：蓝牙服务
 */
@SuppressLint("NewApi")
public class BluetoothLeService extends Service {
	static final String TAG = BluetoothLeService.class.getSimpleName();
	/**
	 * Action strings sent with sendBroadcast and matched by the filter from buildIntentFilter;
	 * GattEventReceiver dispatches on them.
	 */
	public final static String ACTION_GATT_CONNECTED = "com.garberia.util.ble.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED = "com.garberia.util.ble.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED = "com.garberia.util.ble.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_DATA_AVAILABLE = "com.garberia.util.ble.ACTION_DATA_AVAILABLE";

    /**
     * Set by broadcastUpdate for characteristics other than the two data ones: the value decoded
     * as text, a newline, then a hex dump.
     */
    public final static String EXTRA_DATA_WEIGHT = "com.garberia.util.ble.EXTRA_DATA_WEIGHT";
    public final static String EXTRA_DATA_RESISTOR = "com.garberia.util.ble.EXTRA_DATA_RESISTOR";
    public final static String EXTRA_DATA_BYTE = "com.garberia.util.ble.EXTRA_DATA_BYTE";

    /**
     * 当前连接的设备地址
     */
    public static String deviceAddress = null;
    /**
     * 连接状态
     * 1：未连接
     * 2：已发现服务/正在接收数据
     * 3：已连接
     * 4：不支持BLE或无法获取蓝牙适配器
     */
    public static int connectionState = 1;
    /**
     * 是否可用
     */
    public static boolean ready = false;
    public static boolean autoReconnect = false;
    /**
     * Set true by GattEventReceiver on disconnect and cleared by ResetScanTask 500 ms later.
     */
    public static boolean reconnecting = false;
    public static int lastStatus = -1;
    public static int scanMode = 1;
    /**
     * Set when services are discovered and cleared by the first data packet that follows.
     */
    public static boolean servicesDiscovered = false;
    public static int retryCount=0;
    public static int errorCount=0;
    //广播接收器
    private BroadcastReceiver gattReceiver;
    /**
     * Lets onDestroy call unregisterReceiver only after onStart registered the receiver;
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private boolean receiverRegistered = false;
	//GATT回调
	private BluetoothGattCallback gattCallback;

	/**
	 * Returned from onBind so clients in the same process can reach this instance through
	 * LocalBinder.getService.
	 */
	private final IBinder binder;
	private RadarSignalProcessor radarProcessor;

	/**
	 * Replaced on every startScan; stopLeScan stops a scan only when given the same callback
	 * object that started it.
	 */
	protected BluetoothAdapter.LeScanCallback scanCallback;

	private BluetoothManager bluetoothManager;

	BluetoothAdapter bluetoothAdapter;

	BluetoothGatt bluetoothGatt;

	protected final int serviceId = 1111;
	/**
	 * True once connect accepted an address. While it is set, connectDevice makes no new attempt,
	 * and only clearBluetooth resets it.
	 */
	protected boolean serviceConnected = false;

	/**
	 * 扫描状态
	 */
	boolean scanning = false;

	/**
	 * Built with the no-argument constructor, so it uses the Looper of the thread that creates the
	 * service, which is the main thread; scan results are posted here.
	 */
	Handler handler = new Handler();

	boolean running = true;
	
	/**
	 * The receiver and binder need no Context, so they are built here, before onCreate; setup that
	 * needs a Context waits for onStart.
	 */
	public BluetoothLeService() {
		super();
		this.gattReceiver = new GattEventReceiver(this);//创建动态接收的广播
		this.binder = new LocalBinder();
	}

	private void createScanCallback() {
		this.scanCallback = new ScanCallback(this);
	}

	public static int getSdkVersion() {
		// Build.VERSION.SDK is a string; an unparsable value yields 0, which clearBluetooth treats
		// as no BLE support (state 4).
		int sdkVersion = 0;
		try {
			sdkVersion = Integer.valueOf(Build.VERSION.SDK);
		} catch (NumberFormatException e) {
			return 0;
		}
		return sdkVersion;
	}

    private PowerManager.WakeLock wakeLock = null;
	int stateChangeCount=0;
	public Object token="0";
	
	/**
	 * Stops any previous scan, then checks for BLE support and an adapter before scanning; either
	 * failure sets connectionState to 4 and no scan starts. The manager and adapter are fetched
	 * once and then cached.
	 */
	@SuppressLint("NewApi")
	public void startScan()
	{
		// Runs before createScanCallback so the old scan is stopped with the callback that started
		// it.
		clearBluetooth();
		
		if (!getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE)) {
			connectionState = 4;
		} else {
			Log.e("test", " =scanLeDevice。搜索。。。。。。。。::");
			// 初始化本地化蓝牙适配器
			if (bluetoothManager == null) {
				bluetoothManager = (BluetoothManager) getSystemService(BLUETOOTH_SERVICE);
			}
			if (bluetoothAdapter == null) {
				bluetoothAdapter = bluetoothManager.getAdapter();
			}
			if (bluetoothAdapter == null) {
				Log.d("test", "mBluetoothAdapter == null");
				connectionState = 4;
			} else {
				createScanCallback();
				// 开始扫描设备
				scanLeDevice(true);
			}
		}
		
	}
	
	public void clearBluetooth()
	{
		// API level 18 is where the BLE central calls used here first appear; below it the service
		// only records state 4.
		if(this.getSdkVersion()>=18)
		{
			Log.e("test", "clearBT =清除蓝牙。停止搜索= isOnServiceConnected::"+this.serviceConnected);
			scanLeDevice(false);//停止设备的扫描
			// ready and connectionState are reset only when a connection attempt had been
			// accepted; the GATT handle itself is released separately by close.
			if(this.serviceConnected)
			{
				this.serviceConnected = false;
				this.ready = false;
				scanLeDevice(false);//停止设备的扫描
				this.connectionState = 1;
				this.canScan = true;
			}
		}else{
			connectionState = 4;
		}
	}
	

 
    /**
     * 扫描周围蓝牙设备
     **/
    protected void scanLeDevice(final boolean enable) {
		// Does nothing until an adapter has been obtained; stopping with no callback yet only
		// clears the scanning flag.
		if (bluetoothAdapter != null) {
			if (enable) {// 开启扫描
				Log.e("test", " =scanLeDevice。搜索。。。。。。。。::");
				bluetoothAdapter.startLeScan(scanCallback);
				scanning = true;
			} else {
				Log.e("test", " =scanLeDevice。关闭搜索。。。。。。。。::");
				if (scanCallback != null) {
					bluetoothAdapter.stopLeScan(scanCallback);
				}
				scanning = false;
			}
		}
	}

	/**
	 * 扫描到到周围蓝牙
	 */
	synchronized void connectDevice(String mac_address) {
		// Synchronized on the service; once connect succeeds, serviceConnected keeps later matches
		// from starting another connection. Scanning stops first, so if connect returns false the
		// scan stays stopped and a new startScan is needed to try again.
		System.out.println("mScanning.1..:" + scanning);
		if (scanning) {
			scanLeDevice(false);// 停止设备的扫描
		}
		System.out.println("isOnServiceConnected 1..." + this.serviceConnected);

		if (!this.serviceConnected) {
			this.serviceConnected = connect(mac_address);
			System.out.println("isOnServiceConnected 2..." + this.serviceConnected);
		}
	}

	synchronized void deliverValue(byte[] sBytes)
	{
		// Only 5-byte packets are used. The last two bytes give high*256+low as unsigned bytes; for
		// example, 0x02,0xBC gives 700. Other lengths are dropped.
		if (sBytes.length==5) {
			int valuebyte = (sBytes[sBytes.length-2]&0xFF)*256+(sBytes[sBytes.length-1]&0xFF);
			// Readings are dropped while UiHelper has no message handler; otherwise the value goes
			// out as the payload of message 0.
			if(UiHelper.getInstance().getMessageHandler()!=null){
				UiHelper.getInstance().sendUiMessage(0,UiHelper.getInstance().getMessageHandler(), valuebyte);
			}
		}
	}

	
	/**
	 * Called by GattEventReceiver after a disconnect and when the adapter is found disabled.
	 */
	final void resetState() {
		this.canScan = true;
	}
	
	/**
	 * Walks every service's characteristics in order and subscribes to the first whose UUID
	 * matches either data characteristic, then returns, so at most one characteristic is enabled
	 * and read. A null list, as given when no GATT is open, does nothing.
	 */
	@SuppressLint("NewApi")
	@SuppressWarnings("deprecation")
    void displayGattServices(List<BluetoothGattService> gattServices) {
        if (gattServices == null) return;
        String uuid = null;
        System.err.println("ACTION_GATT_SERVICES_DISCOVERED");
        Log.e("tets", "tets/..displayGattServices..................");
        // Loops through available GATT Services.
        for (BluetoothGattService gattService : gattServices) {
            // -------Service服务--------
            uuid = gattService.getUuid().toString();
            List<BluetoothGattCharacteristic> gattCharacteristics =
                    gattService.getCharacteristics();
            // 遍历gatt characteristic
            for (final BluetoothGattCharacteristic gattCharacteristic : gattCharacteristics) {
                uuid = gattCharacteristic.getUuid().toString();
                System.err.println("uuid：：" + uuid);
                if (uuid.equals(BleConstants.ALT_DATA_CHARACTERISTIC_UUID)) {
                    setCharacteristicNotification(gattCharacteristic, true);
                    readCharacteristic(gattCharacteristic);
                    System.err.println("-----------------3------------------");
                    return;
                } else if (uuid.equals(BleConstants.DATA_CHARACTERISTIC_UUID)) {
                    setCharacteristicNotification(gattCharacteristic, true);
                    readCharacteristic(gattCharacteristic);
                    System.err.println("-----------------2------------------");
                    return;
                }
            }
        }
    }

    /**
     * Covers the four service actions plus adapter state and A2DP connection changes, all handled
     * by GattEventReceiver.
     */
    private IntentFilter buildIntentFilter() {
        final IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_GATT_CONNECTED);
        intentFilter.addAction(ACTION_GATT_DISCONNECTED);
        intentFilter.addAction(ACTION_GATT_SERVICES_DISCOVERED);
        intentFilter.addAction(ACTION_DATA_AVAILABLE);
		intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
		intentFilter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        
        return intentFilter;
    }
    
    @Override
    public void onCreate() {
    	super.onCreate();
    }

    /**
     * A partial wake lock keeps the CPU running with the screen off so scanning and notifications
     * continue; the null check stops a second call from creating and acquiring another lock.
     */
    @SuppressLint("Wakelock")
	private void acquireWakeLock() {
    	if (wakeLock == null) {
    		PowerManager pm = (PowerManager) getSystemService(POWER_SERVICE);
    		wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
    				this.getClass().getCanonicalName());
    		wakeLock.acquire();
    	}
    }

    /**
     * Released only while still held; the field is then cleared so acquireWakeLock can create a
     * fresh one.
     */
    private void releaseWakeLock() {
    	if (wakeLock != null && wakeLock.isHeld()) {
    		wakeLock.release();
    		wakeLock = null;
    	}
    }

    /**
     * The default onStartCommand calls this deprecated onStart. The GATT callback is built before
     * scanning so that a match found by the scan has a callback for connectGatt; without the BLE
     * feature it stays null.
     */
    @Override
	public void onStart(Intent intent, int startId) {
    	Log.e(TAG, "蓝牙线程开始 onStart~~~");
		super.onStart(intent, startId);
		
		if (getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE)) {
			createGattCallback();
		}

		registerReceiver(gattReceiver, buildIntentFilter());
		receiverRegistered = true;
		
		startScan();
		
        this.acquireWakeLock();
	}
    
    /**
     * Releases the wake lock, then stops scanning and resets the connection flags, then drops the
     * GATT handle, and last unregisters the receiver.
     */
    public void onDestroy() {
		super.onDestroy();
		this.running = false;
		this.stopSelf();
    	this.releaseWakeLock();
        this.clearBluetooth();
        this.close();
		if (gattReceiver != null && receiverRegistered) {
			unregisterReceiver(gattReceiver);
			receiverRegistered = false;
		}
	}

	final void broadcastAction(String action) {
		sendBroadcast(new Intent(action));
	}

	/**
	 * Values of the data characteristics are sent as raw bytes under EXTRA_DATA_BYTE. Any other
	 * characteristic is sent as text plus a hex dump under EXTRA_DATA_WEIGHT, which is left out
	 * when the value is null or empty. The intent is broadcast in every case.
	 */
	void broadcastUpdate(final String action,
			final BluetoothGattCharacteristic characteristic) {
		Intent intent = new Intent(action);
		Log.d("test", "====broadcastUpdate>>>>>>>"+characteristic.getUuid().toString());
		if (BleConstants.DATA_CHARACTERISTIC_UUID.equals(characteristic.getUuid().toString())||BleConstants.ALT_DATA_CHARACTERISTIC_UUID.equals(characteristic.getUuid().toString())) {
			int flag = characteristic.getProperties();
			// The property bit only chooses which line is logged; the bytes are passed on
			// unchanged.
			if ((flag & 0x01) != 0) {
				Log.d(TAG, "UINT16.");
			} else {
				Log.d(TAG, "UINT8.");
			}
			final byte[] data = characteristic.getValue();
			Log.d("test", "====broadcastUpdate>>>>1>>>"+data.length);
			intent.putExtra(EXTRA_DATA_BYTE, data);
		
			
		}else{
			// For all other profiles, writes the data formatted in HEX.
			final byte[] data = characteristic.getValue();
			if (data != null && data.length > 0) {
				final StringBuilder stringBuilder = new StringBuilder(
						data.length);
				// Each byte becomes two upper-case hex digits and a space; bytes 0x41, 0x0A give
				// "41 0A ".
				for (byte byteChar : data)
					stringBuilder.append(String.format("%02X ", byteChar));
				
				Log.d("test", "====broadcastUpdate>>2>>>>>");
				intent.putExtra(EXTRA_DATA_WEIGHT, new String(data) + "\n"
						+ stringBuilder.toString());
			}
		}
		sendBroadcast(intent);
	}

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public class LocalBinder extends Binder {
        public BluetoothLeService getService() {
            return BluetoothLeService.this;
        }
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // After using a given device, you should make sure that BluetoothGatt.close() is called
        // such that resources are cleaned up properly.  In this particular example, close() is
        // invoked when the UI is disconnected from the Service.
		Log.d("test", "onUnbind");
        close();
        return super.onUnbind(intent);
    }

	/**
	 * Fetches and caches the manager and adapter; returns false when either is unavailable.
	 */
	public boolean initialize() {
		if (bluetoothManager == null) {
			bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
			if (bluetoothManager == null) {
				Log.e(TAG, "Unable to initialize BluetoothManager.");
				return false;
			}
		}

		bluetoothAdapter = bluetoothManager.getAdapter();
		if (bluetoothAdapter == null) {
			Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
			return false;
		}

		return true;
	}

	/**
	 * Returns true once a connection request is issued, not when the link is up; the outcome
	 * arrives through the GATT callback. The open handle is reused only for the same address.
	 * After close has set bluetoothGatt to null, even the same address gets a new connectGatt.
	 * deviceAddress is recorded only for new connections.
	 */
	public boolean connect(final String address) {
		if (bluetoothAdapter == null || address == null) {
			Log.e(TAG,
					"BluetoothAdapter not initialized or unspecified address.");
			return false;
		}

		// Previously connected device.  Try to reconnect.
		if (deviceAddress != null && address.equals(deviceAddress)
				&& bluetoothGatt != null) {
			Log.e(TAG,
					"Trying to use an existing mBluetoothGatt for connection.");
			if (bluetoothGatt.connect()) {
				return true;
			} else {
				return false;
			}
		}

		final BluetoothDevice device = bluetoothAdapter
				.getRemoteDevice(address);
		if (device == null) {
			Log.e(TAG, "Device not found.  Unable to connect.");
			return false;
		}
		// We want to directly connect to the device, so we are setting the autoConnect
		// parameter to false.
		bluetoothGatt = device.connectGatt(this, false, gattCallback);
		Log.w(TAG, "Trying to create a new connection.");
		deviceAddress = address;
		return true;
	}

	/**
	 * Asks the remote device to disconnect; the handle stays open until close is called.
	 */
	public void disconnect() {
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			return;
		}
		Log.d("test", " mBluetoothGatt.disconnect()");
		bluetoothGatt.disconnect();
	}

	/**
	 * Clearing the field makes the next connect create a new connection instead of reusing this
	 * handle.
	 */
	public void close() {
		if (bluetoothGatt != null) {
			Log.d("test", "mBluetoothGatt.close()");
			bluetoothGatt.close();
			bluetoothGatt = null;
		}
	}

	public void readCharacteristic(BluetoothGattCharacteristic characteristic) {
		Log.e("test", "readCharacteristic");
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			return;
		}
		bluetoothGatt.readCharacteristic(characteristic);
	}

	/**
	 * 校验和
	 */
	private byte[] appendCrc(byte[] value) {
		// Sums bytes 1 through length-2 into a wrapping byte and writes the sum into the last byte
		// of the same array, which is returned; the first byte is excluded. Example: {0xAA, 0x01,
		// 0x02, 0x00} becomes {0xAA, 0x01, 0x02, 0x03}, and 0x80 plus 0x80 wraps to 0. Arrays
		// shorter than 3 give null.
		if (value == null || value.length < 3) {
			return null;
		}

		byte sum = 0x00;
		Log.d("test", "发送-----------start-");
		for (int i = 1; i < value.length - 1; i++) {
			Log.d("test", "发送：：" + value[i]);
			sum += value[i];
		}
		Log.d("test", "发送-----------end-");
		Log.d("test", "发送crc：：" + sum);
		value[value.length - 1] = sum;
		return value;
	}

	private void createGattCallback() {
		this.gattCallback = new BleGattCallback(this);
	}
	
	/**
	 * Enables or disables notification on a give characteristic.
	 * 
	 * @param characteristic
	 *            Characteristic to act on.
	 * @param enabled
	 *            If true, enable notification. False otherwise.
	 */
	public void setCharacteristicNotification(BluetoothGattCharacteristic characteristic,
			boolean enabled) {
		// Both steps are needed: setCharacteristicNotification only enables delivery on this side,
		// and writing ENABLE_NOTIFICATION_VALUE to the client configuration descriptor asks the
		// device to send notifications. The descriptor is written only for the two data
		// characteristics.
		if (bluetoothAdapter == null || bluetoothGatt == null) {
			Log.w(TAG, "BluetoothAdapter not initialized");
			Log.e("tets", "tets/....setCharacteristicNotification.........null.......");
			return;
		}

		Log.e("tets","characteristic.getUuid().toString()：："+"end"+characteristic.getUuid().toString());
		Log.e("tets","发送通知的情况::::::"+bluetoothGatt
				.setCharacteristicNotification(characteristic, enabled));
		if (BleConstants.DATA_CHARACTERISTIC_UUID.equals(characteristic.getUuid()
				.toString())||BleConstants.ALT_DATA_CHARACTERISTIC_UUID.equals(characteristic.getUuid()
				.toString())) {
			BluetoothGattDescriptor clientConfig = characteristic
					.getDescriptor(UUID.fromString(BleConstants.CLIENT_CONFIG_DESCRIPTOR_UUID));
			clientConfig
					.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
			if (bluetoothGatt.writeDescriptor(clientConfig)) {
				Log.d("tets", "写入       mBluetoothGatt.writeDescriptor==true");
			} else {
				Log.d("tets",
						"写入       mBluetoothGatt.writeDescriptor==false");
			}
		
		}
	}

	/**
	 * Retrieves a list of supported GATT services on the connected device. This should be
	 * invoked only after {@code BluetoothGatt#discoverServices()} completes successfully.
	 *
	 * @return A {@code List} of supported services.
	 */
	public List<BluetoothGattService> getSupportedGattServices() {
		// Null when no GATT is open; displayGattServices accepts a null list.
		if (bluetoothGatt == null) return null;
		return bluetoothGatt.getServices();
	}

	protected boolean canScan = true;

}
