/*
 * Holds one warning-list entry as five String fields, each read and written only through its plain
 * getter and setter; nothing is validated, parsed or defaulted, so a field stays null until set.
 */
package prironor.com.lnsinotechschool.activity.carwarning;

public class WarningListBean {

    /**
     * All values are kept as the raw Strings given, with no format enforced.
     */
    private String LICNUM;
    private String CRDATE;
    private String ID;
    private String SIM;
    private String STATUS;

    public String getLICNUM() {
        return LICNUM;
    }

    public void setLICNUM(String LICNUM) {
        this.LICNUM = LICNUM;
    }

    public String getCRDATE() {
        return CRDATE;
    }

    public void setCRDATE(String CRDATE) {
        this.CRDATE = CRDATE;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSIM() {
        return SIM;
    }

    public void setSIM(String SIM) {
        this.SIM = SIM;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
