/*
 * Turns a stream of integer radar samples into breath rate, heart rate, turn and movement counts,
 * and posts them with display curves to the constructor's Handler as Messages keyed by fixed what
 * codes. The constructor registers a ProcessHandler with UiHelper, and that handler calls
 * processSample for each sample. processSample logs the reading to the deviceCode file when one is
 * set, then updateWindow keeps a short sliding window, derives a level and feeds detectCycle,
 * trackTurns and trackAction in that order. Each detector keeps its progress in instance fields
 * between samples, while deviceCode is static and shared by all instances.
 */
package com.garberia.bologicalradar.util.pulse;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.bologicalradar.util.BleServiceFlags;
import com.garberia.bologicalradar.util.model.FloatSample;
import com.garberia.bologicalradar.util.model.ActionData;
import com.garberia.bologicalradar.util.model.HeartRateData;
import com.garberia.bologicalradar.util.thread.UiHelper;
import com.garberia.bologicalradar.util.file.FileUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class RadarSignalProcessor
{
    /**
     * Empty means readings are not written to a file.
     */
    public static String deviceCode = "";
    private Handler dataHandler;
    private String ledStatus = "";
    private int state = 0;
    private int samplingMode = 1;
    private double breathRate = 0.0;
    private double heartRate = 0.0;
    private String sessionFlag = "";
    private String sessionTag = "";
    private String user_id = "";
    private String user_id_timestamp = "";
    private List<HeartRateData> listSample = new ArrayList<HeartRateData>();
    private List<ActionData> sampleBatchList = new ArrayList<ActionData>();
    private int sampleCount = 0;
    private int quietCount = 0;
    private String lastLabel = "";
    private String lastTag = "";
    private int lastCnt = 0;
    private int actCounter = 1;
    private boolean isStart = false;
    private int isFinger = -1;
    private String tag = "";
    private int validRateCount = 0;
    private String startTime = "";
    private boolean started = false;
    private boolean isActive = false;
    private SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
    private long lastUiUpdate = 0L;
    private ArrayList<Float> waveVals = new ArrayList<Float>();
    private ArrayList<Float> vals = new ArrayList<Float>();
    private ArrayList<Float> peakBuf = new ArrayList<Float>();
    private ArrayList<Float> baseVals = new ArrayList<Float>();
    /**
     * Second cap for waveVals, vals and peakBuf: the oldest entry is dropped only when a list
     * exceeds both 50 and this limit, so each holds at most the larger of the two.
     */
    private int histLimit = 0;
    private boolean filled = false;
    private List<Float> wave = new ArrayList<Float>();
    private List<Long> waveValsTimes = new ArrayList<Long>();
    private int waveIndSize = 5;
    private List<Float> breathPoints = new ArrayList<Float>();
    private float breathPeak = 0.0f;
    private long riseStart = 0L;
    private float lastDiff = 0.0f;
    private long fallTime = 0L;
    private long lastFallTime = 0L;
    /**
     * Milliseconds used by detectCycle: a rise must last between minRiseGap and maxRiseGap, and
     * successive falls must be between minCycle and maxCycle apart.
     */
    private int maxRiseGap = 3000;
    private int minRiseGap = 600;
    private int minCycle = 2800;
    private int maxCycle = 6000;
    private List<Long> cycleTimes = new ArrayList<Long>();
    private int cycleCount = 0;
    private int pk = 0;
    /**
     * cycleTimes keeps up to one more fall time than this, so its span covers exactly this many
     * intervals.
     */
    private int requiredCycles = 3;
    private int historyCap = 50;
    private long lastSt = 0L;
    /**
     * Smoothed breaths per minute; each computed rate moves it a tenth of the way, so 16 and a
     * rate of 20 give 16.4.
     */
    private float smoothVal = 16.0f;
    private long secondPeak = 0L;
    private long lastResetTime = 0L;
    private long lastEvent = 0L;
    private int udTimeLen = 0;
    private long lastRiseStart = 0L;
    private int idleLimit = 4000;
    private int udCounting = 0;
    private int upDownCount = 0;
    private int sec = 0;
    private long rightMax = 0L;
    private long rightMin = 0L;
    private float turnPeak = 0.0f;
    private float turnSum = 0.0f;
    private float moveLast = 0.0f;
    private float moveSum = 0.0f;
    private int movementCount = 0;
    private int turnCount = 0;
    private float totalActions = 0.0f;
    private float movementAct = 0.0f;
    private long moveOptStart = 0L;
    private int movementOptCount = 1;
    /**
     * Background level the window level is measured against; updateWindow moves it 5% toward
     * minDbAvg each window.
     */
    private float baseline = 440.0f;
    /**
     * Running minimum of the level that also climbs 0.125 per window (0.5 over the window size of
     * 4), so it can follow a rising floor.
     */
    private float minDbAvg = 440.0f;
    private float breathThreshold = 260.0f;
    private List<HeartRateData> observerList = new ArrayList<HeartRateData>();
    private List<FloatSample> listenerList = new ArrayList<FloatSample>();
    private Context appContext;
    private Handler outHandler;
    
    /**
     * resetState runs before registerHandler, so state is cleared before UiHelper can deliver
     * samples; every result is sent to handler.
     */
    public RadarSignalProcessor(final Context context, final Handler handler) {
        this.appContext = context;
        this.outHandler = handler;
        this.resetState();
        this.registerHandler();
    }
    
    public int getHistoryLimit() {
        return this.histLimit;
    }
    
    public void setHistoryLimit(final int histLimit) {
        this.histLimit = histLimit;
    }

    private void resetState() {
        this.listenerList.clear();
        this.observerList.clear();
        this.startTime = "";
        this.started = false;
        this.samplingMode = 1;
        this.breathRate = 0.0;
        this.heartRate = 0.0;
        this.sessionFlag = "";
        this.sessionTag = "";
        this.isFinger = -1;
        this.tag = "";
        this.validRateCount = 0;
    }
    
    private void registerHandler() {
        this.dataHandler = new ProcessHandler(this);
        // The handler receives samples from UiHelper and calls processSample on this
        // instance.
        UiHelper.getInstance().addHandler(this.dataHandler);
    }
    
    /**
     * Called by ProcessHandler with a value in 0..255; the first call stores the start time, and
     * every call sends what 13 with the elapsed time text.
     */
    final void processSample(final int sample) {
        final long now = System.currentTimeMillis();
        if (!this.started) {
            this.started = true;
            this.startTime = FileUtil.currentTimeString();
        }
        this.sendUiEvent(13, BleServiceFlags.formatDuration(this.appContext, this.startTime, FileUtil.currentTimeString()));
        // Multiplying by 10 before rounding only keeps the integer value, since sample is an int.
        final float reading = Math.round(sample * 10) / 10.0f;
        if (deviceCode.length() > 0) {
            FileUtil.appendReading(reading, deviceCode);
        }
        this.updateWindow(now, reading);
        // Push the buffered curves to the UI at most every 200 ms
        if (System.currentTimeMillis() - this.lastUiUpdate > 200L) {
            this.lastUiUpdate = System.currentTimeMillis();
            // Codes 0 and 1 carry the centre-sample and level curves, 10 peakBuf and 18 baseVals;
            // the lists go by reference, so the receiver sees later changes.
            this.sendUiMessage(0, this.waveVals);
            this.sendUiMessage(1, this.vals);
            this.sendUiEvent(10, this.peakBuf);
            this.sendUiEvent(18, this.baseVals);
        }
    }

    /**
     * Each call adds one sample; when that makes five it computes the level and runs the
     * detectors, then trims back to four, so from the fifth sample on each call sees a five-sample
     * window.
     */
    private void updateWindow(final long time, final float reading) {
        final float tmp = Math.round(reading * 10.0f) / 10.0f;
        this.wave.add(tmp);
        this.waveValsTimes.add(time);
        this.waveIndSize = 4;
        if (this.wave.size() > this.waveIndSize) {
            final float windowSize = 1.0f * this.waveIndSize;
            float peak = 0.0f;
            float sum = 0.0f;
            for (int i = 0; i < this.wave.size(); ++i) {
                // Values above 2500 are treated as body movement and ignored for the level
                if (this.wave.get(i) > 2500.0f) {
                    sum += 0;
                    peak = Math.max(peak, 0.0f);
                }
                else {
                    sum += this.wave.get(i);
                    peak = Math.max(peak, this.wave.get(i));
                }
            }

            // Example: window 100, 200, 300, 400, 500 gives peak 500, mean 300 and level 0.2*500 +
            // 0.8*300 = 340; a value over 2500 adds 0 to the sum but still counts in the divisor.
            final float level = 0.2F * peak + sum / wave.size() * 0.8f;
            // With minDbAvg 440 and level 340 this gives 340.125, and a baseline of 440 then
            // becomes 440*0.95 + 340.125*0.05 = 435.00625.
            this.minDbAvg = Math.min(this.minDbAvg, level) + 0.5f / windowSize;

            Log.d("sherlock", "minDBAvg::" + minDbAvg);
            this.baseline = this.baseline * 0.95f + this.minDbAvg * 0.05f;
            // Index size/2 is the third of the five samples, so the stored point and the time
            // given to detectCycle and trackAction lag the newest sample by two.
            this.waveVals.add(this.wave.get(this.wave.size() / 2));
            if (this.waveVals.size() > 50 && this.waveVals.size() > this.histLimit) {
                this.waveVals.remove(0);
            }
            this.vals.add(level);
            if (this.vals.size() > 50 && this.vals.size() > this.histLimit) {
                this.vals.remove(0);
            }

            this.detectCycle(this.waveValsTimes.get(this.waveValsTimes.size() / 2), level);
            this.trackTurns(level);
            this.trackAction(this.wave.get(this.wave.size() / 2), this.waveValsTimes.get(this.waveValsTimes.size() / 2));
        }
        while (wave.size() > waveIndSize) {
            wave.remove(0);
            waveValsTimes.remove(0);
        }
    }
    
    /**
     * Values over 2500 are summed into movementAct until a value at or below 2500 ends the burst.
     * A movement is added only when movementOptCount is exactly 3 at the end of a qualifying
     * burst, so closely spaced bursts add at most one movement until a gap of 1250 ms or more
     * resets the count to 1.
     */
    private void trackAction(final float value, final long time) {
        if (value > 2500.0f) {
            this.movementAct += value;
            if (this.moveOptStart == 0L) {
                this.moveOptStart = time;
                ++this.movementOptCount;
            }
        }
        else {
            if (this.movementAct > 3000.0f && this.movementAct < 8000.0f) {
                final long lastMove = time - this.moveOptStart;
                // moveOptStart now holds this burst's end, so the next burst's gap is measured
                // from here and the burst-start branch above is skipped while it is non-zero.
                this.moveOptStart = time;
                if (lastMove < 1250L) {
                    Log.e("totalAct", "--------------------------累加动作次数----------------------------countAct2----       " + this.movementOptCount);
                    if (this.movementOptCount == 3) {
                        this.totalActions += 1.0f;
                        ++this.movementCount;
                        this.sendUiEvent(17, this.movementCount);
                        Log.e("totalAct", "--------------------------------------------------------动作----       " + this.totalActions);
                        Log.e("totalAct", "----totalAct----       " + this.movementAct);
                        Log.e("totalAct", "----lastMovetime----       " + lastMove);
                    }
                    ++this.movementOptCount;
                }
                else {
                    this.moveOptStart = 0L;
                    this.movementOptCount = 1;
                }
            }
            this.movementAct = 0.0f;
        }
    }
    
    /**
     * Two trackers read diff independently: a turn run summing diffs that stay above 200 and below
     * turnPeak, and a movement run summing strictly rising diffs in (0, 370].
     */
    private void trackTurns(final float level) {
       final float diff = Math.round((level - this.baseline) * 10.0f) / 10.0f;
       Log.e("xx", "---------compareTmp       " + diff);
       // A turn run starts only on a diff between 1000 and 1300, and turnPeak keeps that first
       // value; with no run open, other diffs above 200 just call finishTurn on an empty sum.
       if (diff >= 1000.0f && diff <= 1300.0f) {
            if (this.turnPeak == 0.0f) {
                this.turnPeak = diff;
                this.turnSum = diff;
            }
            else {
                if (diff < this.turnPeak) {
                    this.turnSum += diff;
                }
                else {
                    this.finishTurn();
                }
            }
       }
       else if (diff > 200.0f) {
            if (diff < this.turnPeak) {
                this.turnSum += diff;
            }
            else {
                this.finishTurn();
            }
       }
       else {
            this.finishTurn();
       }
       // The run closes at the first diff that does not rise or leaves (0, 370]; that diff is
       // neither added nor starts a new run, and the run counts only if its sum lies strictly
       // between 5000 and 12000.
       if (diff <= 370.0f && diff > 0.0f) {
            if (this.moveLast == 0.0f) {
                this.moveLast = diff;
                this.moveSum += diff;
            }
            else {
                if (this.moveLast < diff) {
                    this.moveLast = diff;
                    this.moveSum += diff;
                }
                else {
                    if (this.moveSum > 5000.0f && this.moveSum < 12000.0f) {
                        ++this.movementCount;
                        this.sendUiEvent(17, this.movementCount);
                    }
                    this.moveLast = 0.0f;
                    this.moveSum = 0.0f;
                }
            }
       }
       else {
            if (this.moveSum > 5000.0f && this.moveSum < 12000.0f) {
                ++this.movementCount;
                this.sendUiEvent(17, this.movementCount);
            }
            this.moveLast = 0.0f;
            this.moveSum = 0.0f;
       }
    }
    
    /**
     * Above 45000 the run is a turn (what 16), strictly between 36000 and 45000 a movement (what
     * 17), otherwise nothing, and exactly 45000 is neither; the run is cleared in every case.
     */
    private void finishTurn() {
       if (this.turnSum > 45000.0f) {
            ++this.turnCount;
            this.sendUiEvent(16, this.turnCount);
            Log.e("bf", "-----翻身1----       " + this.turnCount);
            Log.e("bf", "turnCount       " + this.turnSum);
            Log.e("xx", "----------------------------------turnCount       " + this.turnSum);
       }
       else if (this.turnSum > 36000.0f && this.turnSum < 45000.0f) {
            ++this.movementCount;
            this.sendUiEvent(17, this.movementCount);
            Log.e("xx", "----------------------------------turnCount       " + this.turnSum);
       }
       this.turnSum = 0.0f;
       this.turnPeak = 0.0f;
    }
    
    // Detects breathing cycles from rises above the threshold and derives breath and heart rate
    private void detectCycle(final long time, final float level) {
       final float diff = level - this.baseline;
       if (diff > this.breathThreshold) {
            this.breathPoints.add(diff);
            this.breathPeak = Math.max(this.breathPeak, level);
            if (this.breathPoints.size() == 1) {
                this.riseStart = time;
                Log.e("sherlock", "进入第一个点时间记录");
            }
       }
       else {
          // Runs on a falling crossing: the previous diff was above the threshold and this one is
          // not. Example: riseGap 1500 with cycleGap 4000 passes, while cycleGap 2500 or riseGap
          // 500 resets the series.
          if (this.lastDiff > this.breathThreshold) {
               this.fallTime = time;
               final long riseGap = this.fallTime - this.riseStart;
               final long cycleGap = this.fallTime - this.lastFallTime;
               if (riseGap < this.maxRiseGap && riseGap > this.minRiseGap && cycleGap > this.minCycle && cycleGap < this.maxCycle) {
                   // When the newest stored fall is more than maxCycle old the series is stale, so
                   // counting restarts with this fall.
                   if (this.cycleTimes.size() > 0 && this.fallTime - this.cycleTimes.get(this.cycleTimes.size() - 1) > this.maxCycle) {
                       this.cycleCount = 0;
                       this.cycleTimes.clear();
                   }
                   ++this.cycleCount;
                   this.cycleTimes.add(this.fallTime);
                   if (this.cycleTimes.size() > this.requiredCycles + 1) {
                       this.cycleTimes.remove(0);
                   }
                   final long span = this.fallTime - this.cycleTimes.get(0);
                   // Example: span 12000 ms gives 60000*3/12000 = 15 breaths per minute, computed
                   // in long before the clamp to 12..20; heart is smoothVal times 4.375, so 16
                   // gives 70.
                   if (this.cycleCount >= this.requiredCycles && span > this.minCycle * this.requiredCycles && span < this.maxCycle * this.requiredCycles) {
                       final float rate = Math.min(Math.max(60000 * this.requiredCycles / span, 12.0f), 20.0f);
                       this.smoothVal = this.smoothVal * 0.9f + 0.1f * rate;
                       final double heart = this.smoothVal * 4.375;
                       // heart must lie in (56, 95], which needs smoothVal above 12.8; three
                       // passing windows in a row are needed before the published rates change,
                       // and a failing one restarts that count.
                       if (rate <= 10.0f || rate > 40.0f || heart <= 56.0 || heart > 95.0) {
                           this.validRateCount = 0;
                       }
                       else {
                           ++this.validRateCount;
                           if (this.validRateCount >= 3) {
                               this.breathRate = this.smoothVal;
                               this.heartRate = heart;
                               Log.e("sherlock", "rate：" + this.breathRate + "-hr：" + this.heartRate);
                           }
                           else {
                               Log.e("sherlock", "不够三次：ratePreMin：" + this.breathRate + "-hrPreMin：" + heart);
                           }
                       }
                       // Sent for every window that reaches a rate, repeating the last accepted
                       // values, which stay 0 until the first acceptance.
                       this.sendUiEvent(8, Long.valueOf(Math.round(this.breathRate)));
                       this.sendUiEvent(9, Long.valueOf(Math.round(this.heartRate)));
                   }
               }
               else {
                   this.cycleCount = 0;
                   this.cycleTimes.clear();
                   this.lastResetTime = time;
               }
               this.lastRiseStart = this.riseStart;
               this.lastFallTime = this.fallTime;
          }
          this.breathPoints.clear();
          this.breathPeak = 0.0f;
       }
       this.lastDiff = diff;
       // peakBuf gets the rounded excess for windows above the threshold and 0 otherwise, giving
       // the pulse curve sent as what 10.
       final float rounded = Math.round(diff * 10.0f) / 10.0f;
       float peakValue;
       if (rounded > this.breathThreshold) {
           peakValue = rounded;
       } else {
           peakValue = 0.0f;
       }
       this.peakBuf.add(peakValue);
       if (this.peakBuf.size() > 50 && this.peakBuf.size() > this.histLimit) {
           this.peakBuf.remove(0);
       }
    }
    
    private void sendUiMessage(final int what, final Object obj) {
       final Message message = new Message();
       message.what = what;
       message.obj = obj;
       this.outHandler.sendMessage(message);
    }
    
    private void sendUiEvent(final int what, final Object obj) {
       final Message message = new Message();
       message.what = what;
       message.obj = obj;
       this.outHandler.sendMessage(message);
    }
    
    public String getDeviceCode() {
       return RadarSignalProcessor.deviceCode;
    }
    
    /**
     * Writes the static field, so the value changes for every instance and for ProcessHandler.
     */
    public void setDeviceCode(final String deviceCode) {
       RadarSignalProcessor.deviceCode = deviceCode;
    }
}
