/*
 * Mutable bean for one sleep-detail row, keyed by its own SleepDetailID and carrying SleepID and
 * MemberID fields of the same types as in Medix_Pub_Sync_Sleep. It also holds a float quality
 * value, sample, activity and turn counts, three date strings and an int IsDeleted flag. Unlike
 * that class, it does not implement Serializable.
 */
package com.garberia.hypnotherapist.util.entity;

public class Medix_Pub_Sync_SleepDetail {
	private String ID;
	private int MemberID;
	private String SleepID;
	private String SleepDetailID;
	/**
	 * SleepQuality is the only float here; it defaults to 0.0, and any value is accepted,
	 * including NaN.
	 */
	private float SleepQuality;
	/**
	 * Counts are plain ints, and nothing relates ActCount or TurnCount to SampleCount.
	 */
	private int SampleCount;
	private int ActCount;
	private int TurnCount;
	private String CreatedDate;
	private String UpdatedDate;
	private String RecordDate;
	private int IsDeleted;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public int getMemberID() {
		return MemberID;
	}

	public void setMemberID(int memberID) {
		MemberID = memberID;
	}

	public String getSleepID() {
		return SleepID;
	}

	public void setSleepID(String sleepID) {
		SleepID = sleepID;
	}

	public String getSleepDetailID() {
		return SleepDetailID;
	}

	public void setSleepDetailID(String sleepDetailID) {
		SleepDetailID = sleepDetailID;
	}

	public float getSleepQuality() {
		return SleepQuality;
	}

	public void setSleepQuality(float sleepQuality) {
		SleepQuality = sleepQuality;
	}

	public int getSampleCount() {
		return SampleCount;
	}

	public void setSampleCount(int sampleCount) {
		SampleCount = sampleCount;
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

	/**
	 * Prints all twelve fields in declaration order; the float uses Java's float text, so 0.75f
	 * appears as 0.75.
	 */
	@Override
	public String toString() {
		return "Medix_Pub_Sync_SleepDetail [ID=" + ID + ", MemberID="
				+ MemberID + ", SleepID=" + SleepID + ", SleepDetailID="
				+ SleepDetailID + ", SleepQuality=" + SleepQuality
				+ ", SampleCount=" + SampleCount + ", ActCount=" + ActCount
				+ ", TurnCount=" + TurnCount + ", CreatedDate=" + CreatedDate
				+ ", UpdatedDate=" + UpdatedDate + ", RecordDate=" + RecordDate
				+ ", IsDeleted=" + IsDeleted + "]";
	}

}
