/*
 * Holds one training-session record as a mutable bean whose private fields each have a getter
 * returning the stored reference and a setter replacing it, with no validation or cross-field
 * logic. Every field is a String, including counts, durations, speed, mileage, percentage and ids.
 * An unset field is therefore null rather than 0, and any arithmetic or numeric comparison needs
 * parsing by the caller. The fields cover the session's student, coach, car, subject and times, a
 * first and a second audit stage, and teaching-point and region data.
 */
package prironor.com.lnsinotechschool.model;

import java.io.Serializable;

/**
 * Serializable with only String fields and none transient, so the whole record is written by Java
 * object serialization.
 */
public class TeachRecordBean implements Serializable{

    /**
     * The second-stage result and reason are separate from CRI_AUDIT_RESULT and CRI_AUDIT_REASON;
     * setting one stage leaves the other untouched.
     */
    public String getCRI_SECOND_AUDIT_RESULT() {
        return CRI_SECOND_AUDIT_RESULT;
    }

    public void setCRI_SECOND_AUDIT_RESULT(String CRI_SECOND_AUDIT_RESULT) {
        this.CRI_SECOND_AUDIT_RESULT = CRI_SECOND_AUDIT_RESULT;
    }

    /**
     * 二级审核结果
     */
    private String CRI_SECOND_AUDIT_RESULT;

    public String getCRI_SECOND_AUDIT_REASON() {
        return CRI_SECOND_AUDIT_REASON;
    }

    public void setCRI_SECOND_AUDIT_REASON(String CRI_SECOND_AUDIT_REASON) {
        this.CRI_SECOND_AUDIT_REASON = CRI_SECOND_AUDIT_REASON;
    }

    /**
     * 二级审核原因
     */
    private String CRI_SECOND_AUDIT_REASON;

    /**
     * Only one auditor name and one audit time exist for both stages, so a later write to either
     * replaces the earlier value.
     */
    public String getCRI_AUDIT_USERNAME() {
        return CRI_AUDIT_USERNAME;
    }

    public void setCRI_AUDIT_USERNAME(String CRI_AUDIT_USERNAME) {
        this.CRI_AUDIT_USERNAME = CRI_AUDIT_USERNAME;
    }

    /**
     * 审核人员
     */
    private String CRI_AUDIT_USERNAME;
    /**
     * 审核时间
     */
    private String CRI_AUDIT_TIME;

    public String getCRI_AUDIT_TIME() {
        return CRI_AUDIT_TIME;
    }

    public void setCRI_AUDIT_TIME(String CRI_AUDIT_TIME) {
        this.CRI_AUDIT_TIME = CRI_AUDIT_TIME;
    }

    /**
     * Returns CRI_VAILD_TIME as stored; the text is not parsed or compared with any other time
     * here.
     */
    public String getCRI_VAILD_TIME() {
        return CRI_VAILD_TIME;
    }

    public void setCRI_VAILD_TIME(String CRI_VAILD_TIME) {
        this.CRI_VAILD_TIME = CRI_VAILD_TIME;
    }

    /**
     * 有效时间
     */
    private String CRI_VAILD_TIME;

    /**
     * INSCODE shares its name with a field in StudentBean, but the two beans are not linked; each
     * must be set on its own.
     */
    public String getINSCODE() {
        return INSCODE;
    }

    public void setINSCODE(String INSCODE) {
        this.INSCODE = INSCODE;
    }

    private String INSCODE;

    /**
     * STUDENT_NAME is stored next to CRI_STUDENT_ID and is not looked up from it, so the two can
     * disagree if only one is set.
     */
    public String getSTUDENT_NAME() {
        return STUDENT_NAME;
    }

    public void setSTUDENT_NAME(String STUDENT_NAME) {
        this.STUDENT_NAME = STUDENT_NAME;
    }

    /**
     * 学员姓名
     */
    private String STUDENT_NAME;
    /**
     * 结束时间
     */
    private String CRI_ENDTIME;

    /**
     * The end time is not used to derive CRI_DURATION or CRI_COUNT; those are set separately, so
     * nothing here keeps them consistent with start and end.
     */
    public String getCRI_ENDTIME() {
        return CRI_ENDTIME;
    }

    public void setCRI_ENDTIME(String CRI_ENDTIME) {
        this.CRI_ENDTIME = CRI_ENDTIME;
    }

    public String getCRI_AUDIT_RESULT() {
        return CRI_AUDIT_RESULT;
    }

    public void setCRI_AUDIT_RESULT(String CRI_AUDIT_RESULT) {
        this.CRI_AUDIT_RESULT = CRI_AUDIT_RESULT;
    }

    /**
     * 审核结果
     */
    private String CRI_AUDIT_RESULT;

    /**
     * A String flag that is null until set, so checks need equals on the text rather than a
     * numeric test, and must handle null.
     */
    public String getCRI_AUTO_COUNT() {
        return CRI_AUTO_COUNT;
    }

    public void setCRI_AUTO_COUNT(String CRI_AUTO_COUNT) {
        this.CRI_AUTO_COUNT = CRI_AUTO_COUNT;
    }

    /**
     * 手机端是否手动录入
     */
    private String CRI_AUTO_COUNT;
    /**
     * 设备ID
     */
    private String CRI_DEVICE_ID;

    public String getCRI_DEVICE_ID() {
        return CRI_DEVICE_ID;
    }

    public void setCRI_DEVICE_ID(String CRI_DEVICE_ID) {
        this.CRI_DEVICE_ID = CRI_DEVICE_ID;
    }

    /**
     * Returns OPENOBD as last set, or null if it never was.
     */
    public String getOPENOBD() {
        return OPENOBD;
    }

    public void setOPENOBD(String OPENOBD) {
        this.OPENOBD = OPENOBD;
    }

    private String OPENOBD;

    public String getCRI_STUDENT_ID() {
        return CRI_STUDENT_ID;
    }

    public void setCRI_STUDENT_ID(String CRI_STUDENT_ID) {
        this.CRI_STUDENT_ID = CRI_STUDENT_ID;
    }

    /**
     * 学生编号
     */
    private String CRI_STUDENT_ID;

    /**
     * Because CRI_COUNT is text, joining two values with + concatenates them: "90" + "30" gives
     * "9030", not 120; parse with Integer.parseInt first, which throws NumberFormatException on
     * null or non-numeric text.
     */
    public String getCRI_COUNT() {
        return CRI_COUNT;
    }

    public void setCRI_COUNT(String CRI_COUNT) {
        this.CRI_COUNT = CRI_COUNT;
    }

    /**
     * 计时时长
     */
    private String CRI_COUNT;

    public String getCRI_COACH_ID() {
        return CRI_COACH_ID;
    }

    public void setCRI_COACH_ID(String CRI_COACH_ID) {
        this.CRI_COACH_ID = CRI_COACH_ID;
    }

    /**
     * 教练编号
     */
    private String CRI_COACH_ID;

    public String getJXBH() {
        return JXBH;
    }

    public void setJXBH(String JXBH) {
        this.JXBH = JXBH;
    }

    /**
     * 教学点编号
     */
    private String JXBH;
    /**
     * 教学点简称
     */
    private String JXJC;

    public String getJXJC() {
        return JXJC;
    }

    public void setJXJC(String JXJC) {
        this.JXJC = JXJC;
    }

    /**
     * CRI_TRAIN_CAR_ID is separate from CAR_LICNUM; setting one does not fill in the other.
     */
    public String getCRI_TRAIN_CAR_ID() {
        return CRI_TRAIN_CAR_ID;
    }

    public void setCRI_TRAIN_CAR_ID(String CRI_TRAIN_CAR_ID) {
        this.CRI_TRAIN_CAR_ID = CRI_TRAIN_CAR_ID;
    }

    /**
     * 车辆编号
     */
    private String CRI_TRAIN_CAR_ID;

    public String getCRI_RECORD_TIME() {
        return CRI_RECORD_TIME;
    }

    public void setCRI_RECORD_TIME(String CRI_RECORD_TIME) {
        this.CRI_RECORD_TIME = CRI_RECORD_TIME;
    }

    /**
     * 记录时间
     */
    private String CRI_RECORD_TIME;

    /**
     * CRI_TRAIN_SUBJECT and CRI_SUBJCODE are two independent fields; neither setter updates the
     * other.
     */
    public String getCRI_TRAIN_SUBJECT() {
        return CRI_TRAIN_SUBJECT;
    }

    public void setCRI_TRAIN_SUBJECT(String CRI_TRAIN_SUBJECT) {
        this.CRI_TRAIN_SUBJECT = CRI_TRAIN_SUBJECT;
    }

    /**
     * 培训科目编号
     */
    private String CRI_TRAIN_SUBJECT;

    /**
     * CRI_ID is a String, so two records' ids must be compared with equals, not ==, which only
     * tests reference identity.
     */
    public String getCRI_ID() {
        return CRI_ID;
    }

    public void setCRI_ID(String CRI_ID) {
        this.CRI_ID = CRI_ID;
    }

    /**
     * 编号
     */
    private String CRI_ID;

    /**
     * SIM and STUSIM are stored separately; each getter returns only its own field.
     */
    public String getSIM() {
        return SIM;
    }

    public void setSIM(String SIM) {
        this.SIM = SIM;
    }

    /**
     * 卡号
     */
    private String SIM;

    public String getCRI_SUBJCODE() {
        return CRI_SUBJCODE;
    }

    public void setCRI_SUBJCODE(String CRI_SUBJCODE) {
        this.CRI_SUBJCODE = CRI_SUBJCODE;
    }

    /**
     * 科目代码
     */
    private String CRI_SUBJCODE;

    public String getQXMC() {
        return QXMC;
    }

    public void setQXMC(String QXMC) {
        this.QXMC = QXMC;
    }

    /**
     * 区县名称
     */
    private String QXMC;

    public String getDQMC() {
        return DQMC;
    }

    public void setDQMC(String DQMC) {
        this.DQMC = DQMC;
    }

    /**
     * 地区名称
     */
    private String DQMC;

    /**
     * Parse with Double.parseDouble before any arithmetic; it throws NullPointerException when the
     * field is still null and NumberFormatException on non-numeric text.
     */
    public String getCRI_AVEVELOCITY() {
        return CRI_AVEVELOCITY;
    }

    public void setCRI_AVEVELOCITY(String CRI_AVEVELOCITY) {
        this.CRI_AVEVELOCITY = CRI_AVEVELOCITY;
    }

    /**
     * 平均速度
     */
    private String CRI_AVEVELOCITY;

    public String getCRI_RECORD_STATUS() {
        return CRI_RECORD_STATUS;
    }

    public void setCRI_RECORD_STATUS(String CRI_RECORD_STATUS) {
        this.CRI_RECORD_STATUS = CRI_RECORD_STATUS;
    }

    /**
     * 记录状态
     */
    private String CRI_RECORD_STATUS;

    /**
     * CRI_STU_EVALUATE holds the evaluation text and CRI_SYNC_EVALUATE a separate flag; setting
     * the evaluation does not set the flag.
     */
    public String getCRI_STU_EVALUATE() {
        return CRI_STU_EVALUATE;
    }

    public void setCRI_STU_EVALUATE(String CRI_STU_EVALUATE) {
        this.CRI_STU_EVALUATE = CRI_STU_EVALUATE;
    }

    /**
     * 评价
     */
    private String CRI_STU_EVALUATE;

    /**
     * The start time is text like the other times; comparing two start times as Strings only
     * follows time order when both share one zero-padded format.
     */
    public String getCRI_STARTTIME() {
        return CRI_STARTTIME;
    }

    public void setCRI_STARTTIME(String CRI_STARTTIME) {
        this.CRI_STARTTIME = CRI_STARTTIME;
    }

    /**
     * 开始时间
     */
    private String CRI_STARTTIME;

    public String getCRI_AUDIT_REASON() {
        return CRI_AUDIT_REASON;
    }

    public void setCRI_AUDIT_REASON(String CRI_AUDIT_REASON) {
        this.CRI_AUDIT_REASON = CRI_AUDIT_REASON;
    }

    /**
     * 审核原因
     */
    private String CRI_AUDIT_REASON;

    public String getCRI_RECNUM() {
        return CRI_RECNUM;
    }

    public void setCRI_RECNUM(String CRI_RECNUM) {
        this.CRI_RECNUM = CRI_RECNUM;
    }

    /**
     * 记录号
     */
    private String CRI_RECNUM;

    /**
     * CRI_UP_TIME is independent of CRI_AUDIT_TIME and CRI_RECORD_TIME; no setter here copies one
     * into another.
     */
    public String getCRI_UP_TIME() {
        return CRI_UP_TIME;
    }

    public void setCRI_UP_TIME(String CRI_UP_TIME) {
        this.CRI_UP_TIME = CRI_UP_TIME;
    }

    /**
     * 报审时间
     */
    private String CRI_UP_TIME;

    /**
     * Stored as text, so numeric order needs parsing: compared as Strings, "9" sorts after "10".
     */
    public String getPERCENT() {
        return PERCENT;
    }

    public void setPERCENT(String PERCENT) {
        this.PERCENT = PERCENT;
    }

    /**
     * 百分比
     */
    private String PERCENT;

    public String getPXLX_NAME() {
        return PXLX_NAME;
    }

    public void setPXLX_NAME(String PXLX_NAME) {
        this.PXLX_NAME = PXLX_NAME;
    }

    /**
     * 培训类型名称
     */
    private String PXLX_NAME;

    public String getCRI_SYNC_EVALUATE() {
        return CRI_SYNC_EVALUATE;
    }

    public void setCRI_SYNC_EVALUATE(String CRI_SYNC_EVALUATE) {
        this.CRI_SYNC_EVALUATE = CRI_SYNC_EVALUATE;
    }

    /**
     * 是否点击评价
     */
    private String CRI_SYNC_EVALUATE;

    public String getCRI_CLASSID() {
        return CRI_CLASSID;
    }

    public void setCRI_CLASSID(String CRI_CLASSID) {
        this.CRI_CLASSID = CRI_CLASSID;
    }

    /**
     * 课程编号
     */
    private String CRI_CLASSID;

    public String getCAR_LICNUM() {
        return CAR_LICNUM;
    }

    public void setCAR_LICNUM(String CAR_LICNUM) {
        this.CAR_LICNUM = CAR_LICNUM;
    }

    /**
     * 车牌号
     */
    private String CAR_LICNUM;

    public String getCRI_DURATION() {
        return CRI_DURATION;
    }

    public void setCRI_DURATION(String CRI_DURATION) {
        this.CRI_DURATION = CRI_DURATION;
    }

    /**
     * 学习时长
     */
    private String CRI_DURATION;

    /**
     * JXID is a String here but a long in StudentBean; moving a value across needs String.valueOf
     * one way and Long.parseLong the other.
     */
    public String getJXID() {
        return JXID;
    }

    public void setJXID(String JXID) {
        this.JXID = JXID;
    }

    /**
     * 教学点ID
     */
    private String JXID;

    public String getJXDZ() {
        return JXDZ;
    }

    public void setJXDZ(String JXDZ) {
        this.JXDZ = JXDZ;
    }

    /**
     * 教学点地址
     */
    private String JXDZ;

    public String getCRI_COACMT() {
        return CRI_COACMT;
    }

    public void setCRI_COACMT(String CRI_COACMT) {
        this.CRI_COACMT = CRI_COACMT;
    }

    /**
     * 教练评语
     */
    private String CRI_COACMT;

    /**
     * OBDMILE and CRI_MILEAGE are separate Strings; neither is computed from the other.
     */
    public String getOBDMILE() {
        return OBDMILE;
    }

    public void setOBDMILE(String OBDMILE) {
        this.OBDMILE = OBDMILE;
    }

    /**
     * OBD里程
     */
    private String OBDMILE;

    public String getCRI_DATA_SOURCE() {
        return CRI_DATA_SOURCE;
    }

    public void setCRI_DATA_SOURCE(String CRI_DATA_SOURCE) {
        this.CRI_DATA_SOURCE = CRI_DATA_SOURCE;
    }

    /**
     * 数据来源
     */
    private String CRI_DATA_SOURCE;

    public String getCOACH_NAME() {
        return COACH_NAME;
    }

    public void setCOACH_NAME(String COACH_NAME) {
        this.COACH_NAME = COACH_NAME;
    }

    /**
     * 教练名称
     */
    private String COACH_NAME;

    public String getQXBH() {
        return QXBH;
    }

    public void setQXBH(String QXBH) {
        this.QXBH = QXBH;
    }

    /**
     * 区县编号
     */
    private String QXBH;

    public String getDQBH() {
        return DQBH;
    }

    public void setDQBH(String DQBH) {
        this.DQBH = DQBH;
    }

    /**
     * 地区编号
     */
    private String DQBH;

    /**
     * CRI_SCHOOL_ID is a String while StudentBean's TSO_SCHOOL_ID is a long, so an unset value
     * here is null but 0 there.
     */
    public String getCRI_SCHOOL_ID() {
        return CRI_SCHOOL_ID;
    }

    public void setCRI_SCHOOL_ID(String CRI_SCHOOL_ID) {
        this.CRI_SCHOOL_ID = CRI_SCHOOL_ID;
    }

    /**
     * 学校ID
     */
    private String CRI_SCHOOL_ID;

    public String getSTUSIM() {
        return STUSIM;
    }

    public void setSTUSIM(String STUSIM) {
        this.STUSIM = STUSIM;
    }

    /**
     * 学生卡号
     */
    private String STUSIM;

    /**
     * CRI_COUNT_TIME is separate from CRI_COUNT and CRI_DURATION; each holds only what its own
     * setter was given.
     */
    public String getCRI_COUNT_TIME() {
        return CRI_COUNT_TIME;
    }

    public void setCRI_COUNT_TIME(String CRI_COUNT_TIME) {
        this.CRI_COUNT_TIME = CRI_COUNT_TIME;
    }

    /**
     * 计时时间
     */
    private String CRI_COUNT_TIME;

    /**
     * Returns CRI_REPORT as last set, or null if it never was.
     */
    public String getCRI_REPORT() {
        return CRI_REPORT;
    }

    public void setCRI_REPORT(String CRI_REPORT) {
        this.CRI_REPORT = CRI_REPORT;
    }

    private String CRI_REPORT;

    public String getJXMC() {
        return JXMC;
    }

    public void setJXMC(String JXMC) {
        this.JXMC = JXMC;
    }

    /**
     * 教学点名称
     */
    private String JXMC;

    /**
     * A String flag that is null until set; callers must handle null before comparing its text.
     */
    public String getCRI_IS_PAY() {
        return CRI_IS_PAY;
    }

    public void setCRI_IS_PAY(String CRI_IS_PAY) {
        this.CRI_IS_PAY = CRI_IS_PAY;
    }

    /**
     * 是否缴费
     */
    private String CRI_IS_PAY;

    /**
     * CRI_AUTO_TIME and CRI_AUTO_COUNT are independent fields; setting one does not change the
     * other.
     */
    public String getCRI_AUTO_TIME() {
        return CRI_AUTO_TIME;
    }

    public void setCRI_AUTO_TIME(String CRI_AUTO_TIME) {
        this.CRI_AUTO_TIME = CRI_AUTO_TIME;
    }

    /**
     * 是否自动记时
     */
    private String CRI_AUTO_TIME;

    /**
     * PHOTO_PATH is unrelated to StudentBean's TSO_PHOTO_PATH; a value set in one bean does not
     * appear in the other.
     */
    public String getPHOTO_PATH() {
        return PHOTO_PATH;
    }

    public void setPHOTO_PATH(String PHOTO_PATH) {
        this.PHOTO_PATH = PHOTO_PATH;
    }
    private String PHOTO_PATH;

    /**
     * Kept as text like OBDMILE, so mileage totals need parsing first; adding the Strings would
     * concatenate them.
     */
    public String getCRI_MILEAGE() {
        return CRI_MILEAGE;
    }

    public void setCRI_MILEAGE(String CRI_MILEAGE) {
        this.CRI_MILEAGE = CRI_MILEAGE;
    }

    /**
     * 公里数
     */
    private String CRI_MILEAGE;

}
