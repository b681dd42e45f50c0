/*
 * Holds one record as plain strings plus a selection flag. Each getter returns exactly the value
 * its setter last stored, with nothing validated, parsed or converted. Every String field starts
 * as null and the flag starts as false until a setter runs, so callers must treat null as "not
 * set".
 */
package prironor.com.lnsinotechschool.model;

public class ApprovalInfo {
    private String ID;
    private String SCHOOLNAME;
    private String EXAMERNAME;
    private String IDCARD;

    private String STUDENTNAME;
    private String STATUS;
    private String SUBJECT;

    public String getSUBJECT() {
        return SUBJECT;
    }

    public void setSUBJECT(String SUBJECT) {
        this.SUBJECT = SUBJECT;
    }

    public String getSTUDENT() {
        return STUDENT;
    }

    public void setSTUDENT(String STUDENT) {
        this.STUDENT = STUDENT;
    }

    public String getEXAMTIME() {
        return EXAMTIME;
    }

    public void setEXAMTIME(String EXAMTIME) {
        this.EXAMTIME = EXAMTIME;
    }

    /**
     * These three fields are declared after some of the methods but are ordinary instance fields
     * like the ones above. STUDENT is separate from STUDENTNAME: setting one never changes the
     * other.
     */
    private String STUDENT;
    private String EXAMTIME;
    private String TRAINTIME;

    /**
     * The accessor pair isChecked/setChecked exposes this flag under the bean property name
     * "checked", and every new instance starts with it false.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getTRAINTIME() {
        return TRAINTIME;
    }

    public void setTRAINTIME(String TRAINTIME) {
        this.TRAINTIME = TRAINTIME;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSCHOOLNAME() {
        return SCHOOLNAME;
    }

    public void setSCHOOLNAME(String SCHOOLNAME) {
        this.SCHOOLNAME = SCHOOLNAME;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getEXAMERNAME() {
        return EXAMERNAME;
    }

    public void setEXAMERNAME(String EXAMERNAME) {
        this.EXAMERNAME = EXAMERNAME;
    }

    public String getSTUDENTNAME() {
        return STUDENTNAME;
    }

    /**
     * The parameter is spelled differently from the field, but the value is still stored in
     * STUDENTNAME.
     */
    public void setSTUDENTNAME(String STUDNETNAME) {
        this.STUDENTNAME = STUDNETNAME;
    }

    public String getIDCARD() {
        return IDCARD;
    }

    public void setIDCARD(String IDCARD) {
        this.IDCARD = IDCARD;
    }
}
