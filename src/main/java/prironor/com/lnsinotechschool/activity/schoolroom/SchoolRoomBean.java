/*
 * Serializable data holder for one classroom record. Every field is a String, including counts,
 * times and coordinates, and none is checked or converted here. Each getter returns exactly what
 * its setter stored, or null if it was never set. The list adapter reads TR_NAME, TR_ADDRESS,
 * TR_CURRENT_STUNUM, TR_STARTTIME, TR_ENDTIME, JXMC, TR_AREA, TR_TYPE and TR_AUDIT_STATUS. The
 * other fields are only carried.
 */
package prironor.com.lnsinotechschool.activity.schoolroom;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * renaming a field changes it.
 */
public class SchoolRoomBean implements Serializable {
    private String TR_ID;

    /**
     * The adapter treats "1" to "4" as known type codes and shows any other value, null included,
     * as blank.
     */
    private String TR_TYPE;

    private String TR_CRTIME;

    private String JXMC;

    private String TR_SEQ;

    private String TR_AUDIT_REASON;

    private String DQBH;

    private String QXBH;

    private String DQMC;

    private String QXMC;

    /**
     * The adapter shows this count in the row's capacity view, not TR_STUNUM.
     */
    private String TR_CURRENT_STUNUM;

    private String TR_SCHOOL_ID;

    private String TR_NAME;

    private String JXDZ;

    private String JXID;

    private String TR_ADDRESS;

    private String TR_STUNUM;

    private String TR_AUDIT_DATE;

    private String TR_LNG;

    /**
     * The adapter recognises "0", "1" and "2", matching the filter dialog's status codes.
     */
    private String TR_AUDIT_STATUS;

    private String JXJC;

    private String JXBH;

    private String TR_AREA;

    /**
     * Shown as-is by the adapter, with no date parsing.
     */
    private String TR_STARTTIME;

    private String INSCODE;

    /**
     * Latitude and longitude stay text, so any numeric use must parse them and handle null.
     */
    private String TR_LAT;

    private String TR_ENDTIME;

    public String getINSCODE() {
        return INSCODE;
    }

    public void setINSCODE(String INSCODE) {
        this.INSCODE = INSCODE;
    }

    public String getTR_ENDTIME() {
        return TR_ENDTIME;
    }

    public void setTR_ENDTIME(String TR_ENDTIME) {
        this.TR_ENDTIME = TR_ENDTIME;
    }

    public String getTR_AREA() {
        return TR_AREA;
    }

    public void setTR_AREA(String TR_AREA) {
        this.TR_AREA = TR_AREA;
    }

    public String getJXBH() {
        return JXBH;
    }

    public void setJXBH(String JXBH) {
        this.JXBH = JXBH;
    }

    public String getJXJC() {
        return JXJC;
    }

    public void setJXJC(String JXJC) {
        this.JXJC = JXJC;
    }

    public String getTR_AUDIT_STATUS() {
        return TR_AUDIT_STATUS;
    }

    public void setTR_AUDIT_STATUS(String TR_AUDIT_STATUS) {
        this.TR_AUDIT_STATUS = TR_AUDIT_STATUS;
    }

    public String getTR_LNG() {
        return TR_LNG;
    }

    public void setTR_LNG(String TR_LNG) {
        this.TR_LNG = TR_LNG;
    }

    public String getTR_AUDIT_DATE() {
        return TR_AUDIT_DATE;
    }

    public void setTR_AUDIT_DATE(String TR_AUDIT_DATE) {
        this.TR_AUDIT_DATE = TR_AUDIT_DATE;
    }

    public String getTR_STUNUM() {
        return TR_STUNUM;
    }

    public void setTR_STUNUM(String TR_STUNUM) {
        this.TR_STUNUM = TR_STUNUM;
    }

    public String getTR_ADDRESS() {
        return TR_ADDRESS;
    }

    public void setTR_ADDRESS(String TR_ADDRESS) {
        this.TR_ADDRESS = TR_ADDRESS;
    }

    public String getJXID() {
        return JXID;
    }

    public void setJXID(String JXID) {
        this.JXID = JXID;
    }

    public String getJXDZ() {
        return JXDZ;
    }

    public void setJXDZ(String JXDZ) {
        this.JXDZ = JXDZ;
    }

    public String getTR_NAME() {
        return TR_NAME;
    }

    public void setTR_NAME(String TR_NAME) {
        this.TR_NAME = TR_NAME;
    }

    public String getTR_SCHOOL_ID() {
        return TR_SCHOOL_ID;
    }

    public void setTR_SCHOOL_ID(String TR_SCHOOL_ID) {
        this.TR_SCHOOL_ID = TR_SCHOOL_ID;
    }

    /**
     * If this changed to an int, the adapter's setText call would treat it as a resource id
     * instead of text.
     */
    public String getTR_CURRENT_STUNUM() {
        return TR_CURRENT_STUNUM;
    }

    public void setTR_CURRENT_STUNUM(String TR_CURRENT_STUNUM) {
        this.TR_CURRENT_STUNUM = TR_CURRENT_STUNUM;
    }

    public String getQXMC() {
        return QXMC;
    }

    public void setQXMC(String QXMC) {
        this.QXMC = QXMC;
    }

    public String getDQMC() {
        return DQMC;
    }

    public void setDQMC(String DQMC) {
        this.DQMC = DQMC;
    }

    public String getQXBH() {
        return QXBH;
    }

    public void setQXBH(String QXBH) {
        this.QXBH = QXBH;
    }

    public String getDQBH() {
        return DQBH;
    }

    public void setDQBH(String DQBH) {
        this.DQBH = DQBH;
    }

    public String getTR_LAT() {
        return TR_LAT;
    }

    public void setTR_LAT(String TR_LAT) {
        this.TR_LAT = TR_LAT;
    }

    public String getTR_AUDIT_REASON() {
        return TR_AUDIT_REASON;
    }

    public void setTR_AUDIT_REASON(String TR_AUDIT_REASON) {
        this.TR_AUDIT_REASON = TR_AUDIT_REASON;
    }

    public String getTR_SEQ() {
        return TR_SEQ;
    }

    public void setTR_SEQ(String TR_SEQ) {
        this.TR_SEQ = TR_SEQ;
    }

    public String getJXMC() {
        return JXMC;
    }

    public void setJXMC(String JXMC) {
        this.JXMC = JXMC;
    }

    public String getTR_STARTTIME() {
        return TR_STARTTIME;
    }

    public void setTR_STARTTIME(String TR_STARTTIME) {
        this.TR_STARTTIME = TR_STARTTIME;
    }

    public String getTR_CRTIME() {
        return TR_CRTIME;
    }

    public void setTR_CRTIME(String TR_CRTIME) {
        this.TR_CRTIME = TR_CRTIME;
    }

    /**
     * May return null; the adapter turns null into "null" before switching, so it falls into the
     * blank case.
     */
    public String getTR_TYPE() {
        return TR_TYPE;
    }

    public void setTR_TYPE(String TR_TYPE) {
        this.TR_TYPE = TR_TYPE;
    }

    /**
     * Plain accessor; nothing here enforces uniqueness or presence of the id.
     */
    public String getTR_ID() {
        return TR_ID;
    }

    public void setTR_ID(String TR_ID) {
        this.TR_ID = TR_ID;
    }
}
