/*
 * Holds one student's record as a plain mutable bean: each private field has a public getter that
 * returns it and a setter that overwrites it, with no validation, conversion or link to any other
 * field. The fields cover identity and contact data, the teaching point and region, four training
 * periods each with a time and a sign-in value, and lock, sync, history, creator and updater
 * metadata. Dates and times are Strings, so their format is whatever the caller stores. No setter
 * reads or changes another field, so setters may be called in any order and a partly filled bean
 * is valid.
 */
package prironor.com.lnsinotechschool.model;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java object serialization; no field is
 * transient, so every value, TSO_PASSWORD and TSO_FINGERPRINT included, is part of the serialized
 * state. A new bean has every String field null and every int or long field 0.
 */
public class StudentBean implements Serializable{
    /**
     * 学员编号
     */
    private long TSO_ID;

    /**
     * Reads TSO_CARDTYPE, which is a separate field from TSO_CARD_TYPE further down; the two are
     * stored independently, so setting one never changes what the other getter returns.
     */
    public String getTSO_CARDTYPE() {
        return TSO_CARDTYPE;
    }

    public void setTSO_CARDTYPE(String TSO_CARDTYPE) {
        this.TSO_CARDTYPE = TSO_CARDTYPE;
    }

    /**
     * Returns INSCODE as last set, or null if setINSCODE was never called.
     */
    public String getINSCODE() {
        return INSCODE;
    }

    public void setINSCODE(String INSCODE) {
        this.INSCODE = INSCODE;
    }

    private String TSO_CARDTYPE;
    private String INSCODE;
    /**
     * PDF文件存储路径
     */
     private String PDFPATH;

    /**
     * Returns the stored path text only; nothing here checks that a file is there or that it
     * matches TSO_PDFID.
     */
    public String getPDFPATH() {
        return PDFPATH;
    }

    public void setPDFPATH(String PDFPATH) {
        this.PDFPATH = PDFPATH;
    }

    /**
     * TSO_PHOTO is an int, so it is never null; a bean whose setter was never called reports 0.
     */
    public int getTSO_PHOTO() {
        return TSO_PHOTO;
    }

    /**
     * Stores any int unchanged; the setter does not restrict the value to a yes/no pair.
     */
    public void setTSO_PHOTO(int TSO_PHOTO) {
        this.TSO_PHOTO = TSO_PHOTO;
    }

    /**
     * Defaults to 0 like every int field here, so an untouched bean reads the same as one
     * explicitly set to 0.
     */
    public int getTSO_ACTIVE() {
        return TSO_ACTIVE;
    }

    public void setTSO_ACTIVE(int TSO_ACTIVE) {
        this.TSO_ACTIVE = TSO_ACTIVE;
    }

    /**
     * 是否拍照
     */
    private int TSO_PHOTO;

    /**
     * TSO_STUNUM is text, separate from the long TSO_ID and the String TSO_CODE; none of the three
     * is derived from another.
     */
    public String getTSO_STUNUM() {
        return TSO_STUNUM;
    }

    public void setTSO_STUNUM(String TSO_STUNUM) {
        this.TSO_STUNUM = TSO_STUNUM;
    }

    /**
     * 是否是有效学员
     */
    private int TSO_ACTIVE;
    /**
     * 报名编号
     */
    private String TSO_STUNUM;
    /**
     * 本地备案时间
     */
    private String TSO_RECORD_DATE;

    /**
     * Dates are kept as Strings, so sorting or comparing them as text only matches time order when
     * every value uses one zero-padded format: as text, "9" sorts after "10".
     */
    public String getTSO_RECORD_DATE() {
        return TSO_RECORD_DATE;
    }

    public void setTSO_RECORD_DATE(String TSO_RECORD_DATE) {
        this.TSO_RECORD_DATE = TSO_RECORD_DATE;
    }

    /**
     * Returns the same String reference that setTSO_FINGERPRINT received; no encoding or decoding
     * happens here.
     */
    public String getTSO_FINGERPRINT() {
        return TSO_FINGERPRINT;
    }

    public void setTSO_FINGERPRINT(String TSO_FINGERPRINT) {
        this.TSO_FINGERPRINT = TSO_FINGERPRINT;
    }

    private String TSO_FINGERPRINT;
    /**
     * 衣服编号
     */
    private String ZM;
    /**
     * 学员更新时间
     */
    private String TSO_UPDATE_DATE;

    /**
     * Nothing in this class refreshes TSO_UPDATE_DATE when other setters run; callers that change
     * a record must set it themselves.
     */
    public String getTSO_UPDATE_DATE() {
        return TSO_UPDATE_DATE;
    }

    public void setTSO_UPDATE_DATE(String TSO_UPDATE_DATE) {
        this.TSO_UPDATE_DATE = TSO_UPDATE_DATE;
    }

    public String getTSO_CREATE_DATE() {
        return TSO_CREATE_DATE;
    }

    public void setTSO_CREATE_DATE(String TSO_CREATE_DATE) {
        this.TSO_CREATE_DATE = TSO_CREATE_DATE;
    }

    /**
     * TSO_PDFID and PDFPATH are independent: setting either leaves the other as it was.
     */
    public String getTSO_PDFID() {
        return TSO_PDFID;
    }

    public void setTSO_PDFID(String TSO_PDFID) {
        this.TSO_PDFID = TSO_PDFID;
    }

    /**
     * 学员创建时间
     */
    private String TSO_CREATE_DATE;
    /**
     * 签名pdf 文件 ID
     */
    private String TSO_PDFID;
    /**
     * 最后一次上锁时间
     */
    private String TSO_LOCKDATE;

    /**
     * TSO_LOCKDATE is not tied to TSO_LOCK; calling setTSO_LOCK(1) leaves this date unchanged, so
     * callers keep the two in step.
     */
    public String getTSO_LOCKDATE() {
        return TSO_LOCKDATE;
    }

    public void setTSO_LOCKDATE(String TSO_LOCKDATE) {
        this.TSO_LOCKDATE = TSO_LOCKDATE;
    }

    /**
     * 学员电话
     */
    private String TSO_PHONE;

    /**
     * Kept as a String, so leading zeros, spaces and a leading plus sign survive unchanged, which
     * a numeric type would lose.
     */
    public String getTSO_PHONE() {
        return TSO_PHONE;
    }

    public void setTSO_PHONE(String TSO_PHONE) {
        this.TSO_PHONE = TSO_PHONE;
    }

    /**
     * The name is a separate copy next to the int TSO_UPDATE_USER; nothing here keeps the id and
     * name consistent.
     */
    public String getTSO_UPDATE_USER_NAME() {
        return TSO_UPDATE_USER_NAME;
    }

    public void setTSO_UPDATE_USER_NAME(String TSO_UPDATE_USER_NAME) {
        this.TSO_UPDATE_USER_NAME = TSO_UPDATE_USER_NAME;
    }

    /**
     * 更新人姓名
     */
    private String TSO_UPDATE_USER_NAME;

    /**
     * 业务类型
     */
    private String TSO_BUSITYPE;

    public String getTSO_BUSITYPE() {
        return TSO_BUSITYPE;
    }

    public void setTSO_BUSITYPE(String TSO_BUSITYPE) {
        this.TSO_BUSITYPE = TSO_BUSITYPE;
    }

    /**
     * Backed by TSO_CARD_TYPE, distinct from TSO_CARDTYPE near the top of the class; each getter
     * returns only its own field.
     */
    public String getTSO_CARD_TYPE() {
        return TSO_CARD_TYPE;
    }

    public void setTSO_CARD_TYPE(String TSO_CARD_TYPE) {
        this.TSO_CARD_TYPE = TSO_CARD_TYPE;
    }

    /**
     * 证件类型
     */
    private String TSO_CARD_TYPE;

    public String getTSO_FSTDRILICDATE() {
        return TSO_FSTDRILICDATE;
    }

    public void setTSO_FSTDRILICDATE(String TSO_FSTDRILICDATE) {
        this.TSO_FSTDRILICDATE = TSO_FSTDRILICDATE;
    }

    /**
     * 初次领证日期
     */
    private String TSO_FSTDRILICDATE;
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
     * TSO_CARD_ID is a separate field from TSO_IDCARD; neither setter fills in the other.
     */
    public String getTSO_CARD_ID() {
        return TSO_CARD_ID;
    }

    public void setTSO_CARD_ID(String TSO_CARD_ID) {
        this.TSO_CARD_ID = TSO_CARD_ID;
    }
    /**
     * 卡号（ID）
     */
    private String TSO_CARD_ID;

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

    public String getZM() {
        return ZM;
    }

    public void setZM(String ZM) {
        this.ZM = ZM;
    }

    public String getTSO_DRILICNUM() {
        return TSO_DRILICNUM;
    }

    public void setTSO_DRILICNUM(String TSO_DRILICNUM) {
        this.TSO_DRILICNUM = TSO_DRILICNUM;
    }

    /**
     * 驾驶证号
     */
    private String TSO_DRILICNUM;

    /**
     * TSO_ID is a primitive long, so an id that was never set reads as 0 and cannot be told apart
     * from an explicit 0.
     */
    public long getTSO_ID() {
        return TSO_ID;
    }

    public void setTSO_ID(long TSO_ID) {
        this.TSO_ID = TSO_ID;
    }

    /**
     * Returns the state text as stored; the setter does not check it against any list of allowed
     * values.
     */
    public String getTSO_STATE() {
        return TSO_STATE;
    }

    public void setTSO_STATE(String TSO_STATE) {
        this.TSO_STATE = TSO_STATE;
    }

    /**
     * 培训状态(TRAIN_STATE_#)
     */
    private String TSO_STATE;

    /**
     * A String keeps letters and leading zeros in the number, which storing it as a long would
     * drop.
     */
    public String getTSO_IDCARD() {
        return TSO_IDCARD;
    }

    public void setTSO_IDCARD(String TSO_IDCARD) {
        this.TSO_IDCARD = TSO_IDCARD;
    }

    /**
     * 身份证号
     */
    private String TSO_IDCARD;

    /**
     * Each of the four periods has its own time field and sign-in field (ONE, TWO, THREE, FOUR);
     * setting a time never updates the matching sign-in value, or the reverse.
     */
    public String getTHREETIME() {
        return THREETIME;
    }

    public void setTHREETIME(String THREETIME) {
        this.THREETIME = THREETIME;
    }

    /**
     * 第三期培训时间
     */
    private String THREETIME;


    public String getTSO_PHOTO_PATH() {
        return TSO_PHOTO_PATH;
    }

    public void setTSO_PHOTO_PATH(String TSO_PHOTO_PATH) {
        this.TSO_PHOTO_PATH = TSO_PHOTO_PATH;
    }

    /**
     * 学员照片URL
     */
    private String TSO_PHOTO_PATH;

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

    public String getTSO_ADDRESS() {
        return TSO_ADDRESS;
    }

    public void setTSO_ADDRESS(String TSO_ADDRESS) {
        this.TSO_ADDRESS = TSO_ADDRESS;
    }

    /**
     * 联系地址
     */
    private String TSO_ADDRESS;

    /**
     * With the int default of 0, a new bean reads as not signed in under the field's 0/1 rule; the
     * setter also accepts values other than 0 and 1.
     */
    public int getTSO_SYNC() {
        return TSO_SYNC;
    }

    public void setTSO_SYNC(int TSO_SYNC) {
        this.TSO_SYNC = TSO_SYNC;
    }

    /**
     * 0：未签到，1：已签到
     */
    private int TSO_SYNC;

    public String getTSO_APPLYDATE() {
        return TSO_APPLYDATE;
    }

    public void setTSO_APPLYDATE(String TSO_APPLYDATE) {
        this.TSO_APPLYDATE = TSO_APPLYDATE;
    }

    /**
     * 申请日期
     */
    private String TSO_APPLYDATE;

    public String getTSO_NATIONALITY() {
        return TSO_NATIONALITY;
    }

    public void setTSO_NATIONALITY(String TSO_NATIONALITY) {
        this.TSO_NATIONALITY = TSO_NATIONALITY;
    }

    /**
     * 国籍
     */
    private String TSO_NATIONALITY;
    /**
     *  0：未注销，1：已注销
     */
    private String TSO_LOGOUT;

    /**
     * TSO_LOGOUT uses the same 0/1 style as TSO_SYNC but is a String, so a check must compare
     * text, as "1".equals(getTSO_LOGOUT()), and must allow for null when it was never set.
     */
    public String getTSO_LOGOUT() {
        return TSO_LOGOUT;
    }

    public void setTSO_LOGOUT(String TSO_LOGOUT) {
        this.TSO_LOGOUT = TSO_LOGOUT;
    }

    public String getTSO_SOURCE() {
        return TSO_SOURCE;
    }

    public void setTSO_SOURCE(String TSO_SOURCE) {
        this.TSO_SOURCE = TSO_SOURCE;
    }

    /**
     * 数据来源
     */
    private String TSO_SOURCE;

    public String getTSO_JYZID() {
        return TSO_JYZID;
    }

    public void setTSO_JYZID(String TSO_JYZID) {
        this.TSO_JYZID = TSO_JYZID;
    }

    /**
     * 教学组ID
     */
    private String TSO_JYZID;

    public String getTHREESEND() {
        return THREESEND;
    }

    public void setTHREESEND(String THREESEND) {
        this.THREESEND = THREESEND;
    }

    /**
     * 第三期签到
     */
    private String THREESEND;

    public String getTSO_NAME() {
        return TSO_NAME;
    }

    public void setTSO_NAME(String TSO_NAME) {
        this.TSO_NAME = TSO_NAME;
    }

    /**
     * 姓名
     */
    private String TSO_NAME;

    public String getTWOSEND() {
        return TWOSEND;
    }

    public void setTWOSEND(String TWOSEND) {
        this.TWOSEND = TWOSEND;
    }

    /**
     * TSO_SCHOOL_ID is a long here while the school id in TeachRecordBean is a String, so moving a
     * value between them needs an explicit conversion.
     */
    public long getTSO_SCHOOL_ID() {
        return TSO_SCHOOL_ID;
    }

    public void setTSO_SCHOOL_ID(long TSO_SCHOOL_ID) {
        this.TSO_SCHOOL_ID = TSO_SCHOOL_ID;
    }

    public String getTSO_SEX() {
        return TSO_SEX;
    }

    public void setTSO_SEX(String TSO_SEX) {
        this.TSO_SEX = TSO_SEX;
    }

    /**
     * 性别
     */
    private String TSO_SEX;
    /**
     * 学校Id
     */
    private long TSO_SCHOOL_ID;

    /**
     * Returns the password String exactly as stored; this class applies no hashing or masking.
     */
    public String getTSO_PASSWORD() {
        return TSO_PASSWORD;
    }

    public void setTSO_PASSWORD(String TSO_PASSWORD) {
        this.TSO_PASSWORD = TSO_PASSWORD;
    }

    /**
     * 密码
     */
    private String TSO_PASSWORD;
    /**
     * 第二期上课
     */
    private String TWOSEND;

    public String getTWOTIME() {
        return TWOTIME;
    }

    public void setTWOTIME(String TWOTIME) {
        this.TWOTIME = TWOTIME;
    }

    /**
     * 第二期培训时间
     */
    private String TWOTIME;

    /**
     * An int flag defaulting to 0; the setter stores any int, not only 0 or 1.
     */
    public int getTSO_HISTORY() {
        return TSO_HISTORY;
    }

    public void setTSO_HISTORY(int TSO_HISTORY) {
        this.TSO_HISTORY = TSO_HISTORY;
    }

    /**
     * 是否历史数据
     */
    private int TSO_HISTORY;

    public String getTSO_CODE() {
        return TSO_CODE;
    }

    public void setTSO_CODE(String TSO_CODE) {
        this.TSO_CODE = TSO_CODE;
    }

    /**
     * 学员编号CODE
     */
    private String TSO_CODE;

    /**
     * TSO_SYNC_TIME is independent of TSO_SYNC: calling setTSO_SYNC(1) leaves this time unchanged.
     */
    public String getTSO_SYNC_TIME() {
        return TSO_SYNC_TIME;
    }

    public void setTSO_SYNC_TIME(String TSO_SYNC_TIME) {
        this.TSO_SYNC_TIME = TSO_SYNC_TIME;
    }

    /**
     * 同步时间
     */
    private String TSO_SYNC_TIME;
    /**
     * 创建人id
     */
    private int TSO_CREATE_USER;

    /**
     * An int id defaulting to 0, stored apart from TSO_CREATE_USER_NAME; nothing here keeps the
     * two consistent.
     */
    public int getTSO_CREATE_USER() {
        return TSO_CREATE_USER;
    }

    public void setTSO_CREATE_USER(int TSO_CREATE_USER) {
        this.TSO_CREATE_USER = TSO_CREATE_USER;
    }

    /**
     * 准驾车型(PERDRITYPE_TYPE_#)
     */
    private String TSO_PERDRITYPE;

    public String getTSO_PERDRITYPE() {
        return TSO_PERDRITYPE;
    }

    public void setTSO_PERDRITYPE(String TSO_PERDRITYPE) {
        this.TSO_PERDRITYPE = TSO_PERDRITYPE;
    }

    /**
     * JXID is a long here but a String in TeachRecordBean; copying it across needs Long.parseLong
     * or String.valueOf, and parseLong throws NumberFormatException on null or non-numeric text.
     */
    public long getJXID() {
        return JXID;
    }

    public void setJXID(long JXID) {
        this.JXID = JXID;
    }

    /**
     * 教学点ID
     */
    private long JXID;

    public String getONETIME() {
        return ONETIME;
    }

    public void setONETIME(String ONETIME) {
        this.ONETIME = ONETIME;
    }

    /**
     * 第一期培训时间
     */
    private String ONETIME;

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

    public String getONESEND() {
        return ONESEND;
    }

    public void setONESEND(String ONESEND) {
        this.ONESEND = ONESEND;
    }

    /**
     * 第一期签到
     */
    private String ONESEND;

    /**
     * TSO_TRAINTYPE is text and unrelated to the int TSO_TRAIN_MODE below; setting one does not
     * change the other.
     */
    public String getTSO_TRAINTYPE() {
        return TSO_TRAINTYPE;
    }

    public void setTSO_TRAINTYPE(String TSO_TRAINTYPE) {
        this.TSO_TRAINTYPE = TSO_TRAINTYPE;
    }

    /**
     * 培训类型
     */
    private String TSO_TRAINTYPE;

    /**
     * The int default 0 means a new bean reads as unlocked under the field's 0/1 rule; any other
     * int is stored unchanged.
     */
    public int getTSO_LOCK() {
        return TSO_LOCK;
    }

    public void setTSO_LOCK(int TSO_LOCK) {
        this.TSO_LOCK = TSO_LOCK;
    }

    /**
     * 0：不上锁，1：上锁
     */
    private int TSO_LOCK;
    /**
     * 创建人姓名
     */
    private String TSO_CREATE_USER_NAME;

    public String getTSO_CREATE_USER_NAME() {
        return TSO_CREATE_USER_NAME;
    }

    public void setTSO_CREATE_USER_NAME(String TSO_CREATE_USER_NAME) {
        this.TSO_CREATE_USER_NAME = TSO_CREATE_USER_NAME;
    }

    public String getFOURSEND() {
        return FOURSEND;
    }

    public void setFOURSEND(String FOURSEND) {
        this.FOURSEND = FOURSEND;
    }

    /**
     * 第四期签到
     */
    private String FOURSEND;

    public int getTSO_UPDATE_USER() {
        return TSO_UPDATE_USER;
    }

    public void setTSO_UPDATE_USER(int TSO_UPDATE_USER) {
        this.TSO_UPDATE_USER = TSO_UPDATE_USER;
    }

    /**
     * 更新人id
     */
    private int TSO_UPDATE_USER;

    /**
     * The codes QXBH and DQBH are stored apart from the names QXMC and DQMC; setting a code does
     * not look up or change the matching name.
     */
    public String getQXBH() {
        return QXBH;
    }

    public void setQXBH(String QXBH) {
        this.QXBH = QXBH;
    }

    /**
     * 区县编号
     */
    private String  QXBH;

    public String getDQBH() {
        return DQBH;
    }

    public void setDQBH(String DQBH) {
        this.DQBH = DQBH;
    }

    /**
     * 地区编号
     */
    private String  DQBH;

    public String getFOURTIME() {
        return FOURTIME;
    }

    public void setFOURTIME(String FOURTIME) {
        this.FOURTIME = FOURTIME;
    }

    /**
     * 第四期培训时间
     */
    private String FOURTIME;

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
     * With the int default 0, a bean whose setter was never called holds a mode outside both
     * documented values, 1 and 2.
     */
    public int getTSO_TRAIN_MODE() {
        return TSO_TRAIN_MODE;
    }

    public void setTSO_TRAIN_MODE(int TSO_TRAIN_MODE) {
        this.TSO_TRAIN_MODE = TSO_TRAIN_MODE;
    }

    /**
     * 培训方式（1：网络培训，2：面授培训）
     */
    private int TSO_TRAIN_MODE;

}
