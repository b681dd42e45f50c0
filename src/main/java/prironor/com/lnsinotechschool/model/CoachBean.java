/*
 * Holds one record as private fields with a matching public getter and setter for each. Every
 * field is a String except TCI_PHOTO, which is an int. Field declarations are split into three
 * blocks with accessors between them, and Java treats them all alike as instance fields. Nothing
 * validates or relates the values, and the class is Serializable.
 */
package prironor.com.lnsinotechschool.model;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, the derived value depends on every field's name and type.
 * Changing TCI_PHOTO from int to String, for example, makes previously serialized coach objects
 * unreadable.
 */
public class CoachBean implements Serializable {
    private String TCI_GROUP_ID;
    private String TCI_CARD_TYPE;
    private String ZM;
    private String TCI_SCHOOL_ID;
    private String TCI_OCCUPATIONNO;
    private String TCI_CREATE_USER;
    private String TCI_EMPLOYSTATUS;
    private String DQMC;
    private String TCI_CARD_ID;
    private String QXBH;
    /**
     * Date-named fields here, such as TCI_RECORD_DATE, TCI_HIREDATE and TCI_LEAVEDATE, are plain
     * text. Nothing checks that one precedes another.
     */
    private String TCI_RECORD_DATE;
    private String TCI_SEX;

    /**
     * This getter appears before the TCI_PROTOCOL_PATH field is declared further down. Java
     * resolves fields across the whole class body, so the order compiles and behaves the same.
     */
    public String getTCI_PROTOCOL_PATH() {
        return TCI_PROTOCOL_PATH;
    }

    public void setTCI_PROTOCOL_PATH(String TCI_PROTOCOL_PATH) {
        this.TCI_PROTOCOL_PATH = TCI_PROTOCOL_PATH;
    }

    private String DQBH;
    private String TCI_FILE_INFO;
    /**
     * TCI_SYNC_TIME and the later TCI_SYNC are separate fields, and setting one does not update
     * the other.
     */
    private String TCI_SYNC_TIME;
    private String TCI_MOBILE;
    private String TCI_NAME;
    private String SCHOOLNAME;
    private String TCI_IDCARD;
    private String TCI_COACHNUM;
    private String TCI_TEACHPERMITTED;
    private String TCI_HIREDATE;
    /**
     * Unlike the String TCI_PHOTO_PATH, this int defaults to 0 when never set, so a reader cannot
     * tell an unset value from an explicit 0.
     */
    private int TCI_PHOTO;
    private String TCI_CREATE_USER_NAME;
    private String TCI_DRIPERMITTED;
    private String TCI_PROTOCOL_PATH;
    private String TCI_LOCK_STATUS;
    private String TCI_LOGOUT;

    public String getTCI_FILE_INFO() {
        return TCI_FILE_INFO;
    }

    public void setTCI_FILE_INFO(String TCI_FILE_INFO) {
        this.TCI_FILE_INFO = TCI_FILE_INFO;
    }

    /**
     * Returns a primitive, so a caller assigning it to Integer gets a boxed value and never null.
     */
    public int getTCI_PHOTO() {
        return TCI_PHOTO;
    }

    /**
     * The parameter is a primitive int. Passing a null Integer throws NullPointerException during
     * unboxing before the body runs, and text input must be parsed first, for example
     * Integer.parseInt("3") gives 3.
     */
    public void setTCI_PHOTO(int TCI_PHOTO) {
        this.TCI_PHOTO = TCI_PHOTO;
    }

    /**
     * This second group of declarations follows methods, but these are ordinary instance fields
     * like those above, each starting as null.
     */
    private String TCI_DRILICENCE;
    private String TCI_LOCK_DATE;
    private String TCI_PHOTO_PATH;
    private String TCI_UPDATE_USER_NAME;
    private String TCI_ADDRESS;
    private String TCI_PASSWORD;
    private String TCI_UPDATE_DATE;
    private String QXMC;
    private String TCI_ID;
    private String TCI_LEAVEDATE;
    private String TCI_SYNC;
    private String TCI_OCCUPATIONLEVEL;
    private String TCI_CREATE_DATE;
    private String TCI_FINGERPRINT;
    private String TCI_FSTDRILICDATE;
    private String TCI_UPDATE_USER;

    public String getTCI_DRILICENCE() {
        return TCI_DRILICENCE;
    }

    public void setTCI_DRILICENCE(String TCI_DRILICENCE) {
        this.TCI_DRILICENCE = TCI_DRILICENCE;
    }

    public String getTCI_LEAVEDATE() {
        return TCI_LEAVEDATE;
    }

    public void setTCI_LEAVEDATE(String TCI_LEAVEDATE) {
        this.TCI_LEAVEDATE = TCI_LEAVEDATE;
    }

    public String getTCI_SEX() {
        return TCI_SEX;
    }

    public void setTCI_SEX(String TCI_SEX) {
        this.TCI_SEX = TCI_SEX;
    }

    public String getTCI_FSTDRILICDATE() {
        return TCI_FSTDRILICDATE;
    }

    public void setTCI_FSTDRILICDATE(String TCI_FSTDRILICDATE) {
        this.TCI_FSTDRILICDATE = TCI_FSTDRILICDATE;
    }

    public String getTCI_CREATE_DATE() {
        return TCI_CREATE_DATE;
    }

    public void setTCI_CREATE_DATE(String TCI_CREATE_DATE) {
        this.TCI_CREATE_DATE = TCI_CREATE_DATE;
    }

    public String getTCI_LOCK_STATUS() {
        return TCI_LOCK_STATUS;
    }

    public void setTCI_LOCK_STATUS(String TCI_LOCK_STATUS) {
        this.TCI_LOCK_STATUS = TCI_LOCK_STATUS;
    }

    public String getTCI_SYNC_TIME() {
        return TCI_SYNC_TIME;
    }

    public void setTCI_SYNC_TIME(String TCI_SYNC_TIME) {
        this.TCI_SYNC_TIME = TCI_SYNC_TIME;
    }

    /**
     * SCHOOLNAME also exists in CarBean, but each bean keeps its own copy. Updating one object
     * does not change another.
     */
    public String getSCHOOLNAME() {
        return SCHOOLNAME;
    }

    public void setSCHOOLNAME(String SCHOOLNAME) {
        this.SCHOOLNAME = SCHOOLNAME;
    }

    public String getTCI_CARD_ID() {
        return TCI_CARD_ID;
    }

    public void setTCI_CARD_ID(String TCI_CARD_ID) {
        this.TCI_CARD_ID = TCI_CARD_ID;
    }

    public String getTCI_COACHNUM() {
        return TCI_COACHNUM;
    }

    public void setTCI_COACHNUM(String TCI_COACHNUM) {
        this.TCI_COACHNUM = TCI_COACHNUM;
    }

    public String getTCI_SYNC() {
        return TCI_SYNC;
    }

    public void setTCI_SYNC(String TCI_SYNC) {
        this.TCI_SYNC = TCI_SYNC;
    }

    public String getTCI_LOGOUT() {
        return TCI_LOGOUT;
    }

    public void setTCI_LOGOUT(String TCI_LOGOUT) {
        this.TCI_LOGOUT = TCI_LOGOUT;
    }

    public String getTCI_UPDATE_USER_NAME() {
        return TCI_UPDATE_USER_NAME;
    }

    public void setTCI_UPDATE_USER_NAME(String TCI_UPDATE_USER_NAME) {
        this.TCI_UPDATE_USER_NAME = TCI_UPDATE_USER_NAME;
    }

    public String getTCI_UPDATE_USER() {
        return TCI_UPDATE_USER;
    }

    public void setTCI_UPDATE_USER(String TCI_UPDATE_USER) {
        this.TCI_UPDATE_USER = TCI_UPDATE_USER;
    }

    public String getTCI_CREATE_USER_NAME() {
        return TCI_CREATE_USER_NAME;
    }

    public void setTCI_CREATE_USER_NAME(String TCI_CREATE_USER_NAME) {
        this.TCI_CREATE_USER_NAME = TCI_CREATE_USER_NAME;
    }

    public String getTCI_ADDRESS() {
        return TCI_ADDRESS;
    }

    public void setTCI_ADDRESS(String TCI_ADDRESS) {
        this.TCI_ADDRESS = TCI_ADDRESS;
    }

    public String getTCI_OCCUPATIONNO() {
        return TCI_OCCUPATIONNO;
    }

    public void setTCI_OCCUPATIONNO(String TCI_OCCUPATIONNO) {
        this.TCI_OCCUPATIONNO = TCI_OCCUPATIONNO;
    }

    public String getTCI_HIREDATE() {
        return TCI_HIREDATE;
    }

    public void setTCI_HIREDATE(String TCI_HIREDATE) {
        this.TCI_HIREDATE = TCI_HIREDATE;
    }

    public String getTCI_FINGERPRINT() {
        return TCI_FINGERPRINT;
    }

    public void setTCI_FINGERPRINT(String TCI_FINGERPRINT) {
        this.TCI_FINGERPRINT = TCI_FINGERPRINT;
    }

    public String getTCI_SCHOOL_ID() {
        return TCI_SCHOOL_ID;
    }

    public void setTCI_SCHOOL_ID(String TCI_SCHOOL_ID) {
        this.TCI_SCHOOL_ID = TCI_SCHOOL_ID;
    }

    /**
     * ZM has only this plain accessor pair, so any text or null set on it is returned as is.
     */
    public String getZM() {
        return ZM;
    }

    public void setZM(String ZM) {
        this.ZM = ZM;
    }

    public String getTCI_LOCK_DATE() {
        return TCI_LOCK_DATE;
    }

    public void setTCI_LOCK_DATE(String TCI_LOCK_DATE) {
        this.TCI_LOCK_DATE = TCI_LOCK_DATE;
    }

    public String getTCI_GROUP_ID() {
        return TCI_GROUP_ID;
    }

    public void setTCI_GROUP_ID(String TCI_GROUP_ID) {
        this.TCI_GROUP_ID = TCI_GROUP_ID;
    }

    public String getTCI_PHOTO_PATH() {
        return TCI_PHOTO_PATH;
    }

    public void setTCI_PHOTO_PATH(String TCI_PHOTO_PATH) {
        this.TCI_PHOTO_PATH = TCI_PHOTO_PATH;
    }

    public String getTCI_TEACHPERMITTED() {
        return TCI_TEACHPERMITTED;
    }

    public void setTCI_TEACHPERMITTED(String TCI_TEACHPERMITTED) {
        this.TCI_TEACHPERMITTED = TCI_TEACHPERMITTED;
    }

    /**
     * Getters hand back the stored reference directly. Because String is immutable, callers cannot
     * alter the bean's state through the returned value.
     */
    public String getTCI_NAME() {
        return TCI_NAME;
    }

    public void setTCI_NAME(String TCI_NAME) {
        this.TCI_NAME = TCI_NAME;
    }

    public String getTCI_PASSWORD() {
        return TCI_PASSWORD;
    }

    public void setTCI_PASSWORD(String TCI_PASSWORD) {
        this.TCI_PASSWORD = TCI_PASSWORD;
    }

    public String getQXMC() {
        return QXMC;
    }

    public void setQXMC(String QXMC) {
        this.QXMC = QXMC;
    }

    public String getTCI_EMPLOYSTATUS() {
        return TCI_EMPLOYSTATUS;
    }

    public void setTCI_EMPLOYSTATUS(String TCI_EMPLOYSTATUS) {
        this.TCI_EMPLOYSTATUS = TCI_EMPLOYSTATUS;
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

    public String getTCI_CREATE_USER() {
        return TCI_CREATE_USER;
    }

    public void setTCI_CREATE_USER(String TCI_CREATE_USER) {
        this.TCI_CREATE_USER = TCI_CREATE_USER;
    }

    public String getTCI_UPDATE_DATE() {
        return TCI_UPDATE_DATE;
    }

    public void setTCI_UPDATE_DATE(String TCI_UPDATE_DATE) {
        this.TCI_UPDATE_DATE = TCI_UPDATE_DATE;
    }

    /**
     * TCI_ID is a String here, so ids such as "007" keep their leading zeros, which they would
     * lose if parsed to an int.
     */
    public String getTCI_ID() {
        return TCI_ID;
    }

    public void setTCI_ID(String TCI_ID) {
        this.TCI_ID = TCI_ID;
    }

    public String getTCI_OCCUPATIONLEVEL() {
        return TCI_OCCUPATIONLEVEL;
    }

    public void setTCI_OCCUPATIONLEVEL(String TCI_OCCUPATIONLEVEL) {
        this.TCI_OCCUPATIONLEVEL = TCI_OCCUPATIONLEVEL;
    }

    public String getTCI_DRIPERMITTED() {
        return TCI_DRIPERMITTED;
    }

    public void setTCI_DRIPERMITTED(String TCI_DRIPERMITTED) {
        this.TCI_DRIPERMITTED = TCI_DRIPERMITTED;
    }

    public String getTCI_MOBILE() {
        return TCI_MOBILE;
    }

    public void setTCI_MOBILE(String TCI_MOBILE) {
        this.TCI_MOBILE = TCI_MOBILE;
    }

    public String getTCI_CARD_TYPE() {
        return TCI_CARD_TYPE;
    }

    public void setTCI_CARD_TYPE(String TCI_CARD_TYPE) {
        this.TCI_CARD_TYPE = TCI_CARD_TYPE;
    }

    public String getTCI_IDCARD() {
        return TCI_IDCARD;
    }

    public void setTCI_IDCARD(String TCI_IDCARD) {
        this.TCI_IDCARD = TCI_IDCARD;
    }

    public String getTCI_RECORD_DATE() {
        return TCI_RECORD_DATE;
    }

    /**
     * The last accessor pair, following the same store-and-return pattern with no side effects on
     * other fields.
     */
    public void setTCI_RECORD_DATE(String TCI_RECORD_DATE) {
        this.TCI_RECORD_DATE = TCI_RECORD_DATE;
    }
}
