/*
 * Holds one evaluation record as EvaluationModel builds it with fastjson from the response's body
 * array, exposing each field through a getter and setter pair. EvaluationAdapter reads the string
 * fields for display, treating null and empty alike.
 */
package prironor.com.lnsinotechschool.activity.evaluation;

public class EvaluationBean {

    private String msg;
    /**
     * "1" makes EvaluationAdapter show the school name row; other values hide it.
     */
    private String PART;
    /**
     * Primitive int, so it stays 0 when the JSON record has no value for it.
     */
    private int ID;
    private String EI_TEACHLEVEL;
    private String OBJNAME;
    private String CRTIME;
    /**
     * Comma-separated text that EvaluationAdapter splits into tags.
     */
    private String EI_SRVMANNER;
    private String STUDENTNAME;
    private String SCHNAME;
    /**
     * Kept as text and parsed to a float only when a row is drawn.
     */
    private String STAR;
    private String TYPE;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getSCHNAME() {
        return SCHNAME;
    }

    public void setSCHNAME(String SCHNAME) {
        this.SCHNAME = SCHNAME;
    }

    public String getSTAR() {
        return STAR;
    }

    public void setSTAR(String STAR) {
        this.STAR = STAR;
    }

    public String getEI_SRVMANNER() {
        return EI_SRVMANNER;
    }

    public void setEI_SRVMANNER(String EI_SRVMANNER) {
        this.EI_SRVMANNER = EI_SRVMANNER;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getOBJNAME() {
        return OBJNAME;
    }

    public void setOBJNAME(String OBJNAME) {
        this.OBJNAME = OBJNAME;
    }

    public String getEI_TEACHLEVEL() {
        return EI_TEACHLEVEL;
    }

    public void setEI_TEACHLEVEL(String EI_TEACHLEVEL) {
        this.EI_TEACHLEVEL = EI_TEACHLEVEL;
    }

    public String getPART() {
        return PART;
    }

    public void setPART(String PART) {
        this.PART = PART;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getSTUDENTNAME() {
        return STUDENTNAME;
    }

    public void setSTUDENTNAME(String STUDENTNAME) {
        this.STUDENTNAME = STUDENTNAME;
    }

    public String getCRTIME() {
        return CRTIME;
    }

    public void setCRTIME(String CRTIME) {
        this.CRTIME = CRTIME;

    }
}
