package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.family.SleepDetail;
import com.garberia.hypnotherapist.util.family.SnoreRecord;

import java.util.List;

/**
 * Snore record storage plus lookups of linked SleepDetail entries.
 */
public abstract interface DataDao
{
    public abstract void insertData(SnoreRecord paramSnoreRecord);

    public abstract void insertDataList(List<SnoreRecord> paramList);

    public abstract List<SnoreRecord> findDataByName(String paramString);

    public abstract List<SnoreRecord> findDataItems(int paramInt, String paramString);

    public abstract List<SleepDetail> findDataRefs(String paramString);
}
