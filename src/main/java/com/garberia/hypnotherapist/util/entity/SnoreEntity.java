/*
 * Plain holder for one snore record, tied to a sleep session by SleepID and to a member by
 * MemberID, with only getters, setters and toString. It does no checks, so any value, including
 * null strings, is stored as given. The decibel value and all three dates are kept as strings, so
 * parsing them is left to the caller.
 */
package com.garberia.hypnotherapist.util.entity;

/**
 * @Description 打鼾的实体类
 */
public class SnoreEntity {
    private String SleepID;// 睡眠号

    private String SnoreID;// 打鼾号

    private int MemberID;// 用户号

    private String Decibels;// 分贝值

    private int SampleCount;// 采集个数

    private int SnoreCount;// 打鼾采集个数

    private String RecordDate;// 记录时间

    private String CreatedDate;// 创建时间

    private String UpdateDate;// 修改时间

    /**
     * An int flag; this class enforces no fixed set of values.
     */
    private int isDeleted;// 删除标记

    public String getSleepID() {
        return SleepID;
    }

    public void setSleepID(String sleepID) {
        SleepID = sleepID;
    }

    public String getSnoreID() {
        return SnoreID;
    }

    public void setSnoreID(String snoreID) {
        SnoreID = snoreID;
    }

    public int getMemberID() {
        return MemberID;
    }

    public void setMemberID(int memberID) {
        MemberID = memberID;
    }

    public String getDecibels() {
        return Decibels;
    }

    public void setDecibels(String decibels) {
        Decibels = decibels;
    }

    public int getSampleCount() {
        return SampleCount;
    }

    public void setSampleCount(int sampleCount) {
        SampleCount = sampleCount;
    }

    public int getSnoreCount() {
        return SnoreCount;
    }

    public void setSnoreCount(int snoreCount) {
        SnoreCount = snoreCount;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public String getCreatedDate() {
        return CreatedDate;
    }

    public void setCreatedDate(String createdDate) {
        CreatedDate = createdDate;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String updateDate) {
        UpdateDate = updateDate;
    }

    public int getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(int isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * Lists all ten fields in declaration order.
     */
    @Override
    public String toString() {
        return "SnoreEntity [SleepID=" + SleepID + ", SnoreID=" + SnoreID
                + ", MemberID=" + MemberID + ", Decibels=" + Decibels
                + ", SampleCount=" + SampleCount + ", SnoreCount="
                + SnoreCount + ", RecordDate=" + RecordDate + ", CreatedDate="
                + CreatedDate + ", UpdateDate=" + UpdateDate + ", isDeleted="
                + isDeleted + "]";
    }

}
