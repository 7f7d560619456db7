/*
 * Turns a stream of decibel readings into live snore, movement, turn and breathing-rate counters,
 * and turns stored per-interval records into a bucketed stage chart. On the live path,
 * addSnoreSample keeps a five-reading window and feeds its average to detectSnorePeak.
 * detectSnorePeak compares that average with a slowly rising floor, finds rises more than 5 dB
 * above it and times them; regular sequences count as snores, and irregular ones as movements or
 * turns. updateAvgDb and recordActivity separately build a two-minute activity count that callers
 * read and clear. saveState and loadState carry the night counters through AppPreferences, and
 * resetState clears them. analyzeSnoreRecords and analyzeTurnRecords fill the shared merge and
 * chart fields that the later getters read, so one of them must run before those getters.
 */
package com.garberia.hypnotherapist.util.snore;

import android.content.Context;
import android.util.Log;

import com.garberia.hypnotherapist.util.data.AppPreferences;
import com.garberia.hypnotherapist.util.family.SleepDetail;
import com.garberia.hypnotherapist.util.family.SnoreRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SnoreStatistics {


    /**
     * Sum of the positive entries from the latest sumDbFor2min call; each call overwrites it
     * rather than adding to it.
     */
    private double dbSumFor2min = 0.0d;

    private int snoreCountAtNight = 0;
    private int turnCount = 0;

    /**
     * Shared by recordActivity (which needs a gap of more than 2000 ms) and the irregular-peak
     * branch of detectSnorePeak (which needs more than 5000 ms); both write lastActTime, so each
     * gap is measured from whichever wrote last.
     */
    private int actCount2min = 0;
    private long lastActTime = 0;

    /**
     * Compared with the highest absolute window average seen in a peak, not with its height above
     * the baseline.
     */
    private final int volumeThreshold = 50;
    /**
     * Exclusive bounds on a peak's duration, from its first above-margin point to its first point
     * back below the margin.
     */
    private final int minPeakIntervalMs = 600;
    private final int maxPeakIntervalMs = 3000;
    /**
     * Exclusive bounds on a cycle, measured from the previous peak's end to this peak's end.
     */
    private final int minCycleMs = 2800;
    private final int maxCycleMs = 6000;
    /**
     * An irregular peak lasting longer than this counts as a turn, at most once every 10 s.
     */
    private final int longPauseMs = 4000;
    /**
     * A window average must exceed baselineDb by more than this many dB to count as part of a
     * peak.
     */
    private final float peakDbMargin = 5;
    private final int minSnorePeaks = 3;

    private int pendingIndex = 0;
    private int placeholderCount = 0;
    private int windowSize = 5;
    private int defaultWindow = 4;
    private int minPeakCount = 3;

    /**
     * peakStartTime is set at the first above-margin point of a peak, and peakEndTime at the first
     * point that falls back below.
     */
    private long peakStartTime = 0;
    private long peakEndTime = 0;
    private long lastSleepTime = 0;

    private long lastEventTime = 0;
    private double volumeLimit = 50;

    private int pendingCount = 0;
    private double pendingDb = 0;
    private double pendingSum = 0;
    private int pendingPeakCount = 0;
    private int pendingSnoreCount = 0;
    private int pendingTurnCount = 0;
    private int pendingEventCount = 0;
    /**
     * Total of every record's turn count from the latest analyzeTurnRecords call.
     */
    private int allTurnAroundCount = 0;


    /**
     * Exponential average kept by updateAvgDb; it starts at 40 and is separate from the baseline
     * used for peak detection.
     */
    private double simpleAvgDb = 40;
    /**
     * Floor estimate that moves 10% of the way toward minDbAvg on each full window.
     */
    private double baselineDb = 40;
    /**
     * Running minimum of window averages that creeps up by 0.1 per window, so the floor can follow
     * rising quiet levels. For example, with a minimum of 40 and windows that stay at 45, it
     * reaches 45 after about 50 samples and then stays at most 0.1 above the window average.
     */
    private double minDbAvg = 40;
    /**
     * Height above the baseline of the previous point; detectSnorePeak treats a drop from above
     * the margin to at or below it as the end of a peak.
     */
    private double lastPeakDiff = 0;
    private long prevPeakStart = 0;
    /**
     * End time of the last finished peak, regular or irregular; detectSnorePeak measures cycle
     * lengths from it. resetState does not clear it.
     */
    private long prevPeakEnd = 0;
    /**
     * Number of consecutive regular peaks; it returns to 0 on any irregular peak or on a gap
     * longer than maxCycleMs.
     */
    private int breathCycleCount = 0;
    private long snoreDurationMs = 0;

    /**
     * Up to four peak end times, oldest first, so a full list spans three cycles. Only the size of
     * peakDbList is read.
     */
    private List<Long> peakTimes = null;
    private List<Double> peakDbList = null;
    /**
     * Parallel lists of window readings and their timestamps; they are created lazily and set to
     * null by resetState.
     */
    private List<Double> recentDbs = null;
    private List<Long> recentTimes = null;

    /**
     * Night totals of irregular peaks counted as movements and as turns; saveState persists them.
     */
    private int snore2ActCount = 0;
    private int snore2TurnCount = 0;
    private long lastTurnTime = 0;
    private long lastStartTime = 0;
    /**
     * Highest absolute window average in the current peak; it is cleared on every point at or
     * below the margin.
     */
    private double maxPeakDb = 0;
    /**
     * Breaths per minute, smoothed with 1% weight per counted cycle from a value clamped to
     * 12..20; it starts at 16.
     */
    private float breathRate = defaultBreathRate;
    private long lastBreathTime = 0;
    public final static float defaultBreathRate = 16;

    /**
     * Adds up only the entries above 0, so zero, negative and NaN values are skipped; [3.0, -1.0,
     * 2.5] gives 5.5. It also clears pendingPeakCount.
     */
    public void sumDbFor2min(List<Double> data_mV, int dataCount) {
        pendingPeakCount = 0;
        dbSumFor2min = 0d;
        Iterator<Double> itr = data_mV.iterator();
        while (itr.hasNext()) {
            double d = itr.next();
            if (d > 0d) {
                dbSumFor2min += d;
            }
        }
        Log.d("test", "handleDataFor2min::dbSumFor2min::" + dbSumFor2min);
    }

    public double getDbSumFor2min() {
        return dbSumFor2min;
    }

    /**
     * Counts at most one activity per 2000 ms, measured from the last counted one: after a count
     * at 10000, a call at 11500 is ignored and a call at 12001 counts.
     */
    public void recordActivity(long currentTime) {
        if (currentTime - lastActTime > 2000) {
            lastActTime = currentTime;
            actCount2min++;
            Log.d("test", "actCountFor2min动作次数::" + actCount2min);
        }
    }

    /**
     * Clears the per-night peak state and totals. It leaves breathRate, minDbAvg, prevPeakEnd,
     * maxPeakDb, lastBreathTime, lastActTime and actCount2min untouched, and the nulled lists are
     * recreated on the next sample.
     */
    public void resetState() {
        simpleAvgDb = 40;
        baselineDb = 40;
        snoreCountAtNight = 0;
        lastPeakDiff = 0;
        prevPeakStart = 0;
        breathCycleCount = 0;
        snoreDurationMs = 0;
        peakStartTime = 0;
        peakEndTime = 0;
        peakTimes = null;
        peakDbList = null;
        snore2ActCount = 0;
        snore2TurnCount = 0;
        lastTurnTime = 0;
        lastStartTime = 0;
        recentDbs = null;
        recentTimes = null;
    }

    /**
     * Writes the five values that loadState reads back, so a restarted session can continue the
     * night totals.
     */
    public void saveState(Context context) {
        AppPreferences.setCacheSnore(context, snoreDurationMs, snoreCountAtNight, breathRate, snore2ActCount, snore2TurnCount);
    }

    /**
     * Replaces the in-memory counters with the cached values, so any counts made since the last
     * saveState are discarded.
     */
    public void loadState(Context context) {
        snoreDurationMs = AppPreferences.getCacheSnoreTime(context);
        snoreCountAtNight = AppPreferences.getCacheSnoreCount(context);
        snore2ActCount = AppPreferences.getCacheSnoreActCount(context);
        snore2TurnCount = AppPreferences.getCacheSnoreTurnCount(context);
        breathRate = AppPreferences.getCacheSnoreFrequency(context);
    }

    /**
     * Readings outside (0, 200) are ignored. When mSoberUp is set, the average moves 10% toward
     * the reading. Otherwise a deviation above 1.5 counts as activity, is appended to recent, and
     * moves the average only 1%, so a burst barely shifts it. For example, with an average of 40,
     * a reading of 45 records 5 and gives 40.05, while a reading of 41 gives 40.1.
     */
    public void updateAvgDb(double db, List<Double> recent, boolean mSoberUp) {
        if (db > 0 && db < 200) {
            Log.d("db", "db::" + db + "\tsimpleAvg::" + simpleAvgDb);
                if (mSoberUp) {
                    simpleAvgDb = simpleAvgDb * 0.9 + db * 0.1;
                } else {
                    double compareTmp = Math.abs(db - simpleAvgDb);

                    Log.d("db", "compareTmp::" + compareTmp);
                    compareTmp = compareTmp > 1.5 ? compareTmp : 0;
                    if (compareTmp > 0) {
                        // Uses the wall clock, not the sample timestamps that detectSnorePeak uses
                        // for lastActTime.
                        recordActivity(System.currentTimeMillis());
                        recent.add(compareTmp);
                        simpleAvgDb = simpleAvgDb * 0.99 + db * 0.01;
                    } else {
                        simpleAvgDb = simpleAvgDb * 0.9 + db * 0.1;
                    }
                }
        }
    }

    public void addSnoreSample(double db, long timestamp) {
        Log.v("calculateSnore", "db::" + db + " , time::" + timestamp);
        // Readings outside (0, 120) are dropped before they reach the window.
        if ((db > 0 && db < 120) && !(String.valueOf(db).contains("n"))) {
            if (recentDbs == null) {
                recentDbs = new ArrayList<>();
            }

            recentDbs.add(db);

            if (recentTimes == null) {
                recentTimes = new ArrayList<>();
            }
            recentTimes.add(timestamp);


            // From the fifth sample on, each call averages the five newest readings, passes the
            // result on with the middle timestamp, and then drops the oldest so the window stays
            // at five. For example, readings 40, 42, 44, 46 and 48 average 44. With minDbAvg at
            // 40, it becomes 40.1 and the baseline goes from 40 to 40.01.
            if (recentDbs.size() > 4) {
                double avgDb = 0;
                for (int i = 0; i < recentDbs.size(); i++) {
                    avgDb += recentDbs.get(i);
                }
                avgDb /= recentDbs.size();

                minDbAvg = Math.min(minDbAvg, avgDb);
                minDbAvg += 0.1;
                baselineDb = baselineDb * 0.9 + minDbAvg * 0.1;

                detectSnorePeak(avgDb, recentTimes.get(2));
                recentDbs.remove(0);
                recentTimes.remove(0);
            }

        }




        else if ((db > 0 && db < 120) && !(String.valueOf(db).contains("n"))) {
            db = (Math.round(db * 10)) / 10f;

            if (recentDbs == null) {
                recentDbs = new ArrayList<>();
            }
            recentDbs.add(db);

            if (recentTimes == null) {
                recentTimes = new ArrayList<>();
            }
            recentTimes.add(timestamp);

            windowSize = defaultWindow;

            if (recentDbs.size() > windowSize) {
                double sum = 0;
                double maxDb = 0;
                double avgDb = 0;

                for (int i = 0; i < recentDbs.size(); i++) {
                    sum += recentDbs.get(i);
                    maxDb = Math.max(maxDb, recentDbs.get(i));
                }

                avgDb = sum / (float) recentDbs.size();
                avgDb = avgDb * 0.8f + maxDb * 0.2f;


                minDbAvg = Math.min(minDbAvg, avgDb);
                minDbAvg += 0.5 / (float) windowSize;
                Log.d("sherlock", "minDBAvg::" + minDbAvg);
                baselineDb = baselineDb * 0.95f + minDbAvg * 0.05f;
                detectSnorePeak(avgDb, recentTimes.get(recentTimes.size() / 2));
            }

            while (recentDbs.size() > windowSize) {
                recentDbs.remove(0);
                recentTimes.remove(0);
            }
        }
    }



    /**
     * Works as an edge detector on the height above the baseline: points above the margin extend
     * the current peak, and the first point at or below the margin closes it and judges it. For
     * example, a peak from 10000 to 11200 lasts 1200 ms; with the previous end at 7000 its cycle
     * is 4200 ms, so it is regular.
     */
    private void detectSnorePeak(double db, long timestamp) {
        if (db > 0 && db < 120) {

            if (peakDbList == null) {
                peakDbList = new ArrayList<>();
            }
            if (peakTimes == null) {
                peakTimes = new ArrayList<>();
            }

            double diff = db - baselineDb;
            if (diff > peakDbMargin) {
                peakDbList.add(diff);
                maxPeakDb = Math.max(maxPeakDb, db);
                if (peakDbList.size() == 1) {
                    peakStartTime = timestamp;
                }
            } else {
                if (lastPeakDiff > peakDbMargin) {
                    peakEndTime = timestamp;
                    long duration = peakEndTime - peakStartTime;
                    long cycleTime = peakEndTime - prevPeakEnd;
                    Log.d("sherlock", "波峰" + peakDbList.size() + "个点::时长::" + duration + "周期时长::" + cycleTime);

                    if (((duration < maxPeakIntervalMs) && (duration > minPeakIntervalMs)) && ((cycleTime > minCycleMs) && (cycleTime < maxCycleMs))) {


                        // A gap of more than maxCycleMs since the last stored end starts a new
                        // sequence.
                        if (peakTimes.size() > 0 && (peakEndTime - peakTimes.get(peakTimes.size() - 1)) > maxCycleMs) {
                            breathCycleCount = 0;
                            peakTimes.clear();
                        }


                        breathCycleCount++;
                        // Seeds a new sequence with the previous peak's end, so the first cycle
                        // has a start point.
                        if (peakTimes.isEmpty()) {
                            peakTimes.add(prevPeakEnd);
                        }
                        peakTimes.add(peakEndTime);
                        if (peakTimes.size() > 4) {
                            peakTimes.remove(0);
                        }

                        long peaksDuration = peakEndTime - peakTimes.get(0);
                        // Snores are counted only from the third consecutive regular cycle, and
                        // only when the three stored cycles together last strictly between 8400
                        // and 18000 ms.
                        if (breathCycleCount >= 3) {

                            if ((peaksDuration > 3 * minCycleMs) && (peaksDuration < 3 * maxCycleMs)) {
                                onBreathCycleDetected();

                                // At the third cycle, 3 snores and the whole three-cycle span are
                                // added at once; each later cycle adds 1 snore and its own cycle
                                // length. Here timestamp equals peakEndTime.
                                if (maxPeakDb > volumeThreshold) {
                                    if (breathCycleCount == 3) {
                                        snoreCountAtNight += 3;
                                        snoreDurationMs += (timestamp - peakTimes.get(0));
                                    } else {
                                        snoreCountAtNight += 1;
                                        snoreDurationMs += (peakEndTime - peakTimes.get(peakTimes.size() - 2));
                                    }
                                } else {
                                    Log.d("sherlock", "声音太小::" + maxPeakDb);
                                }

                                // Three cycles in peaksDuration ms, converted to cycles per minute
                                // with long division before the float conversion: 12000 ms gives
                                // 15, and 17000 ms gives 10, which is clamped to 12.
                                float breathRateTmp = 180000L / peaksDuration;
                                breathRateTmp = Math.max(12, breathRateTmp);
                                breathRateTmp = Math.min(20, breathRateTmp);

                                breathRate = (float) (0.99 * breathRate + 0.01 * breathRateTmp);
                                Log.d("sherlock", "breathRateTmp::" + breathRate);
                                reportEvent(11, snoreCountAtNight);
                                // snoreDurationMs / 6000 truncates to tenths of a minute, so 95000
                                // ms gives 1.5.
                                reportEvent(12, Math.round(snoreDurationMs / 6000) / 10.0);
                                reportEvent(15, Math.round(breathRate));

                                lastBreathTime = timestamp;
                            } else {
                                Log.d("sherlock", "N个鼾声时长不符合::" + peaksDuration);
                            }

                        }

                    } else {

                        // An irregular peak ends the sequence. It counts as a movement only if
                        // more than 5 s have passed since lastActTime, and because lastActTime is
                        // refreshed on every irregular peak, a run of them less than 5 s apart
                        // counts once.
                        breathCycleCount = 0;
                        peakTimes.clear();

                        if (timestamp - lastActTime > 5000) {
                            actCount2min++;
                            snore2ActCount++;
                            reportEvent(16, snore2ActCount);
                        }

                        if (duration > longPauseMs && (timestamp - lastTurnTime > 10000)) {
                            turnCount++;
                            snore2TurnCount++;
                            lastTurnTime = timestamp;
                            reportEvent(17, snore2TurnCount);
                        }

                        lastActTime = timestamp;

                    }

                    // Every finished peak, regular or not, becomes the start point for the next
                    // cycle length.
                    prevPeakStart = peakStartTime;
                    prevPeakEnd = peakEndTime;
                }

                // Runs on every point at or below the margin, not only at a peak's end, so a new
                // peak always starts with an empty list.
                peakDbList.clear();
                maxPeakDb = 0;
                if (timestamp - lastBreathTime > 60000) {
                    onBreathTimeout();
                }

                onWaveEnd(timestamp);
            }

            // Stored after the edge check, so the next call compares against this point.
            lastPeakDiff = diff;

            double diff_ = Math.round(diff * 10) / 10f;
        }
        else {
            Log.d("sherlock", "声音异常");
        }
    }

    public int getSnoreCountAtNight() {
        Log.v("SnoreAlgorithm", "snoreCountAtNight::" + snoreCountAtNight);
        return snoreCountAtNight;
    }

    /**
     * The long division truncates before rounding, so 119999 ms gives 1 minute.
     */
    public int getSnoreMinutes() {
        int snoreAccountTime = Math.round(snoreDurationMs / 60000);
        Log.v("SnoreAlgorithm", "snoreAccountTime::" + snoreAccountTime);
        return snoreAccountTime;
    }

    public int getBreathRate() {
        // The float rate is truncated, so 15.9 gives 15.
        int SnoreFrequency = (int) breathRate;
        Log.v("SnoreAlgorithm", "SnoreFrequency::" + SnoreFrequency);
        return SnoreFrequency;
    }

    public int getSnore2ActCount() {
        Log.v("SnoreAlgorithm", "getSnore2ActCountAtNight::" + snore2ActCount);
        return snore2ActCount;
    }

    public int getSnore2TurnCount() {
        Log.v("SnoreAlgorithm", "getSnore2TurnCountAtNight::" + snore2TurnCount);
        return snore2TurnCount;
    }


    /**
     * Groups the records into buckets of 1, 3 or 5 depending on their number, then labels each
     * bucket 0, 1 or 2 against two levels taken from the inner buckets. The first and last buckets
     * are always 2 when there are more than two buckets.
     */
    public void analyzeSnoreRecords(List<SnoreRecord> snoreRecords) {
        try {
            int number = snoreRecords.size();
            String recordDate[] = new String[number];
            int snoreCount[] = new int[number];

            for (int i = 0; i < number; i++) {
                SnoreRecord SnoreRecord = snoreRecords.get(i);
                recordDate[i] = SnoreRecord.getRecordDate();

                snoreCount[i] = SnoreRecord.getSnoreCount();
                Log.v("SnoreAlgorithm", "handleData::" + "recordDate[" + i + "]::" + recordDate[i]);
                Log.v("SnoreAlgorithm", "handleData::" + "snoreCount[" + i + "]::"
                        + snoreCount[i]);
                Log.v("SnoreAlgorithm", "handleData::" + "decibels[" + i + "]::"
                        + SnoreRecord.getDecibels());
            }
            // The merge factor is 5 for more than 120 records, 3 for more than 60, and otherwise
            // 1.
            if (number > 120) {
                mergeCount = 5;
            } else if (number > 60) {
                mergeCount = 3;
            } else {
                mergeCount = 1;
            }
            Log.v("SnoreAlgorithm", "handleData::" + "mergedCount::" + mergeCount);

            // Rounds up so that a partial last bucket gets its own slot; 62 records at factor 3
            // give 21 buckets with 2 left over.
            int mergedSize;
            if (number % mergeCount == 0) {
                mergedSize = number / mergeCount;
                mergedSurplus = 0;
            } else {
                mergedSize = number / mergeCount + 1;
                mergedSurplus = number % mergeCount;
            }
            Log.v("SnoreAlgorithm", "handleData::" + "mergedSize::" + mergedSize);
            Log.v("SnoreAlgorithm", "handleData::" + "mergedSurplus::" + mergedSurplus);

            mergedDates = new String[mergedSize];
            snoreCounts = new int[mergedSize];

            // A bucket takes the date of its last record; the partial last bucket is given the
            // date of the final record below.
            for (int i = 0; i < number; i++) {
                snoreCounts[i / mergeCount] += snoreCount[i];
                if (i % mergeCount == mergeCount - 1) {
                    mergedDates[i / mergeCount] = recordDate[i];
                }
            }
            if (mergedSurplus > 0) {
                mergedDates[mergedSize - 1] = recordDate[number - 1];
                // Scales the partial bucket up to a full bucket with integer division: a sum of 7
                // over 2 records at factor 3 gives 7 / 2 * 3 = 9.
                snoreCounts[mergedSize - 1] = snoreCounts[mergedSize - 1] / mergedSurplus * mergeCount;
            }
            double snoreLine = 0d;
            double snoreGroupAverage_large = 0d;
            // The levels come only from the inner buckets. snoreLine is the mean of those at or
            // below the overall mean, and snoreGroupAverage_large is the mean of those above it.
            // Inner counts 2, 4 and 9 give a mean of 5, a line of 3 and an upper level of 9.
            if (mergedSize > 2) {
                int average_size = 0;
                double snoreAllCount = 0;
                for (int j = 1; j < mergedSize - 1; j++) {
                    // Negative counts are left out of the mean but are still sorted into a group
                    // in the next loop.
                    if (snoreCounts[j] >= 0) {
                        snoreAllCount += snoreCounts[j];
                        average_size++;
                    } else {
                        Log.v("SnoreAlgorithm", "handleData::" + "合并点::"
                                + "异常值");
                    }
                }
                double snoreAverage = snoreAllCount / average_size;

                int average_size_large = 0;
                int average_size_small = 0;
                double snoreAll_large = 0d;
                double snoreAll_small = 0d;
                for (int j = 1; j < mergedSize - 1; j++) {
                    if (snoreCounts[j] > snoreAverage) {
                        average_size_large++;
                        snoreAll_large += snoreCounts[j];
                        Log.v("SnoreAlgorithm",
                                "handleData::" + "average_size_large::"
                                        + average_size_large);
                    } else {
                        average_size_small++;
                        snoreAll_small += snoreCounts[j];
                        Log.v("SnoreAlgorithm",
                                "handleData::" + "average_size_small::"
                                        + average_size_small);
                    }
                }



                if(average_size_large > 0) {
                    snoreGroupAverage_large = snoreAll_large / average_size_large;
                }
                if(average_size_small > 0) {
                    snoreLine = snoreAll_small / average_size_small;
                }
            }

            Log.v("SnoreAlgorithm", "handleData::" + "snoreLine::" + snoreGroupAverage_large);
            Log.v("SnoreAlgorithm", "handleData::" + "quietLine::" + snoreLine);

            snoreBarChart = new int[mergedSize];
            deepCount = 0;
            wakeUpCount = 0;
            shallowCount = 0;

            // Inner buckets at or below snoreLine get 0, those at or above the upper level get 2,
            // and the rest get 1; counts 2, 4 and 9 become 0, 1 and 2.
            if (mergedSize > 2) {

                wakeUpCount = 2;
                snoreBarChart[0] = 2;
                snoreBarChart[snoreBarChart.length - 1] = 2;

                for (int i = 1; i < mergedSize - 1; i++) {

                    if(snoreCounts[i] <= snoreLine){
                        snoreBarChart[i] = 0;
                    }else if(snoreCounts[i] >= snoreGroupAverage_large){
                        snoreBarChart[i] = 2;
                    }else{
                        snoreBarChart[i] = 1;
                    }
                }




                // Walking forward from the start, every label before the first 1 becomes 2; the
                // backward loop below does the same from the end.
                for (int i = 1; i < mergedSize; i++) {
                    if(snoreBarChart[i] != 1){
                        Log.e("handleData", "sleepStartIndex::" + i);
                        snoreBarChart[i] = 2;
                    }else {
                        break;
                    }

                }
                for (int i = mergedSize - 2; i > 0; i--) {
                    if(snoreBarChart[i] != 1){
                        Log.e("handleData", "sleepStpoIndex::" + i);
                        snoreBarChart[i] = 2;
                    }else {
                        break;
                    }
                }

                // A 0 directly after a 2 becomes 1. Because the scan runs forward, the new 1 stops
                // the change from spreading: 2, 0, 0 becomes 2, 1, 0. The first two and last two
                // buckets are not changed here.
                for (int i = 2; i < mergedSize - 2; i++) {
                    if(snoreBarChart[i] == 0 && snoreBarChart[i - 1] == 2) {
                        snoreBarChart[i] = 1;
                    }
                }


                // Only the inner buckets are counted here, since wakeUpCount already holds 2 for
                // the two edge buckets.
                for (int i = 1; i < mergedSize - 1; i++) {
                    if (snoreBarChart[i] == 0) {
                        deepCount++;
                    } else if(snoreBarChart[i] == 2) {
                        wakeUpCount++;
                    }else {
                        shallowCount++;
                    }
                }


            } else {

                // With two or fewer buckets this loop does not run, so every count stays 0 and the
                // chart stays all 0.
                wakeUpCount = 0;
                for (int i = 1; i < mergedSize - 1; i++) {

                    wakeUpCount++;
                    snoreBarChart[i] = 2;
                }
            }

        } catch (Exception e) {
            // Exceptions are printed and swallowed, leaving the fields as far as they were set.
            e.printStackTrace();
        }

    }



    /**
     * Applies the same bucketing and labelling to turn counts and also totals them into
     * allTurnAroundCount. Unlike analyzeSnoreRecords, it marks every bucket 2 when there are two
     * or fewer.
     */
    public void analyzeTurnRecords(List<SleepDetail> sleepDetails) {
        try {
            int number = sleepDetails.size();
            String recordDate[] = new String[number];
            int snoreCount[] = new int[number];
            allTurnAroundCount = 0;

            for (int i = 0; i < number; i++) {
                SleepDetail SnoreRecord = sleepDetails.get(i);
                recordDate[i] = SnoreRecord.getRecordDate();

                snoreCount[i] = SnoreRecord.getTurnCount();
                allTurnAroundCount += SnoreRecord.getTurnCount();
            }
            if (number > 120) {
                mergeCount = 5;
            } else if (number > 60) {
                mergeCount = 3;
            } else {
                mergeCount = 1;
            }

            int mergedSize;
            if (number % mergeCount == 0) {
                mergedSize = number / mergeCount;
                mergedSurplus = 0;
            } else {
                mergedSize = number / mergeCount + 1;
                mergedSurplus = number % mergeCount;
            }

            mergedDates = new String[mergedSize];
            snoreCounts = new int[mergedSize];

            for (int i = 0; i < number; i++) {
                snoreCounts[i / mergeCount] += snoreCount[i];
                if (i % mergeCount == mergeCount - 1) {
                    mergedDates[i / mergeCount] = recordDate[i];
                }
            }
            if (mergedSurplus > 0) {
                mergedDates[mergedSize - 1] = recordDate[number - 1];
                snoreCounts[mergedSize - 1] = snoreCounts[mergedSize - 1] / mergedSurplus * mergeCount;
            }
            double snoreLine = 0d;
            double snoreGroupAverage_large = 0d;
            if (mergedSize > 2) {
                int average_size = 0;
                double snoreAllCount = 0;
                for (int j = 1; j < mergedSize - 1; j++) {
                    if (snoreCounts[j] >= 0) {
                        snoreAllCount += snoreCounts[j];
                        average_size++;
                    }
                }
                double snoreAverage = snoreAllCount / average_size;

                int average_size_large = 0;
                int average_size_small = 0;
                double snoreAll_large = 0d;
                double snoreAll_small = 0d;
                for (int j = 1; j < mergedSize - 1; j++) {
                    if (snoreCounts[j] > snoreAverage) {
                        average_size_large++;
                        snoreAll_large += snoreCounts[j];
                    } else {
                        average_size_small++;
                        snoreAll_small += snoreCounts[j];
                    }
                }



                if(average_size_large > 0) {
                    snoreGroupAverage_large = snoreAll_large / average_size_large;
                }
                if(average_size_small > 0) {
                    snoreLine = snoreAll_small / average_size_small;
                }
            }


            snoreBarChart = new int[mergedSize];
            deepCount = 0;
            wakeUpCount = 0;
            shallowCount = 0;

            if (mergedSize > 2) {

                wakeUpCount = 2;
                snoreBarChart[0] = 2;
                snoreBarChart[snoreBarChart.length - 1] = 2;

                for (int i = 1; i < mergedSize - 1; i++) {

                    if(snoreCounts[i] <= snoreLine){
                        snoreBarChart[i] = 0;
                    }else if(snoreCounts[i] >= snoreGroupAverage_large){
                        snoreBarChart[i] = 2;
                    }else{
                        snoreBarChart[i] = 1;
                    }
                }



                for (int i = 1; i < mergedSize; i++) {
                    if(snoreBarChart[i] != 1){
                        snoreBarChart[i] = 2;
                    }else {
                        break;
                    }

                }
                for (int i = mergedSize - 2; i > 0; i--) {
                    if(snoreBarChart[i] != 1){
                        snoreBarChart[i] = 2;
                    }else {
                        break;
                    }
                }

                for (int i = 2; i < mergedSize - 2; i++) {
                    if(snoreBarChart[i] == 0 && snoreBarChart[i - 1] == 2) {
                        snoreBarChart[i] = 1;
                    }
                }


                for (int i = 1; i < mergedSize - 1; i++) {
                    if (snoreBarChart[i] == 0) {
                        deepCount++;
                    } else if(snoreBarChart[i] == 2) {
                        wakeUpCount++;
                    }else {
                        shallowCount++;
                    }
                }


            } else {

                wakeUpCount = 0;
                for (int i = 0; i < mergedSize; i++) {

                    wakeUpCount++;
                    snoreBarChart[i] = 2;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Checks whether the latest value lies above a threshold derived from the value groups
    // and not above the smoothed average of the last points.
    public boolean isLastValueInRange(List<SleepDetail> sleepDetails) {
        int number = sleepDetails.size();
        double[] points = new double[number];
        // The list must not be empty, since the last element is read directly.
        double lastValue = sleepDetails.get(number - 1).getTurnCount();
        double allCount = 0d;
        double maxValue = 0d;
        double minValue = 100000d;
        for (int i = 0; i < number; i++) {
            double value = sleepDetails.get(i).getTurnCount();
            allCount += value;
            if (value >= maxValue) {
                maxValue = value;
            }
            if (value < minValue) {
                minValue = value;
            }
        }
        double average = allCount / number;

        int size_small = 0;
        int size_large = 0;
        double all_small = 0d;
        double all_large = 0d;
        for (int i = 0; i < number; i++) {
            double value = sleepDetails.get(i).getTurnCount();
            if (value > average) {
                size_large++;
                all_large += value;
            } else {
                size_small++;
                all_small += value;
            }
        }
        double average_large = all_large / size_large;
        double average_small = all_small / size_small;

        int size_middle = 0;
        double all_middle = 0d;
        for (int i = 0; i < number; i++) {
            double value = sleepDetails.get(i).getTurnCount();
            if (value <= average_large && value >= average_small) {
                size_middle++;
                all_middle += value;
            }
            points[i] = value;
        }
        // The threshold is the mean of the values lying between the two group means, averaged with
        // the lower group mean. Values 1, 2, 3 and 10 have a mean of 4, a lower mean of 2 and an
        // upper mean of 10; the middle values 2, 3 and 10 average 5, so the threshold is 3.5.
        double threshold = (all_middle / size_middle + average_small) / 2.0;
        // smoothPoints overwrites the points array in place.
        double pointsAvg = averageOfLastPoints(smoothPoints(threshold, points));
        return lastValue > threshold && lastValue <= pointsAvg;
    }

    private double averageOfLastPoints(double[] points) {
        double sum = 0d;
        double pointsAvg;
        // Takes the mean of the last five points, or of all of them when there are fewer; an empty
        // array gives NaN.
        if (points.length >= 5) {
            for (int i = points.length - 5; i < points.length; i++) {
                sum += points[i];
            }
            pointsAvg = sum / 5d;
        } else {
            for (int i = 0; i < points.length; i++) {
                sum += points[i];
            }
            pointsAvg = sum / (double) points.length;
        }
        Log.d("test", "pointsAvg::" + pointsAvg);
        return pointsAvg;
    }

    // Replaces each point by the mean of weighted values over a window of up to the last 11 points.
    private double[] smoothPoints(double threshold, double[] points) {
        // previous carries over between windows, so the first value in each window is weighted
        // against the last value read in the one before; for i = 0 it is 0, so a single point of
        // 10 becomes 7.
        double previous = 0d;
        for (int i = 0; i < points.length; i++) {
            int count;
            double sum;
            if (i < 10) {
                count = 0;
                sum = 0d;
                for (int j = 0; j <= i; j++) {
                    double value = points[j];
                    sum += weightedAverage(value, previous);
                    previous = value;
                    count++;
                }
            } else {
                count = 0;
                sum = 0d;
                for (int j = i - 10; j < i + 1; j++) {
                    double value = points[j];
                    sum += weightedAverage(value, previous);
                    previous = value;
                    count++;
                }
            }
            // Writing the result back means that later windows read already smoothed values for
            // the earlier points.
            points[i] = sum / (double) count;
            Log.e("test", " SleepQualityAdd[" + i + "]::" + points[i]);
        }
        return points;
    }

    private double weightedAverage(double current, double previous) {
        return 0.7 * current + 0.3 * previous;
    }


    /**
     * Stays at 5 until an analysis sets it; the time getters multiply by it.
     */
    private int mergeCount = 5;
    private int mergedSurplus = 0;

    private String[] mergedDates;
    private int[] snoreCounts;

    private int deepCount = 0;
    private int wakeUpCount = 0;
    private int shallowCount = 0;

    private int[] snoreBarChart;

    /**
     * Clears the counter that recordActivity and detectSnorePeak raise, so callers read it with
     * getActCount2min and then reset it.
     */
    public void resetActCount() {
        actCount2min = 0;
    }

    public int getActCount2min() {
        return actCount2min;
    }

    /**
     * The array stays null until one of the analyze methods has run.
     */
    public String[] getMergedDates() {
        Log.v("SnoreAlgorithm", "merged_recordDate::" + mergedDates.toString());
        return mergedDates;
    }

    public int getMergedCount() {
        Log.v("SnoreAlgorithm", "mergedCount::" + mergeCount);
        return mergeCount;
    }

    public int getMergedSurplus() {
        Log.v("SnoreAlgorithm", "mergedSurplus::" + mergedSurplus);
        return mergedSurplus;
    }

    public int[] getSnoreBarChart() {
        Log.v("SnoreAlgorithm", "SnoreBarChar::" + snoreBarChart);
        return snoreBarChart;
    }

    public int[] getSnoreCounts() {
        Log.v("SnoreAlgorithm", "SnoreCount::" + snoreCounts);
        return snoreCounts;
    }

    /**
     * Bucket count times 2 times the merge factor: 4 deep buckets at factor 3 give 24. The two
     * getters below follow the same rule.
     */
    public int getDeepTime() {
        Log.v("SnoreAlgorithm", "DeepTime::" + deepCount);
        return deepCount * 2 * mergeCount;
    }

    public int getWakeUpTime() {
        Log.v("SnoreAlgorithm", "WakeUpTime::" + wakeUpCount);
        return wakeUpCount * 2 * mergeCount;
    }

    public int getShallowTime() {
        Log.v("SnoreAlgorithm", "ShallowTime::" + shallowCount);
        return shallowCount * 2 * mergeCount;
    }

    public int getAllTurnAroundCount() {
        Log.v("SnoreAlgorithm", "allTurnAroundCount::" + allTurnAroundCount);
        return allTurnAroundCount;
    }

    private void sendEvent(int type, Object value) {
    }

    private void reportEvent(int type, Object value) {
    }

    private void onBreathCycleDetected() {
    }

    private void onBreathTimeout() {
    }

    private void onWaveEnd(long timestamp) {
    }


}
