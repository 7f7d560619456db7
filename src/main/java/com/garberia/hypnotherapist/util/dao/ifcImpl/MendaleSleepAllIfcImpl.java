/*
 * Implements SleepDao by delegating each call to a SleepDbHelper opened on MendaleSleep.db and
 * turning the cursors it returns into SleepRecord objects. Writes pass their arguments, usually
 * with the sleep table name, straight to a helper method. Reads fetch a Cursor, walk it with
 * moveToNext, copy named columns into SleepRecords and close the cursor before returning. The
 * helper and both table names are set once in the constructor and shared by every method.
 * getColumnIndexOrThrow throws IllegalArgumentException if a helper query stops returning a named
 * column.
 */
package com.garberia.hypnotherapist.util.dao.ifcImpl;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;
import android.util.SparseArray;

import com.garberia.hypnotherapist.util.dao.SleepDao;
import com.garberia.hypnotherapist.util.family.SleepRecord;
import com.garberia.hypnotherapist.util.dbhelp.SleepDbHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each finder maps its own subset of columns, so which SleepRecord fields are filled depends on
 * the method that produced the record. Check a method's mapping before relying on a field it
 * returned.
 */
public class MendaleSleepAllIfcImpl implements SleepDao {
    /**
     * Runs every query and write in this class, so swapping it changes the storage behind all
     * methods.
     */
    SleepDbHelper dbHelper;
    /**
     * Only updateDetailSleepId passes this name to the helper.
     */
    String sleepDetailTable;
    /**
     * Passed to most helper calls. Methods that call the helper without a table argument leave the
     * choice of table to the helper.
     */
    String sleepTable;

    /**
     * Sets the table names, then obtains the helper from the context and the database file name
     * MendaleSleep.db.
     */
    public MendaleSleepAllIfcImpl(Context context) {
        this.dbHelper = null;
        this.sleepTable = "Medix_Pub_Sync_Sleep";
        this.sleepDetailTable = "Medix_Pub_Sync_SleepDetail";
        this.dbHelper = SleepDbHelper.getInstance(context, "MendaleSleep.db");
        this.context = context;
    }

    /**
     * Hands the whole record to the helper's insertSleepRecord for the sleep table; no field is
     * checked here.
     */
    @Override
    public void insertSleep(SleepRecord sleepDto) {
        this.dbHelper.insertSleepRecord(this.sleepTable, sleepDto);
    }

    /**
     * Passes the list unchanged to the helper's replaceSleeps; empty or null lists are not
     * filtered here.
     */
    @Override
    public void insertSleepList(List<SleepRecord> sleeps) {
        this.dbHelper.replaceSleeps(this.sleepTable, sleeps);
    }

    /**
     * Forwards deleteFlag to the helper's updateWakeupState along with startDate. The helper takes
     * memberId before sleepId, the reverse of this method's parameter order.
     */
    @Override
    public void saveSleepDetail(int memberId, String sleepId, String startDate, int deleteFlag) {
        this.dbHelper.updateWakeupState(this.sleepTable, memberId, sleepId, startDate, deleteFlag);
    }

    /**
     * Copies five columns from the helper's queryRecentSleeps for the given days and member into
     * one SleepRecord. The same object is overwritten for each row, so the last row wins: with
     * three rows, the third row's SleepID is returned. With no rows, the result is a new, unfilled
     * SleepRecord rather than null.
     */
    @Override
    public SleepRecord findSleepRecord(int days, int memberId) {
        Cursor cursor = this.dbHelper.queryRecentSleeps(this.sleepTable, days, memberId);
        SleepRecord dto = new SleepRecord();
        while (cursor.moveToNext()) {
            dto.setSleepId(cursor.getString(cursor.getColumnIndexOrThrow("SleepID")));
            dto.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("Remark")));
            dto.setWakeupState(cursor.getInt(cursor.getColumnIndexOrThrow("WakeupState")));
            dto.setStartDate(cursor.getString(cursor.getColumnIndexOrThrow("StartDate")));
            dto.setEndDate(cursor.getString(cursor.getColumnIndexOrThrow("EndDate")));
        }
        if (cursor != null) cursor.close();
        return dto;
    }

    /**
     * Kept from the constructor, which had already used it to obtain the helper.
     */
    Context context;

    /**
     * Reads the Count column of the helper's countSleeps cursor. The last row's value is kept, and
     * an empty cursor gives 0. The total is logged at verbose level with the text findTotal.
     */
    @Override
    public int countSleeps(int memberId) {
        Cursor cursor = this.dbHelper.countSleeps(this.sleepTable, memberId);
        int i = 0;
        while (cursor.moveToNext())
            i = cursor.getInt(cursor.getColumnIndexOrThrow("Count"));
        if (cursor != null)
            cursor.close();
        Log.v("MendaleSleepAllIfcImpl", "findTotal::total=" + i);
        return i;
    }

    /**
     * Returns the Count column from the helper's sumInBedTime result for the sleep table, not a
     * count from the detail table. As in countSleeps, the last row wins and no rows give 0.
     */
    @Override
    public int countSleepDetails(int memberId) {
        Cursor cursor = this.dbHelper.sumInBedTime(this.sleepTable, memberId);
        int i = 0;
        while (cursor.moveToNext()) {
            i = cursor.getInt(cursor.getColumnIndexOrThrow("Count"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return i;
    }

    /**
     * Passes sleepScore as the third argument of the helper's updateTurnCount. No table name is
     * given, so the helper decides where it is written.
     */
    @Override
    public void updateSleepScore(String sleepId, int memberId, int sleepScore) {
        this.dbHelper.updateTurnCount(sleepId, memberId, sleepScore);
    }

    /**
     * Builds one SleepRecord per row of queryStartMonths, in cursor order, with only a single
     * field filled.
     */
    @Override
    public ArrayList<SleepRecord> findStartDates(int memberId) {
        Cursor cursor = this.dbHelper.queryStartMonths(
                this.sleepTable, memberId);
        ArrayList<SleepRecord> list = new ArrayList();
        while (cursor.moveToNext()) {
            SleepRecord dto = new SleepRecord();
            // the StartDate column is kept in the created-date field
            dto.setCreatedDate(cursor
                    .getString(cursor
                            .getColumnIndexOrThrow("StartDate")));
            list.add(dto);
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Same shape as findStartDates, but it reads queryStartMonthsAsc and fills startDate instead
     * of createdDate. Callers must therefore read the getter that matches the method they called.
     */
    @Override
    public ArrayList<SleepRecord> findRecentStartDates(int memberId) {
        Cursor cursor = this.dbHelper
                .queryStartMonthsAsc(this.sleepTable,
                        memberId);
        ArrayList<SleepRecord> list = new ArrayList<SleepRecord>();
        while (cursor.moveToNext()) {
            SleepRecord dto = new SleepRecord();
            // the StartDate month is kept in the start-date field, where the calendar reads it
            dto.setStartDate(cursor.getString(cursor
                    .getColumnIndexOrThrow("StartDate")));
            list.add(dto);
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Maps seven fields per row from queryByStartDatePrefix. StartDate is read twice, so startDate
     * and recordData always hold the same string.
     */
    @Override
    public ArrayList<SleepRecord> findSleepsByDate(String date, int memberId) {
        Cursor cursor = dbHelper.queryByStartDatePrefix(sleepTable, date, memberId);
        ArrayList<SleepRecord> list = new ArrayList<SleepRecord>();

        while (cursor.moveToNext()) {
            SleepRecord dto = new SleepRecord();
            dto.setId(cursor.getString(cursor.getColumnIndexOrThrow("ID")));
            dto.setSleepId(cursor.getString(cursor.getColumnIndexOrThrow("SleepID")));
            dto.setSleepScore(cursor.getInt(cursor.getColumnIndexOrThrow("SleepScore")));
            dto.setStartDate(cursor.getString(cursor.getColumnIndexOrThrow("StartDate")));
            dto.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
            dto.setInBedTime(cursor.getInt(cursor.getColumnIndexOrThrow("InBedTime")));
            // the night's record: when it began, which the post screen needs before it takes the night
            dto.setRecordData(cursor.getString(cursor.getColumnIndexOrThrow("StartDate")));
            list.add(dto);
        }

        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Fills one SleepRecord from querySleepById with 18 columns, including the act, turn, snore
     * and breath figures but not ID, UpdatedDate, IsDeleted or qqHealth. With several matching
     * rows the last row's values win; with none, the returned record is new and unfilled.
     */
    @Override
    public SleepRecord findSleepDetail(String sleepId, int memberId) {
        Cursor cursor = dbHelper.querySleepById(sleepTable, sleepId, memberId);
        SleepRecord dto = new SleepRecord();

        while (cursor.moveToNext()) {
            dto.setSleepId(cursor.getString(cursor.getColumnIndexOrThrow("SleepID")));
            dto.setMemberId(cursor.getInt(cursor.getColumnIndexOrThrow("MemberID")));
            dto.setInBedTime(cursor.getInt(cursor.getColumnIndexOrThrow("InBedTime")));
            dto.setSleepTime(cursor.getInt(cursor.getColumnIndexOrThrow("SleepTime")));
            dto.setDeepSleepTime(cursor.getInt(cursor.getColumnIndexOrThrow("DeepSleepTime")));
            dto.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("Remark")));
            dto.setWakeupState(cursor.getInt(cursor.getColumnIndexOrThrow("WakeupState")));
            dto.setSleepScore(cursor.getInt(cursor.getColumnIndexOrThrow("SleepScore")));
            dto.setStartDate(cursor.getString(cursor.getColumnIndexOrThrow("StartDate")));
            dto.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
            dto.setEndDate(cursor.getString(cursor.getColumnIndexOrThrow("EndDate")));
            dto.setDeviceName(cursor.getString(cursor.getColumnIndexOrThrow("DeviceName")));
            dto.setSourceType(cursor.getInt(cursor.getColumnIndexOrThrow("SourceType")));
            dto.setActCount(cursor.getInt(cursor.getColumnIndexOrThrow("ActCount")));
            dto.setTurnCount(cursor.getInt(cursor.getColumnIndexOrThrow("TurnCount")));
            dto.setSnoreTime(cursor.getInt(cursor.getColumnIndexOrThrow("SnoreTime")));
            dto.setSnoreCount(cursor.getInt(cursor.getColumnIndexOrThrow("SnoreCount")));
            dto.setBreathRate(cursor.getInt(cursor.getColumnIndexOrThrow("BreathRate")));
        }

        if (cursor != null) {
            cursor.close();
        }
        return dto;
    }

    /**
     * The only method that passes both table names: markSleepDeleted receives the sleep table, the
     * detail table, sleepId and memberId, in that order.
     */
    @Override
    public void updateDetailSleepId(String sleepId, int memberId) {
        dbHelper.markSleepDeleted(sleepTable, sleepDetailTable, sleepId, memberId);
    }

    /**
     * Reads the column named count, in lower case where countSleeps uses Count, from the helper's
     * countSince cursor. The last row wins and an empty cursor gives 0.
     */
    @Override
    public int countSleepsByDate(String startDate, int memberId) {
        Cursor cursor = dbHelper.countSince(sleepTable, startDate, memberId);
        int total = 0;
        SleepRecord dto = new SleepRecord();

        while (cursor.moveToNext()) {
            total = cursor.getInt(cursor.getColumnIndexOrThrow("count"));
        }

        if (cursor != null) {
            cursor.close();
        }
        return total;
    }

    /**
     * Maps 21 columns per row from queryMemberUpdatedSince, the widest mapping in this class. It
     * is the only method that fills qqHealth, and the only list finder that fills the act, turn,
     * snore and breath figures.
     */
    @Override
    public ArrayList<SleepRecord> findSleepsByMemberId(int memberId, String updatedDate) {
        Cursor cursor = dbHelper.queryMemberUpdatedSince(sleepTable, memberId, updatedDate);
        ArrayList<SleepRecord> list = new ArrayList<SleepRecord>();

        while (cursor.moveToNext()) {
            SleepRecord dto = new SleepRecord();
            dto.setId(cursor.getString(cursor.getColumnIndexOrThrow("ID")));
            dto.setSleepId(cursor.getString(cursor.getColumnIndexOrThrow("SleepID")));
            dto.setInBedTime(cursor.getInt(cursor.getColumnIndexOrThrow("InBedTime")));
            dto.setSleepTime(cursor.getInt(cursor.getColumnIndexOrThrow("SleepTime")));
            dto.setDeepSleepTime(cursor.getInt(cursor.getColumnIndexOrThrow("DeepSleepTime")));
            dto.setActCount(cursor.getInt(cursor.getColumnIndexOrThrow("ActCount")));
            dto.setTurnCount(cursor.getInt(cursor.getColumnIndexOrThrow("TurnCount")));
            dto.setSleepScore(cursor.getInt(cursor.getColumnIndexOrThrow("SleepScore")));
            dto.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("Remark")));
            dto.setWakeupState(cursor.getInt(cursor.getColumnIndexOrThrow("WakeupState")));
            dto.setStartDate(cursor.getString(cursor.getColumnIndexOrThrow("StartDate")));
            dto.setEndDate(cursor.getString(cursor.getColumnIndexOrThrow("EndDate")));
            dto.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
            dto.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
            dto.setIsDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted")));
            dto.setQqHealth(cursor.getInt(cursor.getColumnIndexOrThrow("qqHealth")));
            dto.setDeviceName(cursor.getString(cursor.getColumnIndexOrThrow("DeviceName")));
            dto.setSourceType(cursor.getInt(cursor.getColumnIndexOrThrow("SourceType")));
            dto.setSnoreTime(cursor.getInt(cursor.getColumnIndexOrThrow("SnoreTime")));
            dto.setSnoreCount(cursor.getInt(cursor.getColumnIndexOrThrow("SnoreCount")));
            dto.setBreathRate(cursor.getInt(cursor.getColumnIndexOrThrow("BreathRate")));
            // Logs once per row at verbose level, so a large result produces one log line per
            // record.
            Log.v("findSleepByMemberId", "dto:::" + dto.toString());
            list.add(dto);
        }

        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Maps the same 15 columns as findAllSleeps. The two differ only in the helper query:
     * queryByMemberAll here and queryUnsyncedSleeps there.
     */
    @Override
    public ArrayList<SleepRecord> findPendingSleeps(int memberId) {
        Cursor cursor = dbHelper.queryByMemberAll(sleepTable, memberId);
        ArrayList<SleepRecord> list = new ArrayList<SleepRecord>();

        while (cursor.moveToNext()) {
            SleepRecord dto = new SleepRecord();
            dto.setId(cursor.getString(cursor.getColumnIndexOrThrow("ID")));
            dto.setSleepId(cursor.getString(cursor.getColumnIndexOrThrow("SleepID")));
            dto.setInBedTime(cursor.getInt(cursor.getColumnIndexOrThrow("InBedTime")));
            dto.setSleepTime(cursor.getInt(cursor.getColumnIndexOrThrow("SleepTime")));
            dto.setDeepSleepTime(cursor.getInt(cursor.getColumnIndexOrThrow("DeepSleepTime")));
            dto.setSleepScore(cursor.getInt(cursor.getColumnIndexOrThrow("SleepScore")));
            dto.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("Remark")));
            dto.setWakeupState(cursor.getInt(cursor.getColumnIndexOrThrow("WakeupState")));
            dto.setStartDate(cursor.getString(cursor.getColumnIndexOrThrow("StartDate")));
            dto.setEndDate(cursor.getString(cursor.getColumnIndexOrThrow("EndDate")));
            dto.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
            dto.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
            dto.setIsDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted")));
            dto.setDeviceName(cursor.getString(cursor.getColumnIndexOrThrow("DeviceName")));
            dto.setSourceType(cursor.getInt(cursor.getColumnIndexOrThrow("SourceType")));
            list.add(dto);
        }

        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Act, turn, snore and breath figures and qqHealth are not mapped here, so those fields stay
     * unset on the returned records.
     */
    @Override
    public ArrayList<SleepRecord> findAllSleeps(int memberId) {
        ArrayList<SleepRecord> list = new ArrayList<SleepRecord>();
        Cursor cursor = dbHelper.queryUnsyncedSleeps(sleepTable, memberId);

        while (cursor.moveToNext()) {
            SleepRecord dto = new SleepRecord();
            dto.setId(cursor.getString(cursor.getColumnIndexOrThrow("ID")));
            dto.setSleepId(cursor.getString(cursor.getColumnIndexOrThrow("SleepID")));
            dto.setInBedTime(cursor.getInt(cursor.getColumnIndexOrThrow("InBedTime")));
            dto.setSleepTime(cursor.getInt(cursor.getColumnIndexOrThrow("SleepTime")));
            dto.setDeepSleepTime(cursor.getInt(cursor.getColumnIndexOrThrow("DeepSleepTime")));
            dto.setSleepScore(cursor.getInt(cursor.getColumnIndexOrThrow("SleepScore")));
            dto.setRemark(cursor.getString(cursor.getColumnIndexOrThrow("Remark")));
            dto.setWakeupState(cursor.getInt(cursor.getColumnIndexOrThrow("WakeupState")));
            dto.setStartDate(cursor.getString(cursor.getColumnIndexOrThrow("StartDate")));
            dto.setEndDate(cursor.getString(cursor.getColumnIndexOrThrow("EndDate")));
            dto.setCreatedDate(cursor.getString(cursor.getColumnIndexOrThrow("CreatedDate")));
            dto.setUpdatedDate(cursor.getString(cursor.getColumnIndexOrThrow("UpdatedDate")));
            dto.setIsDeleted(cursor.getInt(cursor.getColumnIndexOrThrow("IsDeleted")));
            dto.setDeviceName(cursor.getString(cursor.getColumnIndexOrThrow("DeviceName")));
            dto.setSourceType(cursor.getInt(cursor.getColumnIndexOrThrow("SourceType")));
            list.add(dto);
        }

        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Writes value through the helper's updateQqHealth on the sleep table, passing memberId before
     * sleepId, in the same order as this method.
     */
    @Override
    public void updateSleepState(int memberId, String sleepId, int value) {
        dbHelper.updateQqHealth(sleepTable, memberId, sleepId, value);
    }

    /**
     * Calls querySleepIdStartDates with only memberId and no table name, and keeps SleepID and
     * StartDate from each row.
     */
    @Override
    public ArrayList<SleepRecord> findStartDateSummaries(int memberId) {
        ArrayList<SleepRecord> list = new ArrayList<SleepRecord>();
        Cursor cursor = dbHelper.querySleepIdStartDates(memberId);

        while (cursor.moveToNext()) {
            SleepRecord dto = new SleepRecord();
            dto.setSleepId(cursor.getString(cursor.getColumnIndexOrThrow("SleepID")));
            dto.setStartDate(cursor.getString(cursor.getColumnIndexOrThrow("StartDate")));
            list.add(dto);
        }

        if (cursor != null) {
            cursor.close();
        }
        return list;
    }

    /**
     * Collects the values from queryDaysInMonth as int keys mapped to true. Duplicates collapse:
     * the values "05", "5" and "12" give the keys 5 and 12.
     */
    @Override
    public SparseArray<Boolean> findSleepDateSet(int memberId, String startDate) {
        SparseArray<Boolean> array = new SparseArray<Boolean>();
        Cursor cursor = dbHelper.queryDaysInMonth(memberId, startDate);

        while (cursor.moveToNext()) {
            // Each StartDate value must be a plain integer string; a null or non-numeric value
            // makes Integer.parseInt throw NumberFormatException.
            int day = Integer.parseInt(cursor.getString(cursor.getColumnIndexOrThrow("StartDate")));
            array.put(day, true);
        }

        if (cursor != null) {
            cursor.close();
        }
        return array;
    }

    /**
     * Returns the first column of the first row from queryNewestSleepId, or null when the cursor
     * is null or empty, so callers must handle null.
     */
    @Override
    public String findFirstSleepId(int memberId) {
        String sleepId = null;
        Cursor cursor = dbHelper.queryNewestSleepId(memberId);
        // Checking getCount first means getString(0) is never read from an empty cursor.
        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            sleepId = cursor.getString(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return sleepId;
    }

    /**
     * Follows the same pattern with queryNewestSleepIdByDate: the first column of the first row,
     * or null when nothing comes back.
     */
    @Override
    public String findFirstValue(int memberId, String startDate) {
        String startDateStr = null;
        Cursor cursor = dbHelper.queryNewestSleepIdByDate(memberId, startDate);
        if ((cursor != null) && (cursor.getCount() > 0)) {
            cursor.moveToFirst();
            startDateStr = cursor.getString(0);
        }
        if (cursor != null) {
            cursor.close();
        }
        return startDateStr;
    }

    /**
     * Forwards all five figures, in the same order, to the helper's updateSleepTimes on the sleep
     * table, with no memberId. The verbose logs "1" and "2" bracket the helper call, so seeing
     * only "1" means the call threw.
     */
    @Override
    public void updateSleepTimes(String sleepId, int actCount, int sleepTime, int deepSleepTime, int inBedTime, int turnCount) {
        Log.v("updateTime", "1");
        dbHelper.updateSleepTimes(sleepTable, sleepId, actCount, sleepTime, deepSleepTime, inBedTime, turnCount);
        Log.v("updateTime", "2");
    }

    /**
     * memberId is passed second, after sleepId. actCount and turnCount are passed here as well as
     * to updateSleepTimes.
     */
    @Override
    public void updateSleepMetrics(String sleepId, int memberId, int snoreTime, int snoreCount, int breathRate, int actCount, int turnCount) {
        // Writes the snore counts through a different helper method that takes no table name.
        dbHelper.updateSleepStats(sleepId, memberId, snoreTime, snoreCount, breathRate, actCount, turnCount);
    }
}
