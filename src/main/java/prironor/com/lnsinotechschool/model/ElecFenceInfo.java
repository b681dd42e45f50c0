/*
 * Carries one record of RI_-prefixed attributes as a mutable bean in which each of its 27 fields
 * is a String with a matching getter and setter. Setters store whatever they receive, including
 * null, and getters return it unchanged. No field depends on another, so calls can come in any
 * order. Because the class implements Serializable and holds only Strings, an instance can be
 * written and read back by Java object serialization as it is.
 */
package prironor.com.lnsinotechschool.model;

import java.io.Serializable;

public class ElecFenceInfo implements Serializable {
    private String RI_ADDRESS;
    private String RI_DZWL;
    /**
     * Counts such as RI_TOTALVEHNUM and RI_CURVEHNUM are held as text, so comparing them as
     * strings puts "10" before "9". Parse them to numbers before any numeric comparison or sum.
     */
    private String RI_TOTALVEHNUM;
    private String RI_UPDATE_USER;
    private String RI_CREATE_USER_NAME;
    /**
     * RI_IS_THROUGH and RI_IS_LOCK are Strings rather than booleans, so a check must compare the
     * text and also allow for null when the field was never set.
     */
    private String RI_IS_THROUGH;
    private String RI_REMARK;
    /**
     * RI_CREATE_DATE, RI_RECORD_DATE, RI_UPDATE_DATE and RI_AUDIT_TIME are stored as unparsed
     * strings with no format enforced here, so any ordering or date arithmetic needs parsing by
     * the caller.
     */
    private String RI_CREATE_DATE;
    private String RI_RECORD_DATE;
    private String RI_NAME;
    private String RI_UPDATE_USER_NAME;
    private String RI_SCHOOL_ID;
    /**
     * RI_AUDIT_STATUS, RI_AUDIT_TIME and RI_AUDIT_INFO are independent fields. Setting one does
     * not update the others, so a caller changing audit state must set each one itself.
     */
    private String RI_AUDIT_STATUS;
    private String RI_SEQ;
    private String RI_UPDATE_DATE;
    /**
     * RI_POLYGON is a single String that this class never splits or checks, so any structure
     * inside it must be read and validated by the code that uses it.
     */
    private String RI_POLYGON;
    private String RI_AUDIT_TIME;
    private String RI_LOGOUT;
    private String RI_AREA;
    private String RI_TYPE;
    private String RI_VEHICLETYPE;
    /**
     * RI_ID and RI_SCHOOL_ID are Strings here, unlike the int identifiers in DropBean and
     * LockHistoryBean, so equality tests must use equals rather than ==.
     */
    private String RI_ID;
    /**
     * RI_IMG is stored as given; nothing here loads, decodes or checks its content.
     */
    private String RI_IMG;
    private String RI_CURVEHNUM;
    private String RI_CREATE_USER;
    private String RI_AUDIT_INFO;
    private String RI_IS_LOCK;

    public String getRI_ADDRESS() {
        return RI_ADDRESS;
    }

    public void setRI_ADDRESS(String RI_ADDRESS) {
        this.RI_ADDRESS = RI_ADDRESS;
    }

    public String getRI_DZWL() {
        return RI_DZWL;
    }

    public void setRI_DZWL(String RI_DZWL) {
        this.RI_DZWL = RI_DZWL;
    }

    public String getRI_TOTALVEHNUM() {
        return RI_TOTALVEHNUM;
    }

    public void setRI_TOTALVEHNUM(String RI_TOTALVEHNUM) {
        this.RI_TOTALVEHNUM = RI_TOTALVEHNUM;
    }

    public String getRI_UPDATE_USER() {
        return RI_UPDATE_USER;
    }

    public void setRI_UPDATE_USER(String RI_UPDATE_USER) {
        this.RI_UPDATE_USER = RI_UPDATE_USER;
    }

    public String getRI_CREATE_USER_NAME() {
        return RI_CREATE_USER_NAME;
    }

    public void setRI_CREATE_USER_NAME(String RI_CREATE_USER_NAME) {
        this.RI_CREATE_USER_NAME = RI_CREATE_USER_NAME;
    }

    public String getRI_IS_THROUGH() {
        return RI_IS_THROUGH;
    }

    public void setRI_IS_THROUGH(String RI_IS_THROUGH) {
        this.RI_IS_THROUGH = RI_IS_THROUGH;
    }

    public String getRI_REMARK() {
        return RI_REMARK;
    }

    public void setRI_REMARK(String RI_REMARK) {
        this.RI_REMARK = RI_REMARK;
    }

    public String getRI_CREATE_DATE() {
        return RI_CREATE_DATE;
    }

    public void setRI_CREATE_DATE(String RI_CREATE_DATE) {
        this.RI_CREATE_DATE = RI_CREATE_DATE;
    }

    public String getRI_RECORD_DATE() {
        return RI_RECORD_DATE;
    }

    public void setRI_RECORD_DATE(String RI_RECORD_DATE) {
        this.RI_RECORD_DATE = RI_RECORD_DATE;
    }

    public String getRI_NAME() {
        return RI_NAME;
    }

    public void setRI_NAME(String RI_NAME) {
        this.RI_NAME = RI_NAME;
    }

    public String getRI_UPDATE_USER_NAME() {
        return RI_UPDATE_USER_NAME;
    }

    public void setRI_UPDATE_USER_NAME(String RI_UPDATE_USER_NAME) {
        this.RI_UPDATE_USER_NAME = RI_UPDATE_USER_NAME;
    }

    public String getRI_SCHOOL_ID() {
        return RI_SCHOOL_ID;
    }

    public void setRI_SCHOOL_ID(String RI_SCHOOL_ID) {
        this.RI_SCHOOL_ID = RI_SCHOOL_ID;
    }

    public String getRI_AUDIT_STATUS() {
        return RI_AUDIT_STATUS;
    }

    public void setRI_AUDIT_STATUS(String RI_AUDIT_STATUS) {
        this.RI_AUDIT_STATUS = RI_AUDIT_STATUS;
    }

    public String getRI_SEQ() {
        return RI_SEQ;
    }

    public void setRI_SEQ(String RI_SEQ) {
        this.RI_SEQ = RI_SEQ;
    }

    public String getRI_UPDATE_DATE() {
        return RI_UPDATE_DATE;
    }

    public void setRI_UPDATE_DATE(String RI_UPDATE_DATE) {
        this.RI_UPDATE_DATE = RI_UPDATE_DATE;
    }

    public String getRI_POLYGON() {
        return RI_POLYGON;
    }

    public void setRI_POLYGON(String RI_POLYGON) {
        this.RI_POLYGON = RI_POLYGON;
    }

    public String getRI_AUDIT_TIME() {
        return RI_AUDIT_TIME;
    }

    public void setRI_AUDIT_TIME(String RI_AUDIT_TIME) {
        this.RI_AUDIT_TIME = RI_AUDIT_TIME;
    }

    public String getRI_LOGOUT() {
        return RI_LOGOUT;
    }

    public void setRI_LOGOUT(String RI_LOGOUT) {
        this.RI_LOGOUT = RI_LOGOUT;
    }

    public String getRI_AREA() {
        return RI_AREA;
    }

    public void setRI_AREA(String RI_AREA) {
        this.RI_AREA = RI_AREA;
    }

    public String getRI_TYPE() {
        return RI_TYPE;
    }

    public void setRI_TYPE(String RI_TYPE) {
        this.RI_TYPE = RI_TYPE;
    }

    public String getRI_VEHICLETYPE() {
        return RI_VEHICLETYPE;
    }

    public void setRI_VEHICLETYPE(String RI_VEHICLETYPE) {
        this.RI_VEHICLETYPE = RI_VEHICLETYPE;
    }

    public String getRI_ID() {
        return RI_ID;
    }

    public void setRI_ID(String RI_ID) {
        this.RI_ID = RI_ID;
    }

    public String getRI_IMG() {
        return RI_IMG;
    }

    public void setRI_IMG(String RI_IMG) {
        this.RI_IMG = RI_IMG;
    }

    public String getRI_CURVEHNUM() {
        return RI_CURVEHNUM;
    }

    public void setRI_CURVEHNUM(String RI_CURVEHNUM) {
        this.RI_CURVEHNUM = RI_CURVEHNUM;
    }

    public String getRI_CREATE_USER() {
        return RI_CREATE_USER;
    }

    public void setRI_CREATE_USER(String RI_CREATE_USER) {
        this.RI_CREATE_USER = RI_CREATE_USER;
    }

    public String getRI_AUDIT_INFO() {
        return RI_AUDIT_INFO;
    }

    public void setRI_AUDIT_INFO(String RI_AUDIT_INFO) {
        this.RI_AUDIT_INFO = RI_AUDIT_INFO;
    }

    public String getRI_IS_LOCK() {
        return RI_IS_LOCK;
    }

    public void setRI_IS_LOCK(String RI_IS_LOCK) {
        this.RI_IS_LOCK = RI_IS_LOCK;
    }
}
