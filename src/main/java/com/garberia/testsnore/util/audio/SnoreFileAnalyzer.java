/*
 * Replays a recorded text log of timestamped sound levels on its own thread and works out snoring,
 * breathing rate, body movements and turns from it, posting each result to a Handler as a live
 * monitor would. run() memory-maps the whole file and pulls it in chunks of up to 500 lines
 * through loadNextChunk, readLines and readLineBytes. It parses each line into a time and a level
 * and paces the records with sleeps. Each valid level goes to addLevelSample, which smooths a
 * sliding window and passes the result to processSample; that method finds loud segments,
 * breath-like cycles, moves and turns, and calls saveTurnRecord to bucket turns every five minutes
 * of recorded time. readPos is the one read cursor, shared by the reader and seekTo, and the
 * detector fields carry state from sample to sample, so samples must arrive in time order.
 */
package com.garberia.testsnore.util.audio;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.garberia.testsnore.util.SnoreUtil;
import com.garberia.testsnore.util.model.TimedValue;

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
 * Runs as a Thread; other threads steer it through stopRunning, setPaused, seekTo, cycleSpeed and
 * setSilentMode, which only change fields that run() polls.
 */
public class SnoreFileAnalyzer extends Thread {

    /** 声音识别:声音及时长 */
    private int minSnoreLevel = 50;  /* 最小有效声音级别 */
    private int spareGapMs = 600;  /* 鼾声包之间的最大间隔 */
    private int longGapMs = 3000;  /* 鼾声段之间的最大间隔 */
    /**
     * minCycleMs and maxCycleMs are exclusive bounds on the time between the loudest points of two
     * consecutive segments for that gap to count as a breath. Multiplied by minPeakCount, they
     * also bound the span of a group: 8400 to 18000 ms with the defaults.
     */
    private int minCycleMs = 2800;  /* 呼吸周期的最小时长 */
    private int maxCycleMs = 6000;  /* 呼吸周期的最大时长 */
    private int minSnoreMs = 4000;  /* 最小有效鼾声时长 */
    /**
     * Decibels above baseLevel that a sample must exceed to count as loud; processSample compares
     * the difference, not the raw level.
     */
    private float riseThreshold = 5.0f;  /* 声音升起阈值 */
    /**
     * Number of breath-like cycles in a row needed before snoring is counted; peakTimes then keeps
     * minPeakCount + 1 end times.
     */
    private int minPeakCount = 3;  /* 最少低谷波峰依次出现的次数 */
    /** 鼾声及体动识别 */
    private long segmentStart = 0;  /* 当前有效鼾声段的开始时间 */
    private long segmentEnd = 0;  /* 当前有效鼾声段的结束时间 */
    private long lastSegmentStart = 0;  /* 之前的有效鼾声段的开始时间 */
    private long lastSegmentEnd = 0;  /* 之前的有效鼾声段的结束时间 */
    private long lastBreathTime = 0;  /* 之前的识别到有周期鼾声的时间 */
    private long lastEventTime = 0;  /* 之前的识别到事件的开始时间 */
    /**
     * End times of recent segments whose cycles passed, oldest first, seeded with the previous
     * segment's end and capped at minPeakCount + 1 entries.
     */
    private List<Long> peakTimes = new ArrayList<Long>();  /* 包含的波峰的时间数组 */
    private int consecutivePeaks = 0;  /* 当前连续波峰的个数 */
    private int snoreCount = 0;  /* 当前已识别到的鼾声周期总数 */
    private long peakTime = 0;  /* 当前鼾声段的最高声响时间 */
    private float peakLevel = 0;  /* 当前鼾声段的最高响度 */
    private long lastPeakTime = 0;  /* 上个鼾声段的最高声响时间 */
    private float lastPeakLevel = 0;  /* 上个鼾声的最高响度 */
    private long lastQuietTime = 0;  /* 上个静音期的开始时间 */
    private long lastTurnTime = 0;  /* 最后的翻身事件的发生时间 */
    private int moveCount = 0;  /* 最近的翻身事件数量 */
    private int totalMoves = 0;  /* 总的翻身体动次数 */
    private int turnCount = 0;  /* 总的有效翻身次数 */
    private int tickMoveCount = 0;  /* 最新一次tick处理的数据个数 */
    /**
     * Changes at run time: every 2000 ms of recorded time, run() sets it to a third of the records
     * seen in that span.
     */
    private int windowSize = 5;  /* 声音窗口大小(即此窗口的样本将汇总成一个样本:mean*0.8+max*0.2) */
    private long lastCheckTime = 0;  /* 最近一次检查处理的音频时间 */
    private float prevLevel = 0;  /* 上一次超出底线的声分贝 */
    private float avgLevel = 0;  /* 当前音量 */
    /**
     * Slow moving average of floorLevel; processSample measures every smoothed level against it.
     */
    private float baseLevel = 40.0f;  /* 动态基准/底线音量 */
    /**
     * Drops at once to any lower smoothed level, then rises by 0.5 / windowSize per window, so it
     * can recover after a dip.
     */
    private float floorLevel = 40.0f;  /* 底线音量 */
    /**
     * levelWindow and timeWindow always have the same length; index k of one belongs to index k of
     * the other.
     */
    private List<Float> levelWindow = new ArrayList<Float>();  /* 声音水平窗口 */
    private List<Long> timeWindow = new ArrayList<Long>();  /* 各声音采样的时间窗口 */
    private long startTime = 0;  /* 监测开始时间 */
    private boolean started = false;  /* 监测是否已启动 */
    private long totalSnoreMs = 0;  /* 总的打鼾时长 */
    private List<Float> peakBuffer = new ArrayList<Float>();  /* 鼾声缓存区 */
    private float maxPeak = 0;  /* 鼾声段的最大峰 */
    private float breathRate = 16;  /* 正常呼吸率 */
    /**
     * peakHistory, levelHistory, roundedLevels and turnHistory are passed to the Handler by
     * reference as chart data, and each is trimmed to max(50, historyLimit) entries.
     */
    private List<Float> peakHistory = new ArrayList<Float>();
    private List<Float> levelHistory = new ArrayList<Float>();
    private List<Float> roundedLevels = new ArrayList<Float>();
    private List<Float> turnHistory = new ArrayList<Float>();
    private long lastReportTime = 0;  /* 最近一次通知UI的处理时间 */
    private int historyLimit = 0;  /* 历史记录保留数量(至少保留50条) */
    private Context context; // 上下文
    private int turnCountWindow = 0;
    /** 句柄 */
    private Handler handler;
    /** 取样频率:每隔多少时间来取样一次 */
    private int tickDelay = 50;
    /** 控制成员 */
    private boolean running = true;
    /** 相关组件 */
    private  String fileName="";
    /**
     * Whole file is mapped once in run(); readLineBytes reads it by absolute index, so readPos
     * is the only read cursor.
     */
    private MappedByteBuffer mappedBuffer=null;
    private int bufferLength=0;
    /**
     * Byte offset of the next unread line; readLines advances it and seekTo moves it from another
     * thread.
     */
    private int readPos=0;
    /**
     * Raw lines of the current chunk, replaced as a whole by loadNextChunk.
     */
    private Vector<String> records_vector = new Vector<String>();
    /**
     * Local pause: run() keeps sleeping on the same record without consuming it, unlike
     * SnoreUtil.isPaused, which abandons the rest of the chunk.
     */
    private boolean isPaused = false;
    /**
     * Divides the per-record sleep; cycleSpeed steps it through 1, 2, 4 and 8.
     */
    private int speedFactor = 1;
    /**
     * When set, run() does not sleep between records and chart and progress messages are skipped;
     * count, time and event messages still go out.
     */
    private boolean silentMode = false;
    /**
     * Parsed records of the current chunk, indexed by run()'s cursor i.
     */
    private List<TimedValue> records = new ArrayList<TimedValue>();

    /**
     * Five-minute turn buckets, appended by saveTurnRecord and kept for the whole run.
     */
    private List<TimedValue> actios=new ArrayList<TimedValue>();

    /**
     * Recorded time of the last turn bucket; it is set to the first valid timestamp, so the first
     * bucket closes five minutes of recorded time after playback starts.
     */
    private long lastRecordTime = 0;
    private int recordIntervals = 5 * 60 * 1000;// 5分钟

    /**
     *
     * @param context 上下文
     * @param uiHandler 句柄
     * @param curFileName 文件名
     */
    public SnoreFileAnalyzer(Context context, Handler uiHandler, String curFileName) {

        this.context = context; // 上下文
        this.handler = uiHandler;  /* 句柄 */
        this.fileName = curFileName; //文件名
    }

    /**
     * Plays from readPos to the end of the file, then idles in 500 ms sleeps until stopped, so a
     * seekTo after the end can resume playback.
     */
    @Override
    public void run() {

        /* 记录线程已运行状态 */
        running = true;

        /* 重置计时器 */
        lastCheckTime = 0;
        totalSnoreMs = 0;
        // The file is looked up by name inside SnoreUtil.snoreDir.
        File file = new File(SnoreUtil.snoreDir+"/"+fileName);
        long totalLength=file.length();
        bufferLength=(int)totalLength;   //文件长度
        FileChannel fc;
        try {
            fc = new RandomAccessFile(file, "r").getChannel();
            // Maps the whole file read-only once; if opening or mapping fails, mappedBuffer stays
            // null and only a stack trace is printed.
            mappedBuffer = fc.map(FileChannel.MapMode.READ_ONLY, 0, totalLength);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        int i=0;
        int validCount = 0;  /* 已处理的有效时间戳个数 */
        // Exits when running is cleared or when readPos is moved past the end; reaching exactly
        // the end leads to the idle branch below.
        while (readPos<=bufferLength) {//判断读取到文件的长度
            if (!running)
                return;
            //每次读取500条数据。
            if(readPos<bufferLength) {
                try {
                    // While SnoreUtil.isPaused is set, no chunk is loaded and the loop goes round
                    // again.
                    if (SnoreUtil.isPaused || readPos ==bufferLength) {
                        continue;
                    } else {
                        //每500行读取一次
                        loadNextChunk();
                        records.clear();
                        records = new ArrayList<TimedValue>();
                        records = parseRecords(records_vector);
                        if(!SnoreUtil.isRunning) {
                            //当前播放的百分比
                            int per=readPos *10/bufferLength;
                            sendMessageUnlessSilent(14, per);
                        }
                        // Each new chunk starts at its first record.
                        i=0;
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // This pattern parses the timestamp column; a new formatter is created for each
                // chunk and used only by this thread.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");

                while (running && i < records.size()) {

                    try {

                        // Silent mode replays as fast as possible; otherwise each record waits
                        // tickDelay / speedFactor ms in integer division, e.g. 50 / 8 = 6.
                        if (silentMode) {
                            sleep(0);
                        } else {
                            sleep(tickDelay / speedFactor);

                        }
                        // Does not advance i, so the same record is retried once the pause lifts.
                        if (isPaused) {
                            sleep(50);
                            continue;
                        }

                        // Leaves the chunk, and the outer loop then loads the next one, so the
                        // records after i in this chunk are skipped.
                        if (SnoreUtil.isPaused) {
                            break;
                        } else {

                            // Counts every record taken, including those whose timestamp fails the
                            // check.
                            tickMoveCount++;
                            /* 监测有效的时间戳 */
                            if (SnoreUtil.isValidDateTime(records.get(i).getTime())) {

                                /* 获取当前txt中所指向的毫秒时间 */
                                Date d = format.parse(records.get(i).getTime());
                                long timeInMillis = d.getTime();// 毫秒

                                float avg = records.get(i).getValue();
                                /* 在第一个时间戳上启动管理器 */
                                if (!started) {
                                    // The first valid timestamp anchors the elapsed time in
                                    // message 13 and the first five-minute turn bucket.
                                    started = true;
                                    startTime = timeInMillis;
                                    lastRecordTime = timeInMillis;
                                    /* 记录开始时间 */
                                }
                                //当前txt已播放的时间情况
                                sendMessage(13, SnoreUtil
                                        .formatElapsed(context, startTime, timeInMillis));

                                /* 每2000毫秒检测一次 */
                                if (timeInMillis - lastCheckTime >= 2000) {
                                    // Runs once per 2000 ms of recorded time, and also on the
                                    // first record because lastCheckTime starts at 0. With 40
                                    // records in the span, windowSize becomes 13 and tickDelay 50
                                    // ms, so 40 records take about 2000 ms to replay at speed 1.
                                    lastCheckTime = timeInMillis;
                                    // Skipped for 0 or 1 records, where 2000 / count would divide
                                    // by zero or stretch the delay over the whole 2 s.
                                    if (tickMoveCount > 1) {
                                        windowSize = Math.max(1, tickMoveCount / 3);
                                        tickDelay = 2000 / tickMoveCount;
                                    }
                                    tickMoveCount = 0;
                                }

                                validCount++;

                                /* Exclude 0 values as it indicates measuring errors */
                                if (avg > 0 && avg < 120) {
                                    try {
                                        // Levels outside (0, 120) are dropped; the rest are
                                        // rounded to one decimal, e.g. 45.67 becomes 45.7.
                                        addLevelSample(timeInMillis, Math
                                                .round(avg * 10.0f) / 10.0f);

                                        /* 通知UI每200ms最多更新一次 */
                                        if (System.currentTimeMillis() - lastReportTime > 200) {

                                            /* 记录新的统计数据 */
                                            lastReportTime = System.currentTimeMillis();

                                            /* 通知UI */
                                            sendMessageUnlessSilent(0, peakHistory);// 当前振幅
                                            // Throttled by wall-clock time to at most one update
                                            // every 200 ms. Messages 0, 1 and 10 carry the live
                                            // history lists themselves, and the turn chart in
                                            // message 18 is sent even in silent mode.
                                            sendMessageUnlessSilent(1, levelHistory);// 降噪级别
                                            sendMessageUnlessSilent(10,
                                                    roundedLevels);// 水平振幅
                                            sendMessage(18, turnHistory);

                                        }

                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }
                            // Advances only after a record is handled; the local-pause path
                            // continues before it reaches this line.
                            i++;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            } else {
                try {
                    // At the end of the file the thread idles here until it is stopped or seekTo
                    // moves readPos back.
                    sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * 添加声分贝样本
     *
     * @param timeInMillis 声音产生时间
     * @param avg  声音分贝
     */
    private void addLevelSample(long timeInMillis, float avg) {

        /* 保存声分贝采样 */
        levelWindow.add(avg);
        // Samples are added in pairs, and the trim loop at the end keeps at most windowSize of
        // them, so once the window is full each new sample yields one smoothed value.
        timeWindow.add(timeInMillis);

        /* 声分贝达到平均统计范围 */
        if (levelWindow.size() > windowSize) {
            // Runs when the window holds windowSize + 1 samples. With windowSize 5 and samples 40,
            // 42, 44, 46, 48 and 50, the mean is 45 and the max is 50, so avg = 45*0.8 + 50*0.2 =
            // 46.0.
            float realWindowSize = windowSize * 1.0f;
            float sum = 0;
            float max = 0;
            for (int i = 0; i < levelWindow.size(); i++) {
                sum += levelWindow.get(i);
                max = Math.max(max, levelWindow.get(i));
            }
            float mean = sum / levelWindow.size();
            avg = (float)Math.round((mean * 0.8f + max * 0.2f) * 10.0f) / 10.0f;// 获取平均值并四舍五入

            /* 如果当前声分贝均值小于监测到的最小值 */
            if (avg < floorLevel) {
                // With windowSize 5 the floor rises by 0.1 per window, and baseLevel then moves 5%
                // toward it: a base of 40 and a floor of 46 give 40.3.
                floorLevel = avg;
            }
            /* 在极短时间内进行提前补偿 */
            floorLevel += 0.5f / realWindowSize;
            /* 缓慢调整当前声分贝级别 */
            baseLevel = baseLevel * 0.95f + floorLevel * 0.05f;

            /* 显示原始声分贝数据 */
            synchronized (peakHistory) {
                // The chart shows the raw middle sample of the window, while the smoothed value
                // goes to levelHistory.
                peakHistory.add(levelWindow.get(levelWindow.size() / 2));
                // Removing one entry per addition holds the list at max(50, historyLimit) entries;
                // with historyLimit 0 it stays at 50.
                if (peakHistory.size() > 50 && peakHistory.size() > historyLimit) {
                    /* 防止内存爆掉 */
                    peakHistory.remove(0);
                }
            }

            /* 显示声音水平状态图表数据 */
            synchronized (levelHistory) {
                levelHistory.add(avg);
                if (levelHistory.size() > 50 && levelHistory.size() > historyLimit) {
                    /* 防止内存爆掉 */
                    levelHistory.remove(0);
                }
            }

            /* 进行一个采样数据处理(actual time) */
            processSample(timeWindow.get(timeWindow.size() / 2), avg);
        }

        /* 准备下一次汇总窗口 */
        while (levelWindow.size() > windowSize) {
            // If windowSize has just shrunk, several old samples are removed at once so the window
            // fits the new size.
            levelWindow.remove(0);
            timeWindow.remove(0);
        }
    }

    /**
     * 分析采样数据
     *
     * @param time 当前声音产生时间
     * @param level 当前声音分贝
     */
    private void processSample(long time, float level) {

        // Out-of-range values return before any state changes, so prevLevel keeps its old value.
        if (level <= 0 || level >= 120) {
            /* 排除0值,一般来说非0的才靠谱 */
            Log.d("sherlock", "声音异常");
            return;
        }
        // Every decision below uses the excess over the moving baseline: level 52 with baseLevel
        // 45 gives 7, which is above a riseThreshold of 5.
        float soundLevel = level - baseLevel; // 当前声分贝超过底版声分贝多少
        if (soundLevel > riseThreshold) {
            /* 升起:在最低样本开辟缓存区,并记录最大峰,准备汇总 */
            peakBuffer.add(soundLevel);
            // maxPeak keeps the absolute level, not the excess; it is later compared with
            // minSnoreLevel.
            maxPeak = Math.max(maxPeak, level);
            if (peakTime < level) {// 记录最高分贝产生时间
                peakTime = time;
                peakLevel = level;
            }
            // The first loud sample after a quiet one opens the segment, because peakBuffer is
            // cleared on every quiet sample.
            if (peakBuffer.size() == 1) {// 声音开始
                segmentStart = time;// 记录起始时间
            }
        } else {
            // A quiet sample right after a loud one closes the segment; further quiet samples skip
            // this block.
            if (prevLevel > riseThreshold) {
                /* 下一个低谷,音量在最小值时,声音结束 */
                segmentEnd = time;
                long snoreLength = segmentEnd - segmentStart;  // 此波全部时间
                // The cycle is the time between the loudest points of this segment and the
                // previous one.
                long cycle = peakTime - lastPeakTime;  // 周期时间
                Log.d("sherlock", "波峰" + peakBuffer.size() + "个点::时长::"
                        + snoreLength + "周期时长::" + cycle);
                // Only cycles strictly between 2800 and 6000 ms count as breaths; any other cycle
                // ends the run and goes to the move and turn checks.
                if (cycle  > minCycleMs && cycle  < maxCycleMs) {

                    // A gap of more than maxCycleMs since the last recorded end breaks the run, so
                    // counting starts again from this segment.
                    if ((peakTimes.size() > 0)
                            && ((segmentEnd - peakTimes.get(peakTimes.size() - 1)) > maxCycleMs)) {

                        /* 不连续，重置重新累积 */
                        consecutivePeaks = 0;
                        peakTimes.clear();
                    }

                    /**
                     * 记录一个有效的打鼾声音,+1
                     */
                    consecutivePeaks++;

                    /* 记录周期结束时间,作为一个阶段的界点 */
                    if (peakTimes.isEmpty()) {
                        // Seeding the list with the previous segment's end makes the first
                        // interval measurable.
                        peakTimes.add(lastSegmentEnd);
                    }
                    peakTimes.add(segmentEnd);

                    /* Until required periods have been detected */
                    if (peakTimes.size() > minPeakCount + 1) {
                        // Keeps minPeakCount + 1 ends, so duration spans the last three intervals.
                        peakTimes.remove(0);
                    }

                    /* 计算当前睡眠周期长度,最后的记录时间-开始的记录时间 */
                    long duration = segmentEnd - peakTimes.get(0);

                    // Ends at 10000, 14000, 18000 and 22000 ms give a duration of 12000, which
                    // lies between 8400 and 18000, so the group is accepted.
                    if (consecutivePeaks >= minPeakCount) {// consecutivePeak达到最低波峰次数
                        if (duration > minCycleMs * minPeakCount
                                && duration < maxCycleMs * minPeakCount) {
                            /* 满足条件的周期，总时长在最少波峰次数个周期的上下限之间 */

                            onCycleConfirmed();  /* 这个函数什么都没做 */
                            /* 如果鼾声段声音峰值高于最低值 */
                            if (maxPeak > minSnoreLevel) {
                                // The first accepted group adds all three cycles and the time from
                                // the oldest end to now; each later cycle adds one cycle and the
                                // time since the previous end.
                                if (consecutivePeaks == minPeakCount) {
                                    snoreCount += minPeakCount;// 鼾声总数3
                                    totalSnoreMs += time - peakTimes.get(0);// 鼾声总共的时间
                                } else {
                                    snoreCount++;// 鼾声总数
                                    totalSnoreMs += segmentEnd - peakTimes.get(peakTimes.size() - 2);// 记录总共鼾声时间
                                }
                            } else {
                                Log.d("sherlock", "声音太小::" + maxPeak);
                            }
                            // The division is integer: 180000 / 12000 gives 15 and 180000 / 13000
                            // gives 13. The result is clamped to 12..20 and blended 5% into
                            // breathRate, so 16 becomes 15.95.
                            float breathRateTmp = 60000 * minPeakCount / duration;  // 呼吸次数3/duration
                            breathRateTmp = Math.min(Math.max(breathRateTmp, 12), 20);
                            breathRate = (float)(breathRate * 0.95 + breathRateTmp * 0.05);
                            // Messages 11, 12 and 15 carry the snore count, minutes and rate. The
                            // minutes use long division first, so 125000 ms becomes 20 and then
                            // 2.0.
                            Log.d("sherlock", "breathRateTmp::" + breathRate);
                            //记录鼾声情况:总的有效鼾声次数
                            sendMessage(11, snoreCount);
                            //记录鼾声情况:,总的打鼾时间
                            sendMessage(12, Math.round(totalSnoreMs / 6000L) / 10.0);
                            // 呼吸次数
                            sendMessage(15, Math.round(breathRate));
                            // Restarts the one-minute silence timer checked below.
                            lastBreathTime = time;// 记录波峰最后时间
                        } else {
                            Log.d("sherlock", "N个鼾声时长不符合::" + duration);

                        }
                    }

                } else {
                    //打鼾结束判断动作
                    /* 重新开始探测 */
                    consecutivePeaks = 0;// 重新开始计算波峰
                    // Any off-range cycle ends the run, even in the middle of a long stretch of
                    // snoring.
                    peakTimes.clear();// 重新开始记录声音波峰产生的时间
                    /* 防止测量低点 */
                    if (time - lastQuietTime > 5000) {// 如果没有鼾声,那么呼吸平稳
                        totalMoves++;
                        moveCount++;
                        sendMessage(16, moveCount);
                    }
                    //判断鼾声连续时间情况
                    if (snoreLength > this.minSnoreMs
                            && time - lastTurnTime > 10000) {
                        //判断当前鼾声连续时间>4000 && 当前时间与上次翻身时间>10000
                        turnCountWindow ++;
                        // A turn also needs the segment to last longer than minSnoreMs and 10 s to
                        // have passed since the last turn; turnCountWindow feeds the five-minute
                        // bucket.
                        turnCount++;
                        lastTurnTime = time;
                        sendMessage(17, turnCount);//发送消息:翻身次数
                    }
                    lastQuietTime = time;  /** 存储本次鼾声结束时间 */
                }

                // The segment just closed becomes the reference for the next cycle measurement.
                lastSegmentStart = segmentStart;  /* 记录上次的周期开始时间 */
                lastSegmentEnd = segmentEnd;  /* 记录上次的周期结束时间 */
                lastPeakTime = peakTime;  /* 记录上次的最大响度时间 */
                lastPeakLevel = peakLevel;  /* 记录上次的最大响度 */
            } // prevLevel > riseThreshold

            if (time - lastBreathTime > 60000) {
                /* 1分钟没有鼾声,什么也不做 */
                onSilenceTimeout();
            }
            /** 每隔5分钟记录一次翻身情况 */
            saveTurnRecord(time); //保存

            /* 重置缓冲区 */
            peakBuffer.clear();
            // Every quiet sample clears the segment state, whether or not a segment just closed.
            maxPeak = 0;
            peakTime = 0;
            peakLevel = 0;

        } // soundLevel > riseThreshold

        /* 记录当前水平 */
        prevLevel = soundLevel;

        /* 保存最终结果 */
        soundLevel = (float) Math.round(soundLevel * 10) / 10;
        // The chart shows only the excess above riseThreshold, rounded to one decimal; quieter
        // samples are stored as 0.
        roundedLevels.add(soundLevel > riseThreshold ? soundLevel
                : 0);// 将每次的值存放到数组中
        if (roundedLevels.size() > 50 && roundedLevels.size() > historyLimit) {
            /* 避免内存崩掉 */
            roundedLevels.remove(0);
        }
    }

    /** 记录翻身次数 */
    private void saveTurnRecord(long time) {

        // Runs on every quiet sample but closes a bucket only after 300000 ms of recorded time, so
        // a long loud stretch delays it.
        if ((time - lastRecordTime) >= recordIntervals) {
            lastRecordTime = time;
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS");
            String date = format.format(time);

            //处理数据:时间，翻身次数数据
            TimedValue actionTime = new TimedValue();
            actionTime.setTime(date);
            actionTime.setValue(turnCountWindow);
            actios.add(actionTime);
            Log.e("lg", "翻身次数::" + actios.size());
            // The chart value is the bucket's turn count scaled by SnoreUtil.sampleRate;
            // turnCountWindow then restarts at zero.
            turnHistory.add((float)turnCountWindow * SnoreUtil.sampleRate);
            if (turnHistory.size() > 50 && turnHistory.size() > historyLimit) {// 避免内存崩掉
                turnHistory.remove(0);

            }

            turnCountWindow = 0;

        }

    }


    /** 获取下一个音频文件块 */
    public void loadNextChunk() throws IOException {
        // Replaces the chunk; readLines moves readPos past every line it consumes.
        records_vector.clear();
        records_vector = readLines();

    }
    /** 读取文件 */
    private Vector<String> readLines() {
        // A negative readPos is clamped to the start of the file.
        if (readPos < 0)
            readPos = 0;

        //最初位置为0
        String totalLine = "";
        Vector<String> lineVec = new Vector<String>();

        // Stops at 500 lines or at the end of the file, whichever comes first.
        int size = 500;
        while (lineVec.size() < size && readPos < bufferLength) {

            byte[] lineBytes = readLineBytes();
            // lineBytes includes the newline, so readPos lands on the first byte of the next line.
            readPos += lineBytes.length;

            String lineSparator = "";

            try {
                totalLine = new String(lineBytes, "UTF-8");
            } catch (UnsupportedEncodingException e1) {
                e1.printStackTrace();
            }
            // Line endings are stripped, and an empty line is recorded as an empty string.
            if (totalLine.indexOf("\r\n") != -1) {
                totalLine = totalLine.replaceAll("\r\n", "");
                lineSparator = "\r\n";
            } else if (totalLine.indexOf("\n") != -1) {

                totalLine = totalLine.replaceAll("\n", "");
                lineSparator = "\n";
            }

            if (totalLine.length() == 0) {
                // If an empty line
                lineVec.add(totalLine);

            }
            // Adds the whole line once and empties totalLine, so this loop runs one time for each
            // non-empty line.
            while (totalLine.length() > 0) {
                lineVec.add(totalLine.substring(0, totalLine.length()));

                totalLine = totalLine.substring(totalLine.length());
                if (lineVec.size() >= size) {
                    break;
                }
            }

            if (totalLine.length() != 0) {
                try {
                    readPos -= (totalLine + lineSparator).getBytes("UTF-8").length;
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }

        }


        Vector<String> lines = new Vector<String>();

        for (String line : lineVec) {
            // Lines of 22 characters or fewer, including empty ones and fragments left by seekTo,
            // are dropped before parsing, so a chunk can hold fewer than 500 lines.
            if (line.length() > 22) {
                lines.add(line);
            }
        }

        return lines;
    }

    //读取byte
    private byte[] readLineBytes() {
        // Scans the mapped buffer from readPos up to and including the next '\n', or to the end if
        // there is none; the bytes are copied one at a time and readPos itself is not moved.
        int l_foundAt = readPos;
        int i = readPos;
        while (i < bufferLength && mappedBuffer.get(i++) != '\n') {
        }
        l_foundAt = i;

        int l_NumBytes = l_foundAt - readPos;
        byte[] lineBytes = new byte[l_NumBytes];

        for (int x = 0;x < l_NumBytes;x++){
            lineBytes[x] = mappedBuffer.get(readPos+x);
        }
        return lineBytes;
    }

    //对数据按行分割，格式为：  时间,振幅
    private List<TimedValue> parseRecords(Vector<String> lines) {
        // Each line is split on commas: the first field is the timestamp string and the second the
        // level as a float, and any further fields are ignored.
        List<TimedValue> parsed = new ArrayList<TimedValue>();
        if (lines.size() > 0) {
            for (int i = 0; i < lines.size(); i++) {
                if (lines.get(i).length() > 0) {
                    String[] arr = lines.get(i).split(",");
                    TimedValue rec = new TimedValue();
                    rec.setTime(arr[0]);

                    rec.setValue(Float.parseFloat(arr[1]));
                    parsed.add(rec);
                }

            }
            return parsed;
        }

        return parsed;
    }
	
	/**拖动进度条更新时间显示**/
	public void seekTo(int progress){
		// progress uses the 0 to 10 scale of message 14: progress 3 gives 30.0 percent and readPos
		// = 0.3 * bufferLength. The position can fall inside a line, and the fragment up to the
		// next newline is then read as a line.
		float progressD = ((float)progress)/10*100;
		Log.e("WT", "currentProgress:::"+progress);
		Log.e("WT", "progressD:::"+progressD);
		Log.e("WT", "文件长度m_mbBufLen1:::"+bufferLength);
		Log.e("WT", "当前文件进度:::"+(int) (bufferLength*progressD/100));
		// Seeking clears both pause flags, so playback resumes at once.
		isPaused=false;
		readPos=(int) (progressD*bufferLength/100);

		SnoreUtil.isPaused = false;

	}
    /** 发送消息 */
    private void sendMessageUnlessSilent(int id, Object data) {

        // Silent mode drops chart and progress messages; sendMessage below always posts.
        if (!silentMode) {
            Message m = new Message();
            m.what = id;
            m.obj = data;
            handler.sendMessage(m);
        }
    }

    /** 发送消息 */
    private void sendMessage(int id, Object data) {
        Message m = new Message();
        m.what = id;
        m.obj = data;
        handler.sendMessage(m);
    }

    private void onCycleConfirmed() {
        /* Nothing */
    }

    private void onSilenceTimeout() {
        /* Nothing */
    }

    /** 停止音频处理计时器 */
    public void stopRunning() {
        // Only clears the flag; run() sees it at the top of its loops once the current sleep ends.
        if (this.running) {
            this.running = false;
        }
    }

    public void setPaused(boolean isPaused) {
        this.isPaused = isPaused;
    }

    public void finish() {

        this.stopRunning();
    }

    /**
     * @return取样频率
     */
    public int getTickDelay() {
        return tickDelay;
    }
    /**
     * @param tickDelay设置取样频率
     */
    public void setTickDelay(int tickDelay) {
        this.tickDelay = tickDelay;
    }

    public int getSpeedFactor() {
        return speedFactor;
    }

    public int cycleSpeed() {
        // Cycles through 1, 2, 4, 8 and back to 1.
        speedFactor *= 2;
        if (speedFactor > 8) {
            speedFactor = 1;
        }

        return speedFactor;
    }

    /**
     * @return安静模式
     */
    public boolean isSilentMode() {
        return silentMode;
    }
    /**
     * @param silentMode设置安静模式
     */
    public void setSilentMode(boolean silentMode) {
        this.silentMode = silentMode;
    }

    /** 获取准备作历史保留 */
    public int getHistoryLimit() {
        return historyLimit;
    }

    /** 设置准备作历史保留进行UI report. */
    public void setHistoryLimit(int historyLimit) {
        // Raises the history caps above 50; any value up to 50 leaves the cap at 50.
        this.historyLimit = historyLimit;
    }

}
