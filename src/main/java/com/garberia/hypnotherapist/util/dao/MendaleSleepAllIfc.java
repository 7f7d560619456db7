/*
 * Declares data access for whole-night sleep records (Medix_Pub_Sync_Sleep) scoped to a member id.
 * Records are found by a string sleep id, by an int id, or by start date or month. Turn counts and
 * a QQ-health flag can be updated in place. Single and list forms of insertorupdate let callers
 * save one record or a batch.
 */
package com.garberia.hypnotherapist.util.dao;

import android.util.SparseArray;

import com.garberia.hypnotherapist.util.entity.Medix_Pub_Sync_Sleep;

import java.util.ArrayList;
import java.util.List;

/**
 * 此処的sleep是MedixPubSyncSleep里的总sleep
 * 
 */
public abstract interface MendaleSleepAllIfc {
	public abstract void insertorupdate(Medix_Pub_Sync_Sleep table);

	public abstract void insertorupdate(List<Medix_Pub_Sync_Sleep> table);

	public abstract ArrayList<Medix_Pub_Sync_Sleep> findSleepByMemberId(
			int member_id);

	/**
	 * findDateTime and findDateTimeASC take the same argument; the ASC name is the only shown
	 * difference, which suggests ascending order.
	 */
	public abstract ArrayList<Medix_Pub_Sync_Sleep> findDateTime(int member_id);

	public abstract ArrayList<Medix_Pub_Sync_Sleep> findDateTimeASC(
			int member_id);

	/**
	 * findID and update use an int id, while findByID and deleteByID use a String sleep_id.
	 */
	public abstract Medix_Pub_Sync_Sleep findID(int id, int member_id);

	public abstract void update(int id, String last_modify_time,
			String url_music, int durationTime);

	public abstract Medix_Pub_Sync_Sleep findByID(String sleep_id, int member_id);

	public abstract void deleteByID(String sleep_id, int member_id);

	public abstract void updateTime(String start_date, int start_hour,
			int start_min, int end_hour, int end_min, int member_id);

	public abstract int findTotal(int member_id);

	public abstract String findNewestSleepID(int member_id);

	public abstract String findNewestSleepIDByDate(int member_id, String start_date);

	/**
	 * Returns a SparseArray keyed by int, one Boolean per key, for the month given in date.
	 */
	public abstract SparseArray<Boolean> findDayByMonth(int member_id, String date);

	public abstract ArrayList<Medix_Pub_Sync_Sleep> findMonthSleep(
			String start_date, int member_id);

	public abstract ArrayList<Medix_Pub_Sync_Sleep> findSleepByMemberId(
			int member_id, String start_date);

	public abstract int AllInBed(int member_id);

	public abstract void updateTurnCount(String start_date, int member_id, int allturncount);

	public abstract int findPostionByTime(String start_time, int member_id);

	public abstract ArrayList<Medix_Pub_Sync_Sleep> findByQQHealth(
			int member_id);

	public abstract void updateQQHealth(int member_id, String start_date, int is_qqupdate);

	/**
	 * 查询SLEEP_ID,START_DATE
	 * @param member_id
	 * @return
	 */
	public abstract ArrayList<Medix_Pub_Sync_Sleep> findSleepIDAndStartDate(int member_id);
}
