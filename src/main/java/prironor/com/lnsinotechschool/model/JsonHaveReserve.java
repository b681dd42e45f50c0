/*
 * Holds five String values in a mutable bean. Unlike several sibling beans it does not implement
 * Serializable, so Java object serialization of an instance would throw NotSerializableException.
 */
package prironor.com.lnsinotechschool.model;

public class JsonHaveReserve {

    /**
     * TIME and CRDATE are raw strings with no format check, and every field starts as null.
     */
    private String TIME;
    private String TEL;
    private String CRDATE;
    private String USERNAME;
    private String USERID;

    public String getTIME() {
        return TIME;
    }

    public void setTIME(String TIME) {
        this.TIME = TIME;
    }

    public String getTEL() {
        return TEL;
    }

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }

    public String getCRDATE() {
        return CRDATE;
    }

    public void setCRDATE(String CRDATE) {
        this.CRDATE = CRDATE;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getUSERID() {
        return USERID;
    }

    public void setUSERID(String USERID) {
        this.USERID = USERID;
    }
}
