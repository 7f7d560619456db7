/*
 * Declares storage for SnoreRecord entries, singly or as a list, with lookups by name or by member
 * id plus a time string; findDataRefs returns SleepDetail items for a String id.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.family.SleepDetail;
import com.garberia.hypnotherapist.util.family.SnoreRecord;

import java.util.List;

public abstract interface DataDao
{
    public abstract void insertData(SnoreRecord data);

    public abstract void insertDataList(List<SnoreRecord> dataList);

    public abstract List<SnoreRecord> findDataByName(String name);

    public abstract List<SnoreRecord> findDataItems(int memberId, String time);

    public abstract List<SleepDetail> findDataRefs(String id);
}
