/*
 * Holds one record as private String fields, each with a public getter that returns the field and
 * a public setter that overwrites it. There is no constructor, validation or logic linking the
 * fields, so every value starts as null and can be set in any order. The class implements
 * Serializable, so instances can pass through Java object streams as a whole.
 */
package prironor.com.lnsinotechschool.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and a stream written before the change then
 * fails to deserialize with InvalidClassException.
 */
public class CarBean implements Serializable {
    /**
     * Every field is a String, including those whose names end in DATE. No parsing or format check
     * happens here, so whatever text is set comes back unchanged, and null and an empty string
     * stay distinct.
     */
    private String  NJSH;
    private String TCO_ID;
    private String TCO_FILE_INFO3;
    private String TCO_BRAND;
    private String TCO_COACH_ID;
    private String TCO_FS_OUT_ID;
    private String TCO_FRANUM;
    private String TCO_COACH_NAME;
    private String DQBH;
    private String TCO_PERDRITYPE;
    private String TCO_PLATECOLOR;
    private String TCO_CREATE_USER_NAME;
    private String QXMC;
    private String SCHOOLNAME;
    private String TCO_PHOTO;
    private String TCO_LICNUM;
    /**
     * Dates are kept as text, so comparing two of these values with compareTo orders them by
     * characters, not by time. That matches chronological order only if the caller's strings share
     * one zero-padded format.
     */
    private String TCO_CREATE_DATE;
    private String TCO_RECORD_DATE;
    private String TCO_SCHOOL_ID;
    private String TCO_LOCK_STATUS;
    private String BXJE;
    private String TCO_CARNUM;
    private String DQMC;
    private String TCO_ENGNUM;
    /**
     * The getter and setter reuse this exact spelling, so callers and any name-based mapping must
     * use TCO_AUDIT_STUATUS as written.
     */
    private String TCO_AUDIT_STUATUS;
    private String BDH;
    private String QXBH;
    private String TCO_BUYDATE;
    private String TCO_PHOTO_PATH;
    private String TCO_FILE_INFO2;
    private String BXYXSJ;
    private String TCO_MANUFACTURE;
    private String TCO_UPDATE_DATE;
    private String TCO_LOCK_DATE;
    private String TCO_LOGOUT;
    private String BXJNSJ;
    private String TCO_UPDATE_USER_NAME;
    private String TCO_CREATE_USER;
    private String TCO_FILE_INFO;
    private String TCO_MODEL;
    private String TCO_UPDATE_USER;
    /**
     * XCNJSH is stored separately from NJSH, and setting one leaves the other untouched.
     */
    private String XCNJSH;

    /**
     * These accessor names start with two capitals, so java.beans.Introspector keeps the property
     * name as TCO_MODEL rather than lowercasing its first letter. Renaming an accessor therefore
     * changes the property name that bean-based tools see.
     */
    public String getTCO_MODEL() {
        return TCO_MODEL;
    }

    /**
     * Each setter stores the reference it receives, null included, and returns void, so calls
     * cannot be chained.
     */
    public void setTCO_MODEL(String TCO_MODEL) {
        this.TCO_MODEL = TCO_MODEL;
    }

    public String getTCO_BRAND() {
        return TCO_BRAND;
    }

    public void setTCO_BRAND(String TCO_BRAND) {
        this.TCO_BRAND = TCO_BRAND;
    }

    public String getNJSH() {
        return NJSH;
    }

    public void setNJSH(String NJSH) {
        this.NJSH = NJSH;
    }

    public String getTCO_LOGOUT() {
        return TCO_LOGOUT;
    }

    public void setTCO_LOGOUT(String TCO_LOGOUT) {
        this.TCO_LOGOUT = TCO_LOGOUT;
    }

    public String getTCO_UPDATE_USER() {
        return TCO_UPDATE_USER;
    }

    public void setTCO_UPDATE_USER(String TCO_UPDATE_USER) {
        this.TCO_UPDATE_USER = TCO_UPDATE_USER;
    }

    public String getTCO_COACH_ID() {
        return TCO_COACH_ID;
    }

    public void setTCO_COACH_ID(String TCO_COACH_ID) {
        this.TCO_COACH_ID = TCO_COACH_ID;
    }

    public String getTCO_CREATE_USER_NAME() {
        return TCO_CREATE_USER_NAME;
    }

    public void setTCO_CREATE_USER_NAME(String TCO_CREATE_USER_NAME) {
        this.TCO_CREATE_USER_NAME = TCO_CREATE_USER_NAME;
    }

    public String getTCO_PHOTO_PATH() {
        return TCO_PHOTO_PATH;
    }

    public void setTCO_PHOTO_PATH(String TCO_PHOTO_PATH) {
        this.TCO_PHOTO_PATH = TCO_PHOTO_PATH;
    }

    public String getSCHOOLNAME() {
        return SCHOOLNAME;
    }

    public void setSCHOOLNAME(String SCHOOLNAME) {
        this.SCHOOLNAME = SCHOOLNAME;
    }

    public String getTCO_MANUFACTURE() {
        return TCO_MANUFACTURE;
    }

    public void setTCO_MANUFACTURE(String TCO_MANUFACTURE) {
        this.TCO_MANUFACTURE = TCO_MANUFACTURE;
    }

    public String getTCO_CREATE_DATE() {
        return TCO_CREATE_DATE;
    }

    public void setTCO_CREATE_DATE(String TCO_CREATE_DATE) {
        this.TCO_CREATE_DATE = TCO_CREATE_DATE;
    }

    public String getTCO_LOCK_DATE() {
        return TCO_LOCK_DATE;
    }

    public void setTCO_LOCK_DATE(String TCO_LOCK_DATE) {
        this.TCO_LOCK_DATE = TCO_LOCK_DATE;
    }

    /**
     * BXJE is held as a String rather than a numeric type, so no rounding or number parsing takes
     * place in this class.
     */
    public String getBXJE() {
        return BXJE;
    }

    public void setBXJE(String BXJE) {
        this.BXJE = BXJE;
    }

    public String getBXJNSJ() {
        return BXJNSJ;
    }

    public void setBXJNSJ(String BXJNSJ) {
        this.BXJNSJ = BXJNSJ;
    }

    public String getTCO_LOCK_STATUS() {
        return TCO_LOCK_STATUS;
    }

    public void setTCO_LOCK_STATUS(String TCO_LOCK_STATUS) {
        this.TCO_LOCK_STATUS = TCO_LOCK_STATUS;
    }

    public String getBDH() {
        return BDH;
    }

    public void setBDH(String BDH) {
        this.BDH = BDH;
    }

    public String getTCO_LICNUM() {
        return TCO_LICNUM;
    }

    /**
     * A field of the same name also exists in DeviceInfo and DetectCarBean. None of these classes
     * copies values between them, so keeping them in step is up to the caller.
     */
    public void setTCO_LICNUM(String TCO_LICNUM) {
        this.TCO_LICNUM = TCO_LICNUM;
    }

    public String getTCO_FILE_INFO() {
        return TCO_FILE_INFO;
    }

    public void setTCO_FILE_INFO(String TCO_FILE_INFO) {
        this.TCO_FILE_INFO = TCO_FILE_INFO;
    }

    public String getXCNJSH() {
        return XCNJSH;
    }

    public void setXCNJSH(String XCNJSH) {
        this.XCNJSH = XCNJSH;
    }

    public String getTCO_SCHOOL_ID() {
        return TCO_SCHOOL_ID;
    }

    public void setTCO_SCHOOL_ID(String TCO_SCHOOL_ID) {
        this.TCO_SCHOOL_ID = TCO_SCHOOL_ID;
    }

    public String getTCO_CARNUM() {
        return TCO_CARNUM;
    }

    public void setTCO_CARNUM(String TCO_CARNUM) {
        this.TCO_CARNUM = TCO_CARNUM;
    }

    public String getTCO_PLATECOLOR() {
        return TCO_PLATECOLOR;
    }

    public void setTCO_PLATECOLOR(String TCO_PLATECOLOR) {
        this.TCO_PLATECOLOR = TCO_PLATECOLOR;
    }

    public String getTCO_COACH_NAME() {
        return TCO_COACH_NAME;
    }

    public void setTCO_COACH_NAME(String TCO_COACH_NAME) {
        this.TCO_COACH_NAME = TCO_COACH_NAME;
    }

    public String getTCO_ENGNUM() {
        return TCO_ENGNUM;
    }

    public void setTCO_ENGNUM(String TCO_ENGNUM) {
        this.TCO_ENGNUM = TCO_ENGNUM;
    }

    public String getTCO_PHOTO() {
        return TCO_PHOTO;
    }

    public void setTCO_PHOTO(String TCO_PHOTO) {
        this.TCO_PHOTO = TCO_PHOTO;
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

    public String getTCO_UPDATE_USER_NAME() {
        return TCO_UPDATE_USER_NAME;
    }

    public void setTCO_UPDATE_USER_NAME(String TCO_UPDATE_USER_NAME) {
        this.TCO_UPDATE_USER_NAME = TCO_UPDATE_USER_NAME;
    }

    public String getTCO_CREATE_USER() {
        return TCO_CREATE_USER;
    }

    public void setTCO_CREATE_USER(String TCO_CREATE_USER) {
        this.TCO_CREATE_USER = TCO_CREATE_USER;
    }

    public String getTCO_FILE_INFO3() {
        return TCO_FILE_INFO3;
    }

    public void setTCO_FILE_INFO3(String TCO_FILE_INFO3) {
        this.TCO_FILE_INFO3 = TCO_FILE_INFO3;
    }

    public String getTCO_FRANUM() {
        return TCO_FRANUM;
    }

    public void setTCO_FRANUM(String TCO_FRANUM) {
        this.TCO_FRANUM = TCO_FRANUM;
    }

    public String getTCO_PERDRITYPE() {
        return TCO_PERDRITYPE;
    }

    public void setTCO_PERDRITYPE(String TCO_PERDRITYPE) {
        this.TCO_PERDRITYPE = TCO_PERDRITYPE;
    }

    public String getTCO_FILE_INFO2() {
        return TCO_FILE_INFO2;
    }

    public void setTCO_FILE_INFO2(String TCO_FILE_INFO2) {
        this.TCO_FILE_INFO2 = TCO_FILE_INFO2;
    }

    public String getTCO_BUYDATE() {
        return TCO_BUYDATE;
    }

    public void setTCO_BUYDATE(String TCO_BUYDATE) {
        this.TCO_BUYDATE = TCO_BUYDATE;
    }

    public String getTCO_FS_OUT_ID() {
        return TCO_FS_OUT_ID;
    }

    public void setTCO_FS_OUT_ID(String TCO_FS_OUT_ID) {
        this.TCO_FS_OUT_ID = TCO_FS_OUT_ID;
    }

    /**
     * TCO_ID is a String here but an int in DetectCarBean. Moving "17" across needs
     * Integer.parseInt, which throws NumberFormatException for text such as "A17".
     */
    public String getTCO_ID() {
        return TCO_ID;
    }

    public void setTCO_ID(String TCO_ID) {
        this.TCO_ID = TCO_ID;
    }

    public String getTCO_AUDIT_STUATUS() {
        return TCO_AUDIT_STUATUS;
    }

    public void setTCO_AUDIT_STUATUS(String TCO_AUDIT_STUATUS) {
        this.TCO_AUDIT_STUATUS = TCO_AUDIT_STUATUS;
    }

    public String getTCO_RECORD_DATE() {
        return TCO_RECORD_DATE;
    }

    public void setTCO_RECORD_DATE(String TCO_RECORD_DATE) {
        this.TCO_RECORD_DATE = TCO_RECORD_DATE;
    }

    public String getTCO_UPDATE_DATE() {
        return TCO_UPDATE_DATE;
    }

    public void setTCO_UPDATE_DATE(String TCO_UPDATE_DATE) {
        this.TCO_UPDATE_DATE = TCO_UPDATE_DATE;
    }

    /**
     * Neither equals, hashCode nor toString is overridden. Two beans holding identical values are
     * therefore unequal under equals and print as the class name plus a hash.
     */
    public String getBXYXSJ() {
        return BXYXSJ;
    }

    public void setBXYXSJ(String BXYXSJ) {
        this.BXYXSJ = BXYXSJ;
    }

}
