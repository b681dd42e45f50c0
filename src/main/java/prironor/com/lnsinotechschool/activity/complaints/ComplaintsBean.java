/*
 * Holds one complaint as plain string fields. ComplaintsModel fills it through these setters when
 * fastjson parses each element of the response's "body" array. It is Serializable so it can travel
 * in an Intent or a Bundle.
 */
package prironor.com.lnsinotechschool.activity.complaints;

import java.io.Serializable;

public class ComplaintsBean implements Serializable {

    /**
     * Identifier handed to the listener when the reply button is pressed.
     */
    private String ID;
    private String OBJNAME;
    private String STUNAME;
    /**
     * When this is empty the adapter hides the school row.
     */
    private String SCHNAME;
    private String CONTENT;
    private String TYPE;
    private String CRTIME;
    /**
     * A non-empty value is what makes the adapter show a complaint as handled.
     */
    private String SCHOPIONION;
    private String DEPAOPINION;

    public String getDEPAOPINION() {
        return DEPAOPINION;
    }

    public void setDEPAOPINION(String DEPAOPINION) {
        this.DEPAOPINION = DEPAOPINION;
    }

    public String getSCHNAME() {
        return SCHNAME;
    }

    public void setSCHNAME(String SCHNAME) {
        this.SCHNAME = SCHNAME;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getSCHOPIONION() {
        return SCHOPIONION;
    }

    public void setSCHOPIONION(String SCHOPIONION) {
        this.SCHOPIONION = SCHOPIONION;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getOBJNAME() {
        return OBJNAME;
    }

    public void setOBJNAME(String OBJNAME) {
        this.OBJNAME = OBJNAME;
    }

    public String getSTUNAME() {
        return STUNAME;
    }

    public void setSTUNAME(String STUNAME) {
        this.STUNAME = STUNAME;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getCRTIME() {
        return CRTIME;
    }

    public void setCRTIME(String CRTIME) {
        this.CRTIME = CRTIME;
    }
}
