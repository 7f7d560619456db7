/*
 * Declares storage for MixEntity records, where insertRecord returns an int. findRecordMaps and
 * findRecordMapsByKey return their rows as lists of String-to-Object HashMaps.
 */
package com.garberia.hypnotherapist.util.dao;

import com.garberia.hypnotherapist.util.family.MixEntity;

import java.util.ArrayList;
import java.util.HashMap;

public abstract interface MapDao
{
    public abstract int insertRecord(MixEntity mixEntity);

    public abstract ArrayList<MixEntity> findAllRecords();

    public abstract boolean hasRecord(String record);

    public abstract ArrayList<HashMap<String, Object>> findRecordMaps(String mixId);

    public abstract ArrayList<HashMap<String, Object>> findRecordMapsByKey(String key);
}
