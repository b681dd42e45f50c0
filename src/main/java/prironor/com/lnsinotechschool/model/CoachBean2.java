/*
 * Serializable bean of twelve string fields, each with its own getter and setter. Every value is
 * held as text, including counts and scores.
 */
package prironor.com.lnsinotechschool.model;

import java.io.Serializable;

/**
 * 可预约教练（fastjson 解析 coachs 类接口的 body）。
 */
public class CoachBean2 implements Serializable {
    /**
     * Only NAME is read by the coach search, and a coach with a null NAME is left out of it.
     */
    private String NAME;
    private String SEX;
    private String CARTYPE;
    private String ORDERNUM;
    private String DRIVEAGE;
    /**
     * DRIVEAGE, SCORE, STAR, COUNT and ORDERNUM are strings, so they must be parsed before any
     * arithmetic or numeric sorting.
     */
    private String SCORE;
    private String VIP;
    private String STAR;
    private String COUNT;
    private String PHOTO;
    private String CI_OUT_ID;
    private String SFZHM;

    /**
     * fastjson binds JSON keys by accessor names, so renaming a getter or setter can change which
     * key fills the field.
     */
    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getCARTYPE() {
        return CARTYPE;
    }

    public void setCARTYPE(String CARTYPE) {
        this.CARTYPE = CARTYPE;
    }

    public String getORDERNUM() {
        return ORDERNUM;
    }

    public void setORDERNUM(String ORDERNUM) {
        this.ORDERNUM = ORDERNUM;
    }

    public String getDRIVEAGE() {
        return DRIVEAGE;
    }

    public void setDRIVEAGE(String DRIVEAGE) {
        this.DRIVEAGE = DRIVEAGE;
    }

    public String getSCORE() {
        return SCORE;
    }

    public void setSCORE(String SCORE) {
        this.SCORE = SCORE;
    }

    public String getVIP() {
        return VIP;
    }

    public void setVIP(String VIP) {
        this.VIP = VIP;
    }

    public String getSTAR() {
        return STAR;
    }

    public void setSTAR(String STAR) {
        this.STAR = STAR;
    }

    public String getCOUNT() {
        return COUNT;
    }

    public void setCOUNT(String COUNT) {
        this.COUNT = COUNT;
    }

    public String getPHOTO() {
        return PHOTO;
    }

    public void setPHOTO(String PHOTO) {
        this.PHOTO = PHOTO;
    }

    public String getCI_OUT_ID() {
        return CI_OUT_ID;
    }

    public void setCI_OUT_ID(String CI_OUT_ID) {
        this.CI_OUT_ID = CI_OUT_ID;
    }

    public String getSFZHM() {
        return SFZHM;
    }

    public void setSFZHM(String SFZHM) {
        this.SFZHM = SFZHM;
    }
}
