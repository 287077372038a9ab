/*
 * Plain data holder for a member profile: English and local name parts, identity, email, country
 * code and nickname, each with a getter and setter. The Jackson annotation below shapes how it is
 * read from JSON.
 */
package com.lge.smarthome.common.model;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Lets Jackson skip JSON properties that have no matching field instead of failing the whole
 * mapping.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserProfile {

    /**
     * Each field stays null unless a setter fills it or the mapped input contains it.
     */
    private String engLastNm;
    private String engFirstNm;
    private String mbrId;
    private String emailAddr;
    private String lclLastNm;
    private String lclFirstNm;
    private String cntryCode;
    private String mbrNickNm;

    /**
     * No other class can write new UserProfile(), so instances come from reflection-based creation
     * such as Jackson's.
     */
    private UserProfile() {
    }

    public String getEngLastNm() {
        return engLastNm;
    }

    public void setEngLastNm(String engLastNm) {
        this.engLastNm = engLastNm;
    }

    public String getEngFirstNm() {
        return engFirstNm;
    }

    public void setEngFirstNm(String engFirstNm) {
        this.engFirstNm = engFirstNm;
    }

    public String getMbrId() {
        return mbrId;
    }

    public void setMbrId(String mbrId) {
        this.mbrId = mbrId;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getLclLastNm() {
        return lclLastNm;
    }

    public void setLclLastNm(String lclLastNm) {
        this.lclLastNm = lclLastNm;
    }

    public String getLclFirstNm() {
        return lclFirstNm;
    }

    public void setLclFirstNm(String lclFirstNm) {
        this.lclFirstNm = lclFirstNm;
    }

    public String getCntryCode() {
        return cntryCode;
    }

    public void setCntryCode(String cntryCode) {
        this.cntryCode = cntryCode;
    }

    public String getMbrNickNm() {
        return mbrNickNm;
    }

    public void setMbrNickNm(String mbrNickNm) {
        this.mbrNickNm = mbrNickNm;
    }
}
