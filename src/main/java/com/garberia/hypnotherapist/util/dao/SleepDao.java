package com.garberia.hypnotherapist.util.dao;

import android.util.SparseArray;

import com.garberia.hypnotherapist.util.family.SleepRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Sleep-record storage keyed by member id; the implementation shown backs it with one SQLite table
 * through a shared helper.
 */
public abstract interface SleepDao
{
    public abstract void insertSleep(SleepRecord paramSleepRecord);

    public abstract void insertSleepList(List<SleepRecord> paramList);

    /**
     * The implementation returns a non-null record even when no row matches, with its fields left
     * at defaults.
     */
    public abstract SleepRecord findSleepRecord(int paramInt1, int paramInt2);

    public abstract ArrayList<SleepRecord> findSleepsByMemberId(int paramInt, String paramString);

    public abstract int countSleeps(int paramInt);

    public abstract void updateSleepScore(String paramString, int paramInt1, int paramInt2);

    public abstract ArrayList<SleepRecord> findStartDates(int paramInt);

    public abstract ArrayList<SleepRecord> findSleepsByDate(String paramString, int paramInt);

    public abstract SleepRecord findSleepDetail(String paramString, int paramInt);

    public abstract void updateDetailSleepId(String paramString, int paramInt);

    public abstract int countSleepsByDate(String paramString, int paramInt);

    /**
     * Maps each day number found for the member and month to true; days without records are simply
     * absent.
     */
    public abstract SparseArray<Boolean> findSleepDateSet(int paramInt, String paramString);

    public abstract int countSleepDetails(int paramInt);

    public abstract void updateSleepState(int paramInt1, String paramString, int paramInt2);

    public abstract ArrayList<SleepRecord> findAllSleeps(int paramInt);

    public abstract ArrayList<SleepRecord> findPendingSleeps(int paramInt);

    public abstract ArrayList<SleepRecord> findStartDateSummaries(int paramInt);

    public abstract ArrayList<SleepRecord> findRecentStartDates(int paramInt);

    public abstract void saveSleepDetail(int paramInt1, String paramString1, String paramString2, int paramInt2);

    /**
     * Returns null when the member has no records.
     */
    public abstract String findFirstSleepId(int paramInt);

    /**
     * Returns null when nothing matches the member and date.
     */
    public abstract String findFirstValue(int paramInt, String paramString);

    public abstract void updateSleepTimes(String paramString1, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5);

    public abstract void updateSleepMetrics(String paramString1, int paramInt1, int paramInt2, int paramInt3, int paramInt4, int paramInt5, int paramInt6);
}
