/*
 * Carries one record of String properties behind plain get/set pairs that store and return values
 * unchanged, with no checks, so any field may be null. It implements Serializable without a
 * serialVersionUID, so changing the field list invalidates previously serialized instances. JXBH,
 * JXJC, JXID, JXDZ, JXMC, QXMC, DQMC, QXBH, DQBH and INSCODE also appear in PlaceInfo. The two
 * classes share no type beyond Object and Serializable, so moving values between them means
 * copying each field by hand.
 */
package prironor.com.lnsinotechschool.model;

import java.io.Serializable;

public class SiteInfo implements Serializable{

	private String JXBH;
	private String JXJC;
	private String TSP_CREATE_USER_NAME;
	private String TSP_CREATE_USER;
	private String TSP_ADDRESS;
	/**
	 * TSP_LAT and TSP_LNG are Strings: a value set as "12.5" comes back as "12.5", not a number.
	 * Null or blank values are accepted here and fail only when a caller parses them;
	 * Double.parseDouble(null) throws NullPointerException.
	 */
	private String TSP_LAT;
	private String TSP_ID;
	private String JXID;
	private String JXDZ;
	private String QXMC;
	private String DQMC;
	private String QXBH;
	private String DQBH;
	private String TSP_PHONE;
	private String TSP_UPDATE_USER_NAME;
	/**
	 * TSP_SYNC and TSP_LOGOUT are typed as String, and this class enforces no set of allowed
	 * values for them; any text, including null, is stored and returned as is.
	 */
	private String TSP_SYNC;
	private String TSP_LNG;
	private String JXMC;
	/**
	 * Create and update dates are text with no format check, and no setter stamps the current
	 * time. TSP_UPDATE_DATE therefore changes only when setTSP_UPDATE_DATE is called explicitly,
	 * not when other fields are modified.
	 */
	private String TSP_CREATE_DATE;
	private String TSP_NAME;
	private String TSP_UPDATE_DATE;
	/**
	 * TSP_SCHOOL_ID and JXID are independent fields; nothing here ties them together, so setting
	 * one leaves the other unchanged.
	 */
	private String TSP_SCHOOL_ID;
	private String TSP_LOGOUT;
	private String TSP_UPDATE_USER;
	private String TSP_MEMO;
	private String INSCODE;
	public String getINSCODE() {
		return INSCODE;
	}
	public void setINSCODE(String iNSCODE) {
		INSCODE = iNSCODE;
	}
	
	
	public String getTSP_MEMO() {
		return TSP_MEMO;
	}
	public void setTSP_MEMO(String tSPMEMO) {
		TSP_MEMO = tSPMEMO;
	}
	public String getTSP_LOGOUT() {
		return TSP_LOGOUT;
	}
	public void setTSP_LOGOUT(String tSPLOGOUT) {
		TSP_LOGOUT = tSPLOGOUT;
	}
	public String getTSP_UPDATE_USER() {
		return TSP_UPDATE_USER;
	}
	public void setTSP_UPDATE_USER(String tSPUPDATEUSER) {
		TSP_UPDATE_USER = tSPUPDATEUSER;
	}
	public String getJXBH() {
		return JXBH;
	}
	public void setJXBH(String jXBH) {
		JXBH = jXBH;
	}
	public String getJXJC() {
		return JXJC;
	}
	public void setJXJC(String jXJC) {
		JXJC = jXJC;
	}
	public String getTSP_CREATE_USER_NAME() {
		return TSP_CREATE_USER_NAME;
	}
	public void setTSP_CREATE_USER_NAME(String tSPCREATEUSERNAME) {
		TSP_CREATE_USER_NAME = tSPCREATEUSERNAME;
	}
	public String getTSP_CREATE_USER() {
		return TSP_CREATE_USER;
	}
	public void setTSP_CREATE_USER(String tSPCREATEUSER) {
		TSP_CREATE_USER = tSPCREATEUSER;
	}
	public String getTSP_ADDRESS() {
		return TSP_ADDRESS;
	}
	public void setTSP_ADDRESS(String tSPADDRESS) {
		TSP_ADDRESS = tSPADDRESS;
	}
	public String getTSP_LAT() {
		return TSP_LAT;
	}
	public void setTSP_LAT(String tSPLAT) {
		TSP_LAT = tSPLAT;
	}
	public String getTSP_ID() {
		return TSP_ID;
	}
	public void setTSP_ID(String tSPID) {
		TSP_ID = tSPID;
	}
	public String getJXID() {
		return JXID;
	}
	public void setJXID(String jXID) {
		JXID = jXID;
	}
	public String getJXDZ() {
		return JXDZ;
	}
	public void setJXDZ(String jXDZ) {
		JXDZ = jXDZ;
	}
	public String getQXMC() {
		return QXMC;
	}
	public void setQXMC(String qXMC) {
		QXMC = qXMC;
	}
	public String getDQMC() {
		return DQMC;
	}
	public void setDQMC(String dQMC) {
		DQMC = dQMC;
	}
	public String getQXBH() {
		return QXBH;
	}
	public void setQXBH(String qXBH) {
		QXBH = qXBH;
	}
	public String getDQBH() {
		return DQBH;
	}
	public void setDQBH(String dQBH) {
		DQBH = dQBH;
	}
	public String getTSP_PHONE() {
		return TSP_PHONE;
	}
	public void setTSP_PHONE(String tSPPHONE) {
		TSP_PHONE = tSPPHONE;
	}
	public String getTSP_UPDATE_USER_NAME() {
		return TSP_UPDATE_USER_NAME;
	}
	public void setTSP_UPDATE_USER_NAME(String tSPUPDATEUSERNAME) {
		TSP_UPDATE_USER_NAME = tSPUPDATEUSERNAME;
	}
	public String getTSP_SYNC() {
		return TSP_SYNC;
	}
	public void setTSP_SYNC(String tSPSYNC) {
		TSP_SYNC = tSPSYNC;
	}
	public String getTSP_LNG() {
		return TSP_LNG;
	}
	public void setTSP_LNG(String tSPLNG) {
		TSP_LNG = tSPLNG;
	}
	public String getJXMC() {
		return JXMC;
	}
	public void setJXMC(String jXMC) {
		JXMC = jXMC;
	}
	public String getTSP_CREATE_DATE() {
		return TSP_CREATE_DATE;
	}
	public void setTSP_CREATE_DATE(String tSPCREATEDATE) {
		TSP_CREATE_DATE = tSPCREATEDATE;
	}
	public String getTSP_NAME() {
		return TSP_NAME;
	}
	public void setTSP_NAME(String tSPNAME) {
		TSP_NAME = tSPNAME;
	}
	public String getTSP_UPDATE_DATE() {
		return TSP_UPDATE_DATE;
	}
	public void setTSP_UPDATE_DATE(String tSPUPDATEDATE) {
		TSP_UPDATE_DATE = tSPUPDATEDATE;
	}
	public String getTSP_SCHOOL_ID() {
		return TSP_SCHOOL_ID;
	}
	/**
	 * Like every setter in this class, it overwrites without comparing against the previous value,
	 * so setting the same value twice has no further effect and passing null clears the field.
	 */
	public void setTSP_SCHOOL_ID(String tSPSCHOOLID) {
		TSP_SCHOOL_ID = tSPSCHOOLID;
	}
	
	
	
}
