/*
 * Holds twelve named warning statistics, each kept as a String with a matching getter and setter.
 * The class does no arithmetic or parsing, so callers must convert values themselves, and any
 * field never set reads back as null.
 */
package prironor.com.lnsinotechschool.activity.carwarning;

public class WarningStatisticsBean {


    /**
     * Field names are used verbatim in the accessor names, so each getter and setter uses the same
     * uppercase spelling.
     */
    private String GNSSOPEN;
    private String YDQJ;
    private String JTSG;
    private String POWEROFF;
    private String CHAOSU;
    private String GNSSCUT;
    private String OVERSTOP;
    private String ROLLOVER;
    private String OVERBOUND;
    private String COLLISION;
    private String CLGZ;
    private String OPENDOOR;

    /**
     * Getters return the stored reference unchanged, so a missing statistic reads as null, not
     * zero.
     */
    public String getGNSSOPEN() {
        return GNSSOPEN;
    }

    public void setGNSSOPEN(String GNSSOPEN) {
        this.GNSSOPEN = GNSSOPEN;
    }

    public String getYDQJ() {
        return YDQJ;
    }

    public void setYDQJ(String YDQJ) {
        this.YDQJ = YDQJ;
    }

    public String getJTSG() {
        return JTSG;
    }

    public void setJTSG(String JTSG) {
        this.JTSG = JTSG;
    }

    public String getPOWEROFF() {
        return POWEROFF;
    }

    public void setPOWEROFF(String POWEROFF) {
        this.POWEROFF = POWEROFF;
    }

    public String getCHAOSU() {
        return CHAOSU;
    }

    public void setCHAOSU(String CHAOSU) {
        this.CHAOSU = CHAOSU;
    }

    public String getGNSSCUT() {
        return GNSSCUT;
    }

    public void setGNSSCUT(String GNSSCUT) {
        this.GNSSCUT = GNSSCUT;
    }

    public String getOVERSTOP() {
        return OVERSTOP;
    }

    public void setOVERSTOP(String OVERSTOP) {
        this.OVERSTOP = OVERSTOP;
    }

    public String getROLLOVER() {
        return ROLLOVER;
    }

    public void setROLLOVER(String ROLLOVER) {
        this.ROLLOVER = ROLLOVER;
    }

    public String getOVERBOUND() {
        return OVERBOUND;
    }

    public void setOVERBOUND(String OVERBOUND) {
        this.OVERBOUND = OVERBOUND;
    }

    public String getCOLLISION() {
        return COLLISION;
    }

    public void setCOLLISION(String COLLISION) {
        this.COLLISION = COLLISION;
    }

    public String getCLGZ() {
        return CLGZ;
    }

    public void setCLGZ(String CLGZ) {
        this.CLGZ = CLGZ;
    }

    public String getOPENDOOR() {
        return OPENDOOR;
    }

    /**
     * Like every setter here, this overwrites the previous value without checks, so passing null
     * clears it.
     */
    public void setOPENDOOR(String OPENDOOR) {
        this.OPENDOOR = OPENDOOR;
    }
}
