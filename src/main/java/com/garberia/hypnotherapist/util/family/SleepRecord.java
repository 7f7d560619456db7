/*
 * Serializable record of one night of sleep: start and end dates, minutes in bed and asleep,
 * score, snore and turn counts, device and source, raw data strings and sync state. Many getters
 * and setters are aliases over one field, so code using different names sees the same value:
 * sleepScore backs score, quality and percentage; startDate backs start time and time; endDate
 * backs end time; snoreTime backs snore duration; wakeupState backs wake state; deviceName backs
 * device and device model; sourceType backs data source; isDeleted backs delete state. Among
 * aliased setters the last call wins.
 */
package com.garberia.hypnotherapist.util.family;

public class SleepRecord implements java.io.Serializable {
	private static final long serialVersionUID = 1L;
	private int actCount;
	private int breathRate;
	private String createdDate;
	private int deepSleepTime;
	private String deviceName;
	private String endDate;
	private String id;
	private int inBedTime;
	private int isDeleted;
	private int memberId;
	private int mood;
	private int qqHealth;
	private String recordData;
	private int recordType;
	private String remark;
	private String sleepData;
	private String sleepId;
	private int sleepScore;
	private int sleepTime;
	private int snoreCount;
	private int snoreTime;
	private int sourceType;
	private String startDate;
	private int turnCount;
	private int wakeupState;
	private int duration;
	private int monitorType;
	private int rating;
	private int state;
	private int syncState;
	private String updatedDate;
	private int uploadState;
	private String userId;

	public int getActCount() {
		return actCount;
	}

	public int getBreathRate() {
		return breathRate;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public int getDeepSleepTime() {
		return deepSleepTime;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getEndTime() {
		return endDate;
	}

	public String getId() {
		return id;
	}

	public int getInBedTime() {
		return inBedTime;
	}

	public int getIsDeleted() {
		return isDeleted;
	}

	public int getMemberId() {
		return memberId;
	}

	public int getMood() {
		return mood;
	}

	/** The night's score, as the monitor picker shows it. */
	public int getPercentage() {
		// Returned unscaled, so a score of 85 reads as 85.
		return sleepScore;
	}

	/** The minutes in bed, as the monitor picker parses them. */
	public String getPeriod() {
		// Decimal text of inBedTime: 420 gives "420"; an int field is never null, so neither is
		// the result.
		return String.valueOf(inBedTime);
	}

	public int getQqHealth() {
		return qqHealth;
	}

	public String getRecordData() {
		return recordData;
	}

	public int getRecordType() {
		return recordType;
	}

	public String getRemark() {
		return remark;
	}

	public String getSleepData() {
		return sleepData;
	}

	public String getSleepId() {
		return sleepId;
	}

	public int getSleepQuality() {
		// Alias of getSleepScore.
		return sleepScore;
	}

	public int getSleepScore() {
		return sleepScore;
	}

	public int getSleepTime() {
		return sleepTime;
	}

	public int getSnoreCount() {
		return snoreCount;
	}

	/**
	 * Same snoreTime as getSnoreTime.
	 */
	public int getSnoreDuration() {
		return snoreTime;
	}

	public int getSnoreTime() {
		return snoreTime;
	}

	public int getSourceType() {
		return sourceType;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getStartTime() {
		// Start time and start date are one String; getTime reads it too.
		return startDate;
	}

	public String getTime() {
		return startDate;
	}

	public int getTurnCount() {
		return turnCount;
	}

	public int getWakeState() {
		// Alias of getWakeupState.
		return wakeupState;
	}

	public int getWakeupState() {
		return wakeupState;
	}

	public void setActCount(int v) {
		this.actCount = v;
	}

	public void setBreathRate(int v) {
		this.breathRate = v;
	}

	public void setCreatedDate(String v) {
		this.createdDate = v;
	}

	public void setDataSource(int v) {
		// Writes sourceType, the field setSourceType and getSourceType use.
		this.sourceType = v;
	}

	public void setDeepSleepTime(int v) {
		this.deepSleepTime = v;
	}

	public void setDeleteState(int v) {
		// Writes isDeleted, shared with setIsDeleted.
		this.isDeleted = v;
	}

	public void setDevice(String v) {
		// setDevice, setDeviceModel and setDeviceName all write deviceName, so whichever ran last
		// is what getDeviceName returns.
		this.deviceName = v;
	}

	public void setDeviceModel(String v) {
		this.deviceName = v;
	}

	public void setDeviceName(String v) {
		this.deviceName = v;
	}

	public void setDuration(int v) {
		this.duration = v;
	}

	public void setEndDate(String v) {
		this.endDate = v;
	}

	public void setEndTime(String v) {
		// Writes endDate, which getEndDate and getEndTime both read.
		this.endDate = v;
	}

	public void setId(String v) {
		this.id = v;
	}

	public void setInBedTime(int v) {
		this.inBedTime = v;
	}

	public void setIsDeleted(int v) {
		this.isDeleted = v;
	}

	public void setMemberId(int v) {
		this.memberId = v;
	}

	public void setMonitorType(int v) {
		this.monitorType = v;
	}

	public void setQqHealth(int v) {
		this.qqHealth = v;
	}

	public void setRating(int v) {
		this.rating = v;
	}

	public void setRecordData(String v) {
		this.recordData = v;
	}

	public void setRemark(String v) {
		this.remark = v;
	}

	public void setScore(int v) {
		// Score, quality and sleep score setters all land in sleepScore.
		this.sleepScore = v;
	}

	public void setSleepId(String v) {
		this.sleepId = v;
	}

	public void setSleepId(int v) {
		// Numeric-id overload storing decimal text, e.g. 12 becomes "12", so getSleepId returns a
		// String whichever overload set it.
		this.sleepId = String.valueOf(v);
	}

	public void setSleepQuality(int v) {
		this.sleepScore = v;
	}

	public void setSleepScore(int v) {
		this.sleepScore = v;
	}

	public void setSleepTime(int v) {
		this.sleepTime = v;
	}

	public void setSnoreCount(int v) {
		this.snoreCount = v;
	}

	public void setSnoreDuration(int v) {
		// Writes snoreTime, shared with setSnoreTime.
		this.snoreTime = v;
	}

	public void setSnoreTime(int v) {
		this.snoreTime = v;
	}

	public void setSourceType(int v) {
		this.sourceType = v;
	}

	public void setStartDate(String v) {
		this.startDate = v;
	}

	public void setStartTime(String v) {
		// Writes startDate, read by getStartDate, getStartTime and getTime.
		this.startDate = v;
	}

	public void setState(int v) {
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

	public void setWakeState(int v) {
		// Writes wakeupState, shared with setWakeupState.
		this.wakeupState = v;
	}

	public void setWakeupState(int v) {
		this.wakeupState = v;
	}

}
