/*
 * Live-monitoring screen. A start click creates a SoundMonitor given a SnoreDataHandler, and two
 * SurfaceViews plot temperature and breathing series as scrolling lines over a gray grid. Stop and
 * exit go through confirmation dialogs whose listeners act on this activity's fields. A full wake
 * lock is held from creation until a confirmed finish or onDestroy. The running flag gates chart
 * drawing, resetData clears the series, readouts and grids, and drawWaveform drops the oldest
 * point once a series exceeds gridStep.
 */
package com.garberia.testsnore;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.garberia.testsnore.util.SnoreUtil;
import com.garberia.testsnore.util.activity.MyActivity;
import com.garberia.testsnore.util.audio.SoundMonitor;
import com.garberia.testsnore.util.file.FileUtils;
import com.garberia.testsnore.util.dialog.MyDialog;

import java.util.ArrayList;

public class SnoreDataAct extends MyActivity implements View.OnClickListener {

	// 图表数据
	ArrayList<Float> tempSeriesA = new ArrayList<Float>();
	ArrayList<Float> breathSeriesA = new ArrayList<Float>();
	/**
	 * The A series of each chart is drawn in green, and for temperature it also feeds
	 * dynamicValueText; the B series is drawn in magenta.
	 */
	ArrayList<Float> tempSeriesB = new ArrayList<Float>();
	ArrayList<Float> breathSeriesB = new ArrayList<Float>();
	/**
	 * Set when the history screen is opened; onResume consumes it to restore the button state if
	 * playback is still on.
	 */
	public boolean returningFromHistory = false;
	/**
	 * Stays null until the first start click and is replaced by a new monitor on each start; it is
	 * stopped on destroy or on a confirmed finish.
	 */
	SoundMonitor monitorTask;
	Canvas tempCanvas = null;
	SurfaceView tempSurfaceView;
	SurfaceHolder tempHolder;
	TextView mainActText;
	TextView mainActTrueText;
	TextView testTimeText;
	TextView dynamicBreathingText;
	TextView dynamicHzText;
	TextView dynamicHrText;
	// 绘图区域
	SurfaceView breathSurfaceView;
	SurfaceHolder breathHolder;
	Canvas breathCanvas = null;
	// 控制按钮
	private TextView hisText;
	private TextView startStopButton;
	private TextView bleStateText;
	private TextView dynamicValueText;
	private float tempCanvasOffset;
	private float breathCanvasOffset;
	private float spareOffset;
	/**
	 * True while the button offers start; toggleStartButton flips it, and resetStartButton forces
	 * it back to true.
	 */
	private boolean readyToStart = true;
	/**
	 * False until the first waveform draw after creation or after resetData; that draw hands
	 * gridStep to the monitor as its history limit.
	 */
	private boolean gridDrawn = false;
	/**
	 * While true, every grid or waveform draw recomputes gridStep from the surface width; only a
	 * completed drawWaveform frame clears it, which freezes the step.
	 */
	private boolean gridPending = true;
	// 是否继续图表结算
	boolean running = true;
	/**
	 * Example: a 505-pixel-wide surface gives (505 - 5) / 5 = 100, the most points a series keeps.
	 */
	private int gridStep = 0;// 减掉5,可以把边边填平
	/**
	 * finish closes the activity only when this is true; otherwise it shows the exit dialog.
	 */
	boolean finishConfirmed = false;
	/**
	 * Holds whichever of the exit or stop dialogs was built last, since both builders store here.
	 */
	Dialog exitDialog;
	/**
	 * Text baselines for the chart label and the current value, recomputed for each series in
	 * drawWaveform.
	 */
	private float labelY = 0, valueY = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.garberia_activity_snoremain);
		// The wake lock is taken before any views are set up, keeping the device awake for the
		// whole session.
		acquireWakeLock();
		initData();
		initViews();
		initListeners();
		// The handler is created last; it must exist before a start click, because each
		// SoundMonitor is built with it.
		loadData();
	}

	/**
	 * 获取设备唤醒锁
	 */
	private void acquireWakeLock() {
		// The null guard stops a second lock from being stacked when a lock is already held.
		if (wakeLock == null) {
			PowerManager powerManager = (PowerManager) this
					.getSystemService(Context.POWER_SERVICE);
			wakeLock = powerManager.newWakeLock(
					PowerManager.FULL_WAKE_LOCK, this.getClass()
							.getCanonicalName());
			wakeLock.acquire();
		}
	}

	/**
	 * 释放设备唤醒锁
	 */
	private void releaseWakeLock() {
		// Checking isHeld avoids the exception that release throws on an unheld lock, and nulling
		// the field lets acquireWakeLock take a fresh one.
		if (wakeLock != null && wakeLock.isHeld()) {
			wakeLock.release();
			wakeLock = null;
		}
	}

	@Override
	protected void onDestroy() {
		// The wake lock may already have been released by a confirmed finish; the guard in
		// releaseWakeLock makes that call a no-op.
		releaseWakeLock();
		if (null != monitorTask) {
			monitorTask.stopRecording();
		}
		super.onDestroy();
	}

	@Override
	protected void loadData() {
		// Each SoundMonitor created after this point receives this handler.
		handler = new SnoreDataHandler(this);
	}

	/**
	 * 画体表温度
	 */
	final void drawTempChart() {
		// After resetData clears running, nothing is drawn until a start click or onResume sets it
		// again.
		if (running) {
			drawWaveform(tempCanvas, tempSeriesA, tempSeriesB, tempSurfaceView, tempHolder, 0);
		}

	}

	/**
	 * 画呼吸频率
	 */
	private void drawBreathChart() {
		if (running) {
			drawWaveform(breathCanvas, breathSeriesA, breathSeriesB, breathSurfaceView, breathHolder, 1);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Returning to this screen always re-enables drawing, even when no recording is running.
		running = true;
		// When returning from history while playing, readyToStart is forced to true and then toggled.
		// The button then shows the close label and readyToStart ends up false.
		if (SnoreUtil.isPlaying && returningFromHistory) {
			returningFromHistory = false;
			readyToStart = true;
			toggleStartButton();
		}
	}
	
	@Override
	protected void initData() {
		super.initData();
		// The data directories are created before any view or monitor exists.
		FileUtils.createDataDirs();
	}

	@Override
	protected void initViews() {
		// 控件
		mainActText = (TextView) findViewById(R.id.main_act);
		mainActTrueText = (TextView) findViewById(R.id.main_act_ture);
		dynamicBreathingText = (TextView) findViewById(R.id.main_dynamic_breathing);
		dynamicHrText = (TextView) findViewById(R.id.main_dynamic_hr);
		dynamicHzText = (TextView) findViewById(R.id.main_dynamic_hz);

		bleStateText = (TextView) findViewById(R.id.main_ble_state);
		hisText = (TextView) findViewById(R.id.main_his);
		startStopButton = (TextView) findViewById(R.id.main_btn_start_or_stop);
		dynamicValueText = (TextView) findViewById(R.id.main_dynamic_value);
		testTimeText = (TextView) findViewById(R.id.main_tv_test_time);

		bleStateText.setEnabled(false);

		tempSurfaceView = (SurfaceView) findViewById(R.id.sv);
		breathSurfaceView = (SurfaceView) findViewById(R.id.main_sv_breathing);
		
		// The holders are kept so the draw methods can lock their canvases; initListeners attaches
		// the callbacks and must run after this.
		tempHolder = tempSurfaceView.getHolder();
		breathHolder = breathSurfaceView.getHolder();
		
		hisText.setOnClickListener(this);
		startStopButton.setOnClickListener(this);
	}

	/**
	 * 清除数据
	 */
	final void resetData() {
		// With running false, drawTempChart and drawBreathChart draw nothing, so the empty grids
		// drawn at the end stay on screen.
		SnoreUtil.isPlaying = false;
		running = false;
		tempSeriesA.clear();
		breathSeriesB.clear();
		tempSeriesB.clear();
		breathSeriesA.clear();
		// Resetting gridDrawn makes the next waveform draw pass gridStep to the new monitor again.
		gridDrawn = false;
		dynamicBreathingText.setText("--");
		dynamicHrText.setText("--");
		dynamicValueText.setText(getResources().getString(R.string.snore_his_temp_name)+"--");
		testTimeText.setText(context.getResources().getString(R.string.snore_his_breathing_test_time)+"--");
		resetStartButton();
		// drawGrid is not gated by running, so both charts are repainted as empty grids.
		drawGrid(tempCanvas, tempSurfaceView, tempHolder, 0);
		drawGrid(breathCanvas, breathSurfaceView, breathHolder, 1);
	}

	/**
	 * 重置开始按钮
	 */
	private void resetStartButton() {
		startStopButton.setText(getResources().getString(R.string.snore_main_btn_start));
		readyToStart = true;
	}

	/**
	 * 切换开始按钮的状态
	 */
	final void toggleStartButton() {
		// The label is chosen from the old flag value before the flag is flipped: start becomes
		// close, and close becomes start.
		if (readyToStart) {
			startStopButton.setText(getResources().getString(R.string.snore_main_btn_close));
		} else {
			startStopButton.setText(getResources().getString(R.string.snore_main_btn_start));
		}
		readyToStart = !readyToStart;
	}

	/**
	 * 是播放，还是停止
	 */
	@Override
	public void onClick(View v) {
		//播放暂停点击
		if (v.getId() == R.id.main_btn_start_or_stop) {
			// A new monitor is created on every start click and replaces the earlier reference;
			// stopping goes through the confirmation dialog instead.
			if (readyToStart) {
				running = true;
				toggleStartButton();
				//开始录制
				monitorTask = new SoundMonitor(this, handler);
				monitorTask.start();
			} else {
				showStopDialog();
			}
		}
		//鼾声记录按钮点击
		if (v.getId() == R.id.main_his) {
			// The flag tells onResume to restore the button state when this screen comes back.
			returningFromHistory = true;
			startActivity(new Intent(context, HistoricalRecords.class));
			overridePendingTransition(R.anim.garberia_in_righttoleft,
					R.anim.garberia_out_righttoleft);
		}
	}

	@Override
	protected void initListeners() {
		tempHolder.addCallback(new SurfaceDataCallback(this));
		breathHolder.addCallback(new SurfaceCallback(this));
	}

	/**
	 * Paints a surface black and overlays gray lines spaced rate pixels apart; a lock failure is
	 * swallowed, and when no canvas is obtained nothing is drawn or posted.
	 */
	final void drawGrid(Canvas canvas, SurfaceView surface, SurfaceHolder holder, int wichCanvas) {
		// 获得画布的宽和高
		
		try {
			canvas = holder.lockCanvas();
			canvas.drawColor(Color.BLACK);
		} catch (Exception e) {
			// 获取画布，如果不成功，继续执行。
		}
		// 成功
		if (null != canvas) {
			Paint paint = new Paint();
			int cWidth = surface.getWidth();
			int cHeight = surface.getHeight();
			if (gridPending) {
				// gridStep is refreshed here too while gridPending holds, so a reset grid and the
				// next waveform use the same point limit.
				gridStep = (cWidth - 5) / 5;
			}

			int x = 0;
			int y = 0;
			int row = 0;
			// The check below is true for every chart index except -1, so charts 0 and 1 always
			// get 15-pixel cells instead of 4% of the height.
			float rate = (float) (cHeight * 0.04);
			if (wichCanvas != -1 || wichCanvas == -2) {
				rate = 15;
			}
			// The loop runs cHeight times; with a 300-pixel height and rate 15, only the first 20
			// horizontal lines fall inside the surface, and x stops growing once it reaches
			// cWidth.
			while (row < cHeight) {
				paint.setStrokeWidth(1);
				paint.setColor(Color.GRAY);
				// 画一行
				canvas.drawLine(0, y, cWidth + 4, y, paint);
				// 等分y轴
				y += rate;
				// 画一列
				canvas.drawLine(x, 0, x, cHeight, paint);
				// 等分x轴
				x += x < cWidth ? rate : 0;
				row++;
			}
			// Posting releases the lock taken above and happens only when a canvas was obtained.
			holder.unlockCanvasAndPost(canvas);
		}
	}

	/**
	 * @param canvas 绘图画布
	 * @param seriesA 第一组数据
	 * @param seriesB 第二组数据
	 * @param wichCanvas 画布编号
	 */
	final void drawWaveform(Canvas canvas, ArrayList<Float> seriesA,
			ArrayList<Float> seriesB, SurfaceView surface, SurfaceHolder holder, int wichCanvas) {
		try {
			canvas = holder.lockCanvas();
		} catch (Exception e) {
			holder.unlockCanvasAndPost(canvas);
			return;
		}
		try {

			// lockCanvas yields null when the surface is not ready; there is nothing to post, so
			// the frame is skipped.
			if (null == canvas) {
				return;
			}
			canvas.drawColor(Color.BLACK);
			int cWidth = surface.getWidth();
			int cHeight = surface.getHeight();
			Paint paint = new Paint();
			// 判断是第一次重新画
			float mColumnWidth = 5;
			if (gridPending) {
				gridStep = (cWidth - 5) / 5;
			}
			// This step needs a monitor created by a start click, and it runs once per reset.
			if (!gridDrawn) {
				gridDrawn = true;
				// 设置绘图历史界限
				monitorTask.setHistoryLimit(gridStep);
			}

			/*************** 开始画界面 ******************/
			// x轴向的起始位置
			int x = 0;
			int y = 0;
			int row = 0;
			// 最后一列的x坐标
			int lastX = 0;
			// Spacing follows the same rule as drawGrid, so each frame redraws the identical grid
			// under its curves.
			float rate = (float) (cHeight * 0.04);
			if (wichCanvas != -1 || wichCanvas == -2) {
				rate = 15;
			}
			while (row < cHeight) {
				paint.setStrokeWidth(1);
				paint.setColor(Color.GRAY);
				// 画一行
				canvas.drawLine(0, y, cWidth + 4, y, paint);
				// 等分y轴
				y += rate;
				// 画一列
				canvas.drawLine(x, 0, x, cHeight, paint);
				// lastX keeps the last column drawn, which is the right edge of the curves.
				lastX = x;
				// 等分x轴
				x += x < cWidth ? rate : 0;
				row++;
			}

			// 每格对应的数值
			float correctHight = 128 / (int) (cHeight / rate);
			if (null != seriesA && seriesA.size() > 0) {
				// 开始计数
				paint.setColor(Color.GREEN);
				paint.setStrokeWidth(2);
				// The series ends at lastX. With 100 points and lastX = 500, endX starts at -5 and the
				// last segment ends at 500.
				float endX = lastX - (seriesA.size() * mColumnWidth + mColumnWidth);// 划线开始值
				float startX = endX + mColumnWidth;// 结束值
				float startY = cHeight
						- seriesA.get(0).floatValue() / correctHight * rate; // 首坐标
				for (int i = 0; i < seriesA.size(); i++) {
					float stopY = cHeight
							- seriesA.get(i).floatValue() / correctHight * rate; // y轴
					// Chart 0 plots from the bottom edge; every other chart shifts all points up
					// by half the height.
					if (wichCanvas == 0) {
						canvas.drawLine(endX, startY, startX, stopY, paint); // 划线
					} else {
						canvas.drawLine(endX, startY - cHeight / 2, startX, stopY - cHeight / 2, paint); // 划线
					}
					endX += mColumnWidth;// 开始位置后移
					startX += mColumnWidth;// 结束位置后移
					startY = stopY;
					// The last point has no following segment, so after the running check the loop
					// simply moves on.
					if (seriesA.size() == 1 || seriesA.size() == i + 1) {
						if (!running) {
							holder.unlockCanvasAndPost(canvas);
							return;
						}
						continue;
					}
					// If the next element cannot be read, the loop stops, keeping the segments
					// drawn so far.
					try {
						seriesA.get(i + 1).floatValue();
					} catch (Exception e) {
						e.printStackTrace();
						break;
					}
					// Because running is checked after every segment, resetData can end a frame
					// early, and what was drawn is posted.
					if (!running) {
						holder.unlockCanvasAndPost(canvas);
						return;
					}
				}
				// 达到最大值，删除最早的数据
				if (seriesA.size() > this.gridStep) {
					seriesA.remove(0);
				}
				// 描绘当前值
				int num = cHeight / 6;
				paint.setTextSize(28);
				paint.setColor(Color.CYAN);
				if (this.wakeEnabled) {
					labelY = num;
					valueY = num * 2;
				} else {
					labelY = num / 2;
					valueY = num - num / 10;
				}
				// X positions use integer halving of lastX: with lastX 480, the label sits at 240
				// - 30 = 210 and the value at 240 + 120 - 20 = 340.
				if (wichCanvas == 0) {
					canvas.drawText(getResources().getString(R.string.snore_his_temp_name), lastX / 2
							- lastX / 2 / 2 / 2 / 2, labelY, paint);
					paint.setColor(Color.GREEN);
					paint.setTextSize(60);
					canvas.drawText(String.valueOf(seriesA.get(seriesA.size() - 1)), lastX
							/ 2 + lastX / 2 / 2 - 20, valueY, paint);
					// Only the A series of chart 0 updates the text readout; breathing values
					// appear only on the canvas.
					dynamicValueText.setText(getResources().getString(R.string.snore_his_temp_name)+" : "
							+ seriesA.get(seriesA.size() - 1));
				} else {
					canvas.drawText(getResources().getString(R.string.snore_his_breathing_name), lastX / 2
							- lastX / 2 / 2 / 2 / 2, labelY, paint);
					paint.setColor(Color.GREEN);
					paint.setTextSize(60);
					canvas.drawText(String.valueOf(seriesA.get(seriesA.size() - 1)), lastX
							/ 2 + lastX / 2 / 2 - 20, valueY, paint);
				}
			}

			// Series B reuses the same geometry, cell scale and trimming, and differs only in
			// color and a lower value baseline.
			if (null != seriesB && seriesB.size() > 0) {
				paint.setColor(Color.MAGENTA);
				paint.setStrokeWidth(2);
				float endX = lastX - (seriesB.size() * mColumnWidth + mColumnWidth);// 划线开始值
				float startX = endX + mColumnWidth;// 结束值
				float startY = cHeight
						- seriesB.get(0).floatValue() / correctHight * rate; // 首坐标
				for (int i = 0; i < seriesB.size(); i++) {
					float stopY = cHeight
							- seriesB.get(i).floatValue() / correctHight * rate; // y轴
					if (wichCanvas == 0) {
						canvas.drawLine(endX, startY, startX, stopY, paint); // 划线
					} else {
						canvas.drawLine(endX, startY - cHeight / 2, startX, stopY - cHeight / 2, paint); // 划线
					}
					endX += mColumnWidth;// 开始位置后移
					startX += mColumnWidth;// 结束位置后移
					startY = stopY;
					if (seriesB.size() == 1 || seriesB.size() == i + 1) {
						if (!running) {
							holder.unlockCanvasAndPost(canvas);
							return;
						}
						continue;
					}
					try {
						seriesB.get(i + 1).floatValue();
					} catch (Exception e) {
						e.printStackTrace();
						break;
					}
					if (!running) {
						holder.unlockCanvasAndPost(canvas);
						return;
					}
				}
				// 达到最大值，删除最早的数据
				if (seriesB.size() > this.gridStep) {
					seriesB.remove(0);
				}
				// 描绘当前值
				int num = cHeight / 6;
				paint.setTextSize(28);
				paint.setColor(Color.CYAN);
				if (this.wakeEnabled) {
					labelY = num;
					valueY = num * 4;
				} else {
					labelY = num / 2;
					valueY = num * 2;
				}
				if (wichCanvas == 0) {
					canvas.drawText(getResources().getString(R.string.snore_his_temp_name), lastX / 2
							- lastX / 2 / 2 / 2 / 2, labelY, paint);
					paint.setColor(Color.MAGENTA);
					paint.setTextSize(60);
					canvas.drawText(String.valueOf(seriesB.get(seriesB.size() - 1)), lastX
							/ 2 + lastX / 2 / 2 - 20, valueY, paint);
				} else {
					canvas.drawText(getResources().getString(R.string.snore_his_breathing_name), lastX / 2
							- lastX / 2 / 2 / 2 / 2, labelY, paint);
					paint.setColor(Color.MAGENTA);
					paint.setTextSize(60);
					canvas.drawText(String.valueOf(seriesB.get(seriesB.size() - 1)), lastX
							/ 2 + lastX / 2 / 2 - 20, valueY, paint);
				}
			}

			// A completed frame clears gridPending, posts here and returns; the post below serves
			// only frames that threw partway through.
			this.gridPending = false;
			holder.unlockCanvasAndPost(canvas);
			return;
		} catch (Exception e) {
		}
		holder.unlockCanvasAndPost(canvas);
	}

	@Override
	public void finish() {
		// The first finish request, including the default back handling, only shows the exit
		// dialog; the activity closes on a later finish once finishConfirmed is true.
		if (this.finishConfirmed) {
			// 释放屏幕唤醒锁
			releaseWakeLock();
			if (null != monitorTask) {
				monitorTask.stopRecording();
			}
			super.finish();
		} else {
			showExitDialog();
		}
	}

	/**
	 * Builds the exit confirmation with MyDialog, with ExitDialogListener on the confirm button
	 * and DismissDialogListener on the cancel button, and stores it in exitDialog.
	 */
	private void showExitDialog() {
		MyDialog.Builder build = new MyDialog.Builder(this);
		build.setTitle(getString(
				R.string.snore_main_btn_exit_titler));
		build.setPositiveButton(getString(R.string.snore_main_btn_sure),
				new ExitDialogListener(this));
		build.setNegativeButton(getString(R.string.snore_main_btn_cancel),
				new DismissDialogListener(this));
		exitDialog = build.create();
		exitDialog.show();
	}

	/**
	 * 显示，停止dialog
	 */
	private void showStopDialog() {
		// Confirmation for stopping a session: ClearDialogListener handles confirm and
		// CancelDialogListener handles cancel, and the created dialog replaces exitDialog.
		MyDialog.Builder builder = new MyDialog.Builder(this);
		builder.setTitle(getString(
				R.string.snore_main_btn_stop_titler));
		builder.setPositiveButton(getString(R.string.snore_main_btn_sure),
				new ClearDialogListener(this));
		builder.setNegativeButton(getString(R.string.snore_main_btn_cancel),
				new CancelDialogListener(this));
		exitDialog = builder.create();
		exitDialog.show();
	}
	
}
