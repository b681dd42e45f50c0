/*
 * Carries a flat set of String properties for one record, each exposed only by its own get/set
 * pair with no checks, so any field may be null and callers get back exactly the reference that
 * was set. The class implements Serializable without declaring serialVersionUID, so the JVM
 * derives one from the class shape. Adding, removing or retyping a field changes that value and
 * makes previously serialized instances fail to deserialize with InvalidClassException.
 */
package prironor.com.lnsinotechschool.model;

import java.io.Serializable;

public class PlaceInfo implements Serializable{

	private String ADDRESS;
	private String AREA;
	/**
	 * BDLAT and BDLNG are stored as text, so a value set as "12.5" comes back as the String "12.5"
	 * and must be parsed by whoever needs a number; a null or malformed value is accepted here and
	 * only fails at that parse, for example Double.parseDouble(null) throws NullPointerException.
	 */
	private String BDLAT;
	private String BDLNG;
	private String CARMODEL;
	private String DQBH;
	private String DQMC;
	private String ID;
	/**
	 * ISPICKUP is a String rather than a boolean, so this class does not restrict it to two
	 * states; whatever text is set, including null or an empty string, is returned unchanged.
	 */
	private String ISPICKUP;
	private String JXBH;
	private String JXDZ;
	private String JXID;
	private String JXJC;
	private String JXMC;
	private String MOBILE;
	private String NAME;
	private String PICK_LINE;
	private String PRINCIPAL;
	private String QXBH;
	private String QXMC;
	private String REMARK;
	private String SCHOOLID;
	/**
	 * SYNC, like every other field here, is free text; this class enforces no set of allowed
	 * values, so any check on its contents has to happen in the code that reads it.
	 */
	private String SYNC;
	private String TELPHONE;
	private String TRAINTIME;
    private String TRAINTYPE;
    private String INSCODE;
	/**
	 * The accessor pairs appear in a different order from the field declarations; member order has
	 * no effect on behavior, so find a member by name rather than by position.
	 */
	public String getINSCODE() {
		return INSCODE;
	}
	public void setINSCODE(String iNSCODE) {
		INSCODE = iNSCODE;
	}
	public String getTRAINTYPE() {
		return TRAINTYPE;
	}
	public void setTRAINTYPE(String tRAINTYPE) {
		TRAINTYPE = tRAINTYPE;
	}
	public String getSYNC() {
		return SYNC;
	}
	public void setSYNC(String sYNC) {
		SYNC = sYNC;
	}
	public String getREMARK() {
		return REMARK;
	}
	public void setREMARK(String rEMARK) {
		REMARK = rEMARK;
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
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getPICK_LINE() {
		return PICK_LINE;
	}
	public void setPICK_LINE(String pICK_LINE) {
		PICK_LINE = pICK_LINE;
	}
	public String getCARMODEL() {
		return CARMODEL;
	}
	public void setCARMODEL(String cARMODEL) {
		CARMODEL = cARMODEL;
	}
	public String getBDLNG() {
		return BDLNG;
	}
	public void setBDLNG(String bDLNG) {
		BDLNG = bDLNG;
	}
	public String getJXID() {
		return JXID;
	}
	public void setJXID(String jXID) {
		JXID = jXID;
	}
	public String getNAME() {
		return NAME;
	}
	public void setNAME(String nAME) {
		NAME = nAME;
	}
	public String getAREA() {
		return AREA;
	}
	public void setAREA(String aREA) {
		AREA = aREA;
	}
	public String getJXDZ() {
		return JXDZ;
	}
	public void setJXDZ(String jXDZ) {
		JXDZ = jXDZ;
	}
	public String getADDRESS() {
		return ADDRESS;
	}
	public void setADDRESS(String aDDRESS) {
		ADDRESS = aDDRESS;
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
	public String getPRINCIPAL() {
		return PRINCIPAL;
	}
	public void setPRINCIPAL(String pRINCIPAL) {
		PRINCIPAL = pRINCIPAL;
	}
	public String getTELPHONE() {
		return TELPHONE;
	}
	public void setTELPHONE(String tELPHONE) {
		TELPHONE = tELPHONE;
	}
	public String getSCHOOLID() {
		return SCHOOLID;
	}
	public void setSCHOOLID(String sCHOOLID) {
		SCHOOLID = sCHOOLID;
	}
	public String getMOBILE() {
		return MOBILE;
	}
	public void setMOBILE(String mOBILE) {
		MOBILE = mOBILE;
	}
	public String getTRAINTIME() {
		return TRAINTIME;
	}
	public void setTRAINTIME(String tRAINTIME) {
		TRAINTIME = tRAINTIME;
	}
	public String getJXMC() {
		return JXMC;
	}
	public void setJXMC(String jXMC) {
		JXMC = jXMC;
	}
	public String getISPICKUP() {
		return ISPICKUP;
	}
	public void setISPICKUP(String iSPICKUP) {
		ISPICKUP = iSPICKUP;
	}
	public String getBDLAT() {
		return BDLAT;
	}
	public void setBDLAT(String bDLAT) {
		BDLAT = bDLAT;
	}
	
	
	
}
