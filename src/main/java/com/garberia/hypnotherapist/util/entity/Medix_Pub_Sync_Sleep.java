/*
 * Mutable, Serializable bean for one sleep record: string ids, an int member id, int in-bed, sleep
 * and deep-sleep times, a score, a wake-up state, movement counts, start, end, created, updated
 * and record dates held as strings, plus int flags, a device name and a source type. Every field
 * is read and written only through a getter and setter pair with no checks.
 */
package com.garberia.hypnotherapist.util.entity;

import java.io.Serializable;

/**
 * 睡眠的实体类
 * 
 */
public class Medix_Pub_Sync_Sleep implements Serializable {

	/**
	 * ID and SleepID are separate String fields, each with its own setter, so setting one never
	 * changes the other.
	 */
	private String ID;
	private String SleepID;
	private int MemberID;
	/**
	 * The time fields are plain ints with no unit or range enforced, and nothing ties
	 * DeepSleepTime to SleepTime, so a deep-sleep value of 400 with a sleep value of 300 is
	 * accepted.
	 */
	private int InBedTime;
	private int SleepTime;
	private int DeepSleepTime;
	private int SleepScore;
	private String Remark;
	private int WakeupState;
	/**
	 * Date strings are stored as given; StartDate and EndDate are never compared, so an end
	 * earlier than the start is kept.
	 */
	private String StartDate;
	private String EndDate;
	private String CreatedDate;
	private String UpdatedDate;
	private String RecordDate;
	/**
	 * IsDeleted and the other int flags stay 0 until set.
	 */
	private int IsDeleted;
	private int qqHealth;
	private int ActCount;
	private int TurnCount;
	private String DeviceName;
	private int SourceType;

	public String getID() {
		return ID;
	}

	/**
	 * The parameter is spelled iD so it differs from the capitalised field, letting the plain
	 * assignment reach the field.
	 */
	public void setID(String iD) {
		ID = iD;
	}

	public String getSleepID() {
		return SleepID;
	}

	public void setSleepID(String sleepID) {
		SleepID = sleepID;
	}

	public int getMemberID() {
		return MemberID;
	}

	public void setMemberID(int memberID) {
		MemberID = memberID;
	}

	public int getInBedTime() {
		return InBedTime;
	}

	public void setInBedTime(int inBedTime) {
		InBedTime = inBedTime;
	}

	public int getSleepTime() {
		return SleepTime;
	}

	public void setSleepTime(int sleepTime) {
		SleepTime = sleepTime;
	}

	public int getDeepSleepTime() {
		return DeepSleepTime;
	}

	public void setDeepSleepTime(int deepSleepTime) {
		DeepSleepTime = deepSleepTime;
	}

	public int getSleepScore() {
		return SleepScore;
	}

	public void setSleepScore(int sleepScore) {
		SleepScore = sleepScore;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public int getWakeupState() {
		return WakeupState;
	}

	public void setWakeupState(int wakeupState) {
		WakeupState = wakeupState;
	}

	public String getStartDate() {
		return StartDate;
	}

	public void setStartDate(String startDate) {
		StartDate = startDate;
	}

	public String getEndDate() {
		return EndDate;
	}

	public void setEndDate(String endDate) {
		EndDate = endDate;
	}

	public String getCreatedDate() {
		return CreatedDate;
	}

	public void setCreatedDate(String createdDate) {
		CreatedDate = createdDate;
	}

	public String getRecordDate() {
		return RecordDate;
	}

	public void setRecordDate(String recordDate) {
		RecordDate = recordDate;
	}

	public String getUpdatedDate() {
		return UpdatedDate;
	}

	public void setUpdatedDate(String updatedDate) {
		UpdatedDate = updatedDate;
	}

	public int getIsDeleted() {
		return IsDeleted;
	}

	public void setIsDeleted(int isDeleted) {
		IsDeleted = isDeleted;
	}

	public int getQqHealth() {
		return qqHealth;
	}

	public void setQqHealth(int qqHealth) {
		this.qqHealth = qqHealth;
	}

	public String getDeviceName() {
		return DeviceName;
	}

	public void setDeviceName(String deviceName) {
		DeviceName = deviceName;
	}

	public int getSourceType() {
		return SourceType;
	}

	public void setSourceType(int sourceType) {
		SourceType = sourceType;
	}

	public int getActCount() {
		return ActCount;
	}

	public void setActCount(int actCount) {
		ActCount = actCount;
	}

	public int getTurnCount() {
		return TurnCount;
	}

	public void setTurnCount(int turnCount) {
		TurnCount = turnCount;
	}

	/**
	 * Lists all twenty fields in declaration order, writing null for any unset String, as in
	 * Remark=null.
	 */
	@Override
	public String toString() {
		return "Medix_Pub_Sync_Sleep [ID=" + ID + ", SleepID=" + SleepID
				+ ", MemberID=" + MemberID + ", InBedTime=" + InBedTime
				+ ", SleepTime=" + SleepTime + ", DeepSleepTime="
				+ DeepSleepTime + ", SleepScore=" + SleepScore + ", Remark="
				+ Remark + ", WakeupState=" + WakeupState + ", StartDate="
				+ StartDate + ", EndDate=" + EndDate + ", CreatedDate="
				+ CreatedDate + ", UpdatedDate=" + UpdatedDate
				+ ", RecordDate=" + RecordDate + ", IsDeleted=" + IsDeleted
				+ ", qqHealth=" + qqHealth + ", ActCount=" + ActCount
				+ ", TurnCount=" + TurnCount + ", DeviceName=" + DeviceName
				+ ", SourceType=" + SourceType + "]";
	}

}
