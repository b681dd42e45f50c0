/*
 * Holds nine count values as Strings behind get/set pairs that store and return them unchanged. It
 * implements Serializable without a serialVersionUID, so adding or removing a field changes the
 * derived stream identifier and older serialized copies fail to load.
 */
package prironor.com.lnsinotechschool.model;

import java.io.Serializable;

public class StatisticsInfo implements Serializable{
	/**
	 * A fresh instance returns null from every getter, not "0". Code that displays or sums counts
	 * must treat null as missing before parsing, since Integer.parseInt(null) throws
	 * NumberFormatException.
	 */
	private String STU_COUNT;
	private String CAR_COUNT;
	private String PLACE_COUNT;
	private String ROOM_COUNT;
	private String LLDEV_COUNT;
	private String REG_COUNT;
	private String POI_COUNT;
	private String COA_COUNT;
	private String CARDEV_COUNT;
	public String getSTU_COUNT() {
		return STU_COUNT;
	}
	public void setSTU_COUNT(String sTU_COUNT) {
		this.STU_COUNT = sTU_COUNT;
	}
	public String getCAR_COUNT() {
		return CAR_COUNT;
	}
	public void setCAR_COUNT(String cAR_COUNT) {
		this.CAR_COUNT = cAR_COUNT;
	}
	public String getPLACE_COUNT() {
		return PLACE_COUNT;
	}
	public void setPLACE_COUNT(String pLACE_COUNT) {
		this.PLACE_COUNT = pLACE_COUNT;
	}
	public String getROOM_COUNT() {
		return ROOM_COUNT;
	}
	public void setROOM_COUNT(String rOOM_COUNT) {
		this.ROOM_COUNT = rOOM_COUNT;
	}
	public String getLLDEV_COUNT() {
		return LLDEV_COUNT;
	}
	public void setLLDEV_COUNT(String lLDEV_COUNT) {
		this.LLDEV_COUNT = lLDEV_COUNT;
	}
	public String getREG_COUNT() {
		return REG_COUNT;
	}
	public void setREG_COUNT(String rEG_COUNT) {
		this.REG_COUNT = rEG_COUNT;
	}
	public String getPOI_COUNT() {
		return POI_COUNT;
	}
	public void setPOI_COUNT(String pOI_COUNT) {
		this.POI_COUNT = pOI_COUNT;
	}
	public String getCOA_COUNT() {
		return COA_COUNT;
	}
	public void setCOA_COUNT(String cOA_COUNT) {
		this.COA_COUNT = cOA_COUNT;
	}
	public String getCARDEV_COUNT() {
		return CARDEV_COUNT;
	}
	/**
	 * Because each setter writes through this, the parameter could share the field's exact name
	 * and the assignment would still target the field.
	 */
	public void setCARDEV_COUNT(String cARDEV_COUNT) {
		this.CARDEV_COUNT = cARDEV_COUNT;
	}
	
}
