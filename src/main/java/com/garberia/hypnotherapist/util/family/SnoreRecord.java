/*
 * Holds one snore recording row, tied to a sleep by sleepId, through plain accessors. It keeps the
 * member id, decibel text, sample and snore counts, record, creation and update dates as text, an
 * int deletion flag and two extra text fields.
 */
package com.garberia.hypnotherapist.util.family;

public class SnoreRecord {
	private String sleepId;
	private String snoreId;
	private int memberId;
	/**
	 * Decibels are kept as a String, so any numeric use needs parsing by the caller.
	 */
	private String decibels;
	private int sampleCount;
	private int snoreCount;
	private String recordDate;
	private String createdDate;
	private String updateDate;
	/**
	 * The isDeleted flag is read and written through getDeleted and setDeleted.
	 */
	private int isDeleted;
	private String firstExtra;
	private String secondExtra;

	public String getSleepId() {
		return sleepId;
	}

	public void setSleepId(String sleepId) {
		this.sleepId = sleepId;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public String getSnoreId() {
		return snoreId;
	}

	public void setSnoreId(String snoreId) {
		this.snoreId = snoreId;
	}

	public void setSampleCount(int sampleCount) {
		this.sampleCount = sampleCount;
	}

	public int getMemberId() {
		return memberId;
	}

	public void setDecibels(String decibels) {
		this.decibels = decibels;
	}

	public void setSnoreCount(int snoreCount) {
		this.snoreCount = snoreCount;
	}

	public String getDecibels() {
		return decibels;
	}

	public void setRecordDate(String recordDate) {
		this.recordDate = recordDate;
	}

	public void setDeleted(int isDeleted) {
		this.isDeleted = isDeleted;
	}

	public int getSampleCount() {
		return sampleCount;
	}

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public int getSnoreCount() {
		return snoreCount;
	}

	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}

	public String getRecordDate() {
		return recordDate;
	}

	public String getCreatedDate() {
		return createdDate;
	}

	public String getUpdateDate() {
		return updateDate;
	}

	public int getDeleted() {
		return isDeleted;
	}

	public void setFirstExtra(String firstExtra) {
		this.firstExtra = firstExtra;
	}

	public void setSecondExtra(String secondExtra) {
		this.secondExtra = secondExtra;
	}

	@Override
	public String toString() {
		// Printed under the label SnoreEntity; firstExtra and secondExtra are not included.
		return "SnoreEntity [SleepID=" + sleepId + ", SnoreID=" + snoreId
				+ ", MemberID=" + memberId + ", Decibels=" + decibels
				+ ", SampleCount=" + sampleCount + ", SnoreCount="
				+ snoreCount + ", RecordDate=" + recordDate + ", CreatedDate="
				+ createdDate + ", UpdateDate=" + updateDate + ", isDeleted="
				+ isDeleted + "]";
	}

}
