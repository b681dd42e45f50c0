/*
 * Carries one record of twenty-five String fields, each with a plain getter and setter that store
 * and return the value unchanged, with no parsing, trimming or validation. No member calls
 * another, so the fields are independent and can be set in any order. Implementing Serializable
 * lets the whole record go through Java serialization, which works here because every field is a
 * String.
 */
package prironor.com.lnsinotechschool.model;

import java.io.Serializable;

public class TrainPriceBean implements Serializable {

    /**
     * No field has an initializer, so each getter returns null until its setter has run; null and
     * an empty string are both accepted and kept apart.
     */
    private String INSCODE;
    private String  JXID;
    private String  CSI_ID ;
    private String JXDZ ;
    /**
     * CSI_PAYMODE and CSI_CHARGEMODE are free text; the class defines no allowed set, so any check
     * against expected codes happens outside it.
     */
    private String   CSI_PAYMODE;
    private String   QXMC ;
    private String         CSI_SEQ ;
    private String QXBH ;
    private String DQMC ;
    private String CSI_VEHICLETYPE;
    private String DQBH ;
    private String CSI_CHARGEMODE ;
    /**
     * CSI_RECORD_DATE and CSI_UPTIME are held as plain text, so no date format is enforced and any
     * parsing is left to whoever reads the value.
     */
    private String CSI_RECORD_DATE ;
    private String    JXJC ;
    private String      JXBH ;
    private String CSI_LOGOUT ;
    private String CSI_SCHOOL_ID ;
    private String CSI_SUBJECT ;
    private String CSI_CLASSCURR ;
    private String       JXMC ;
    /**
     * CSI_PRICE is a String too, so text order misleads: "1200" sorts before "900" because '1' is
     * less than '9'; convert to a number before comparing or summing prices.
     */
    private String    CSI_PRICE ;
    private String CSI_UPTIME ;
    private String     CSI_SERVICE ;
    private String CSI_TRAINNINGTIME ;
    private String CSI_TRAINNINGMODE ;

    public String getINSCODE() {
        return INSCODE;
    }

    /**
     * Every setter keeps the reference it is given, so a later call replaces the earlier value,
     * and leading or trailing spaces survive into the getter.
     */
    public void setINSCODE(String INSCODE) {
        this.INSCODE = INSCODE;
    }

    public String getJXID() {
        return JXID;
    }

    public void setJXID(String JXID) {
        this.JXID = JXID;
    }

    public String getCSI_ID() {
        return CSI_ID;
    }

    public void setCSI_ID(String CSI_ID) {
        this.CSI_ID = CSI_ID;
    }

    public String getJXDZ() {
        return JXDZ;
    }

    public void setJXDZ(String JXDZ) {
        this.JXDZ = JXDZ;
    }

    public String getCSI_PAYMODE() {
        return CSI_PAYMODE;
    }

    public void setCSI_PAYMODE(String CSI_PAYMODE) {
        this.CSI_PAYMODE = CSI_PAYMODE;
    }

    public String getQXMC() {
        return QXMC;
    }

    public void setQXMC(String QXMC) {
        this.QXMC = QXMC;
    }

    public String getCSI_SEQ() {
        return CSI_SEQ;
    }

    public void setCSI_SEQ(String CSI_SEQ) {
        this.CSI_SEQ = CSI_SEQ;
    }

    public String getQXBH() {
        return QXBH;
    }

    public void setQXBH(String QXBH) {
        this.QXBH = QXBH;
    }

    public String getDQMC() {
        return DQMC;
    }

    public void setDQMC(String DQMC) {
        this.DQMC = DQMC;
    }

    public String getCSI_VEHICLETYPE() {
        return CSI_VEHICLETYPE;
    }

    public void setCSI_VEHICLETYPE(String CSI_VEHICLETYPE) {
        this.CSI_VEHICLETYPE = CSI_VEHICLETYPE;
    }

    public String getDQBH() {
        return DQBH;
    }

    public void setDQBH(String DQBH) {
        this.DQBH = DQBH;
    }

    public String getCSI_CHARGEMODE() {
        return CSI_CHARGEMODE;
    }

    public void setCSI_CHARGEMODE(String CSI_CHARGEMODE) {
        this.CSI_CHARGEMODE = CSI_CHARGEMODE;
    }

    public String getCSI_RECORD_DATE() {
        return CSI_RECORD_DATE;
    }

    public void setCSI_RECORD_DATE(String CSI_RECORD_DATE) {
        this.CSI_RECORD_DATE = CSI_RECORD_DATE;
    }

    public String getJXJC() {
        return JXJC;
    }

    public void setJXJC(String JXJC) {
        this.JXJC = JXJC;
    }

    public String getJXBH() {
        return JXBH;
    }

    public void setJXBH(String JXBH) {
        this.JXBH = JXBH;
    }

    public String getCSI_LOGOUT() {
        return CSI_LOGOUT;
    }

    public void setCSI_LOGOUT(String CSI_LOGOUT) {
        this.CSI_LOGOUT = CSI_LOGOUT;
    }

    public String getCSI_SCHOOL_ID() {
        return CSI_SCHOOL_ID;
    }

    public void setCSI_SCHOOL_ID(String CSI_SCHOOL_ID) {
        this.CSI_SCHOOL_ID = CSI_SCHOOL_ID;
    }

    public String getCSI_SUBJECT() {
        return CSI_SUBJECT;
    }

    public void setCSI_SUBJECT(String CSI_SUBJECT) {
        this.CSI_SUBJECT = CSI_SUBJECT;
    }

    public String getCSI_CLASSCURR() {
        return CSI_CLASSCURR;
    }

    public void setCSI_CLASSCURR(String CSI_CLASSCURR) {
        this.CSI_CLASSCURR = CSI_CLASSCURR;
    }

    public String getJXMC() {
        return JXMC;
    }

    public void setJXMC(String JXMC) {
        this.JXMC = JXMC;
    }

    public String getCSI_PRICE() {
        return CSI_PRICE;
    }

    /**
     * Accepts any text, including values that are not numbers, so a parse failure shows up only
     * where the price is later converted.
     */
    public void setCSI_PRICE(String CSI_PRICE) {
        this.CSI_PRICE = CSI_PRICE;
    }

    public String getCSI_UPTIME() {
        return CSI_UPTIME;
    }

    public void setCSI_UPTIME(String CSI_UPTIME) {
        this.CSI_UPTIME = CSI_UPTIME;
    }

    public String getCSI_SERVICE() {
        return CSI_SERVICE;
    }

    public void setCSI_SERVICE(String CSI_SERVICE) {
        this.CSI_SERVICE = CSI_SERVICE;
    }

    public String getCSI_TRAINNINGTIME() {
        return CSI_TRAINNINGTIME;
    }

    public void setCSI_TRAINNINGTIME(String CSI_TRAINNINGTIME) {
        this.CSI_TRAINNINGTIME = CSI_TRAINNINGTIME;
    }

    public String getCSI_TRAINNINGMODE() {
        return CSI_TRAINNINGMODE;
    }

    public void setCSI_TRAINNINGMODE(String CSI_TRAINNINGMODE) {
        this.CSI_TRAINNINGMODE = CSI_TRAINNINGMODE;
    }
}
