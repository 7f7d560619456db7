/*
 * Runs the main monitoring screen. A start/stop button begins a session by creating a
 * RadarSignalProcessor, turning Bluetooth on and starting the BLE service after a delay.
 * drawWaveforms paints up to two data series over a grey grid on each of two SurfaceViews, and
 * device messages reach MainHandler through UiHelper. Stopping asks whether to keep the record:
 * RecordSaveTask copies the pending file to its chosen name, clearPendingRecord discards it, and
 * both end in resetDisplay. The history screen stops BLE while it is open, and closing is gated by
 * an exit dialog that also releases the full wake lock taken in onCreate.
 */
package com.garberia.bologicalradar;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garberia.bologicalradar.util.BleServiceFlags;
import com.garberia.bologicalradar.util.activity.MyActivity;
import com.garberia.bologicalradar.util.ble.BluetoothLeService;
import com.garberia.bologicalradar.util.thread.UiHelper;
import com.garberia.bologicalradar.util.dialog.MyDialog;
import com.garberia.bologicalradar.util.model.FileInfo;
import com.garberia.bologicalradar.util.file.FileUtil;
import com.garberia.bologicalradar.util.pulse.RadarSignalProcessor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements OnClickListener itself, so one onClick handles the history, start/stop and delete
 * buttons by view id.
 */
public class BologicalRadarMain extends MyActivity implements View.OnClickListener {
	private TextView historyButton,valueView,deleteButton,startStopButton;
	SurfaceView tempSurface;
	SurfaceView breathSurface;
	SurfaceHolder tempHolder;
	SurfaceHolder breathHolder;
	Canvas tempCanvas = null;
	Canvas breathCanvas = null;
	/**
	 * Cleared by resetDisplay. drawWaveforms checks it after every segment and, when it is false,
	 * posts the partial frame and returns before drawing the labels.
	 */
	boolean drawing = true;
	TextView bleStateView;
	BluetoothLeService bleService;
	/**
	 * True until a waveform frame completes. While true, each draw recomputes colWidth and
	 * drawWaveforms hands it to the signal processor as its history limit. onClick sets it again
	 * for each new session so the fresh processor receives the limit.
	 */
	private boolean firstFrame = true;
	/**
	 * Number of samples that fit across a surface at 5 px each, (width - 5) / 5, so a 1080 px wide
	 * surface gives 215.
	 */
	private int colWidth = 0;
	/**
	 * The four series are cleared together by resetDisplay when a session ends.
	 */
	ArrayList<Float> breathTimes = new ArrayList<Float>();
	ArrayList<Float> tempValues = new ArrayList<Float>();
	ArrayList<Float> breathValues = new ArrayList<Float>();
	ArrayList<Float> tempTimes = new ArrayList<Float>();
	TextView heartRateView,testTimeView,breathingView;
	/**
	 * Text baselines, recomputed from the surface height for every series drawn.
	 */
	private float labelY = 0;
	private float valueY = 0;
	public BluetoothAdapter bluetoothAdapter = null;
	private int entity_count;
	private TimerTask timerTask;
	TextView bodyWaveView;
	TextView bodyMoveView;
	private Timer timer = new Timer();
	/**
	 * Set when the history screen opens; onResume reads it and clears it.
	 */
	public boolean historyOpened = false;
	/**
	 * Destination name handed to FileUtil.copyAndRenameFile by RecordSaveTask.
	 */
	public String HisFileName = "";
	/**
	 * Name of the record waiting to be saved or discarded. A non-empty value means one is pending,
	 * which both finish and clearPendingRecord check.
	 */
	public String HisTempName = "";
	/**
	 * finish() closes the activity only when this is true.
	 */
	boolean exitConfirmed = false;
	boolean sampling = false;
	boolean appisreadyclose = false;
	/**
	 * True while idle, when the button reads start and a tap begins a session. False while a
	 * session runs, when a tap asks to save.
	 */
	private boolean appisready = true;
	boolean appisclose = false;
	BluetoothAdapter mBtAdapter;
	RadarSignalProcessor signalProcessor;
	ProgressDialog progressDialog;
	Dialog dialog;
	List<FileInfo> fileInfos;
	/**
	 * unbindService in stopBleService must receive the same connection object the binding used, so
	 * one instance is kept for the activity's lifetime.
	 */
	final ServiceConnection BleConn = new BleServiceConnection(this);
	/**
	 * 启动绘图线程计时器
	 */
	private void startDrawThread() {
		// The status refresh is posted from the Timer's thread, first after 500 ms and then every 100 ms.
		timerTask = new StatusTimerTask(BologicalRadarMain.this);
		timer.schedule(timerTask, 500, 100);
	}

	/**
	 * 停止绘图线程计时器
	 */
	private void stopTimer() {
		// Cancelling discards any scheduled status refresh. A cancelled Timer takes no new tasks
		// and the field is nulled, so startDrawThread must not run after this.
		timer.cancel();
		timer = null;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AppResourceIds.LayoutIds.garberia_activity_bologicalradarmain);// 设置主窗体
		acquireWakeLock();
		// The order matters: initData loads the record list whose size initViews reads, and
		// initViews fetches the surface holders that initCallbacks registers on.
		initData();
		initViews();
		initCallbacks();
		initHandler();
		startDrawThread();
	}
	/**
	 * 获取唤醒锁
	 */
	private void acquireWakeLock() {
		// The null check stops a second call from creating another lock. The lock keeps the screen
		// on until finish() releases it after exit is confirmed.
		if (wakeLock == null) {
			PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
			wakeLock = pm.newWakeLock(PowerManager.FULL_WAKE_LOCK, getClass()
					.getCanonicalName());
			wakeLock.acquire();
		}
	}
	/**
	 * 释放唤醒锁
	 */
	private void releaseWakeLock() {
		// isHeld guards release(), which throws on a lock that is no longer held. Nulling the
		// field lets acquireWakeLock take a new lock.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the timer stops here; the BLE service and the wake lock are released in finish().
		stopTimer();
	}
	@Override
	protected void initHandler() {
		// UiHelper posts device messages to this handler, so it must exist before any session
		// starts.
		handler = new MainHandler(this);
		UiHelper.getInstance().setHandler(handler);
	}
	private void openBleByPhone() {
		bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// enable() only starts turning the radio on; the service itself is started 2 s later
		// rather than immediately.
		if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {// 判断蓝牙是不是开启
			bluetoothAdapter.enable();
		}
		// Any running service is stopped first, so each session starts with a fresh one.
		if (bleService != null) {
			Log.e("oksa","openBleByPhone,,,,---------1---\u670d\u52a1\u4e0d\u4e3a\u7a7a\u3001\u3001\u5173\u95ed\u84dd\u7259\u670d\u52a1\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001\u3001");
			stopBleService();
		}
		// The Handler is created on the calling thread, the UI thread from onClick or onResume, so
		// StartBleServiceTask runs there after 2000 ms.
		Handler delayhandler = new Handler();
		delayhandler.postDelayed(new StartBleServiceTask(this),2000);

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Re-enabled on every resume; resetDisplay is what turns it off.
		drawing = true;
		// historyOpened is set only when the history screen is opened. Coming back from it with a
		// session still running restarts BLE and sets the button back to its running label.
		if (BleServiceFlags.isRecording && historyOpened) {
			historyOpened = false;
			openBleByPhone();
			appisready = true;
			toggleStartStopButton();
		}

		// The record list is read again on every resume, so the delete button matches the
		// directory as it is now.
		loadRecords();
		refreshDeleteButton();

	}

	@Override
	protected void initData() {
		super.initData();
		// The temp directories are created before the record directory is listed.
		FileUtil.createTempDirs();
		mBtAdapter = BluetoothAdapter.getDefaultAdapter();
		loadRecords();
		Log.e("mul","init:::"+fileInfos.size());
	}
	private void loadRecords() {
		// fileInfos is replaced, not updated, on each call; initViews and refreshDeleteButton read
		// its size.
		fileInfos = FileUtil.listFileInfos(new File(BleServiceFlags.TEXT_DIR));
	}
	@Override
	protected void initViews() {
		breathingView = (TextView) findViewById(AppResourceIds.ViewIds.main_dynamic_breathing);
		heartRateView = (TextView) findViewById(AppResourceIds.ViewIds.main_dynamic_hr);
		bodyWaveView = (TextView) findViewById(AppResourceIds.ViewIds.main_dynamic_body_wave);
		bodyMoveView = (TextView) findViewById(AppResourceIds.ViewIds.main_dynamic_body_move);
		bleStateView = (TextView) findViewById(AppResourceIds.ViewIds.main_ble_state);
		historyButton = (TextView) findViewById(AppResourceIds.ViewIds.main_his);
		startStopButton = (TextView) findViewById(AppResourceIds.ViewIds.main_btn_start_or_stop);
		deleteButton = (TextView) findViewById(AppResourceIds.ViewIds.main_btn_delete);
		valueView = (TextView) findViewById(AppResourceIds.ViewIds.main_dynamic_value);
		testTimeView = (TextView) findViewById(AppResourceIds.ViewIds.main_tv_test_time);

		bleStateView.setEnabled(false);
		tempSurface = (SurfaceView) findViewById(AppResourceIds.ViewIds.sv1);
		breathSurface = (SurfaceView) findViewById(AppResourceIds.ViewIds.sv2);
		tempHolder = tempSurface.getHolder();
		breathHolder = breathSurface.getHolder();
		historyButton.setOnClickListener(this);
		startStopButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);
		// Delete is enabled only when at least one saved record exists.
		if(fileInfos.size() > 0){
			deleteButton.setEnabled(true);
		}else {
			deleteButton.setEnabled(false);
		}
	}
	
	private void stopBleService() {
		try {
			// unbindService throws for a connection that is not bound, so it is called only while
			// the shared bound flag is set. Any exception from either call is ignored, so shutdown
			// paths continue.
			if (BleServiceFlags.bound) {
				context.unbindService(BleConn);
			}
			stopService(new Intent(context, BluetoothLeService.class));
		} catch (Exception ex) {
		}
	}
	
	private void refreshDeleteButton() {
		loadRecords();
		int recordCount = fileInfos.size();
		Log.e("mul","保存后的结果：：：："+recordCount);
		if(recordCount>0){
			deleteButton.setEnabled(true);
		}else {
			deleteButton.setEnabled(false);
		}
	}
	
	private void showSaveDialog() {
		MyDialog.Builder builder = new MyDialog.Builder(this);
		builder.setPositiveButton(getString(AppResourceIds.StringIds.bologicalradar_main_btn_sure), new SaveHistoryListener(this));
		builder.setNegativeButton(getString(AppResourceIds.StringIds.bologicalradar_main_btn_cancel), new ClearDialogListener(this));
		dialog = builder.create();
		loadRecords();
		// The pending record takes the processor's current deviceCode. The dialog message shows it
		// up to its first dot, so "A12.txt" becomes "A12".
		HisTempName = RadarSignalProcessor.deviceCode;
		builder.setMessage(HisTempName.split("\\.")[0]);
		dialog.show();
	}
    final void clearPendingRecord() {
        // Does nothing when no record is pending. Otherwise it deletes the whole temp directory,
        // not just one file, and returns the screen to idle.
        if (HisTempName.length() > 0) {
        	FileUtil.deleteFilesRecursively(new File(BleServiceFlags.TEMP_TEXT_DIR));
        	HisTempName = "";

            resetDisplay();
            refreshDeleteButton();
        }
    }

   
	private void toggleStartStopButton() {
		// The label is chosen from the state before the flip: when idle the button turns to its
		// close label and appisready becomes false, and the reverse when running.
		if(appisready){
			startStopButton.setText(getResources().getString(AppResourceIds.StringIds.bologicalradar_main_btn_close));
		}else {
			startStopButton.setText(getResources().getString(AppResourceIds.StringIds.bologicalradar_main_btn_start));
		}
		appisready = !appisready;
	}

	private void resetStartStopButton() {
		startStopButton.setText(getResources().getString(AppResourceIds.StringIds.bologicalradar_main_btn_start));
		appisready = true;
	}
	final void resetDisplay() {

		// Ending recording and drawing first makes any waveform frame in progress stop at its next
		// segment.
		BleServiceFlags.isRecording = false;
		drawing = false;
		// toggleStartStopButton followed by resetStartStopButton always leaves the button on
		// "start" with appisready true, whatever the state was before.
		toggleStartStopButton();
		resetStartStopButton();
		stopBleService();
		tempValues.clear();
		tempTimes.clear();
		breathValues.clear();
		breathTimes.clear();
		// Dropping the processor means the next start builds a new one.
		if (signalProcessor != null) {
			signalProcessor =null;
		}
		HisTempName = "";
		// Both the local and the shared pending names are cleared, so a later finish() finds
		// nothing pending.
		BleServiceFlags.pendingFileName = "";
		valueView.setText(getResources().getString(AppResourceIds.StringIds.bologicalradar_his_temp_name)
				+ " : --");
		testTimeView.setText(context.getResources().getString(
				AppResourceIds.StringIds.bologicalradar_his_breathing_test_time)
				+ " : --");
		breathingView.setText("--");
		heartRateView.setText("--");
		bodyMoveView.setText("--");
		bodyWaveView.setText("--");

		// The empty grids are redrawn last so that neither surface shows a trace.
		drawGrid(tempCanvas, tempSurface, tempHolder, 0);
		drawGrid(breathCanvas, breathSurface, breathHolder, 1);
	}
	@Override
	@SuppressWarnings("deprecation")
	public void onClick(View v) {
		if(v.getId()==AppResourceIds.ViewIds.main_btn_start_or_stop){

			if(appisready){
				toggleStartStopButton();
				signalProcessor = new RadarSignalProcessor(context, handler);
				// Resetting firstFrame makes the next waveform frame pass the history limit to
				// this new processor.
				firstFrame = true;
				BleServiceFlags.isRecording = true;
				drawing = true;
				openBleByPhone();
			}else {
				// The session keeps running until the save dialog is answered; the button label is
				// not changed here.
				showSaveDialog();

			}
		}else if(v.getId() == AppResourceIds.ViewIds.main_his){
			// BLE is stopped while history is shown, but isRecording stays set, so onResume
			// restarts BLE on return.
			historyOpened= true;
			startActivity(new Intent(context, HistoricalRecords.class));
			overridePendingTransition(
					AppResourceIds.AnimationIds.garberia_in_righttoleft,
					AppResourceIds.AnimationIds.garberia_out_righttoleft);
			stopBleService();
		}else if (v.getId() == AppResourceIds.ViewIds.main_btn_delete){

			// Every saved record is deleted. The directory is then listed again, and any file
			// still present is reported as a failure and keeps delete enabled.
			FileUtil.deleteFilesRecursively(new File(BleServiceFlags.TEXT_DIR));
			loadRecords();
			int recordCount =fileInfos.size();
			Log.e("muk","清空。。。。+"+recordCount);
			if(recordCount>0){
				Toast.makeText(context, "失败", Toast.LENGTH_SHORT).show();
				deleteButton.setEnabled(true);
			}else {
				Toast.makeText(context, "成功", Toast.LENGTH_SHORT).show();
				deleteButton.setEnabled(false);
			}

		}
	}

	@Override
	protected void initCallbacks() {
		// Each surface gets its own callback. lockCanvas returns null until a surface exists, and
		// both draw methods allow for that.
		tempHolder.addCallback(new MainSurfaceCallback(this));
		breathHolder.addCallback(new SecondSurfaceCallback(this));
	}

	/**
	 * lockCanvas replaces the canvas argument, and because Java passes references by value the
	 * caller's field is never updated. If lockCanvas throws, the argument is used as it is, and a
	 * null one means nothing is drawn or posted.
	 */
	final void drawGrid(Canvas canvas, SurfaceView sv, SurfaceHolder holder,int type) {
		try {
			canvas = holder.lockCanvas();
			canvas.drawColor(Color.BLACK);// 设置画布背景颜色
		} catch (Exception e2) {
		}
		if (canvas != null) {
			Paint tempPaint = new Paint();
			int width = sv.getWidth();
			int height = sv.getHeight();
			int x1 = 0;
			int y1 = 0;
			if (firstFrame) {
				colWidth = (width - 5) / 5;
			}
			float space = (float) (height * 0.04);
			// Only type -1 keeps the spacing of 4% of the height; every other type, including the
			// 0 and 1 used here, gets a fixed 15 px.
			if (type != -1 || type == -2) {
				space = 15;
			}
			// One loop draws both directions. Each pass adds a horizontal line space pixels lower
			// and a vertical line space pixels further across, and the vertical lines stop once
			// they reach the width.
			for (int i = 0; i < height; i++) {
				tempPaint.setStrokeWidth(1);
				tempPaint.setColor(Color.GRAY);
				canvas.drawLine(0, y1, width + 4, y1, tempPaint);
				y1 = (int) (y1 + space);
				canvas.drawLine(x1, 0, x1, height, tempPaint);
				if (x1 < width) {
					x1 = (int) (x1 + space);
				}
			}
			holder.unlockCanvasAndPost(canvas);	
		}
	}

	/**
	 * Paints one frame: the grid, then the first series in green and the second in magenta, each
	 * with a label and its latest value. lockCanvas replaces the canvas parameter, and a locked
	 * canvas is posted on every path out.
	 */
	final void drawWaveforms(Canvas tempCanvas, ArrayList<Float> measurementData1, ArrayList<Float> measurementData2,
			SurfaceView sv, SurfaceHolder surfaceHolder, int type) {
		try {
			tempCanvas = surfaceHolder.lockCanvas();
		} catch (Exception e2) {
			surfaceHolder.unlockCanvasAndPost(tempCanvas);
			return;
		}
		try {
			if (tempCanvas == null) {
				return;
			}
			tempCanvas.drawColor(Color.BLACK);// 设置画布背景颜色
			int width = sv.getWidth();
			int height = sv.getHeight();
			// Only while firstFrame is set is the width-based limit handed to the processor.
			if (firstFrame) {
				colWidth = (width - 5) / 5;
				signalProcessor.setHistoryLimit(colWidth);
			}
			Paint tempPaint = new Paint();
			float space = (float) (height * 0.04);
			if (type != -1 || type == -2) {
				space = 15;
			}
			int lastX = 0;
			int x1 = 0;
			int y1 = 0;
			float yScale = 0;
			for (int i = 0; i < height; i++) {
				tempPaint.setStrokeWidth(1);
				tempPaint.setColor(Color.GRAY);
				tempCanvas.drawLine(0, y1, width + 4, y1, tempPaint);
				y1 = (int) (y1 + space);
				tempCanvas.drawLine(x1, 0, x1, height, tempPaint);
				// lastX ends as the first vertical grid line at or past the width, and traces are
				// anchored to it: with space 15 and width 1000 it is 1005.
				lastX = x1;
				if (x1 < width) {
					x1 = (int) (x1 + space);
				}
			}
			// yScale maps a reading from 0 to 4096 onto the grid rows, using integer division. A
			// height of 600 with space 15 gives 40 rows and 4096 / 40 = 102, so a reading of 2048
			// is drawn 2048 / 102 * 15 ≈ 301 px above the bottom.
			yScale = 4096 / (int) (height / space);
			tempPaint.setColor(Color.GREEN);
			tempPaint.setStrokeWidth(2);
			if (measurementData1 != null && measurementData1.size() > 0) {
				tempPaint.setColor(Color.GREEN);
				tempPaint.setStrokeWidth(2);
				// The trace is right-aligned, with samples 5 px apart and the last segment ending
				// 5 px left of lastX. With 3 samples and lastX 1080 the segments run 1060–1065,
				// 1065–1070 and 1070–1075, and the first is flat because it joins sample 0 to
				// itself.
				float x11 = lastX - (measurementData1.size() * 5 + 5);
				float x22 = x11 + 5;
				float y11 = height - (measurementData1.get(0) / yScale * space);
				float y22 = 0;
				for (int i = 0; i < measurementData1.size(); i++) {
					y22 = height - (measurementData1.get(i) / yScale * space);
					if (type == 0) {
						tempCanvas.drawLine(x11, y11, x22, y22, tempPaint);// 画线

					} else {
						// Types other than 0 lift this trace by half the surface height.
						tempCanvas.drawLine(x11, y11 - height / 2, x22, y22 - height / 2,
								tempPaint);// 画线
					}
					x11 = x11 + 5;
					x22 = x11 + 5;
					if ((measurementData1.size() != 1) && (measurementData1.size() != (i + 1))) {
						try {
							if (measurementData1.size() < (i + 1)) {
								measurementData1.get(i + 1).floatValue();
							}
						} catch (Exception e) {
							e.printStackTrace();
							break;
						}
					}
					y11 = y22;
					// Once drawing is cleared, the partial frame is posted and both the labels and
					// the firstFrame update are skipped.
					if (drawing == false) {
						surfaceHolder.unlockCanvasAndPost(tempCanvas);
						return;
					}
				}

				// Label and value baselines come from sixths of the height. For a height of 600 on
				// a small screen the label sits at 50 and the value at 90; on a large screen they
				// sit at 100 and 200.
				int textHeight = height / 6;
				tempPaint.setTextSize(28);
				tempPaint.setColor(Color.CYAN);
				if (largeScreen) {
					labelY = textHeight;
					valueY =  textHeight*2;
				}else {
					labelY = textHeight/2;
					valueY = textHeight-(textHeight/10);
				}
				// Label x is lastX/2 minus lastX/32 and value x is three quarters of lastX less
				// 20, all in integer division; for lastX 1080 that gives 473 and 790.
				if (type == 0 ) {
					tempCanvas.drawText(
							getResources().getString(AppResourceIds.StringIds.bologicalradar_his_temp_name),
							lastX / 2 - (lastX / 2 / 2 / 2 / 2), labelY, tempPaint);
					tempPaint.setColor(Color.GREEN);
					tempPaint.setTextSize(60);
					tempCanvas.drawText(
							String.valueOf(measurementData1.get(measurementData1.size() - 1)),
							lastX / 2 + lastX / 2 / 2 - 20, valueY, tempPaint);
					// The type 0 surface also copies the latest value of its first series into the
					// value text view.
					valueView.setText(getResources().getString(AppResourceIds.StringIds.bologicalradar_his_temp_name)
							+ " : " + measurementData1.get(measurementData1.size() - 1));


				} else {
					tempCanvas.drawText(
							getResources().getString(AppResourceIds.StringIds.bologicalradar_his_breathing_name),
							lastX / 2 - (lastX / 2 / 2 / 2 / 2), labelY, tempPaint);
					tempPaint.setColor(Color.GREEN);
					tempPaint.setTextSize(60);
					tempCanvas.drawText(
							String.valueOf(measurementData1.get(measurementData1.size() - 1)),
							lastX / 2 + lastX / 2 / 2 - 20, valueY, tempPaint);

				}
			}
			if (measurementData2 != null && measurementData2.size() > 0) {
				tempPaint.setColor(Color.MAGENTA);
				tempPaint.setStrokeWidth(2);
				float x11 = lastX - (measurementData2.size() * 5 + 5);
				float x22 = x11 + 5;
				float y11 = height - (measurementData2.get(0) / yScale * space);
				float y22 = 0;
				for (int i = 0; i < measurementData2.size(); i++) {
					y22 = height - (measurementData2.get(i) / yScale * space);
					tempCanvas.drawLine(x11, y11, x22, y22, tempPaint);// 画线
					x11 = x11 + 5;
					x22 = x11 + 5;
					// If reading the next sample throws, the trace stops there, but the labels are
					// still drawn.
					if ((measurementData2.size() != 1) && (measurementData2.size() != (i + 1))) {
						try {
							measurementData2.get(i + 1).floatValue();
						} catch (Exception e) {
							e.printStackTrace();
							break;
						}
					}
					y11 = y22;
					if (drawing == false) {
						surfaceHolder.unlockCanvasAndPost(tempCanvas);
						return;
					}
				}
				int textHeight = height / 6;
				tempPaint.setTextSize(28);
				tempPaint.setColor(Color.CYAN);
				if (largeScreen) {
					labelY = textHeight;
					// The second series' value is drawn lower than the first's: at four sixths of
					// the height on large screens and two sixths otherwise.
					valueY =  textHeight*4;
				}else {
					labelY = textHeight/2;
					valueY = textHeight*2;
				}
				if (type == 0) {
					tempCanvas.drawText(
							getResources().getString(AppResourceIds.StringIds.bologicalradar_his_temp_name),
							lastX / 2 - (lastX / 2 / 2 / 2 / 2), labelY, tempPaint);
					tempPaint.setColor(Color.MAGENTA);
					tempPaint.setTextSize(60);
					tempCanvas.drawText(
							String.valueOf(measurementData2.get(measurementData2.size() - 1)),
							lastX / 2 + lastX / 2 / 2 - 20, valueY, tempPaint);
				} else {
					tempCanvas.drawText(
							getResources().getString(AppResourceIds.StringIds.bologicalradar_his_breathing_name),
							lastX / 2 - (lastX / 2 / 2 / 2 / 2), labelY, tempPaint);
					measurementData2.get(measurementData2.size() - 1).floatValue();
					// On surfaces other than type 0, the second series shows half of its latest
					// value, so 36.0 is drawn as 18.0.
					String count = String
							.valueOf(measurementData2.get(measurementData2.size() - 1) / 2);
						tempPaint.setColor(Color.MAGENTA);
						tempPaint.setTextSize(60);
						tempCanvas.drawText(count, lastX / 2 + lastX / 2 / 2 - 20, valueY,
								tempPaint);

				}

			}
			// Reached only by a frame drawn to the end, so the history limit is sent once per
			// session.
			firstFrame = false;
			surfaceHolder.unlockCanvasAndPost(tempCanvas);
			return;
		} catch (Exception e1) {
		}
		// Any drawing failure ends up here, and the locked canvas is still posted.
		surfaceHolder.unlockCanvasAndPost(tempCanvas);
	}

	@Override
	public void finish() {
		// Once exit is confirmed: release the lock, drop any pending record, stop BLE and close.
		// Otherwise exit is asked for first.
		if (exitConfirmed) {
			releaseWakeLock();
			if (HisTempName.length() > 0) {
				clearPendingRecord();
			}
			stopBleService();
			super.finish();
		} else {
			showExitDialog();
		}

	}

	private void showExitDialog() {
		MyDialog.Builder builder = new MyDialog.Builder(this);
		builder.setTitle(getString(AppResourceIds.StringIds.bologicalradar_main_btn_exit_titler));
		// Both buttons get listeners bound to this activity, and the dialog field is reassigned to
		// this new dialog.
		builder.setPositiveButton(getString(AppResourceIds.StringIds.bologicalradar_main_btn_sure), new ExitDialogListener(this));
		builder.setNegativeButton(getString(AppResourceIds.StringIds.bologicalradar_main_btn_cancel), new DismissDialogListener(this));
		dialog = builder.create();
		dialog.show();
	}

	/**
	 * Saves the pending record off the UI thread, then returns the screen to idle on the UI
	 * thread. progressDialog must exist before execute, because completion dismisses it.
	 */
	class RecordSaveTask extends AsyncTask {
		private Context context;

		RecordSaveTask(Context context) {
			this.context = context;
		}
		@Override
		protected void onPreExecute() {
		}
		@Override
		protected Object doInBackground(Object... paramArrayOfParams) {
			return saveInBackground((Void[]) paramArrayOfParams);
		}
		@Override
		protected void onPostExecute(Object paramResult) {
			onSaveFinished((Integer) paramResult);
		}
		@Override
		protected void onProgressUpdate(Object... paramArrayOfProgress) {
			onSaveProgress((Integer[]) paramArrayOfProgress);
		}
		protected Integer saveInBackground(Void... paramArrayOfVoid) {
			// HisTempName is read when the background step runs, so it must not be cleared before
			// then; resetDisplay clears it only afterwards, in onSaveFinished. The result is
			// always 0.
			FileUtil.copyAndRenameFile(HisTempName, HisFileName);
			return 0;
		}
		protected void onSaveFinished(Integer paramInteger) {
			// Dismissing, resetting and listing the records again all run on the UI thread.
			// Listing again lets the delete button match the directory after the copy.
			progressDialog.dismiss();
			resetDisplay();
			refreshDeleteButton();
		}
		protected void onSaveProgress(Integer... paramArrayOfInteger) {
		}
	}
}
