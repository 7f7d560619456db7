/*
 * Runs a background recording loop that turns each audio buffer into a decibel level, smooths it
 * over a sliding window against a slowly adapting noise baseline, and looks for level peaks whose
 * length and spacing fit a breathing rhythm. run() drives the flow: readAudio, then DecibelUtil
 * energy, then an optional per-sample log file, then addSample, which smooths and hands each
 * result to detectPeak. detectPeak keeps the peak state, counts breaths, short events and long
 * snores, and starts or stops the recorder's encoding. Results reach the caller's Handler as
 * Messages keyed by integer codes; chart lists are sent by reference and guarded by synchronizing
 * on each list. stopRecording ends the loop, after which run destroys the recorder.
 */
package com.garberia.testsnore.util.audio;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.testsnore.util.SnoreUtil;
import com.garberia.testsnore.util.file.FileUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SoundMonitor extends Thread {

    private String fileName;
    private FileOutputStream os;
    public static final String TEST_DIR= "garberia/hypnotherapist/test/";

    private SnoreRecorder recorder;
    private boolean running;
    private int bufferSize;  /*音频缓冲区大小*/
    private short[] buffer;  /*缓冲区*/
    private int gain; /*增益*/
    /**
     * Compared with the loudest smoothed level of a peak run; a quieter valid run still extends
     * the chain but adds no breaths.
     */
    private int minVolume = 50; /*最小音量*/
    /**
     * Millisecond limits: a peak counts toward breathing only when its length lies strictly
     * between minDuration and maxDuration and the gap since the previous peak's end lies strictly
     * between minCycle and maxCycle.
     */
    private int minDuration = 600; /*最小持续时间*/
    private int maxDuration = 3000; /*最大持续时间*/
    private int minCycle = 2800; /*最小呼吸周期*/
    private int maxCycle = 6000;
    /**
     * An out-of-rhythm peak longer than this many milliseconds counts as a snore, at most once per
     * 10 s.
     */
    private int snoreDuration = 4000; /*鼾声持续时间*/
    /**
     * Decibels above baseline that a smoothed level must exceed to belong to a peak.
     */
    private float threshold = 5; /*阈值*/
    /**
     * Peaks in a row needed before breaths are counted; peaks keeps minCount + 1 end times, so it
     * spans minCount cycles.
     */
    private int minCount = 3; /*至少的呼吸条数*/

    private long peakStart = 0;  //波峰的上下边界
    private long peakEnd = 0;
    private long lastPeakStart = 0;  //上个次的峰-进行对比
    private long lastPeakEnd = 0;
    private long lastBreathTime = 0;  //最后一次有效呼吸时间
    private long startTime = 0;

    private List<Long> peaks = null;  //脉冲序列
    private int consecutiveCount = 0;  //连续呼吸的次数

    private int breathCount = 0;  //呼吸次数
    private long totalDuration;  //总的呼吸时间
    private long lastQuietTime = 0;  //最后一次异常波峰时间
    private long lastSnoreTime = 0;  //最后一次鼾声时间
    private int shortEventCount = 0;  //短事件次数
    private int totalShortEvents = 0;
    private int snoreCount = 0;
    private int sampleCount = 0;
    /**
     * Starts at 5 and is reset each second to the number of loop passes in the previous second, so
     * the window covers about one second of buffers.
     */
    private int windowSize = 5;
    private long lastSecondTime = 0;
    /**
     * Offset of the previous smoothed sample; a move from above threshold to not above marks the
     * end of a peak.
     */
    private float lastDeviation = 0;
    private float previousLevel = 0;
    /**
     * Slow average of noiseFloor, weighting each new value by 0.05; offsets are measured from it.
     */
    private float baseline = 40;
    private float noiseFloor = 40;
    private List<Float> window = new ArrayList<>();
    private List<Long> windowTimes = new ArrayList<>();

    private long firstSampleTime = 0;

    private boolean started = false;
    private List<Float> peakValues = new ArrayList<>();
    private float peakMax = 0;

    private float breathRate = 16;

    private List<Float> peakHistory = new ArrayList<>();  //动态曲线图的数组
    private List<Float> levelHistory = new ArrayList<>();

    private List<Float> snoreLevels = new ArrayList<>(); // 鼾声数据

    private List<Float> volumeHistory = new ArrayList<>();
    private long lastUpdateTime = 0;

    private Context context;

    private Handler handler;

    /**
     * Chart lists are trimmed to max(50, historyLimit) entries, so the default 0 keeps 50.
     */
    private int historyLimit = 0;

    private int longSnoreCount = 0;


    /**
     * Only sizes the read buffer from the recorder's minimum; recording starts in run().
     */
    public SoundMonitor(Context context, Handler handler) {
        this.gain = 200;  /*增益*/
        this.running = true;

        this.context = context;
        this.handler = handler;

        this.bufferSize = SnoreRecorder.getMinBufferSize();
        buffer = new short[bufferSize];

    }


    @Override
    public void run() {

        int readSize = -1;
        double data;

        // An empty name turns off the per-sample log writes further down.
        fileName = FileUtils.createNewLogFile();

        running = true;
        recorder = SnoreRecorder.getInstance();
        recorder.startRecording();
        lastBreathTime = System.currentTimeMillis();
        lastSecondTime = System.currentTimeMillis();
        sessionStart = System.currentTimeMillis();
        lastUpdateTime = System.currentTimeMillis();

        while (running) {

            try {
                if (recorder != null) {


                    sampleCount++;

                    // 计算每秒钟的分析样本数
                    long nowPeriod = System.currentTimeMillis();
                    // A count of 0 or 1 is ignored, leaving the previous window size; passes are
                    // counted even when the level is later rejected.
                    if (nowPeriod - lastSecondTime >= 1000) {
                        lastSecondTime = System.currentTimeMillis();
                        if (sampleCount > 1) {
                            windowSize = sampleCount;
                            sendDataMessage(4, sampleCount);
                        }
                        sampleCount = 0;
                    }


                    // 读取录音数据
                    readSize = recorder.readAudio(buffer, 0, bufferSize);

                    // 计算音量分贝值
                    data = DecibelUtil.computeEnergyDb(buffer, readSize);

                    long curTime = System.currentTimeMillis();
                    if (!started) {
                        started = true;
                        firstSampleTime = curTime;
                    }

                    // Elapsed time is measured from sessionStart, set just before the loop.
                    String elapsed = SnoreUtil.formatElapsed(context, sessionStart, System.currentTimeMillis());
                    sendDataMessage(13, elapsed);

                    // Levels outside the open range 0 to 120 are dropped before smoothing, logging
                    // or charting.
                    if (data > 0 && data < 120) {

                        try {

                            // Rounds to one decimal: 63.47 becomes 634.7, rounds to 635, giving
                            // 63.5.
                            float newData = Math.round(data * 10) / 10F;

                            if(fileName.length() > 0){
                                FileUtils.writeDouble(newData, fileName);
                            }
                            addSample(curTime, newData);


                            // Chart updates go out at most every 200 ms; the lists are passed by
                            // reference, so a receiver reading them should hold the same list lock
                            // used in addSample.
                            if (System.currentTimeMillis() - lastUpdateTime > 200) {
                                lastUpdateTime = System.currentTimeMillis();

                                // 向显示组件发送数据
                                sendDataMessage(0, peakHistory);
                                sendDataMessage(1, levelHistory);
                                sendDataMessage(10, snoreLevels);
                                sendEventMessage(18, volumeHistory);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // 录音异常时，重新初始化
                    recorder = SnoreRecorder.getInstance();
                    recorder.startRecording();
                    buffer = new short[bufferSize];
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Reached only after stopRecording clears running; the recorder is destroyed here on the
        // monitor's own thread.
        if (recorder != null) {
            recorder.destroy();
            recorder = null;
        }
        try {
            if (os != null) {
                os.close();
                os = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void stopEncoding(){
        // 停止压缩编码
        recorder.finishEncoding();
    }


    // 对滑动窗口内的数据做平滑，更新噪声基线并检测波峰

    private void addSample(long curTime, float newData) {

        window.add(newData);
        windowTimes.add(curTime);

        // Nothing is smoothed until the window holds windowSize + 1 samples; the trim loop below
        // then cuts it back to windowSize, so each later call smooths windowSize + 1 values.
        if (window.size() > windowSize) {


            float maxData = 0;
            float total = 0;
            for (int i = 0; i < window.size(); i++) {

                total += window.get(i);
                maxData = Math.max(maxData, window.get(i));
            }

            float avgData = total / window.size();
            // Leans toward the mean but lifts it by the maximum, e.g. window 40, 42, 44, 46, 48,
            // 50 gives average 45 and max 50, so 10 + 36 = 46.
            float tmpData = maxData * 0.2f + avgData * 0.8f;
            tmpData = Math.round(tmpData * 10) / 10F;

            // 更新噪声基线
            noiseFloor = Math.min(noiseFloor, tmpData);
            // noiseFloor drops at once to any lower smoothed level but rises only 0.5 / windowSize
            // per sample, about 0.5 dB per second, so it tracks quiet stretches, not peaks.
            noiseFloor += 0.5f / windowSize;
            baseline = baseline * 0.95f + noiseFloor * 0.05f;

            synchronized (peakHistory) {

                // Raw level at the window's middle, matching the middle timestamp passed to
                // detectPeak.
                peakHistory.add(window.get(window.size()/2));

                if (peakHistory.size() > 50 && peakHistory.size() > historyLimit) {
                    peakHistory.remove(0);
                }
            }

            synchronized (levelHistory) {

                levelHistory.add(tmpData);

                if (levelHistory.size() > 50 && levelHistory.size() > historyLimit) {
                    levelHistory.remove(0);
                }
            }


            // The smoothed value is stamped with the middle sample's time, so peak times lag the
            // live reading by about half a window.
            long dataTime = windowTimes.get(windowTimes.size() / 2);
            detectPeak(dataTime, tmpData);
        }

        while (window.size() > windowSize) {

            window.remove(0);
            windowTimes.remove(0);
        }
    }


    private void detectPeak(long dataTime, float tmpData) {

        // 过滤超出阈值范围的数据
        if (tmpData > 0 && tmpData < 120) {

            if (peakValues == null) {
                peakValues = new ArrayList<>();
            }

            if (peaks == null) {
                peaks = new ArrayList<>();
            }


            // Example: baseline 40 and level 47 give offset 7, above threshold 5, so the sample
            // joins a peak.
            float offset = tmpData - baseline;
            if (offset > threshold) {

                peakValues.add(offset);
                peakMax = Math.max(peakMax, tmpData);
                // The first above-threshold sample of a run fixes the peak start time.
                if (peakValues.size() == 1) {
                    peakStart = dataTime;
                }

            } else {
                // 当前处于波谷
                if (lastDeviation > threshold) {
                    // 已发生波峰后的波谷,记录脉冲持续时长
                    peakEnd = dataTime;

                    long duration = peakEnd - peakStart;
                    // Cycle is end to end; for the very first peak lastPeakEnd is 0, so the cycle
                    // is huge and the peak is out of rhythm.
                    long cycle = peakEnd - lastPeakEnd;

                    Log.d("sherlock", "波峰"+peakValues.size()+"个点::" +
                            "时长::"+ duration+"周期时长::"+ cycle);

                    // Out of rhythm: the breath chain is broken and the peak may count as a short
                    // event or as a snore instead.
                    if (duration >= maxDuration || duration <= minDuration || cycle <= minCycle || cycle >= maxCycle) {
                        consecutiveCount = 0;
                        peaks.clear();

                        // Short events within 5 s of the previous out-of-rhythm peak are not
                        // counted.
                        if (dataTime - lastQuietTime > 5000) {
                            totalShortEvents++;
                            shortEventCount++;

                            sendEventMessage(16, shortEventCount);
                        }

                        if (duration > snoreDuration && dataTime - lastSnoreTime > 10000 ) {
                            longSnoreCount++;
                            snoreCount++;
                            lastSnoreTime = dataTime;

                            sendEventMessage(17, snoreCount);
                        }

                        lastQuietTime = dataTime;
                    } else {

                        // A gap longer than maxCycle since the last stored end also breaks the
                        // chain.
                        if (peaks.size() > 0) {
                            if (peakEnd - peaks.get(peaks.size()-1) > maxCycle) {
                                consecutiveCount = 0;
                                peaks.clear();
                            }
                        }

                        consecutiveCount++;
                        // Seeds an empty chain with the previous peak's end, so the first valid
                        // peak already gives one full cycle.
                        if (peaks.isEmpty()) {
                            peaks.add(lastPeakEnd);
                        }
                        peaks.add(peakEnd);

                        if (peaks.size() > minCount + 1) {
                            peaks.remove(0);
                        }

                        // Time across the stored cycles, from the oldest end to this end.
                        long segment = peakEnd - peaks.get(0);

                        if (consecutiveCount >= minCount) {

                            // With minCount 3 the span must lie strictly between 8400 and 18000
                            // ms, i.e. an average cycle of 2.8 to 6 s.
                            if (segment > minCycle * minCount
                                    && segment < maxCycle * minCount ) {

                                startEncoding();

                                // 计算呼吸次数
                                if (peakMax > minVolume) {

                                    // When the chain first reaches minCount, all minCount peaks
                                    // are counted together with their span; each later peak adds
                                    // one breath and its own cycle.
                                    if (consecutiveCount == minCount) {
                                        breathCount += minCount;
                                        totalDuration += dataTime - peaks.get(0);
                                    } else {
                                        breathCount += 1;
                                        totalDuration += peakEnd - peaks.get(peaks.size()-2);
                                    }

                                }else{
                                    Log.d("sherlock", "声音太小::"+ peakMax);
                                }


                                // 计算呼吸率
                                float instantRate = 60000 * minCount / segment;

                                instantRate = Math.max( instantRate, 12);
                                instantRate = Math.min( instantRate, 20);

                                // Slow average that moves 1% toward each clamped rate, starting
                                // from 16.
                                breathRate = (float) (breathRate * 0.99 + instantRate * 0.01);
                                Log.d("sherlock", "breathRateTmp::"+ breathRate);


                                sendEventMessage(11, breathCount);
                                // Milliseconds to minutes with one decimal: 90000 ms gives 90000 /
                                // 6000 = 15, sent as 1.5.
                                sendEventMessage(12, Math.round(totalDuration / 6000L) / 10.0);
                                sendEventMessage(15, Math.round(breathRate));

                                lastBreathTime = dataTime; // 记录呼吸成功的时间
                            }else{

                                Log.d("sherlock", "N个鼾声时长不符合::"+ segment);
                            }
                        }
                    }

                    // Kept for the next peak's cycle and chain seed, for valid and invalid peaks
                    // alike.
                    lastPeakStart = peakStart;
                    lastPeakEnd = peakEnd;
                }

                // Runs for every at-or-below-threshold sample, so the peak buffers and peakMax are
                // empty before the next run starts.
                peakValues.clear();
                peakMax = 0;

                // Encoding stops once 60 s pass without a counted breath; lastBreathTime starts at
                // the session start.
                if(dataTime - lastBreathTime > 60 * 1000){
                    // 超过1分钟没有有效呼吸
                    stopEncoding();
                }

                onSilence(dataTime);
            }

            lastDeviation = offset;

            // 通知UI显示鼾声图
            tmpData = Math.round(offset * 10) / 10F;
            // The chart shows the offset above baseline, with everything at or below threshold
            // drawn as 0.
            if (tmpData <= threshold) {
                tmpData = 0;
            }

            synchronized (snoreLevels) {
                snoreLevels.add(tmpData);
                if (snoreLevels.size() > 50 && snoreLevels.size() > historyLimit) {
                    snoreLevels.remove(0);
                }
            }
        } else {
            Log.d("sherlock", "声音异常");
        }


    }


    private void onSilence(long timeMillis) {
    }


    private void sendDataMessage(int dataIndex, Object data) {
        Message message = new Message();
        message.what = dataIndex;
        message.obj = data;
        handler.sendMessage(message);
    }

    /**
     * Builds the same Message as sendDataMessage; only the name differs.
     */
    private void sendEventMessage(int dataIndex, Object data) {
        Message message = new Message();
        message.what = dataIndex;
        message.obj = data;
        handler.sendMessage(message);
    }

    private void startEncoding() {
        // 执行压缩编码
        recorder.startEncoding(buffer);
    }

    /**
     * Only clears the flag; run() exits after its current pass and then destroys the recorder.
     */
    public void stopRecording() {
        if (running) {
            running = false;
        }
    }

    /**
     * Clears the flag and destroys the recorder from the calling thread, possibly while run() is
     * still in a pass.
     */
    public void release() {
        stopRecording();
        if (recorder != null) {
            recorder.destroy();
            recorder = null;
        }
        buffer = null;
    }


    /**
     * 获取不大于传入参数值的最大2的幂数值<br>
     * 例：如果参数value值为26，最大为16，比16大就是32了，那么返回16
     *
     * @param value 传入的数值
     * @return 不大于传入参数值的最大2的幂数值
     */
    private int highestPowerOfTwo(int value) {
        int highestPowerOfTwo = 1;
        while (highestPowerOfTwo <= value) {
            highestPowerOfTwo <<= 1;
        }
        // For values below 1 the loop never runs, and 1 shifted right gives 0.
        return (highestPowerOfTwo >> 1);
    }

    /**
     * 傅立叶变化，具体算法数学
     *
     * @param x 数据
     * @param n 点数（2的幂）
     */
    public void fft(ComplexNumber[] x, int n) {
        int i, j, k, l, m;
        ComplexNumber twiddle = new ComplexNumber();
        ComplexNumber track = new ComplexNumber();
        ComplexNumber tmp;
        int nv2 = n / 2;
        // 级数 m = log2(n)
        m = 1;
        int len = n;
        // Counts halvings until 1 is reached, e.g. n = 8 gives m = 3.
        while ((len /= 2) != 1) {
            m++;
        }
        int nm1 = n - 1;
        j = nv2;
        // Swaps each index with its bit-reversed partner; j holds the reversed index, incremented
        // by the carry loop below, and the i < j test swaps each pair once.
        for (i = 1; i <= nm1 - 1; i++) {
            if (i < j) {
                tmp = x[j];
                x[j] = x[i];
                x[i] = tmp;
            }
            k = nv2;
            while (j >= k) {
                j = j - k;
                k = k / 2;
            }
            j = j + k;
        }
        // Stage l merges transforms of size lx / 2 into size lx.
        for (l = 1; l <= m; l++) {
            int lx = (int) (Math.pow(2, l));
            int lxp = lx + 1;
            int lx2 = lx / 2;
            for (j = 0; j < lx2; j++) {
                // 2π / lx
                float ang = 6.283185F / lx;
                // Twiddle factor e^(-2πij / lx), so this is the forward transform.
                twiddle.real = Math.cos(j * ang);
                twiddle.imaginary = Math.sin(ang * j) * (-1.0);
                for (i = j; i < n; i = i + lx) {
                    // Butterfly: the lower half gets x[i] minus the twiddled partner and the upper
                    // half gets the sum.
                    track = x[i + lx2].multiply(twiddle);
                    x[i + lx2] = x[i].subtract(track);
                    x[i] = x[i].add(track);
                }
            }
        }
    }


    public int getGain() {
        return gain;
    }

    /**
     * Adding past 1000 wraps back to 200, e.g. 950 plus 100 gives 200 rather than 1050.
     */
    public void adjustGain(int value) {
        gain += value;
        if (gain > 1000) {
            gain = 200;
        }
    }

    public int getHistoryLimit() {
        return historyLimit;
    }

    public void setHistoryLimit(int historyLimit) {
        this.historyLimit = historyLimit;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    /**
     * Background task that creates a new log file name and stores it in the enclosing monitor's
     * fileName; its result is always 0.
     */
    class FileNameTask extends AsyncTask {

        private Context context;

        FileNameTask(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {

        }

        @Override
        protected Object doInBackground(Object[] params) {
            return createFileName((Void[]) params);

        }

        protected Integer createFileName(Void... params) {

            SoundMonitor.this.fileName = FileUtils.createNewLogFile();

            Log.e("test", "创建的文件名.." + SoundMonitor.this.fileName);

            return 0;
        }

        @Override
        protected void onProgressUpdate(Object[] values) {
            onProgress((Integer[]) values);
        }

        protected void onProgress(Integer... progress) {
        }

        @Override
        protected void onPostExecute(Object o) {
            onResult((Integer) o);
        }

        protected void onResult(Integer result) {

        }
    }

    /**
     * Set when run() starts and used as the start of the elapsed time sent each pass.
     */
    private long sessionStart = 0;

}
