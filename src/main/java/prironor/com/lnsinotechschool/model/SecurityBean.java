/*
 * Holds one record of String properties, each behind a get/set pair that stores and returns the
 * reference unchanged; nothing validates, trims or converts. Date-like and status-like fields are
 * kept as text, so their format and any parsing fall to the caller. The class implements
 * Serializable with no serialVersionUID, so any field change alters the derived identifier and
 * older serialized copies stop loading. Five fields are declared after the accessors at the
 * bottom; Java allows members in any order, so they behave exactly like those at the top.
 */
package prironor.com.lnsinotechschool.model;

import java.io.Serializable;

public class SecurityBean implements Serializable{
	private String QXMC;
	private String SCHOOLNAME;
	private String SI_ADDRESS;
    /**
     * SI_PHOTO and SI_PHOTO_PATH have independent setters; setting one never updates the other, so
     * callers that change one must keep the pair consistent themselves.
     */
    private String SI_PHOTO;
    private String SI_EMPLOYSTATUS;
    private String SI_DRIPERMITTED;
    private String SI_PHOTO_PATH;
    private String SI_NAME;
    private String QXBH;
    /**
     * Date fields such as SI_FSTDRILICDATE, SI_HIREDATE and SI_LEAVEDATE are Strings with no
     * enforced format, so ordering them with compareTo is lexicographic and matches chronological
     * order only when every value uses the same zero-padded layout.
     */
    private String SI_FSTDRILICDATE;
    private String DQMC;
    private String SI_LOGOUT;
    private String SI_CREATE_USER;
    private String DQBH;
    private String SI_MOBILE;
    private String SI_SEX;
    private String SI_LEAVEDATE;
    private String ZM;
    private String SI_FINGERPRINT;
    private String SI_IDCARD;
    private String SI_ID;
    private String SI_UPDATE_DATE;
    private String SI_UPDATE_USER_NAME;
    private String SI_DRILICENCE;
    private String SI_UPDATE_USER;
    private String SI_HIREDATE;
    private String SI_TEACHPERMITTED;
    
    
	/**
	 * Setter parameters here drop the field's underscores (sITEACHPERMITTED for
	 * SI_TEACHPERMITTED); because the names differ, the bare name on the left of each assignment
	 * refers to the field and not the parameter.
	 */
	public String getSI_TEACHPERMITTED() {
		return SI_TEACHPERMITTED;
	}
	public void setSI_TEACHPERMITTED(String sITEACHPERMITTED) {
		SI_TEACHPERMITTED = sITEACHPERMITTED;
	}
	public String getSI_DRILICENCE() {
		return SI_DRILICENCE;
	}
	public void setSI_DRILICENCE(String sIDRILICENCE) {
		SI_DRILICENCE = sIDRILICENCE;
	}
	public String getSI_UPDATE_USER() {
		return SI_UPDATE_USER;
	}
	public void setSI_UPDATE_USER(String sIUPDATEUSER) {
		SI_UPDATE_USER = sIUPDATEUSER;
	}
	public String getSI_IDCARD() {
		return SI_IDCARD;
	}
	public void setSI_IDCARD(String sIIDCARD) {
		SI_IDCARD = sIIDCARD;
	}
	public String getSI_ID() {
		return SI_ID;
	}
	public void setSI_ID(String sIID) {
		SI_ID = sIID;
	}
	public String getSI_UPDATE_DATE() {
		return SI_UPDATE_DATE;
	}
	public void setSI_UPDATE_DATE(String sIUPDATEDATE) {
		SI_UPDATE_DATE = sIUPDATEDATE;
	}
	public String getSI_HIREDATE() {
		return SI_HIREDATE;
	}
	public void setSI_HIREDATE(String sIHIREDATE) {
		SI_HIREDATE = sIHIREDATE;
	}
	public String getSI_LOGOUT() {
		return SI_LOGOUT;
	}
	public void setSI_LOGOUT(String sILOGOUT) {
		SI_LOGOUT = sILOGOUT;
	}
	public String getSCHOOLNAME() {
		return SCHOOLNAME;
	}
	public void setSCHOOLNAME(String sCHOOLNAME) {
		SCHOOLNAME = sCHOOLNAME;
	}
	public String getSI_LEAVEDATE() {
		return SI_LEAVEDATE;
	}
	public void setSI_LEAVEDATE(String sILEAVEDATE) {
		SI_LEAVEDATE = sILEAVEDATE;
	}
	public String getSI_SEX() {
		return SI_SEX;
	}
	public void setSI_SEX(String sISEX) {
		SI_SEX = sISEX;
	}
	public String getSI_FINGERPRINT() {
		return SI_FINGERPRINT;
	}
	public void setSI_FINGERPRINT(String sIFINGERPRINT) {
		SI_FINGERPRINT = sIFINGERPRINT;
	}
	public String getZM() {
		return ZM;
	}
	public void setZM(String zm) {
		ZM = zm;
	}
	public String getSI_UPDATE_USER_NAME() {
		return SI_UPDATE_USER_NAME;
	}
	public void setSI_UPDATE_USER_NAME(String sIUPDATEUSERNAME) {
		SI_UPDATE_USER_NAME = sIUPDATEUSERNAME;
	}
	public String getSI_PHOTO() {
		return SI_PHOTO;
	}
	public void setSI_PHOTO(String sIPHOTO) {
		SI_PHOTO = sIPHOTO;
	}
	public String getSI_EMPLOYSTATUS() {
		return SI_EMPLOYSTATUS;
	}
	public void setSI_EMPLOYSTATUS(String sIEMPLOYSTATUS) {
		SI_EMPLOYSTATUS = sIEMPLOYSTATUS;
	}
	public String getSI_DRIPERMITTED() {
		return SI_DRIPERMITTED;
	}
	public void setSI_DRIPERMITTED(String sIDRIPERMITTED) {
		SI_DRIPERMITTED = sIDRIPERMITTED;
	}
	public String getSI_PHOTO_PATH() {
		return SI_PHOTO_PATH;
	}
	public void setSI_PHOTO_PATH(String sIPHOTOPATH) {
		SI_PHOTO_PATH = sIPHOTOPATH;
	}
	public String getSI_FSTDRILICDATE() {
		return SI_FSTDRILICDATE;
	}
	public void setSI_FSTDRILICDATE(String sIFSTDRILICDATE) {
		SI_FSTDRILICDATE = sIFSTDRILICDATE;
	}
	public String getSI_NAME() {
		return SI_NAME;
	}
	public void setSI_NAME(String sINAME) {
		SI_NAME = sINAME;
	}
	public String getQXMC() {
		return QXMC;
	}
	public void setQXMC(String qXMC) {
		QXMC = qXMC;
	}
	public String getQXBH() {
		return QXBH;
	}
	public void setQXBH(String qXBH) {
		QXBH = qXBH;
	}
	public String getDQMC() {
		return DQMC;
	}
	public void setDQMC(String dQMC) {
		DQMC = dQMC;
	}
	public String getSI_CREATE_USER() {
		return SI_CREATE_USER;
	}
	public void setSI_CREATE_USER(String sICREATEUSER) {
		SI_CREATE_USER = sICREATEUSER;
	}
	public String getDQBH() {
		return DQBH;
	}
	public void setDQBH(String dQBH) {
		DQBH = dQBH;
	}
	public String getSI_MOBILE() {
		return SI_MOBILE;
	}
	public void setSI_MOBILE(String sIMOBILE) {
		SI_MOBILE = sIMOBILE;
	}
	/**
	 * getSI_SECUNUM reads a field declared further down. Java permits method bodies to refer to
	 * fields declared later in the class, so moving that declaration has no effect on this
	 * accessor.
	 */
	public String getSI_SECUNUM() {
		return SI_SECUNUM;
	}
	public void setSI_SECUNUM(String sISECUNUM) {
		SI_SECUNUM = sISECUNUM;
	}
	public String getSI_RECORD_DATE() {
		return SI_RECORD_DATE;
	}
	public void setSI_RECORD_DATE(String sIRECORDDATE) {
		SI_RECORD_DATE = sIRECORDDATE;
	}
	public String getSI_SCHOOL_ID() {
		return SI_SCHOOL_ID;
	}
	public void setSI_SCHOOL_ID(String sISCHOOLID) {
		SI_SCHOOL_ID = sISCHOOLID;
	}
	public String getSI_CREATE_DATE() {
		return SI_CREATE_DATE;
	}
	public void setSI_CREATE_DATE(String sICREATEDATE) {
		SI_CREATE_DATE = sICREATEDATE;
	}
	public String getSI_CREATE_USER_NAME() {
		return SI_CREATE_USER_NAME;
	}
	public void setSI_CREATE_USER_NAME(String sICREATEUSERNAME) {
		SI_CREATE_USER_NAME = sICREATEUSERNAME;
	}
	public String getSI_ADDRESS() {
		return SI_ADDRESS;
	}
	public void setSI_ADDRESS(String sIADDRESS) {
		SI_ADDRESS = sIADDRESS;
	}
	/**
	 * Like every field in the class, these start as null, so any of their getters called before
	 * the matching setter returns null rather than an empty string.
	 */
	private String SI_SECUNUM;
    private String SI_RECORD_DATE;
    private String SI_SCHOOL_ID;
    private String SI_CREATE_DATE;
    private String SI_CREATE_USER_NAME;
    
}
