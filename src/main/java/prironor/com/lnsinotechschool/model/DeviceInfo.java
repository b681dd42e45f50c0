/*
 * Holds one record of String values under TDI_, GPI_ and TCO_ prefixes, each field with a plain
 * getter and setter and no logic between them. Because it is Serializable and declares no
 * serialVersionUID, any field change alters its stream compatibility.
 */
package prironor.com.lnsinotechschool.model;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    /**
     * Coordinates are held as text. Arithmetic on them requires Double.parseDouble, which throws
     * NumberFormatException on non-numeric text and NullPointerException on an unset field.
     */
    private String GPI_LATITUDE;
    private String TDI_SIM;
    private String GPI_LONGITUDE;
    private String TCO_LICNUM;
    /**
     * The receive time is plain text with no parsing or time-zone handling in this class.
     */
    private String GPI_RECEIVETIME;
    private String TCO_ID;
    private String TDI_REG_STATUS;
    private String TDI_ID;
    /**
     * TDI_IS_CONNECT is a String, not a boolean, so any text is accepted and comparing it against
     * a literal is up to the caller.
     */
    private String TDI_IS_CONNECT;
    /**
     * The GPI_BD_ coordinates are stored separately from the GPI_ pair above. Setting one pair
     * does not convert or update the other.
     */
    private String GPI_BD_LONGITUDE;
    private String TDI_TERMTYPE;
    private String TCO_CARNUM;
    private String GPI_BD_LATITUDE;

    public String getGPI_LATITUDE() {
        return GPI_LATITUDE;
    }

    public void setGPI_LATITUDE(String GPI_LATITUDE) {
        this.GPI_LATITUDE = GPI_LATITUDE;
    }

    public String getTDI_SIM() {
        return TDI_SIM;
    }

    public void setTDI_SIM(String TDI_SIM) {
        this.TDI_SIM = TDI_SIM;
    }

    public String getGPI_LONGITUDE() {
        return GPI_LONGITUDE;
    }

    public void setGPI_LONGITUDE(String GPI_LONGITUDE) {
        this.GPI_LONGITUDE = GPI_LONGITUDE;
    }

    public String getTCO_LICNUM() {
        return TCO_LICNUM;
    }

    public void setTCO_LICNUM(String TCO_LICNUM) {
        this.TCO_LICNUM = TCO_LICNUM;
    }

    public String getGPI_RECEIVETIME() {
        return GPI_RECEIVETIME;
    }

    public void setGPI_RECEIVETIME(String GPI_RECEIVETIME) {
        this.GPI_RECEIVETIME = GPI_RECEIVETIME;
    }

    public String getTCO_ID() {
        return TCO_ID;
    }

    public void setTCO_ID(String TCO_ID) {
        this.TCO_ID = TCO_ID;
    }

    public String getTDI_REG_STATUS() {
        return TDI_REG_STATUS;
    }

    public void setTDI_REG_STATUS(String TDI_REG_STATUS) {
        this.TDI_REG_STATUS = TDI_REG_STATUS;
    }

    public String getTDI_ID() {
        return TDI_ID;
    }

    public void setTDI_ID(String TDI_ID) {
        this.TDI_ID = TDI_ID;
    }

    public String getTDI_IS_CONNECT() {
        return TDI_IS_CONNECT;
    }

    public void setTDI_IS_CONNECT(String TDI_IS_CONNECT) {
        this.TDI_IS_CONNECT = TDI_IS_CONNECT;
    }

    public String getGPI_BD_LONGITUDE() {
        return GPI_BD_LONGITUDE;
    }

    public void setGPI_BD_LONGITUDE(String GPI_BD_LONGITUDE) {
        this.GPI_BD_LONGITUDE = GPI_BD_LONGITUDE;
    }

    public String getTDI_TERMTYPE() {
        return TDI_TERMTYPE;
    }

    public void setTDI_TERMTYPE(String TDI_TERMTYPE) {
        this.TDI_TERMTYPE = TDI_TERMTYPE;
    }

    public String getTCO_CARNUM() {
        return TCO_CARNUM;
    }

    public void setTCO_CARNUM(String TCO_CARNUM) {
        this.TCO_CARNUM = TCO_CARNUM;
    }

    public String getGPI_BD_LATITUDE() {
        return GPI_BD_LATITUDE;
    }

    public void setGPI_BD_LATITUDE(String GPI_BD_LATITUDE) {
        this.GPI_BD_LATITUDE = GPI_BD_LATITUDE;
    }

}
