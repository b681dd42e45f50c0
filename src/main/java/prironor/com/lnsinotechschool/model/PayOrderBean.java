/*
 * Holds one payment-order record as a mutable bag of values, each read and written only through
 * its matching get/set pair, with no validation, conversion or defaulting in between. Every field
 * is a String except STUDENT_ID, which is a primitive long. A fresh instance therefore returns
 * null from each String getter but 0 from getSTUDENT_ID. The class does not implement
 * Serializable, so handing an instance to Java object serialization throws
 * NotSerializableException.
 */
package prironor.com.lnsinotechschool.model;

/**
 * Field names keep their upper-case, underscore spelling and the accessor names copy it exactly,
 * so any code that binds properties by name (reflection-based mapping, for instance) depends on
 * that spelling; renaming a field or accessor breaks the match for that one value.
 */
public class PayOrderBean {
	private String RO_START_TIME;
	private String CRUSER;
	private String RO_SUBJECT;
	private String SFZHM;
	private String RO_IS_PAY;
	/**
	 * A primitive long cannot hold null, so an absent student id reads back as 0 and cannot be
	 * told apart from a real id of 0.
	 */
	private long STUDENT_ID;
	private String RO_END_TIME;
	private String STATUS;
	private String AUDITTIME;
	private String CRTIME;
	private String ORDER_ID;
	private String AUDITUSERNAME;
	/**
	 * MONEY and RO_MONEY are plain text. The setter stores "12.50" exactly as given and the getter
	 * returns "12.50"; no rounding, parsing or arithmetic happens here, so callers must parse
	 * before comparing or adding amounts.
	 */
	private String MONEY;
	private String RO_USER_NAME;
	private String AUDITSTATUS;
	private String AUDITREASON;
	private String CRUSERNAME;
	private String ID;
	private String RO_MONEY;
	private String RO_COACH_NAME;
	private String AUDITUSER;
	private String RO_VALID;
	public String getRO_START_TIME() {
		return RO_START_TIME;
	}
	/**
	 * Setters assign the bare field name because the parameter's lower-cased first letter keeps it
	 * from shadowing the field; renaming the parameter to match the field would turn this line
	 * into a self-assignment that leaves the field unchanged.
	 */
	public void setRO_START_TIME(String rO_START_TIME) {
		RO_START_TIME = rO_START_TIME;
	}
	public String getCRUSER() {
		return CRUSER;
	}
	public void setCRUSER(String cRUSER) {
		CRUSER = cRUSER;
	}
	public String getRO_SUBJECT() {
		return RO_SUBJECT;
	}
	public void setRO_SUBJECT(String rO_SUBJECT) {
		RO_SUBJECT = rO_SUBJECT;
	}
	public String getSFZHM() {
		return SFZHM;
	}
	public void setSFZHM(String sFZHM) {
		SFZHM = sFZHM;
	}
	public String getRO_IS_PAY() {
		return RO_IS_PAY;
	}
	public void setRO_IS_PAY(String rO_IS_PAY) {
		RO_IS_PAY = rO_IS_PAY;
	}
	public long getSTUDENT_ID() {
		return STUDENT_ID;
	}
	public void setSTUDENT_ID(long sTUDENT_ID) {
		STUDENT_ID = sTUDENT_ID;
	}
	public String getRO_END_TIME() {
		return RO_END_TIME;
	}
	public void setRO_END_TIME(String rO_END_TIME) {
		RO_END_TIME = rO_END_TIME;
	}
	public String getSTATUS() {
		return STATUS;
	}
	public void setSTATUS(String sTATUS) {
		STATUS = sTATUS;
	}
	public String getAUDITTIME() {
		return AUDITTIME;
	}
	public void setAUDITTIME(String aUDITTIME) {
		AUDITTIME = aUDITTIME;
	}
	public String getCRTIME() {
		return CRTIME;
	}
	public void setCRTIME(String cRTIME) {
		CRTIME = cRTIME;
	}
	public String getORDER_ID() {
		return ORDER_ID;
	}
	public void setORDER_ID(String oRDER_ID) {
		ORDER_ID = oRDER_ID;
	}
	public String getAUDITUSERNAME() {
		return AUDITUSERNAME;
	}
	public void setAUDITUSERNAME(String aUDITUSERNAME) {
		AUDITUSERNAME = aUDITUSERNAME;
	}
	public String getMONEY() {
		return MONEY;
	}
	public void setMONEY(String mONEY) {
		MONEY = mONEY;
	}
	public String getRO_USER_NAME() {
		return RO_USER_NAME;
	}
	public void setRO_USER_NAME(String rO_USER_NAME) {
		RO_USER_NAME = rO_USER_NAME;
	}
	public String getAUDITSTATUS() {
		return AUDITSTATUS;
	}
	public void setAUDITSTATUS(String aUDITSTATUS) {
		AUDITSTATUS = aUDITSTATUS;
	}
	public String getAUDITREASON() {
		return AUDITREASON;
	}
	public void setAUDITREASON(String aUDITREASON) {
		AUDITREASON = aUDITREASON;
	}
	public String getCRUSERNAME() {
		return CRUSERNAME;
	}
	public void setCRUSERNAME(String cRUSERNAME) {
		CRUSERNAME = cRUSERNAME;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getRO_MONEY() {
		return RO_MONEY;
	}
	public void setRO_MONEY(String rO_MONEY) {
		RO_MONEY = rO_MONEY;
	}
	public String getRO_COACH_NAME() {
		return RO_COACH_NAME;
	}
	public void setRO_COACH_NAME(String rO_COACH_NAME) {
		RO_COACH_NAME = rO_COACH_NAME;
	}
	public String getAUDITUSER() {
		return AUDITUSER;
	}
	public void setAUDITUSER(String aUDITUSER) {
		AUDITUSER = aUDITUSER;
	}
	public String getRO_VALID() {
		return RO_VALID;
	}
	public void setRO_VALID(String rO_VALID) {
		RO_VALID = rO_VALID;
	}
	
}
