/*
 * Holds seven counters as Strings in a plain mutable bean; each setter qualifies the field with
 * this, and nothing converts or checks the values. Unlike StatisticsInfo, it does not implement
 * Serializable.
 */
package prironor.com.lnsinotechschool.model;

public class StaticsInfo {
	
	/**
	 * Counts are text, so a count arrives as "3" rather than 3; adding two of them needs
	 * Integer.parseInt first, which throws NumberFormatException on null or non-digit input.
	 */
	private String REGION_CT;
	private String TRAIN_CT;
	private String CONNECT_CT;
	private String MSG_CT;
	private String INSPECTION_CT;
	private String COMPREHENSIVE_CT;
	private String INSURANCE_CT;
	
	public String getREGION_CT() {
		return REGION_CT;
	}

	public void setREGION_CT(String rEGION_CT) {
		this.REGION_CT = rEGION_CT;
	}

	public String getTRAIN_CT() {
		return TRAIN_CT;
	}

	public void setTRAIN_CT(String tRAIN_CT) {
		this.TRAIN_CT = tRAIN_CT;
	}

	public String getCONNECT_CT() {
		return CONNECT_CT;
	}

	public void setCONNECT_CT(String cONNECT_CT) {
		this.CONNECT_CT = cONNECT_CT;
	}

	public String getMSG_CT() {
		return MSG_CT;
	}

	public void setMSG_CT(String mSG_CT) {
		this.MSG_CT = mSG_CT;
	}

	public String getINSPECTION_CT() {
		return INSPECTION_CT;
	}

	public void setINSPECTION_CT(String iNSPECTION_CT) {
		this.INSPECTION_CT = iNSPECTION_CT;
	}

	public String getCOMPREHENSIVE_CT() {
		return COMPREHENSIVE_CT;
	}

	public void setCOMPREHENSIVE_CT(String cOMPREHENSIVE_CT) {
		this.COMPREHENSIVE_CT = cOMPREHENSIVE_CT;
	}

	public String getINSURANCE_CT() {
		return INSURANCE_CT;
	}

	public void setINSURANCE_CT(String iNSURANCE_CT) {
		this.INSURANCE_CT = iNSURANCE_CT;
	}

	
}
