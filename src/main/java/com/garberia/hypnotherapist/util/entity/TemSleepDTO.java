/*
 * Mutable holder for one temporary sleep-detail sample: ids linking it to a sleep and a record, a
 * family id, three float readings and one double reading, and the record time and local
 * milliseconds as text. It has only getters and setters, with no checks or toString.
 */
package com.garberia.hypnotherapist.util.entity;

/**
 * 睡眠详细临时类
 */
public class TemSleepDTO {

    private String ID;// 睡眠ID
    private String SleepRecordID;// 记录ID
    private int FamilyID;// 用户号
    /**
     * Medix_X, Medix_Y and Medix_Z are float, while Medix_O below is double.
     */
    private float Medix_X;
    private float Medix_Y;
    private float Medix_Z;
    private double Medix_O;
    private String RecordDate;// 记录时间
    /**
     * Milliseconds are stored as a string, so callers must parse them before doing arithmetic.
     */
    private String TimeMillis;// 本地时间毫秒数

    public String getTimeMillis() {
        return TimeMillis;
    }

    public void setTimeMillis(String timeMillis) {
        TimeMillis = timeMillis;
    }

    public String getSleepRecordID() {
        return SleepRecordID;
    }

    public void setSleepRecordID(String sleepRecordID) {
        SleepRecordID = sleepRecordID;
    }

    public float getMedix_X() {
        return Medix_X;
    }

    public void setMedix_X(float medix_X) {
        Medix_X = medix_X;
    }

    public float getMedix_Y() {
        return Medix_Y;
    }

    public void setMedix_Y(float medix_Y) {
        Medix_Y = medix_Y;
    }

    public float getMedix_Z() {
        return Medix_Z;
    }

    public void setMedix_Z(float medix_Z) {
        Medix_Z = medix_Z;
    }

    public double getMedix_O() {
        return Medix_O;
    }

    public void setMedix_O(double medix_O) {
        Medix_O = medix_O;
    }

    public String getID() {
        return ID;
    }

    public void setID(String iD) {
        ID = iD;
    }

    public int getFamilyID() {
        return FamilyID;
    }

    public void setFamilyID(int familyID) {
        FamilyID = familyID;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

}
