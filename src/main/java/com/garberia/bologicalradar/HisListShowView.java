/*
 * Replays a recording named by the "fileName" intent extra and draws it on two surfaces, a wave
 * chart and a breathing chart. onCreate must call its steps in order: onInitView reads the file
 * name, onRegisterListener finds the views and sets the title from that name, onDataChanged wires
 * the holders and buttons, and onLoadData creates the handler. onResume later hands that handler
 * to a new MotionReplayThread, and onStop stops and drops the thread. drawCharts paints a grid, up
 * to two curves and their latest values. The seek bar sets the shared static BleServiceFlags,
 * clears all four point lists, blanks both charts and seeks the thread.
 */
package com.garberia.bologicalradar;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garberia.bologicalradar.util.BleServiceFlags;
import com.garberia.bologicalradar.util.activity.MyActivity;
import com.garberia.bologicalradar.util.overview.NumberSeekBar;
import com.garberia.bologicalradar.util.pulse.MotionReplayThread;

import java.util.ArrayList;

public class HisListShowView extends MyActivity implements SeekBar.OnSeekBarChangeListener {
	TextView testTimeText;
	Button pauseButton;
	Button fastButton;
	Button calcButton;
	TextView bodyWaveView;
	TextView bodyMoveView;
	private TextView valueView;
	SurfaceView waveSurface;
	SurfaceView breathSurface;
	SurfaceHolder waveHolder;
	SurfaceHolder breathHolder;
	NumberSeekBar seekBar;
	// 呼吸率文本
	TextView breathRateView;
	// 心率文本
	TextView heartRateView;
	/**
	 * Stays true until the first complete drawCharts pass, which is when stepWidth is computed
	 * from the surface width.
	 */
	private boolean first = true;// 是否是第一次绘制
	/**
	 * drawCharts checks this after each segment and posts a partly drawn canvas as soon as it
	 * becomes false.
	 */
	boolean running = true;

	MotionReplayThread playbackThread;
	/**
	 * Number of points that fit across the chart at 5 px apart. It is 0 until the first draw, so a
	 * thread created before that gets a window of 0 until drawCharts updates it.
	 */
	private int stepWidth = 0;
	// 波形图的两组曲线数据
	ArrayList<Float> tempPoints = new ArrayList<Float>();
	ArrayList<Float> tempPointsAux = new ArrayList<Float>();
	// 呼吸图的两组曲线数据
	ArrayList<Float> breathPoints = new ArrayList<Float>();
	ArrayList<Float> breathPointsAux = new ArrayList<Float>();
	// 波形图的画布
	Canvas waveCanvas = null;
	// 呼吸图的画布
	Canvas breathCanvas = null;
	private Canvas canvas = null;
	/**
	 * Recomputed on every draw that has points, from the surface height and largeScreen.
	 */
	private float labelY, valueY;

	boolean paused = false;

	boolean isFrist = false;

	private String fileName = "";
	boolean ready = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.garberia_activity_bologicalradar_view);
		onInitView();
		onRegisterListener();
		onDataChanged();
		onLoadData();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clearing the reference makes the next onResume build a new thread with the same file and
		// the current stepWidth.
		playbackThread.stopReplay();
		playbackThread = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		running = true;
		// On the first resume after onCreate the reference is null, so the thread starts here
		// using the handler that onLoadData created.
		if (playbackThread == null) {
			playbackThread = new MotionReplayThread(context, handler, fileName);
			playbackThread.setWindowSize(stepWidth);
			playbackThread.start();
		}
	}

	@Override
	protected void onInitView() {
		super.onInitView();
		// 重置静态标志
		BleServiceFlags.isDrawing = false;
		BleServiceFlags.isPaused = false;
		// 获取文件名
		fileName = getIntent().getStringExtra("fileName");
	}

	@Override
	public void finish() {
		super.finish();
		// Clears the shared pending file name when this screen closes.
		BleServiceFlags.pendingFileName = "";
	}

	@Override
	protected void onRegisterListener() {
		super.onRegisterListener();

		breathRateView = (TextView) findViewById(R.id.his_dynamic_breathing);
		heartRateView = (TextView) findViewById(R.id.his_dynamic_hr);
		testTimeText = (TextView) findViewById(R.id.his_tv_test_time);
		pauseButton = (Button) findViewById(R.id.his_tv_puse);
		fastButton = (Button) findViewById(R.id.his_tv_fast);
		calcButton = (Button) findViewById(R.id.his_tv_calc);
		bodyWaveView = (TextView) findViewById(R.id.his_dynamic_body_wave);
		bodyMoveView = (TextView) findViewById(R.id.his_dynamic_body_move);
		valueView = (TextView) findViewById(R.id.his_dynamic_value);
		TextView back = (TextView) findViewById(R.id.his_btn_back);
		back.setOnClickListener(new BackClickListener(this));
		TextView title = (TextView) findViewById(R.id.his_title_s);
		// The title is the file name up to its first dot, e.g. "night1.txt" becomes "night1".
		String[] names = fileName.split("\\.");
		title.setText(names[0]);

		// 获取曲线surfaceView
		waveSurface = (SurfaceView) findViewById(R.id.his_sv);
		waveHolder = waveSurface.getHolder();
		breathSurface = (SurfaceView) findViewById(R.id.his_sv_breathing);
		breathHolder = breathSurface.getHolder();
		// 进度条
		seekBar = (NumberSeekBar) findViewById(R.id.his_seekbar);
		seekBar.setTextSize(40);
		seekBar.setTextColor(Color.WHITE);
		// Progress runs from 0 to 10, and onStopTrackingTouch passes that value straight to
		// seekTo.
		seekBar.setMax(10);
		seekBar.setOnSeekBarChangeListener(this);
	}

	@Override
	protected void onDataChanged() {
		super.onDataChanged();
		// 添加surface回调事件
		waveHolder.addCallback(new HisSurfaceCallback(this));
		breathHolder.addCallback(new HisSurfaceCallback2(this));
		// 暂停
		pauseButton.setOnClickListener(new PauseResumeClickListener(this));
		// 快进
		fastButton.setOnClickListener(new FastForwardClickListener(this));
		// 复算
		calcButton.setOnClickListener(new DrawToggleClickListener(this));

	}

	@Override
	protected void onLoadData() {
		super.onLoadData();
		// Handler的初始化
		handler = new HisListHandler(this);
	}

	/**
	 * Draws one chart on the holder's locked canvas; the canvas argument is overwritten by
	 * lockCanvas. Flag 0 draws the main curve at full height with the temperature label. Any other
	 * flag lifts the main curve by half the height, uses the breathing label and shows half of the
	 * last aux value. The points are read here while the handler thread fills them, so drawing
	 * stops early if running drops.
	 */
	final void drawCharts(Canvas canvas, ArrayList<Float> points,
			ArrayList<Float> auxPoints, SurfaceView surfaceView,
			SurfaceHolder holder, int flag) {
		int lastLineX = 0, lineCount = 0;
		try {
			canvas = holder.lockCanvas();
		} catch (Exception e) {
			holder.unlockCanvasAndPost(canvas);
			return;
		}
		try {
			// lockCanvas returns null while the surface is not ready; nothing is locked then, so
			// the method returns without posting.
			if (canvas == null) {
				return;
			}
			canvas.drawColor(Color.BLACK);
			int offX = 0;
			int offY = 0;// 坐标起点
			int width = surfaceView.getWidth();
			int height = surfaceView.getHeight();
			// Example: width 1080 gives (1080 - 5) / 5 = 215 points, and that count is sent to the
			// thread as its window size.
			if (first) {
				stepWidth = (width - 5) / 5;
				playbackThread.setWindowSize(stepWidth);

			}

			Paint p = new Paint();
			float unit = (float) (height * .04);// 按高度计算格子大小
			// Only flag -1 scales the cell to 4% of the height; flags 0 and 1 use a fixed 15 px
			// cell.
			if (flag == -1) {
				unit = (float) (height * .04);
			} else {
				unit = 15;
			}
			// The loop runs height times and stops adding vertical lines once offX reaches the
			// width. lastLineX therefore ends at the first multiple of unit at or past the width:
			// width 1000 with unit 15 gives 1005.
			while (lineCount < height) {
				p.setStrokeWidth(1.0f);
				p.setColor(Color.GRAY);
				// 画横线
				canvas.drawLine(0, offY, width + 4, offY, p);
				offY += unit;
				// 画竖线
				canvas.drawLine(offX, 0, offX, height, p);
				lineCount++;
				lastLineX = offX;
				if (offX < width) {
					offX += unit;
				}
			}
			// 每一格对应的数值
			float yScale = 4096 / (int) (height / unit);
			p.setColor(Color.GREEN);
			p.setStrokeWidth(2.0f);
			// 画曲线
			if (points != null && points.size() > 0) {
				p.setColor(Color.GREEN);
				p.setStrokeWidth(2.0f);
				// The curve is right-aligned, with 5 px per point. For 200 points and lastLineX
				// 1005, the points run from x 5 to x 1000. The first segment is flat because
				// startY and the first LY both come from point 0.
				float startX = lastLineX - (5 + points.size() * 5);
				float LX = startX + 5;
				float startY = height - points.get(0) / yScale * unit;
				for (int i = 0; i < points.size(); i++) {
					float LY = height - points.get(i) / yScale * unit;
					if (flag == 0) {
						canvas.drawLine(startX, startY, LX, LY, p);
					} else {
						canvas.drawLine(startX, startY - (height / 2), LX, LY
								- (height / 2), p);
					}
					float nextX = LX + 5;
					// 检查下一个点能否取到
					if (points.size() != 1 && points.size() != i + 1) {
						try {
							if (points.size() < i + 1) {
								points.get(i + 1).floatValue();
							}
						} catch (Exception e) {
							e.printStackTrace();
							break;
						}
					}
					if (running) {
						startX = LX;
						LX = nextX;
						startY = LY;
					} else {
						holder.unlockCanvasAndPost(canvas);
						return;
					}
				}

				// Example: height 600 gives textStep 100, so labels sit at 100 and values at 200
				// when largeScreen is set, otherwise at 50 and 90. With lastLineX 1005 the label x
				// is 502 - 62 = 440 and the value x is 502 + 251 - 20 = 733.
				int textStep = height / 6;
				p.setTextSize(28);
				p.setColor(Color.CYAN);
				if (largeScreen) {
					labelY = textStep;
					valueY = textStep * 2;
				} else {
					labelY = textStep / 2;
					valueY = textStep - textStep / 10;
				}
				if (flag == 0) {
					canvas.drawText(
							getResources()
									.getString(
											R.string.bologicalradar_his_temp_name),
							(lastLineX / 2) - (lastLineX / 2) / 2 / 2 / 2,
							labelY, p);
					p.setColor(Color.GREEN);
					p.setTextSize(60);
					canvas.drawText(
							String.valueOf(points.get(points.size() - 1)),
							(lastLineX / 2) + (lastLineX / 2) / 2 - 20, valueY, p);
				} else {
					canvas.drawText(
							getResources()
									.getString(
											R.string.bologicalradar_his_breathing_name),
							(lastLineX / 2) - (lastLineX / 2) / 2 / 2 / 2,
							labelY, p);
					p.setColor(Color.GREEN);
					p.setTextSize(60);
					float addValue = points.get(points.size() - 1);
					canvas.drawText(String.valueOf(addValue), (lastLineX / 2)
							+ (lastLineX / 2) / 2 - 20, valueY, p);
				}

			}

			// The aux curve uses the same right alignment but is never lifted by half the height.
			// Its value text goes lower (textStep * 4 or * 2) so that it sits under the main
			// value.
			if (auxPoints != null && auxPoints.size() > 0) {
					p.setColor(Color.MAGENTA);
					p.setStrokeWidth(2.0f);
					float auxStartX = lastLineX - (5 + auxPoints.size() * 5);
					float AX = auxStartX + 5;
					float auxStartY = height
							- auxPoints.get(0) / yScale * unit;
					for (int i = 0; i < auxPoints.size(); i++) {
						float AY = height
								- auxPoints.get(i) / yScale * unit;
						canvas.drawLine(auxStartX, auxStartY, AX, AY, p);
						float nextX = AX + 5;
						// 检查下一个点能否取到
						if (auxPoints.size() != 1
								&& auxPoints.size() != i + 1) {
							try {
								auxPoints.get(i + 1).floatValue();
							} catch (Exception e) {
								e.printStackTrace();
								break;
							}
						}
						if (running) {
							auxStartX = AX;
							AX = nextX;
							auxStartY = AY;
						} else {
							holder.unlockCanvasAndPost(canvas);
							return;
						}
					}

					int textStep = height / 6;
					p.setTextSize(28);
					p.setColor(Color.CYAN);
					if (largeScreen) {
						labelY = textStep;
						valueY = textStep * 4;
					} else {
						labelY = textStep / 2;
						valueY = textStep * 2;
					}
					if (flag == 0) {
						canvas.drawText(
								getResources()
										.getString(
												R.string.bologicalradar_his_temp_name),
								(lastLineX / 2) - (lastLineX / 2) / 2 / 2 / 2,
								labelY, p);
						p.setColor(Color.MAGENTA);
						p.setTextSize(60);
						canvas.drawText(
								String.valueOf(auxPoints.get(auxPoints
										.size() - 1)),
								(lastLineX / 2) + (lastLineX / 2) / 2 - 20, valueY, p);

					} else {
						canvas.drawText(
								getResources()
										.getString(
												R.string.bologicalradar_his_breathing_name),
								(lastLineX / 2)
										- (lastLineX / 2) / 2 / 2 / 2,
								labelY, p);
						// 显示最后一个值的一半
						float subValue = auxPoints.get(auxPoints.size() - 1) / 2.0f;
						p.setColor(Color.MAGENTA);
						p.setTextSize(60);
						canvas.drawText(
								String.valueOf(subValue),
								(lastLineX / 2) + (lastLineX / 2) / 2 - 20, valueY, p);
					}
			}

			// first is cleared only after a complete pass, so an aborted or failed draw recomputes
			// stepWidth on the next call.
			first = false;
			holder.unlockCanvasAndPost(canvas);
			return;
		} catch (Exception e) {
			// 绘制异常时直接提交画布
		}
		// Reached after any drawing exception, such as the zero divisor above, so the locked
		// surface is still posted.
		holder.unlockCanvasAndPost(canvas);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// Both flags are raised while the user drags; onStopTrackingTouch later clears only
		// isDrawing and leaves isPaused set.
		BleServiceFlags.isDrawing = true;
		BleServiceFlags.isPaused = true;
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		int p = seekBar.getProgress();
		pauseButton.setEnabled(true);
		breathRateView.setText("0 "
				+ getResources().getString(
						R.string.bologicalradar_his_breathing_util1));
		heartRateView.setText("0 "
				+ getResources().getString(
						R.string.bologicalradar_his_breathing_util2));
		// With all four lists empty, both drawCharts calls skip the curve blocks and leave
		// grid-only charts before the thread is moved.
		tempPoints.clear();
		tempPointsAux.clear();

		breathPoints.clear();
		breathPointsAux.clear();
		pauseButton.setText(getResources().getString(
				R.string.bologicalradar_history_puse));
		drawCharts(waveCanvas, tempPoints, tempPointsAux, waveSurface, waveHolder, 0);
		drawCharts(breathCanvas, breathPoints, breathPointsAux, breathSurface, breathHolder, 1);
		BleServiceFlags.isDrawing = false;
		playbackThread.seekTo(p);
	}
}
