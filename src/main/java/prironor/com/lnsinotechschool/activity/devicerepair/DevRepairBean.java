/*
 * Holds one device repair request as plain fields with getters and setters, and is Serializable so
 * it can be written with standard Java serialization. DevRepairAdapter reads the times, car
 * number, reason, remark and status to fill a list row.
 */
package prironor.com.lnsinotechschool.activity.devicerepair;

import java.io.Serializable;

/**
 ** @explain 设备报修
 **/

public class DevRepairBean implements Serializable {

     /**
      * An int, so it defaults to 0 when never set; every other field is a String and defaults to
      * null.
      */
     private int AR_ID;//报修的主键
     private  String AR_CONTACTS;//联系人名称
     /**
      * Compared as text in DevRepairAdapter: "0" or "1" hides the handling time, and any other
      * value shows it.
      */
     private  String AR_STATUS;//状态
     private  String AR_REASON;//故障描述
     private  String AR_LEVEL;//故障等级
     private  String AR_TELPHONE;//联系电话
     private  String AR_SERIAL_NUMBER;//设备编号
     /**
      * Shown in list rows as "车牌号: " plus the value, or as the placeholder when empty.
      */
     private  String AR_CARNUM;//车牌号
     private  String AR_CRDATE;//报修时间
     /**
      * Displayed only when the status is neither "0" nor "1"; an empty value then shows "暂无处理时间".
      */
     private  String AR_TIME;//处理时间
     private  String AR_FACTORY;//设备厂商
     /**
      * Shown as the other-description line of a list row.
      */
     private  String AR_REMARK;//备注
     private  String AR_COACH_OUTID;
     private  String AR_SCHOOL_ID;//驾校id


    public String getAR_CONTACTS() {
        return AR_CONTACTS;
    }

    public void setAR_CONTACTS(String AR_CONTACTS) {
        this.AR_CONTACTS = AR_CONTACTS;
    }

    public String getAR_STATUS() {
        return AR_STATUS;
    }

    public void setAR_STATUS(String AR_STATUS) {
        this.AR_STATUS = AR_STATUS;
    }

    public String getAR_REASON() {
        return AR_REASON;
    }

    public void setAR_REASON(String AR_REASON) {
        this.AR_REASON = AR_REASON;
    }

    public String getAR_LEVEL() {
        return AR_LEVEL;
    }

    public void setAR_LEVEL(String AR_LEVEL) {
        this.AR_LEVEL = AR_LEVEL;
    }

    public String getAR_TELPHONE() {
        return AR_TELPHONE;
    }

    public void setAR_TELPHONE(String AR_TELPHONE) {
        this.AR_TELPHONE = AR_TELPHONE;
    }

    public String getAR_SERIAL_NUMBER() {
        return AR_SERIAL_NUMBER;
    }

    public void setAR_SERIAL_NUMBER(String AR_SERIAL_NUMBER) {
        this.AR_SERIAL_NUMBER = AR_SERIAL_NUMBER;
    }

    public String getAR_CARNUM() {
        return AR_CARNUM;
    }

    public void setAR_CARNUM(String AR_CARNUM) {
        this.AR_CARNUM = AR_CARNUM;
    }

    public String getAR_CRDATE() {
        return AR_CRDATE;
    }

    public void setAR_CRDATE(String AR_CRDATE) {
        this.AR_CRDATE = AR_CRDATE;
    }

    public String getAR_TIME() {
        return AR_TIME;
    }

    public void setAR_TIME(String AR_TIME) {
        this.AR_TIME = AR_TIME;
    }

    public String getAR_FACTORY() {
        return AR_FACTORY;
    }

    public void setAR_FACTORY(String AR_FACTORY) {
        this.AR_FACTORY = AR_FACTORY;
    }

    public String getAR_REMARK() {
        return AR_REMARK;
    }

    public void setAR_REMARK(String AR_REMARK) {
        this.AR_REMARK = AR_REMARK;
    }

    public String getAR_COACH_OUTID() {
        return AR_COACH_OUTID;
    }

    public void setAR_COACH_OUTID(String AR_COACH_OUTID) {
        this.AR_COACH_OUTID = AR_COACH_OUTID;
    }

    public String getAR_SCHOOL_ID() {
        return AR_SCHOOL_ID;
    }

    public void setAR_SCHOOL_ID(String AR_SCHOOL_ID) {
        this.AR_SCHOOL_ID = AR_SCHOOL_ID;
    }

    public String getAR_MODEL() {
        return AR_MODEL;
    }

    public void setAR_MODEL(String AR_MODEL) {
        this.AR_MODEL = AR_MODEL;
    }

    /**
     * Declared after the accessors; it backs getAR_MODEL and setAR_MODEL like the fields above.
     */
    private String AR_MODEL;
    public int getAR_ID() {
        return AR_ID;
    }

    public void setAR_ID(int AR_ID) {
        this.AR_ID = AR_ID;
    }
}
