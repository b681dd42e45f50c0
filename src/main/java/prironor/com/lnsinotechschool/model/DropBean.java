/*
 * Holds one record's fields as a plain mutable bean: each private field has a getter and setter
 * that read or overwrite it with no checks, conversion or defaults. Implementing Serializable lets
 * whole instances go through Java object serialization, and every field is an int or a String, so
 * nothing extra is needed for that to work.
 */
package prironor.com.lnsinotechschool.model;

import java.io.Serializable;

public class DropBean implements Serializable{

    /**
     * ID, SCHID and CRUSERID are primitive ints, so an instance that never had them set reports 0,
     * not null, and callers cannot tell an unset value from a real 0.
     */
    private int ID;
    private String NAME;
    private String AUDITUSERID;
    /**
     * MOENYR, MONEYREFUND and MONEYCHARGE are kept as raw strings. Any arithmetic on them must
     * parse them first and handle null, because unset String fields stay null.
     */
    private String MOENYR;
    private String TRAINTYPE;
    private String AUDITSTUATS;
    private String CRUSER;
    private String CRDATE;
    private String LOGOUT;
    private int SCHID;
    private String AUDITTIME;
    private int CRUSERID;
    private String MONEYREFUND;
    private String MONEYCHARGE;

    /**
     * AUDITUSER is declared apart from the other fields but behaves the same way: it is a null
     * String until setAUDITUSER is called.
     */
    private String AUDITUSER;

    public String getCRUSER() {
        return CRUSER;
    }

    public void setCRUSER(String CRUSER) {
        this.CRUSER = CRUSER;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getAUDITUSERID() {
        return AUDITUSERID;
    }

    public void setAUDITUSERID(String AUDITUSERID) {
        this.AUDITUSERID = AUDITUSERID;
    }

    public String getTRAINTYPE() {
        return TRAINTYPE;
    }

    public void setTRAINTYPE(String TRAINTYPE) {
        this.TRAINTYPE = TRAINTYPE;
    }

    public String getAUDITSTUATS() {
        return AUDITSTUATS;
    }

    public void setAUDITSTUATS(String AUDITSTUATS) {
        this.AUDITSTUATS = AUDITSTUATS;
    }

    public String getCRDATE() {
        return CRDATE;
    }

    public void setCRDATE(String CRDATE) {
        this.CRDATE = CRDATE;
    }

    public String getMOENYR() {
        return MOENYR;
    }

    public void setMOENYR(String MOENYR) {
        this.MOENYR = MOENYR;
    }

    public String getLOGOUT() {
        return LOGOUT;
    }

    public void setLOGOUT(String LOGOUT) {
        this.LOGOUT = LOGOUT;
    }

    public int getSCHID() {
        return SCHID;
    }

    public void setSCHID(int SCHID) {
        this.SCHID = SCHID;
    }

    public String getAUDITTIME() {
        return AUDITTIME;
    }

    public void setAUDITTIME(String AUDITTIME) {
        this.AUDITTIME = AUDITTIME;
    }

    public int getCRUSERID() {
        return CRUSERID;
    }

    public void setCRUSERID(int CRUSERID) {
        this.CRUSERID = CRUSERID;
    }

    public String getMONEYREFUND() {
        return MONEYREFUND;
    }

    public void setMONEYREFUND(String MONEYREFUND) {
        this.MONEYREFUND = MONEYREFUND;
    }

    public String getMONEYCHARGE() {
        return MONEYCHARGE;
    }

    public void setMONEYCHARGE(String MONEYCHARGE) {
        this.MONEYCHARGE = MONEYCHARGE;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getAUDITUSER() {
        return AUDITUSER;
    }

    public void setAUDITUSER(String AUDITUSER) {
        this.AUDITUSER = AUDITUSER;
    }
}
