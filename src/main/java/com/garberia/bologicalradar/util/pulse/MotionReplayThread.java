/*
 * Replays a recorded text file of "time,value" lines as if it were live data, pacing samples by
 * how fast their timestamps advance and posting results to a Handler. run maps the file into
 * memory and pulls chunks of up to 1500 lines through readLines and readLine. It parses them with
 * parseLines, then feeds each rounded value to onSample. onSample keeps a 6-sample sliding window
 * and a slowly tracking baseline, and passes smoothed values to three places: onPeakSample for
 * rate estimation, checkPeak and countTurn for turn and action counts, and countMoves for bursts
 * of very large raw values. Other threads steer the replay through seekTo, stopReplay, setPaused,
 * cycleSpeed and the shared BleServiceFlags pause flag.
 */
package com.garberia.bologicalradar.util.pulse;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.bologicalradar.util.BleServiceFlags;
import com.garberia.bologicalradar.util.model.ActionData;
import com.garberia.bologicalradar.util.model.FloatSample;
import com.garberia.bologicalradar.util.model.HeartRateData;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

/**
 * Message codes posted to the handler: 0, 1, 10 and 18 carry waveform lists, 13 the elapsed time
 * text, 6 progress in tenths, 7 end of file, 8 and 9 the two rate figures, 16 the turn count and
 * 17 the action count.
 */
public class MotionReplayThread extends Thread {
	private int countB;
	private int countA;
    private String textA;
    private String textB;
    private String lastTag;
    private int lastCount;
    private String tagA;
    private String tagB;
    private String tagC;
    private String tagD;
    private String textC;
    private String currentName;
    private boolean nameSet;
    private String fileName;
    private Handler handler;
    private Context context;
    private int windowSize;
    private int indexA;
    private int indexB;
    private int indexC;
    private int markCount = 0;
    private int markCountB = 0;
    private long lastUiUpdate;
    private List<HeartRateData> frames;
    private List<ActionData> segments;
    private ArrayList<Float> history1;
    private ArrayList<Float> history2;
    private ArrayList<Float> history3;
    private ArrayList<Float> history4;
    /**
     * window and windowTimes are parallel lists: entry i of each is one sample's rounded value and
     * its timestamp in milliseconds, and onSample always trims both together.
     */
    private List<Float> window;
    private List<Long> windowTimes;
    /**
     * Collects baseline-relative values of the current run above threshold; burstStart holds the
     * time of its first sample.
     */
    private List<Float> burst;
    private float burstPeak;
    private long burstStart;
    private long burstStartCopy;
    private long peakTime;
    private long prevPeakTime;
    /**
     * Times of recently accepted peaks, kept to at most requiredPeaks + 1 entries, so
     * first-to-last spans requiredPeaks intervals.
     */
    private List<Long> peakTimes;
    private List<FloatSample> samples;
    private List<FloatSample> samplesA;
    private int stepCount;
    private double rate;
    private double rateAlt;
    private int turnStreak;
    private boolean hasBaseline;
    private long lastTimeTrack;
    private int sessionLimit;

    // 动作识别变量
    private float turnStart;
    private float turnSum;
    private float peakTop;
    private float peakSum;
    private int actCount;
    private int turnCount;
    private float actSum;
    private float moveSum;
    private long moveStart;
    private int moveCount;

    private float baseline;
    private float minDB;
    private float threshold;

    private boolean flagA;

    private int peakCountB;
    private boolean slowMode;//控制睡眠时间
    private int samplesPerSec;//每秒的数据个数

    private int maxGapA;//波峰持续时间的上限
    private int minGapA;
    private int minGapB;//相邻波峰间隔的下限
    private int maxGapB;
    private long lastPeak;
    private int requiredPeaks;//最小峰值数
    private float smoothedRate;
    private long lastReset;
    private long lastCheck;//上一次重置波峰计数的时间
    private int peakCount;//波峰计数
    private long tmpTime;
    private int tmpCount;
    private int turnStreak1;

    private int sampleLimit;
    private int smoothWindow;//滑动窗口的大小
    private int delayMs;

    private int bufferLength = 0;
    /**
     * Read-only mapping of the whole file; bufferLength is its byte size and readPos the offset of
     * the next unread byte.
     */
    private MappedByteBuffer mbb = null;
    private boolean running;
    private int readPos;
    /**
     * Delay between samples; run recomputes it after each replayed second from the number of
     * samples seen in that second.
     */
    public int sleepMillis;
    private Vector<String> lines;
    private boolean paused;
    /**
     * Replay multiplier of 1, 2, 4 or 8 that divides sleepMillis.
     */
    private int speed;
    private SimpleDateFormat timeFormat;
    private long lastSecond;

    /**
     * Only stores collaborators and starting values; the file is not opened until run starts.
     */
    public MotionReplayThread(Context context, Handler handler, String file) {
        this.countB = 0;
        this.countA = 0;
        this.textA = "";
        this.textB = "";
        this.lastTag = "";
        this.lastCount = 0;
        this.tagA = "";
        this.tagB = "";
        this.tagC = "";
        this.tagD = "";
        this.stepCount = 1;
        this.rate = 0;
        this.rateAlt = 0;
        this.turnStreak = 0;
        this.textC = "";
        this.currentName = "";
        this.nameSet = false;
        this.hasBaseline = false;
        this.timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
        this.lastUiUpdate = 0;
        this.history1 = new ArrayList<Float>();
        this.history2 = new ArrayList<Float>();
        this.history3 = new ArrayList<Float>();
        this.history4 = new ArrayList<Float>();
        this.windowSize = 0;
        // 71 ms paces the first second of replay, before any sample rate has been measured.
        this.sleepMillis = 71;
        this.indexA = 0;
        this.indexB = 1;
        this.indexC = -1;
        this.flagA = false;
        this.slowMode = false;
        this.samplesPerSec = 0;
        this.maxGapA = 3000;
        this.minGapA = 600;
        this.minGapB = 2800;
        this.maxGapB = 6000;
        this.requiredPeaks = 3;
        this.sampleLimit = 50;
        this.smoothWindow = 5;
        this.delayMs = 4000;
        this.running = true;
        this.readPos = 0;
        this.lines = new Vector<String>();
        this.samples = new ArrayList<FloatSample>();
        this.samplesA = new ArrayList<FloatSample>();
        this.paused = false;
        this.speed = 1;
        this.lastSecond = 0;
        this.frames = new ArrayList<HeartRateData>();
        this.segments = new ArrayList<ActionData>();
        this.burst = new ArrayList<Float>();
        this.peakTimes = new ArrayList<Long>();
        this.window = new ArrayList<Float>();
        this.windowTimes = new ArrayList<Long>();
        this.burstPeak = 0;
        this.burstStart = 0;
        this.peakTime = 0;
        this.peakCountB = 0;
        this.prevPeakTime = 0;
        this.lastPeak = 0;
        // Starting value for the exponential average in onPeakSample; 16 times 4.375 gives 70 for
        // the per-minute figure.
        this.smoothedRate = 16;
        this.lastReset = 0;
        this.lastCheck = 0;
        this.peakCount = 0;
        this.tmpTime = 0;
        this.tmpCount = 0;
        this.burstStartCopy = 0;
        this.lastValue = 0;
        this.lastTimeTrack = 0;
        this.sessionLimit = 5 * 60 * 1000;

        // 动作识别变量
        this.turnStart = 0;
        this.turnSum = 0;
        this.peakTop = 0;
        this.peakSum = 0;
        this.actCount = 0;
        this.turnCount = 0;
        this.actSum = 0;

        this.moveSum = 0;
        this.moveStart = 0;
        this.moveCount = 1;

        // baseline and minDB start at 440 and drift toward the smoothed signal; threshold 260 is
        // the margin above baseline that opens a burst.
        this.baseline = 440;
        this.minDB = 440;
        this.threshold = 260;

        this.context = context;
        this.handler = handler;
        this.fileName = file;
    }

    /**
     * Previous baseline-relative value from onPeakSample, used to find the sample where the signal
     * falls back below threshold.
     */
    private float lastValue;

    /**
     * Sets hasBaseline from a check on the file name, then maps the whole file read-only. The
     * length is cast to int, so offsets are int-sized; on an open or map failure only a stack
     * trace is printed.
     */
    private void openFile() {
        File f;
        if (BleServiceFlags.containsText(fileName, "")) {
            hasBaseline = true;
            String[] parts = fileName.split("_");
            String prefix = parts[0];
            if (prefix.equals("")) {
                BleServiceFlags.pendingFileName = "";
            } else {
                BleServiceFlags.pendingFileName = "";
            }
        } else {
            hasBaseline = false;
        }
        f = new File(BleServiceFlags.TEXT_DIR + "/" + fileName);
        long length = f.length();
        bufferLength = (int) length;
        RandomAccessFile fis;
        try {
            fis = new RandomAccessFile(f, "r");
            FileChannel fc = fis.getChannel();
            mbb = fc.map(FileChannel.MapMode.READ_ONLY, 0, length);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void run() {
        int index = 0;
        openFile();
        running = true;
        this.lastSecond = 0;
        // 载入数据
        while (readPos <= bufferLength && running) {
            Log.d("tracer", "m_mbBufLen::" + bufferLength
                    + "-m_mbBufEnd::" + readPos);
            // Reaching the end does not end the loop: it sleeps and polls, so a later seekTo can
            // move readPos back and replay resumes.
            if (readPos >= bufferLength) {
                try {
                    sleep(sleepMillis);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                continue;
            }

            try {
                // While the shared pause flag is set, the outer loop keeps re-checking without
                // reading a chunk.
                if (BleServiceFlags.isPaused || readPos == bufferLength) {
                    continue;
                }
                // Loads the next chunk of up to 1500 lines starting at readPos; readPos moves past
                // them as a side effect.
                reloadBuffer();
                samples.clear();
                samples = new ArrayList<FloatSample>();
                samples = parseLines(lines);
                if (!BleServiceFlags.isDrawing) {
                    // Progress in tenths by integer division: readPos 5000 of 20000 bytes posts 2.
                    // bufferLength is nonzero here because readPos < bufferLength was checked
                    // above.
                    sendProgress(6, readPos * 10 / bufferLength);
                }
                index = 0;
            } catch (IOException e) {
                e.printStackTrace();
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            while (running && index < samples.size()) {
                try {
                    if (this.slowMode) {
                        sleep(2);
                    } else {
                        // At speed 8 a 40 ms pace becomes 5 ms; slowMode instead uses a fixed 2
                        // ms.
                        sleep(sleepMillis / speed);
                    }
                    // The local pause leaves index unchanged, so the same sample is retried after
                    // each sleep.
                    if (paused)
                        continue;
                    if (!BleServiceFlags.isPaused) {
                        // 统计每秒的数据个数
                        ++samplesPerSec;
                        // Samples whose time field fails the format check still count toward
                        // samplesPerSec for pacing but are not processed.
                        if (BleServiceFlags.isTimeFormat(samples.get(index).getTime())) {
                            // The first valid timestamp becomes the reference for the elapsed time
                            // sent as message 13.
                            if (!this.nameSet) {
                                this.nameSet = true;
                                this.currentName = samples.get(index).getTime();
                            }
                            // 取时间
                            String timeString = samples.get(index).getTime();
                            // 通知UI
                            sendEvent(13,
                                    BleServiceFlags.formatDuration(context,
                                            this.currentName, timeString));
                            Date date = format.parse(timeString);
                            long cur = date.getTime();
                            // Once a second of recorded time has passed, the pace becomes 1000
                            // divided by the samples seen: 25 samples give 40 ms. A count of 0 or
                            // 1 keeps the previous pace.
                            if (cur - this.lastSecond >= 1000) {
                                this.lastSecond = cur;
                                if (samplesPerSec > 1) {
                                    sleepMillis = 1000 / samplesPerSec;
                                }
                                samplesPerSec = 0;
                            }
                            // 真实值
                            float realV = samples.get(index).getValue();
                            // Rounds to one decimal: 123.46 becomes 1234.6, rounds to 1235 and
                            // gives 123.5.
                            float filterV = ((float) Math.round(realV * 10))
                                    / (float) 10;
                            onSample(cur, filterV);

                            // Waveforms are posted at most once every 200 ms of wall-clock time,
                            // whatever the replay speed.
                            if (System.currentTimeMillis() - lastUiUpdate > 200) {
                                lastUiUpdate = System.currentTimeMillis();
                                // 通知UI刷新
                                sendProgress(0, history1);
                                sendProgress(1, history2);
                                sendEvent(10, history3);
                                sendEvent(18, history4);
                            }
                        }
                        index++;
                    } else {
                        // When the shared pause flag is set, the rest of this chunk is left and
                        // the outer loop reloads from readPos.
                        break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Message 7 marks that the final chunk of the file has been replayed; the outer loop
            // then idles at the end.
            if (readPos == bufferLength) {
                sendProgress(7, "");
            }
        }

    }

    /**
     * Each call adds one sample. Processing starts once the window holds 7 samples (smoothWindow 6
     * plus the new one), and the trim at the end keeps it at 6, so every later call sees 7.
     */
    private void onSample(long cur, float rawAbsV) {
        float filterV = ((float) Math.round(rawAbsV * 10)) / (float) 10;
        this.window.add(filterV);
        this.windowTimes.add(cur);
        // 持续有数据,窗口大小为6
        this.smoothWindow = 6;
        // 用窗口时间
        if (this.window.size() > this.smoothWindow) {
            float sum = 0;
            float maxV = 0;
            for (int i = 0; i < this.window.size(); i++) {
                // Values above 2500 add nothing to the sum or the max but still count in the
                // divisor, which pulls the mean down.
                if (this.window.get(i) > 2500) {
                    sum += 0;
                    maxV = Math.max(maxV, 0);
                } else {
                    sum += this.window.get(i);
                    maxV = Math.max(maxV, this.window.get(i));
                }
            }
            float windowMean = sum / this.window.size();
            // Smoothed value weighted toward the mean: a mean of 500 and a max of 900 give 400 +
            // 180 = 580.
            float x0 = windowMean * 0.8f + maxV * 0.2f;
            // minDB drops at once to any lower x0 but otherwise rises by 1/6 per sample, so it
            // follows the floor of the signal; baseline then moves 5% of the way toward it each
            // sample.
            this.minDB = Math.min(this.minDB, x0) + 1.0f / this.smoothWindow;
            Log.d("tracer", "minDBAvg::" + this.minDB);
            this.baseline = this.baseline * 0.95f + this.minDB * 0.05f;

            // 第一个波形数据
            this.history1.add(this.window.get(this.window.size() / 2));
            // 是否需要去掉一个元素
            if (this.history1.size() > 50
                    && this.history1.size() > this.windowSize) {
                this.history1.remove(0);
            }

            // 第二个波形数据
            this.history2.add(x0);

            // 是否需要去掉一个元素
            if (this.history2.size() > 50
                    && this.history2.size() > this.windowSize) {
                this.history2.remove(0);
            }
            // Pairs the whole-window value x0 with the middle sample's time, matching the delayed
            // position used elsewhere.
            onPeakSample(this.windowTimes.get(this.windowTimes.size() / 2), x0);
            // 判断帧，计算波峰数
            checkPeak(x0);

            // 动作识别
            countMoves(this.window.get(this.window.size() / 2),
                    this.windowTimes.get(this.windowTimes.size() / 2));

        }
        // 用窗口时间,结束
        while (this.window.size() > this.smoothWindow) {
            this.window.remove(0);
            this.windowTimes.remove(0);
        }
    }

    // 动作识别处理
    private void countMoves(float value, long time) {
        // Raw values above 2500 form a movement; its first value sets moveStart and bumps
        // moveCount. When values drop again, a movement whose sum lies between 3000 and 8000 and
        // that ended within 1250 ms of moveStart extends the chain. A longer gap resets the chain
        // to moveCount 1.
        if (value > 2500) {
            moveSum += value;
            if (moveStart == 0) {
                moveStart = time;
                moveCount++;
            }
        } else {
            if (moveSum > 3000 && moveSum < 8000) {
                long lastMovetime = time - moveStart;
                moveStart = time;
                if (lastMovetime < 1250) {
                    Log.e("totalAct", "--------------------------累加动作次数----------------------------"
                            + "countAct2" + "----" + "       " + moveCount);
                    // Trace: the first movement makes moveCount 2 at its start and 3 at its end. A
                    // second quick movement then sees 3 and counts one action. Later quick
                    // movements push moveCount past 3, so a chain yields one action until a slow
                    // gap resets it.
                    if (moveCount == 3) {
                        actSum += 1;
                        actCount++;

                        sendEvent(17, actCount);
                        Log.e("totalAct", "" + actSum);
                        Log.e("totalAct", "----totalAct----       " + moveSum);
                        Log.e("totalAct", "----lastMovetime----       " + lastMovetime);
                    }
                    moveCount++;
                } else {
                    moveStart = 0;
                    moveCount = 1;
                }
            }
            // Any value at or below 2500 clears the sum. After a sum outside the 3000-8000 range,
            // this is the only change, and moveStart and moveCount stay as they were.
            moveSum = 0;
        }
    }

    // 转动及波峰计数
    private void checkPeak(float temp) {
        // Height above baseline, rounded to one decimal, drives two detectors: a turn accumulator
        // and a rising-edge peak accumulator.
        float compareTmp = ((float) Math.round((temp - this.baseline) * 10))
                / (float) 10;
        Log.e("xx", "---------compareTmp       " + compareTmp);
        // A turn can only start at a value between 1000 and 1300; later values above 200 keep
        // adding while they stay below that start value. With turnStart 0, any value outside the
        // band fails the below-start test and goes to countTurn, which then only resets.
        if (compareTmp >= 1000 && compareTmp <= 1300) {
            if (this.turnStart == 0) {
                this.turnStart = compareTmp;
                this.turnSum = compareTmp;
            } else {
                if (compareTmp < this.turnStart) {
                    this.turnSum += compareTmp;
                } else {
                    countTurn();
                }
            }
        } else if (compareTmp > 200) {
            if (compareTmp < this.turnStart) {
                this.turnSum += compareTmp;
            } else {
                countTurn();
            }
        } else {
            countTurn();
        }

        // The peak sum grows only on strictly rising values up to 370, so reaching 5000 needs at
        // least 14 rises. The first non-rising or out-of-range value closes it, counting an action
        // when the sum lies between 5000 and 12000.
        if (compareTmp <= 370 && compareTmp > 0) {
            if (this.peakTop == 0) {
                this.peakTop = compareTmp;
                this.peakSum += compareTmp;
            } else {
                if (this.peakTop < compareTmp) {
                    this.peakTop = compareTmp;
                    this.peakSum += compareTmp;
                } else {
                    if (peakSum > 5000 && peakSum < 12000) {
                        this.actCount++;
                        sendEvent(17, actCount);
                    }
                    this.peakTop = 0;
                    this.peakSum = 0;
                }
            }
        } else {
            if (peakSum > 5000 && peakSum < 12000) {
                this.actCount++;
                sendEvent(17, actCount);
            }
            this.peakTop = 0;
            this.peakSum = 0;
        }
    }

    /**
     * Classifies a finished accumulation: above 45000 is a turn (message 16), between 36000 and
     * 45000 an action (message 17), and exactly 45000 or 36000 and below count nothing. Example: a
     * start of 1200 plus 40 values averaging 1000 gives 41200, one action. Both fields are cleared
     * every time.
     */
    private void countTurn() {
        if (this.turnSum > 45000) {
            this.turnCount++;
            sendEvent(16, turnCount);
            Log.e("", "" + turnCount);
            Log.e("", "" + "turnCount" + "       " + this.turnSum);

            Log.e("xx", "----------------------------------" + "turnCount" + "       " + this.turnSum);
        } else if (this.turnSum > 36000 && this.turnSum < 45000) {
            this.actCount++;
            sendEvent(17, actCount);
            Log.e("xx", "----------------------------------" + "turnCount" + "       " + this.turnSum);
        }
        this.turnSum = 0;
        this.turnStart = 0;
    }

    // 波峰检测，计算频率
    private void onPeakSample(long cur, float amp) {
        // Works on x0 relative to baseline; samples above threshold form a burst, and the first
        // sample that falls back marks the peak time.
        float x = amp - this.baseline;
        if (x > this.threshold) {
            this.burst.add(x);
            this.burstPeak = Math.max(this.burstPeak, amp);
            if (this.burst.size() == 1) {
                this.burstStart = cur;
            }
        } else {
            // Only the first sample after a burst ends reaches this branch, since lastValue is
            // then still above threshold.
            if (this.lastValue > this.threshold) {
                this.peakTime = cur;
                long burstA = this.peakTime - this.burstStart;
                long burstB = this.peakTime - this.prevPeakTime;
                Log.e("tracer", "" + this.burst.size() + "" + burstA + ""
                        + burstB);
                // Accepts a peak whose burst lasted 600-3000 ms and that came 2800-6000 ms after
                // the previous peak. The very first peak compares against prevPeakTime 0, fails,
                // and only sets the reference.
                if (burstA < this.maxGapA && burstA > this.minGapA
                        && burstB > this.minGapB && burstB < this.maxGapB) {
                    // 峰值间隔超限则重置
                    if (this.peakTimes.size() > 0
                            && this.peakTime
                            - this.peakTimes.get(this.peakTimes
                            .size() - 1) > this.maxGapB) {
                        this.peakCount = 0;
                        this.peakTimes.clear();
                    }
                    // 增量计数逻辑
                    this.peakCount++;
                    this.peakTimes.add(this.peakTime);
                    // Keeping requiredPeaks + 1 = 4 times means the span from first to newest
                    // covers 3 intervals.
                    if (this.peakTimes.size() > this.requiredPeaks + 1) {
                        this.peakTimes.remove(0);
                    }
                    long intervalSpan = this.peakTime
                            - this.peakTimes.get(0);
                    // With 3 peaks required, the span must lie strictly between 8400 and 18000 ms.
                    if (this.peakCount >= this.requiredPeaks
                            && intervalSpan > this.minGapB * this.requiredPeaks
                            && intervalSpan < this.maxGapB
                            * this.requiredPeaks) {
                        // Integer division: a 12000 ms span gives 180000 / 12000 = 15 per minute.
                        // The result is clamped to 12-20 and folded into smoothedRate at 10%.
                        float instantRate = 60_000 * this.requiredPeaks
                                / intervalSpan;
                        instantRate = Math.max(instantRate, 12);
                        instantRate = Math.min(instantRate, 20);
                        this.smoothedRate = this.smoothedRate * 0.9f + 0.1f
                                * instantRate;
                        double ratePreMin = this.smoothedRate * 4.375;
                        // After the clamp, only a smoothedRate of 12.8 or below (56 / 4.375) fails
                        // this test and resets the streak.
                        if (instantRate <= 10 || instantRate > 40
                                || ratePreMin <= 56 || ratePreMin > 95) {
                            this.turnStreak = 0;
                        } else {
                            this.turnStreak++;
                            // rate and rateAlt change only after three consecutive passing
                            // evaluations. Messages 8 and 9 are posted on every evaluation, so
                            // they repeat the last accepted values, which start at 0.
                            if (this.turnStreak >= 3) {
                                this.rate = this.smoothedRate;
                                this.rateAlt = ratePreMin;
                                Log.e("tracer", "rate：" + this.rate + ""
                                        + this.rateAlt);
                            } else {
                                Log.e("tracer", "不够三次：ratePreMin：" + this.rate
                                        + "" + ratePreMin);
                            }
                        }

                        sendEvent(8, Math.round(this.rate));
                        sendEvent(9, Math.round(this.rateAlt));
                    }
                } else {
                    // A peak outside the timing limits restarts the count from scratch.
                    this.peakCount = 0;
                    this.peakTimes.clear();
                    this.lastCheck = cur;
                }
                // Set for accepted and rejected peaks alike, so the next gap is always measured
                // from the latest peak.
                this.burstStartCopy = this.burstStart;
                this.prevPeakTime = this.peakTime;
            }
            this.burst.clear();
            this.burstPeak = 0;
        }
        this.lastValue = x;
        // Waveform 3 shows the height above baseline, or 0 while it is at or below threshold.
        float history = ((float) Math.round(x * 10)) / (float) 10;
        history = history > this.threshold ? history : 0;
        // 第三个波形数据
        this.history3.add(history);
        // 是否需要去掉一个元素
        if (this.history3.size() > 50
                && this.history3.size() > this.windowSize) {
            this.history3.remove(0);
        }
    }

    /**
     * Posts a new Message with the code in what and the payload in obj.
     */
    private void sendProgress(int index, Object data) {
        Message message = new Message();
        message.what = index;
        message.obj = data;
        handler.sendMessage(message);
    }

    /**
     * Behaves exactly like sendProgress; the two differ only in name.
     */
    private void sendEvent(int code, Object data) {
        Message message = new Message();
        message.what = code;
        message.obj = data;
        handler.sendMessage(message);
    }

    /**
     * Replaces lines with the next chunk; readLines advances readPos.
     */
    public void reloadBuffer() throws IOException {
        lines.clear();
        lines = readLines();
    }

    // 读取指定行数
    public Vector<String> readLines() {
        if (readPos < 0) {
            readPos = 0;
        }
        String s = "";// 每行的数据
        Vector<String> lineCache = new Vector<String>();// 缓存
        // 判断是否读完1500行或者是否读取完
        while (lineCache.size() < 1500 && readPos < bufferLength) {
            byte[] bs = readLine();
            readPos += bs.length;
            try {
                s = new String(bs, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            int pos = s.indexOf("\r\n");
            String newSplit = "";
            if (pos != -1) {
                newSplit = "\r\n";
                s = s.replaceAll("\r\n", "");
            } else {
                pos = s.indexOf("\n");
                if (pos != -1) {
                    newSplit = "\n";
                    s = s.replaceAll("\n", "");
                }
            }
            if (s.length() == 0) {
                lineCache.add(s);
            } else {
                while (s.length() > 0) {
                    lineCache.add(s.substring(0, s.length()));
                    s = s.substring(s.length());
                    if (lineCache.size() >= 1500) {
                        break;
                    }
                }
            }
            if (s.length() != 0) {
                try {
                    readPos -= (s + newSplit).getBytes("UTF-8").length;
                } catch (UnsupportedEncodingException e1) {
                    e1.printStackTrace();
                }
            }
        }
        // 把长度不大于22的剔除
        Vector<String> lineResult = new Vector<String>();
        for (String string : lineCache) {
            if (string.length() > 22) {
                lineResult.add(string);
            }
        }
        return lineResult;
    }

    /**
     * Scans from readPos up to and including the next byte 10 ('\n'), or to the end of the file
     * for an unterminated last line, and copies those bytes. It does not move readPos; readLines
     * does.
     */
    protected byte[] readLine() {
        int endIndex = readPos;
        int sIndex = endIndex;
        // 到最后一个字节或者读到本行的换行符（含换行符）
        while (endIndex < bufferLength) {
            if (mbb.get(endIndex++) == 10) {
                break;
            }
        }
        // 计算本行数据的长度
        int len = endIndex - sIndex;
        byte[] res = new byte[len];
        // 将数据复制到新的数组里面
        for (int i = 0; i < len; i++) {
            res[i] = mbb.get(readPos + i);
        }
        return res;
    }

    // 解析数据
    protected List<FloatSample> parseLines(Vector<String> lines) {
        List<FloatSample> mSamples = new ArrayList<FloatSample>();
        if (lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                String line = lines.get(i);
                if (line.length() > 0) {
                    String ts[] = line.split(",");
                    FloatSample splObject = new FloatSample();
                    splObject.setTime(ts[0]);
                    splObject.setValue(Float.parseFloat(ts[1]));
                    if (!this.hasBaseline) {
                        if (Float.parseFloat(ts[1]) > 1200) {
                            this.hasBaseline = true;
                            BleServiceFlags.pendingFileName = "";
                        } else {
                            BleServiceFlags.pendingFileName = "";
                        }
                    }
                    mSamples.add(splObject);
                }
            }
        }
        return mSamples;
    }

    // 拖动进度
    public void seekTo(int currentProgress) {
        double dProgress = (double) currentProgress / 10.0;
        double progressD = dProgress * 100.0;
        Log.e("", "currentProgress:::" + currentProgress);
        Log.e("", "progressD:::" + progressD);
        Log.e("", "" + bufferLength);
        Log.e("", "当前文件进度:::"
                + (int) ((double) bufferLength * progressD / (double) 100));
        this.countA = 0;
        this.countB = 0;
        this.turnStreak = 0;
        this.rate = 0;
        this.rateAlt = 0;
        this.textA = "";
        this.textB = "";
        this.lastTag = "";
        this.tagA = "";
        this.tagB = "";
        this.tagC = "";
        this.tagD = "";
        this.indexA = 0;
        this.indexB = 1;
        this.flagA = false;
        this.paused = false;
        this.readPos = (int) ((double) bufferLength * progressD / (double) 100);
        BleServiceFlags.isPaused = false;
    }

    /**
     * Clearing running ends both loops in run after the current sleep; a Java Thread cannot be
     * started again afterwards.
     */
    public void stopReplay() {
        if (this.running) {
            this.running = false;
        }
    }

    /**
     * Local pause, separate from BleServiceFlags.isPaused: it holds the current sample instead of
     * leaving the chunk.
     */
    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public int getWindowSize() {
        return windowSize;
    }

    /**
     * Minimum length kept by the waveform histories; values below 50 make no difference.
     */
    public void setWindowSize(int windowSize) {
        this.windowSize = windowSize;
    }

    public int getSpeed() {
        return speed;
    }

    /**
     * Doubles the speed and wraps past 8: 1, 2, 4, 8, then back to 1.
     */
    public int cycleSpeed() {
        this.speed *= 2;
        if (this.speed > 8) {
            this.speed = 1;
        }
        return this.speed;
    }

    public boolean isSlowMode() {
        return this.slowMode;
    }

    /**
     * When set, run sleeps a fixed 2 ms per sample instead of sleepMillis / speed.
     */
    public void setSlowMode(boolean slowMode) {
        this.slowMode = slowMode;
    }
}
