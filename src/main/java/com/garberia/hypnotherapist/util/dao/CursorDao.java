/*
 * Declares row access by an Integer id that returns raw android.database.Cursor objects instead of
 * mapped entities. Each query hands back an open cursor that the caller then owns and should
 * close, as MendaleSleepAllIfcImpl does with its helper's cursors.
 */
package com.garberia.hypnotherapist.util.dao;

import android.database.Cursor;

public abstract interface CursorDao
{
    public abstract long insertEntry(Integer paramInteger, String paramString1, String paramString2);

    public abstract boolean deleteById(Integer paramInteger);

    public abstract boolean updateEntry(Integer paramInteger, int paramInt1, String paramString, float paramFloat);

    public abstract boolean existsById(Integer paramInteger);

    public abstract Cursor queryAll(String[] paramArrayOfString);

    public abstract Cursor queryByIntArg(String[] paramArrayOfString, String paramString, int paramInt);

    /**
     * The ...ByArg queries take a column array, a String and an Object; queryByIntArg has the same
     * shape with an int.
     */
    public abstract Cursor queryByArg(String[] paramArrayOfString, String paramString, Object paramObject);

    public abstract Cursor queryRows(String[] paramArrayOfString);

    public abstract Cursor queryRowsByArg(String[] paramArrayOfString, String paramString, Object paramObject);

    public abstract Cursor queryLatest(String[] paramArrayOfString);

    public abstract Cursor queryLatestByArg(String[] paramArrayOfString, String paramString, Object paramObject);
}
