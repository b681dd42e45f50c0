/*
 * Bundles one record of many string values, each reached through its own getter and setter that
 * store and return the value unchanged, with no validation, trimming or format checks. Dates,
 * flags, ids and photo data are all held as String, so any conversion to numbers or dates is left
 * to whoever reads them. Every field begins as null, and setters may be called in any order
 * because no field depends on another. Unlike AssessorBean, this class does not implement
 * Serializable.
 */
package prironor.com.lnsinotechschool.model;

public class AssessInfo  {

    /**
     * Upper-case names are kept exactly as declared. Renaming a field changes the name that field
     * reflection sees, while renaming an accessor changes the bean property name that java.beans
     * introspection derives from it. For example, getEI_ADDRESS yields the property "EI_ADDRESS",
     * because a name whose first two letters are upper case is not decapitalized.
     */
    private String EI_ADDRESS;
    private String EI_CREATE_DATE;
    private String EI_CREATE_USER;
    private String EI_CREATE_USER_NAME;
    private String EI_DRILICENCE;
    private String EI_DRIPERMITTED;
    private String EI_EMPLOYSTATUS;
    private String EI_EXAMNUM;
    private String EI_FINGERPRINT;
    /**
     * Date fields like this one are plain text. Comparing two values with compareTo orders them
     * character by character, not by date, unless the stored text happens to sort that way.
     */
    private String EI_FSTDRILICDATE;
    private String EI_HIREDATE;
    private String EI_ID;
    private String EI_IDCARD;
    private String EI_LEAVEDATE;
    private String EI_LOGOUT;
    private String EI_MOBILE;
    private String EI_NAME;
    private String EI_OCCUPATIONLEVEL;
    private String EI_OCCUPATIONNO;
    /**
     * EI_PHOTO and EI_PHOTO_PATH are independent: setting one never updates the other, so code
     * that reads the photo must know which of the two the source filled in.
     */
    private String EI_PHOTO;
    private String EI_RECORD_DATE;
    private String EI_SCHOOL_ID;
    private String EI_SEX;
    private String EI_TEACHPERMITTED;
    private String EI_UPDATE_DATE;
    private String EI_UPDATE_USER;
    private String EI_UPDATE_USER_NAME;
    private String QXBH;
    private String QXMC;
    private String DQBH;
    private String DQMC;
    private String JXID;
    private String JXBH;
    private String INSCODE;
    private String JXMC;
    private String JXJC;
    private String JXDZ;
    private String EI_PHOTO_PATH;
    /**
     * These lower-case fields sit beside the upper-case EI_ID and EI_NAME with no link between
     * them. setId does not change EI_ID, and setText does not change EI_NAME.
     */
    private String id;
    private String text;

    /**
     * Introspection derives the properties "id" and "text" from these accessors. They stay
     * distinct from "EI_ID" and "EI_NAME", so a mapper matching by property name treats them as
     * separate values.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getEI_PHOTO_PATH() {
        return EI_PHOTO_PATH;
    }

    public void setEI_PHOTO_PATH(String EI_PHOTO_PATH) {
        this.EI_PHOTO_PATH = EI_PHOTO_PATH;
    }

    public String getINSCODE() {
        return INSCODE;
    }

    public void setINSCODE(String INSCODE) {
        this.INSCODE = INSCODE;
    }

    public String getEI_OCCUPATIONLEVEL() {
        return EI_OCCUPATIONLEVEL;
    }

    public void setEI_OCCUPATIONLEVEL(String EI_OCCUPATIONLEVEL) {
        this.EI_OCCUPATIONLEVEL = EI_OCCUPATIONLEVEL;
    }

    public String getEI_CREATE_DATE() {
        return EI_CREATE_DATE;
    }

    public void setEI_CREATE_DATE(String EI_CREATE_DATE) {
        this.EI_CREATE_DATE = EI_CREATE_DATE;
    }

    public String getEI_IDCARD() {
        return EI_IDCARD;
    }

    public void setEI_IDCARD(String EI_IDCARD) {
        this.EI_IDCARD = EI_IDCARD;
    }

    public String getEI_EXAMNUM() {
        return EI_EXAMNUM;
    }

    public void setEI_EXAMNUM(String EI_EXAMNUM) {
        this.EI_EXAMNUM = EI_EXAMNUM;
    }

    public String getEI_SEX() {
        return EI_SEX;
    }

    public void setEI_SEX(String EI_SEX) {
        this.EI_SEX = EI_SEX;
    }

    public String getEI_CREATE_USER_NAME() {
        return EI_CREATE_USER_NAME;
    }

    public void setEI_CREATE_USER_NAME(String EI_CREATE_USER_NAME) {
        this.EI_CREATE_USER_NAME = EI_CREATE_USER_NAME;
    }

    public String getEI_NAME() {
        return EI_NAME;
    }

    public void setEI_NAME(String EI_NAME) {
        this.EI_NAME = EI_NAME;
    }

    public String getEI_CREATE_USER() {
        return EI_CREATE_USER;
    }

    public void setEI_CREATE_USER(String EI_CREATE_USER) {
        this.EI_CREATE_USER = EI_CREATE_USER;
    }

    public String getEI_DRIPERMITTED() {
        return EI_DRIPERMITTED;
    }

    public void setEI_DRIPERMITTED(String EI_DRIPERMITTED) {
        this.EI_DRIPERMITTED = EI_DRIPERMITTED;
    }

    public String getEI_OCCUPATIONNO() {
        return EI_OCCUPATIONNO;
    }

    public void setEI_OCCUPATIONNO(String EI_OCCUPATIONNO) {
        this.EI_OCCUPATIONNO = EI_OCCUPATIONNO;
    }

    /**
     * The school id is a String here but an int in AreaImgInfo. A school 12 is "12" in this class
     * and 12 there, so matching them needs Integer.parseInt or String.valueOf. Integer.parseInt
     * throws NumberFormatException on null or non-numeric text.
     */
    public String getEI_SCHOOL_ID() {
        return EI_SCHOOL_ID;
    }

    public void setEI_SCHOOL_ID(String EI_SCHOOL_ID) {
        this.EI_SCHOOL_ID = EI_SCHOOL_ID;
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

    public String getEI_FINGERPRINT() {
        return EI_FINGERPRINT;
    }

    public void setEI_FINGERPRINT(String EI_FINGERPRINT) {
        this.EI_FINGERPRINT = EI_FINGERPRINT;
    }

    public String getEI_HIREDATE() {
        return EI_HIREDATE;
    }

    public void setEI_HIREDATE(String EI_HIREDATE) {
        this.EI_HIREDATE = EI_HIREDATE;
    }

    /**
     * Flag-like values such as this are strings, so tests must use equals rather than ==, since
     * two equal strings need not be the same object. Calling equals on a known non-null value
     * avoids a NullPointerException when this field is unset.
     */
    public String getEI_LOGOUT() {
        return EI_LOGOUT;
    }

    public void setEI_LOGOUT(String EI_LOGOUT) {
        this.EI_LOGOUT = EI_LOGOUT;
    }

    public String getEI_RECORD_DATE() {
        return EI_RECORD_DATE;
    }

    public void setEI_RECORD_DATE(String EI_RECORD_DATE) {
        this.EI_RECORD_DATE = EI_RECORD_DATE;
    }

    public String getEI_PHOTO() {
        return EI_PHOTO;
    }

    public void setEI_PHOTO(String EI_PHOTO) {
        this.EI_PHOTO = EI_PHOTO;
    }

    public String getEI_MOBILE() {
        return EI_MOBILE;
    }

    public void setEI_MOBILE(String EI_MOBILE) {
        this.EI_MOBILE = EI_MOBILE;
    }

    /**
     * Because the id is text, "007" and "7" count as different values. The setter does no
     * normalizing, so lookups must use the exact stored form.
     */
    public String getEI_ID() {
        return EI_ID;
    }

    public void setEI_ID(String EI_ID) {
        this.EI_ID = EI_ID;
    }

    public String getEI_UPDATE_DATE() {
        return EI_UPDATE_DATE;
    }

    public void setEI_UPDATE_DATE(String EI_UPDATE_DATE) {
        this.EI_UPDATE_DATE = EI_UPDATE_DATE;
    }

    public String getEI_ADDRESS() {
        return EI_ADDRESS;
    }

    public void setEI_ADDRESS(String EI_ADDRESS) {
        this.EI_ADDRESS = EI_ADDRESS;
    }

    public String getEI_DRILICENCE() {
        return EI_DRILICENCE;
    }

    public void setEI_DRILICENCE(String EI_DRILICENCE) {
        this.EI_DRILICENCE = EI_DRILICENCE;
    }

    public String getEI_FSTDRILICDATE() {
        return EI_FSTDRILICDATE;
    }

    public void setEI_FSTDRILICDATE(String EI_FSTDRILICDATE) {
        this.EI_FSTDRILICDATE = EI_FSTDRILICDATE;
    }

    public String getEI_UPDATE_USER() {
        return EI_UPDATE_USER;
    }

    public void setEI_UPDATE_USER(String EI_UPDATE_USER) {
        this.EI_UPDATE_USER = EI_UPDATE_USER;
    }

    /**
     * JXID is stored independently of EI_SCHOOL_ID: setting one does not fill in the other, so
     * both must be set when both are needed.
     */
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

    public String getEI_UPDATE_USER_NAME() {
        return EI_UPDATE_USER_NAME;
    }

    public void setEI_UPDATE_USER_NAME(String EI_UPDATE_USER_NAME) {
        this.EI_UPDATE_USER_NAME = EI_UPDATE_USER_NAME;
    }

    public String getQXMC() {
        return QXMC;
    }

    public void setQXMC(String QXMC) {
        this.QXMC = QXMC;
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

    public String getDQBH() {
        return DQBH;
    }

    public void setDQBH(String DQBH) {
        this.DQBH = DQBH;
    }

    /**
     * No rule ties employment status to EI_LEAVEDATE. Each holds whatever its setter received, so
     * a consistent pair depends on the caller.
     */
    public String getEI_EMPLOYSTATUS() {
        return EI_EMPLOYSTATUS;
    }

    public void setEI_EMPLOYSTATUS(String EI_EMPLOYSTATUS) {
        this.EI_EMPLOYSTATUS = EI_EMPLOYSTATUS;
    }

    public String getEI_LEAVEDATE() {
        return EI_LEAVEDATE;
    }

    public void setEI_LEAVEDATE(String EI_LEAVEDATE) {
        this.EI_LEAVEDATE = EI_LEAVEDATE;
    }

    public String getEI_TEACHPERMITTED() {
        return EI_TEACHPERMITTED;
    }

    public void setEI_TEACHPERMITTED(String EI_TEACHPERMITTED) {
        this.EI_TEACHPERMITTED = EI_TEACHPERMITTED;
    }

    /**
     * The class does not override equals, hashCode or toString. Two instances with identical field
     * values are therefore unequal, and printing one shows the class name and a hash rather than
     * its fields.
     */
    public String getJXMC() {
        return JXMC;
    }

    public void setJXMC(String JXMC) {
        this.JXMC = JXMC;
    }
}
