/*
 * Plays back the recording named by the "fileName" intent extra onto two SurfaceViews. onCreate
 * fills fileName, binds views, wires listeners and creates the handler; onResume starts a
 * SnoreFileAnalyzer with that handler and file, and onStop stops it and drops it. drawCurves locks
 * one surface's canvas, paints a gray grid and up to two value lists as right-aligned polylines
 * with their latest values as text, then posts it. Dragging the seek bar sets the shared SnoreUtil
 * flags; releasing it clears all four lists, blanks both surfaces and asks the analyzer to seek.
 */
package com.garberia.testsnore;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import com.garberia.testsnore.util.SnoreUtil;
import com.garberia.testsnore.util.activity.MyActivity;
import com.garberia.testsnore.util.audio.SnoreFileAnalyzer;
import com.garberia.bologicalradar.util.overview.NumberSeekBar;

import java.util.ArrayList;

/**
 * 历史图谱显示界面
 */
public class HisListShowView extends MyActivity implements SeekBar.OnSeekBarChangeListener {

    SurfaceView temperatureView;
    SurfaceView breathingView;

    SurfaceHolder temperatureHolder;
    SurfaceHolder breathingHolder;

    TextView hisActText;
    TextView hisActTureText;
    TextView dynamicBreathingText;
    TextView dynamicHrText;
    TextView dynamicHzText;
    TextView testTimeText;
    Button pauseButton;
    Button fastButton;
    Button calcButton;

    private TextView dynamicValueText;

    /**
     * Stays true until a frame runs to its end; while true, every frame recomputes gridStep from
     * the surface width.
     */
    private boolean firstFrame = true;

    SnoreFileAnalyzer drawThread;

    boolean drawing = true;
    boolean drawOnCreate = false;
    boolean paused = false;

    private String fileName = "";

    NumberSeekBar seekBar;

    /**
     * Upper-surface data: primary is drawn green, secondary magenta. The Alt pair does the same
     * for the lower surface, and all four are emptied on seek release.
     */
    ArrayList<Float> primaryValues = new ArrayList<Float>();
    ArrayList<Float> secondaryValues = new ArrayList<Float>();

    ArrayList<Float> primaryValuesAlt = new ArrayList<Float>();
    ArrayList<Float> secondaryValuesAlt = new ArrayList<Float>();

    /**
     * Handed to drawCurves, which only uses it as the canvas to post when lockCanvas throws.
     */
    Canvas temperatureCanvas = null;
    Canvas breathingCanvas = null;

    /**
     * Computed as (width - 5) / 5, e.g. width 1080 gives 215, and passed to the analyzer through
     * setHistoryLimit.
     */
    private int gridStep = 0;

    /**
     * Makes setHistoryLimit run at most once per activity instance.
     */
    private boolean sizeSent = false;

    private float labelY = 0.0f;
    private float valueY = 0.0f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(SnoreResources.Layout.garberia_activity_snore_view);

        // Must come before initViews, which splits fileName for the title; it also resets the
        // shared running and paused flags.
        initData();

        initViews();

        initListeners();

        // Creates the handler that onResume passes to the analyzer, so it has to exist before
        // onResume runs.
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        drawing = true;
        // onStop nulls the field, so each resume after a stop builds a fresh thread for the same
        // file.
        if (drawThread == null) {
            drawThread = new SnoreFileAnalyzer(HisListShowView.this, handler, fileName);
            drawThread.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        drawThread.stopRunning();
        drawThread = null;
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void initData() {
        super.initData();
        SnoreUtil.isRunning = false;
        SnoreUtil.isPaused = false;
        // Null if the extra is absent, in which case the title split in initViews throws.
        fileName = getIntent().getStringExtra("fileName");
    }

    @Override
    protected void initViews() {
        super.initViews();
        hisActText = (TextView) findViewById(SnoreResources.Id.his_act);
        hisActTureText = (TextView) findViewById(SnoreResources.Id.his_act_ture);
        dynamicBreathingText = (TextView) findViewById(SnoreResources.Id.his_dynamic_breathing);
        dynamicHrText = (TextView) findViewById(SnoreResources.Id.his_dynamic_hr);
        dynamicHzText = (TextView) findViewById(SnoreResources.Id.his_dynamic_hz);
        testTimeText = (TextView) findViewById(SnoreResources.Id.his_tv_test_time);
        pauseButton = (Button) findViewById(SnoreResources.Id.his_tv_puse);
        fastButton = (Button) findViewById(SnoreResources.Id.his_tv_fast);
        calcButton = (Button) findViewById(SnoreResources.Id.his_tv_calc);
        dynamicValueText = (TextView) findViewById(SnoreResources.Id.his_dynamic_value);

        TextView hisBackTextView = (TextView) findViewById(SnoreResources.Id.his_btn_back);
        hisBackTextView.setOnClickListener(new HisListBackClickListener(this));

        TextView hisTitleText = (TextView) findViewById(SnoreResources.Id.his_title_s);
        // Shows the text before the first dot, e.g. "night1.wav" becomes "night1"; a name without
        // a dot is shown whole.
        hisTitleText.setText(fileName.split("\\.")[0]);

        temperatureView = (SurfaceView) findViewById(SnoreResources.Id.his_sv);
        temperatureHolder = temperatureView.getHolder();
        breathingView = (SurfaceView) findViewById(SnoreResources.Id.his_sv_breathing);
        breathingHolder = breathingView.getHolder();
        seekBar = (NumberSeekBar) findViewById(SnoreResources.Id.his_seekbar);
        seekBar.setTextSize(40);
        seekBar.setTextColor(Color.WHITE);
        // Progress runs from 0 to 10, and the released value goes to the analyzer's seekTo
        // unchanged.
        seekBar.setMax(10);
        seekBar.setOnSeekBarChangeListener(HisListShowView.this);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        temperatureHolder.addCallback(new HisListTempSurfaceCallback(this));
        breathingHolder.addCallback(new HisListBreathSurfaceCallback(this));

        pauseButton.setOnClickListener(new HisListPauseClickListener(this));

        fastButton.setOnClickListener(new HisListFastForwardClickListener(this));

        calcButton.setOnClickListener(new HisListModeClickListener(this));

    }

    @Override
    protected void loadData() {
        super.loadData();
        handler = new HisListHandler(this);
    }

    /**
     * Repaints only the upper surface from the primary and secondary lists.
     */
    final void redraw() {
        if (drawing) {
            this.drawCurves(temperatureCanvas, primaryValues, secondaryValues, temperatureView, temperatureHolder, 0);
        }
    }

    /**
     * Type 0 plots valuesA at full height, labels it with the temperature string and copies its
     * latest value into dynamicValueText; other types lift valuesA by half the height, use the
     * breathing label and show valuesB's latest value divided by SnoreUtil.sampleRate.
     */
    final void drawCurves(Canvas canvas, ArrayList<Float> valuesA, ArrayList<Float> valuesB, SurfaceView surface, SurfaceHolder holder, int type) {
        Paint paint;
        Canvas c;
        try {
            c = holder.lockCanvas();
        } catch (Exception e) {
            // When locking fails, the fallback canvas is posted and the frame is skipped.
            c = canvas;
            holder.unlockCanvasAndPost(c);
            return;
        }
        try {
            // Nothing was locked, so this return must skip unlockCanvasAndPost.
            if (c == null) {
                return;
            }
            c.drawColor(Color.BLACK);

            int width = surface.getWidth();
            int height = surface.getHeight();
            int initX = 0;
            paint = new Paint();
            if (firstFrame) {
                gridStep = (width - 5) / 5;
            }
            if (!sizeSent) {
                sizeSent = true;
                drawThread.setHistoryLimit(gridStep);
            }
            int sx = 0;
            // x of the last vertical grid line drawn; the curves end there
            int lastX = 0;
            float sy = (float) (height * 0.04);
            // Spacing sy is 15 px for every type except -1, since the second test adds nothing;
            // only -1 keeps 4% of the height, e.g. 40 for a 1000 px surface.
            if (type != -1 || type == -2) {
                sy = 15;
            }

            // Makes height passes, each drawing a horizontal line at j and a vertical one at sx,
            // both advancing by sy; sx stops growing once it reaches the width, e.g. width 1000
            // and sy 15 leave lastX at 1005.
            for (int j = 0, h = 0; h < height; h++) {
                paint.setStrokeWidth(1);
                paint.setColor(Color.GRAY);
                c.drawLine(initX, j, width + 4, j, paint);
                j += sy;
                c.drawLine(sx, 0, sx, height, paint);
                lastX = sx;
                if (sx < width)
                    sx += sy;
            }

            int maxMag = 128;
            int gridRows = (int) (height / sy);
            float mag;
            // Integer division: height 600 and sy 15 give 40 rows and mag 128 / 40 = 3, so a value
            // of 60 plots 300 px above the bottom. Under one row the division throws and the outer
            // catch posts the bare grid.
            mag = maxMag / gridRows;

            if (valuesA != null && valuesA.size() > 0) {
                paint.setColor(Color.GREEN);
                paint.setStrokeWidth(2);
                // Points sit 5 px apart and end at lastX - 5: three values with lastX 1005 start
                // the first segment at 985 and reach 990, 995 and 1000.
                float prevX = lastX - valuesA.size() * 5 - 5;
                float curX = prevX + 5;
                float prevY = height - (valuesA.get(0).floatValue() / mag * sy);

                for (int i = 0; i < valuesA.size(); i++) {
                    float curY = height - (valuesA.get(i).floatValue() / mag * sy);
                    if (type == 0) {
                        c.drawLine(prevX, prevY, curX, curY, paint);
                    } else {
                        // height / 2 is integer division; valuesB is never shifted this way.
                        c.drawLine(prevX, prevY - height / 2, curX, curY - height / 2, paint);
                    }
                    prevY = curY;
                    prevX = curX;
                    curX += 5;
                    // Probes element i + 1 so that, if the list no longer holds it, the curve
                    // stops here instead of the whole frame failing.
                    if (valuesA.size() != 1 && valuesA.size() != i + 1) {
                        try {
                            valuesA.get(i + 1).floatValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    // Stopping playback ends the frame at once, posting what is drawn so far.
                    if (!drawing) {
                        holder.unlockCanvasAndPost(c);
                        return;
                    }
                }
                int space = height / 6;
                paint.setTextSize(28);
                paint.setColor(Color.CYAN);

                // Text rows are sixths of the height: 600 px gives space 100, putting label and
                // value at 100 and 200 with wakeEnabled, else at 50 and 90.
                if (wakeEnabled) {
                    labelY = space;
                    valueY = space * 2;
                } else {
                    labelY = space / 2;
                    valueY = space - space / 10;
                }

                if (type == 0) {
                    // x positions use int arithmetic: lastX 1005 puts this label at 502 - 62 = 440
                    // and the value at 502 + 251 - 20 = 733.
                    c.drawText(getResources().getString(SnoreResources.StringRes.snore_his_temp_name), lastX / 2 - lastX / 2 / 2
                            / 2 / 2, labelY, paint);
                    paint.setColor(Color.GREEN);
                    paint.setTextSize(60);
                    c.drawText("" + valuesA.get(valuesA.size() - 1), lastX / 2 + lastX / 2 / 2 - 20, valueY, paint);
                    dynamicValueText.setText(getResources().getString(SnoreResources.StringRes.snore_his_temp_name) + " : " + valuesA.get(valuesA.size() - 1) + "");
                } else {
                    c.drawText(getResources().getString(SnoreResources.StringRes.snore_his_breathing_name), lastX / 2 - lastX / 2
                            / 2 / 2 / 2, labelY, paint);
                    paint.setColor(Color.GREEN);
                    paint.setTextSize(60);
                    c.drawText("" + valuesA.get(valuesA.size() - 1), lastX / 2 + lastX / 2 / 2 - 20, valueY, paint);
                }
            }

            if (valuesB != null && valuesB.size() > 0) {
                paint.setColor(Color.MAGENTA);
                paint.setStrokeWidth(2);
                float prevX = lastX - valuesB.size() * 5 - 5;
                float curX = prevX + 5;
                float prevY = height - (valuesB.get(0).floatValue() / mag * sy);
                for (int i = 0; i < valuesB.size(); i++) {
                    float curY = height - (valuesB.get(i).floatValue() / mag * sy);
                    c.drawLine(prevX, prevY, curX, curY, paint);
                    prevY = curY;
                    prevX = curX;
                    curX += 5;
                    if (valuesB.size() != 1 && valuesB.size() != i + 1) {
                        try {
                            valuesB.get(i + 1).floatValue();
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                    if (!drawing) {
                        holder.unlockCanvasAndPost(c);
                        return;
                    }
                }

                int space = height / 6;
                paint.setTextSize(28);
                paint.setColor(Color.CYAN);

                // The second value sits lower than the first, at 400 with wakeEnabled or else 200
                // for space 100, while the label is redrawn at the same height.
                if (wakeEnabled) {
                    labelY = space;
                    valueY = space * 4;
                } else {
                    labelY = space / 2;
                    valueY = space * 2;
                }

                if (type == 0) {
                    c.drawText(getResources().getString(SnoreResources.StringRes.snore_his_temp_name), lastX / 2 - lastX / 2 / 2
                            / 2 / 2, labelY, paint);
                    paint.setColor(Color.MAGENTA);
                    paint.setTextSize(60);
                    c.drawText("" + valuesB.get(valuesB.size() - 1), lastX / 2 + lastX / 2 / 2 - 20, valueY, paint);
                } else {
                    c.drawText(getResources().getString(SnoreResources.StringRes.snore_his_breathing_name), lastX / 2 - lastX / 2
                            / 2 / 2 / 2, labelY, paint);
                    float resultB = valuesB.get(valuesB.size() - 1).floatValue() / SnoreUtil.sampleRate;
                    paint.setColor(Color.MAGENTA);
                    paint.setTextSize(60);
                    c.drawText("" + resultB, lastX / 2 + lastX / 2 / 2 - 20, valueY, paint);
                }
            }

            // Cleared only on a completed frame; an early stop or a swallowed exception leaves it
            // set, so the next frame recomputes gridStep.
            firstFrame = false;
            holder.unlockCanvasAndPost(c);
            return;
        } catch (Exception e) {
        }
        holder.unlockCanvasAndPost(c);
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Held while dragging; release clears isRunning but leaves isPaused set.
        SnoreUtil.isRunning = true;
        SnoreUtil.isPaused = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int pointX = seekBar.getProgress();
        // Empties every buffer, then paints both surfaces with the grid alone, so curves from
        // before the seek don't linger.
        primaryValues.clear();
        secondaryValues.clear();
        primaryValuesAlt.clear();
        secondaryValuesAlt.clear();
        this.drawCurves(temperatureCanvas, primaryValues, secondaryValues, temperatureView, temperatureHolder, 0);
        this.drawCurves(breathingCanvas, primaryValuesAlt, secondaryValuesAlt, breathingView, breathingHolder, 1);
        SnoreUtil.isRunning = false;
        // pointX is between 0 and 10, the seek bar's range.
        drawThread.seekTo(pointX);
    }
}
