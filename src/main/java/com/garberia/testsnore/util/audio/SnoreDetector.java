/*
 * Analyses a series of noise readings in two separate ways. processDecibels steps through a list
 * and builds runs of up and down steps. It marks candidate snore start and end times in ms as
 * sample position times sampleRateMs, and counts candidates whose length and loudness fit the
 * limits; this step state persists across calls. handleData instead sums stored readings into
 * buckets, derives two thresholds and labels each bucket 0, 1 or 2, which the getters report as
 * dates, chart values and scaled counts.
 */
package com.garberia.testsnore.util.audio;

import android.util.Log;

import java.util.List;

public class SnoreDetector {
    int zeroCounter;
    /**
     * A start needs upStreak above 4, which is five qualifying steps in a row; an end needs
     * downStreak above 3, which is four in a row.
     */
    int upThreshold;
    int downThreshold;
    private double totalDecibel;
    int minSnoreDuration;
    int maxSnoreDuration;
    int minIntervalMs;
    int maxIntervalMs;
    int snoreStartIndex;
    int snoreEndIndex;
    long snoreDuration;
    long intervalDuration;
    double minDecibel;
    int sampleCount;
    private int snoreCount;
    double currentDecibel;
    double previousDecibel;
    int snoreSampleCount;
    int upStreak;
    int downStreak;
    int stepCount;

    private int mergeCount;
    private int mergeSurplus;
    private String[] mergedRecordDates;
    private int[] snoreBarChart;

    private int deepSleepCount;
    private int wakeUpCount;
    private int shallowSleepCount;

    public SnoreDetector() {
        this.totalDecibel = 0.0;
        this.snoreCount = 0;
        this.zeroCounter = 0;
        this.upThreshold = 4;
        this.downThreshold = 3;
        this.minSnoreDuration = 600;
        this.maxSnoreDuration = 4000;
        this.minIntervalMs = 1400;
        this.maxIntervalMs = 4000;
        this.snoreStartIndex = 0;
        this.snoreEndIndex = 0;
        this.snoreDuration = 0;
        this.intervalDuration = 0;
        this.minDecibel = 50.0;
        this.sampleCount = 0;
        this.currentDecibel = 0.0;
        // Because this starts at 0, the first reading above 2 is an up step.
        this.previousDecibel = 0.0;
        this.snoreSampleCount = 0;
        this.upStreak = 0;
        this.downStreak = 0;
        this.stepCount = 0;

        // 打鼾合并数据.
        this.mergeCount = 5; // 每5个相加.
        this.mergeSurplus = 0;
        this.deepSleepCount = 0;
        this.wakeUpCount = 0;
        this.shallowSleepCount = 0;
    }

    /**
     * Resets only position, running total and count; streaks, previousDecibel and the start and
     * end marks carry over from the last call.
     */
    public void processDecibels(List<Double> decibels, int sampleRateMs) {
        this.sampleCount = 0;
        this.totalDecibel = 0.0;
        this.snoreCount = 0;

        for (double decibel : decibels) {
            this.sampleCount++;

            processSample(decibel, sampleRateMs);
        }
    }

    private void processSample(double decibel, int sampleRateMs) {
        // Readings whose text holds a lowercase n, as Infinity and -Infinity do, are dropped here.
        // sampleCount has already advanced, so the time axis still moves.
        if (String.valueOf(decibel).contains("n")) {
            return;
        }
        this.snoreSampleCount++;
        this.totalDecibel += decibel;

        this.currentDecibel = decibel;
        Log.d("test", "幅度::" + (this.currentDecibel - this.previousDecibel));

        // A rise of more than 2, or a non-rise of at most 2, is an up step. A small rise, or a
        // drop of more than 2, is a down step, and each kind resets the other streak. From 40,
        // readings of 45, 40 or 39 are up steps, and 42 or 36 are down steps.
        if (this.currentDecibel > this.previousDecibel) {

            if (Math.abs(this.currentDecibel - this.previousDecibel) > 2) {
                this.upStreak++;
                this.downStreak = 0;
                Log.d("test", "方向::" + this.upStreak);
            } else {
                this.downStreak++;
                this.upStreak = 0;
                Log.d("test", "方向::-" + this.downStreak);
            }
        } else {

            if (Math.abs(this.currentDecibel - this.previousDecibel) > 2) {
                this.downStreak++;
                this.upStreak = 0;
                Log.d("test", "方向::-" + this.downStreak);
            } else {
                this.upStreak++;
                this.downStreak = 0;
                Log.d("test", "方向::" + this.upStreak);
            }
        }

        Log.d("test", "upTimes::" + this.upStreak + "downTimes"
                + "::" + this.downStreak);

        this.previousDecibel = this.currentDecibel;

        // upStreak is not cleared here, so each further up step while it stays above 4 moves the
        // start mark to the current time.
        if (this.upStreak > this.upThreshold) {
            this.snoreStartIndex = (this.sampleCount * sampleRateMs);
            this.intervalDuration = (this.snoreStartIndex - this.snoreEndIndex);

            Log.d("test",
                    "打呼间隔时长::" + this.snoreDuration);
            if (this.intervalDuration > this.minIntervalMs
                    && this.snoreDuration < this.maxIntervalMs) {
                Log.d("test", this.snoreSampleCount + "::" + "符合打呼间隔::"
                        + this.intervalDuration + "");
            } else {
                Log.d("test", this.snoreSampleCount
                        + "::" + "不符合打呼间隔::" + this.intervalDuration);
            }
        }

        // Needs a start mark above 0. With sampleRateMs 200, a start mark of 2000 ms and an end at
        // sample 17 (3400 ms) give 1400 ms. That lies between 600 and 4000, so it counts if the
        // current reading is above 50.
        if (this.snoreStartIndex > 0 && this.downStreak > this.downThreshold) {
            this.snoreEndIndex = (this.sampleCount * sampleRateMs);
            this.snoreDuration = (this.snoreEndIndex - this.snoreStartIndex);
            Log.d("test", "打呼时长::" + this.snoreDuration + "");
            if (this.snoreDuration > this.minSnoreDuration
                    && this.snoreDuration < this.maxSnoreDuration
                    && decibel > this.minDecibel) {
                Log.d("test", this.snoreSampleCount + "::" + "符合打呼::"
                        + this.snoreDuration + "");
                this.snoreCount += 1;
                this.snoreSampleCount = 0;
                this.upStreak = 0;
                this.downStreak = 0;
            } else {
                Log.d("test", "::" + "不符合打呼" + this.snoreDuration + "");
            }
            // The start mark moves to now in both branches, so the next end is measured from here
            // unless an up run sets a new start first.
            this.snoreStartIndex = (this.sampleCount * sampleRateMs);
        }

    }

    public int getSnoreCount() {
        return snoreCount;
    }

    public double getTotalDecibel() {
        return totalDecibel;
    }

    /**
     * Any exception, for example a null list or a decibels string that Double.parseDouble rejects,
     * is caught and printed. Fields already assigned keep their new values; the rest keep those of
     * the previous call.
     */
    public void handleData(List<SnoreEntity> list) {
        try {
            int allSize = list.size();
            // 各时刻
            String[] recordDate = new String[allSize];
            // 各时刻噪音分贝
            double[] decibel = new double[allSize];
            for (int i = 0; i < allSize; i++) {
                SnoreEntity entity = list.get(i);
                recordDate[i] = entity.getRecordDate();
                decibel[i] = Double.parseDouble(entity.getDecibels());
            }

            // 根据数据个数不同合并
            if (allSize > 120) {
                mergeCount = 5;
            } else if (allSize > 60) {
                mergeCount = 3;
            } else {
                mergeCount = 2;
            }

            Log.v("SnoreAlgorithm", "handleData::mergedCount::" + mergeCount);

            // 合并后size计算
            int mergedSize;
            // Ceiling division: 7 readings in buckets of 2 give 4 buckets with a surplus of 1, and
            // an empty list gives 0 buckets.
            if (allSize % mergeCount == 0) {
                mergedSize = allSize / mergeCount;
                mergeSurplus = 0;
            } else {
                mergedSize = allSize / mergeCount + 1;
                mergeSurplus = allSize % mergeCount;
            }

            Log.v("SnoreAlgorithm", "handleData::mergedSize::" + mergedSize);
            Log.v("SnoreAlgorithm", "handleData::mergedSurplus::" + mergeSurplus);

            // 合并
            double[] merged_decibel = new double[mergedSize];
            mergedRecordDates = new String[mergedSize];
            for (int i = 0; i < allSize; i++) {
                // Buckets hold sums, not means. A full bucket takes its last reading's date. The
                // short last bucket then takes the final date and has its sum scaled by mergeCount
                // over mergeSurplus, so one reading of 40 with mergeCount 2 becomes 80.
                merged_decibel[i / mergeCount] += decibel[i];
                if (i % mergeCount == mergeCount - 1)
                    mergedRecordDates[i / mergeCount] = recordDate[i];

                Log.v("SnoreAlgorithm", "handleData::merged_decibel["
                        + i / mergeCount + "]::"
                        + merged_decibel[i / mergeCount]);
                Log.v("SnoreAlgorithm", "handleData::merged_recordDate["
                        + i / mergeCount + "]::"
                        + mergedRecordDates[i / mergeCount]);
            }

            // 除以合并系数
            if (mergeSurplus > 0) {
                // 时间取靠秒
                mergedRecordDates[mergedSize - 1] = recordDate[allSize - 1];
                // 除以合并系数
                merged_decibel[mergedSize - 1] = merged_decibel[mergedSize - 1] / mergeSurplus * mergeCount;
            }

            // 计算各区间阈值
            double snoreLine = 0;
            double quietLine = 0;
            // snoreLine is the mean of interior buckets above the overall mean, and quietLine the
            // mean of the other interior buckets; the first and last buckets only feed the overall
            // mean. Sums 60, 100, 40, 90, 70 give mean 72, snoreLine 95 and quietLine 40.
            if (mergedSize > 2) {
                double sumDecibel = 0;
                for (double v : merged_decibel) {
                    sumDecibel += v;
                }
                double middleValue = sumDecibel / mergedSize;
                double snoreSum = 0;
                double quietSum = 0;
                int snoreCount = 0;
                int quietCount = 0;
                for (int i = 1; i < mergedSize - 1; i++) {
                    if (merged_decibel[i] > middleValue) {
                        snoreCount++;
                        snoreSum += merged_decibel[i];
                    } else {
                        quietCount++;
                        quietSum += merged_decibel[i];
                    }
                }

                // An empty group gives 0/0, which is NaN without an exception; NaN compares false,
                // so that line then claims no buckets.
                snoreLine = snoreSum / snoreCount;
                quietLine = quietSum / quietCount;
            }
            Log.v("SnoreAlgorithm", "handleData::snoreLine::" + snoreLine);
            Log.v("SnoreAlgorithm", "handleData::quietLine::" + quietLine);

            snoreBarChart = new int[mergedSize];
            deepSleepCount = 0;
            wakeUpCount = 0;
            shallowSleepCount = 0;
            // Checked in order deep, wake, shallow. With two or fewer buckets both lines stay 0,
            // so any positive bucket is 2. The example above yields 2 for 100, 0 for 40, and 1 for
            // 60, 90 and 70.
            for (int i = 0; i < mergedSize; i++) {
                if (merged_decibel[i] <= quietLine) {
                    deepSleepCount++;
                    snoreBarChart[i] = 0;
                } else if (merged_decibel[i] >= snoreLine) {
                    wakeUpCount++;
                    snoreBarChart[i] = 2;
                } else {
                    shallowSleepCount++;
                    snoreBarChart[i] = 1;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Before handleData has run the array is null and this logging call throws
     * NullPointerException.
     */
    public String[] getMergedRecordDates() {
        Log.v("SnoreAlgorithm",
                "merged_recordDate::" + mergedRecordDates.toString());
        return mergedRecordDates;
    }

    public int getMergeCount() {
        Log.v("SnoreAlgorithm", "mergedCount::" + mergeCount);
        return mergeCount;
    }

    public int getMergeSurplus() {
        Log.v("SnoreAlgorithm", "mergedSurplus::" + mergeSurplus);
        return mergeSurplus;
    }

    public int[] getSnoreBarChart() {
        Log.v("SnoreAlgorithm", "SnoreBarChar::" + snoreBarChart);
        return snoreBarChart;
    }

    /**
     * Bucket count times 2 times mergeCount: 10 deep buckets with mergeCount 5 give 100.
     */
    public int getDeepTime() {
        Log.v("SnoreAlgorithm", "DeepTime::" + deepSleepCount);
        return deepSleepCount * 2 * mergeCount;
    }

    public int getWakeUpTime() {
        Log.v("SnoreAlgorithm", "WakeUpTime::" + wakeUpCount);
        return wakeUpCount * 2 * mergeCount;
    }

    public int getShallowTime() {
        Log.v("SnoreAlgorithm", "ShallowTime::" + shallowSleepCount);
        return shallowSleepCount * 2 * mergeCount;
    }
}
