/*
 * A plain data holder for one stored reading with its ids, counts and dates, each with a getter
 * and setter; all dates and the decibel value are kept as text.
 */
package com.garberia.testsnore.util.audio;

public class SnoreEntity {
    private String sleepId;
    private String snoreId;
    private int memberId;
    /**
     * Holds the reading as text; handleData in the detectors parses it with Double.parseDouble, so
     * a null or non-numeric value ends that call early.
     */
    private String decibels;
    private int sampleCount;
    private int snoreCount;
    /**
     * handleData uses this as a bucket label, taking the date of a bucket's last reading as
     * stored, with no parsing.
     */
    private String recordDate;
    private String createdDate;
    private String updateDate;
    /**
     * toString reports this int under the label isDeleted.
     */
    private int deleted;

    public String getSleepId() {
        return sleepId;
    }

    public void setSleepId(String sleepId) {
        this.sleepId = sleepId;
    }

    public String getSnoreId() {
        return snoreId;
    }

    public void setSnoreId(String snoreId) {
        this.snoreId = snoreId;
    }

    public int getMemberId() {
        return memberId;
    }

    public void setMemberId(int memberId) {
        this.memberId = memberId;
    }

    public String getDecibels() {
        return decibels;
    }

    public void setDecibels(String decibels) {
        this.decibels = decibels;
    }

    public int getSampleCount() {
        return sampleCount;
    }

    public void setSampleCount(int sampleCount) {
        this.sampleCount = sampleCount;
    }

    public int getSnoreCount() {
        return snoreCount;
    }

    public void setSnoreCount(int snoreCount) {
        this.snoreCount = snoreCount;
    }

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    @Override
    public String toString() {
        // Field values are joined as they are, so null fields appear as the text null.
        return "SnoreEntity [SleepID=" + sleepId + ", SnoreID=" + snoreId
                + ", MemberID=" + memberId + ", Decibels=" + decibels
                + ", SampleCount=" + sampleCount + ", SnoreCount=" + snoreCount
                + ", RecordDate=" + recordDate + ", CreatedDate=" + createdDate
                + ", UpdateDate=" + updateDate + ", isDeleted=" + deleted + "]";
    }


}
