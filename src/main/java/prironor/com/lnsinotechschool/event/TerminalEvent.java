/*
 * IEvent carrying terminal data: a type code, longitude and latitude kept as strings, a SIM value
 * and a device id. Each setter returns this so calls chain, e.g. new
 * TerminalEvent().setType(1).setDevId(id). Fields never set stay null, or 0 for type.
 */
package prironor.com.lnsinotechschool.event;

public class TerminalEvent implements IEvent {
    private int type;
    private String longtitude;
    private String latitude;
    private String sim;
    //终端ID号
    private String devId;

    public TerminalEvent setType(int type) {
        this.type = type;
        return this;
    }

    public TerminalEvent setSim(String sim) {
        this.sim = sim;
        return this;
    }

    public TerminalEvent setLongtitude(String longtitude) {
        this.longtitude = longtitude;
        return this;
    }

    public TerminalEvent setLatitude(String latitude) {
        this.latitude = latitude;
        return this;
    }

    public TerminalEvent setDevId(String devId) {
        this.devId = devId;
        return this;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getSim() {
        return sim;
    }

    public int getType() {
        return type;
    }

    public String getDevId() {
        return devId;
    }
}
