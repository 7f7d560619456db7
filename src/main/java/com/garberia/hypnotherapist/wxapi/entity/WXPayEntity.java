/*
 * Mutable holder for seven payment strings, each with a plain getter and setter and no validation,
 * so any field stays null until it is set; toString prints all of them on one line.
 */
package com.garberia.hypnotherapist.wxapi.entity;

public class WXPayEntity {
    private String appId;
    private String noncestr;
    private String partnerId;
    private String prepayId;
    private String sign;
    private String timestamp;
    private String wxPayPackage;

    public String getAppId() {
        return this.appId;
    }

    /**
     * Like every setter here, stores the argument as given; null is accepted and later printed as
     * "null" by toString.
     */
    public void setAppId(String appId2) {
        this.appId = appId2;
    }

    public String getNoncestr() {
        return this.noncestr;
    }

    public void setNoncestr(String noncestr2) {
        this.noncestr = noncestr2;
    }

    public String getWxPayPackage() {
        return this.wxPayPackage;
    }

    public void setWxPayPackage(String wxPayPackage2) {
        this.wxPayPackage = wxPayPackage2;
    }

    public String getPartnerId() {
        return this.partnerId;
    }

    public void setPartnerId(String partnerId2) {
        this.partnerId = partnerId2;
    }

    public String getPrepayId() {
        return this.prepayId;
    }

    public void setPrepayId(String prepayId2) {
        this.prepayId = prepayId2;
    }

    public String getSign() {
        return this.sign;
    }

    public void setSign(String sign2) {
        this.sign = sign2;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setTimestamp(String timestamp2) {
        this.timestamp = timestamp2;
    }

    /**
     * Lists the fields in a different order from their declarations, with the package third after
     * noncestr, and includes sign exactly as stored.
     */
    @Override
    public String toString() {
        return "WXPayEntity [AppId=" + this.appId + ", Noncestr=" + this.noncestr + ", WXPayPackage=" + this.wxPayPackage + ", PartnerId=" + this.partnerId + ", PrepayId=" + this.prepayId + ", Sign=" + this.sign + ", Timestamp=" + this.timestamp + "]";
    }
}
