/*
 * Serializable per-session detail of a sleep record, linked to its session by sleepId and
 * identified by sleepDetailId, with counts, sampling values and a quality score. Several setters
 * are aliases over one shared field: setQuality, setScore and setSleepQuality all write
 * sleepQuality; setDeleteState and setIsDeleted write isDeleted; setState and setStatus write
 * state; setRecordDate and setRecordTime write recordDate. Whichever alias runs last decides the
 * value.
 */
package com.garberia.hypnotherapist.util.family;

public class SleepDetail implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private int actCount;
	private String createdDate;
	private int isDeleted;
	private int memberId;
	private String recordDate;
	private int sampleCount;
	private int sampleRate;
	private String sleepDetailId;
	private String sleepId;
	private float sleepQuality;
	private String startTime;
	private int turnCount;
	private float decibels;
	private int snoreCount;
	private int state;
	private int syncState;
	private String updatedDate;
	private int uploadState;
	private String userId;

	public int getActCount() {
		return actCount;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public int getIsDeleted() {
		return isDeleted;
	}

	public int getMemberId() {
		return memberId;
	}

	/**
	 * Reads the same sleepQuality as getSleepQuality.
	 */
	public float getQuality() {
		return sleepQuality;
	}

	public String getRecordDate() {
		return recordDate;
	}

	/**
	 * Record time and record date share one String, so this equals getRecordDate.
	 */
	public String getRecordTime() {
		return recordDate;
	}

	public int getSampleCount() {
		return sampleCount;
	}

	public int getSampleRate() {
		return sampleRate;
	}

	public String getSleepDetailId() {
		return sleepDetailId;
	}

	public String getSleepId() {
		return sleepId;
	}

	public float getSleepQuality() {
		return sleepQuality;
	}

	public String getStartTime() {
		return startTime;
	}

	public int getTurnCount() {
		return turnCount;
	}

	public void setActCount(int v) {
		this.actCount = v;
	}

	public void setCreatedDate(String v) {
		this.createdDate = v;
	}

	public void setDecibels(float v) {
		this.decibels = v;
	}

	public void setDeleteState(int v) {
		this.isDeleted = v;
	}

	public void setIsDeleted(int v) {
		this.isDeleted = v;
	}

	public void setMemberId(int v) {
		this.memberId = v;
	}

	public void setQuality(float v) {
		this.sleepQuality = v;
	}

	public void setRecordDate(String v) {
		this.recordDate = v;
	}

	/**
	 * Overwrites recordDate, the value setRecordDate sets.
	 */
	public void setRecordTime(String v) {
		this.recordDate = v;
	}

	public void setSampleCount(int v) {
		this.sampleCount = v;
	}

	/**
	 * Score is not a field of its own: a score of 72.5 lands in sleepQuality and is returned by
	 * getQuality and getSleepQuality.
	 */
	public void setScore(float v) {
		this.sleepQuality = v;
	}

	public void setSleepDetailId(String v) {
		this.sleepDetailId = v;
	}

	public void setSleepId(String v) {
		this.sleepId = v;
	}

	public void setSleepQuality(float v) {
		this.sleepQuality = v;
	}

	public void setSnoreCount(int v) {
		this.snoreCount = v;
	}

	public void setStartTime(String v) {
		this.startTime = v;
	}

	public void setState(int v) {
		this.state = v;
	}

	/**
	 * Writes state, the same field as setState.
	 */
	public void setStatus(int v) {
		this.state = v;
	}

	public void setSyncState(int v) {
		this.syncState = v;
	}

	public void setTurnCount(int v) {
		this.turnCount = v;
	}

	public void setUpdatedDate(String v) {
		this.updatedDate = v;
	}

	public void setUploadState(int v) {
		this.uploadState = v;
	}

	public void setUserId(String v) {
		this.userId = v;
	}

}
