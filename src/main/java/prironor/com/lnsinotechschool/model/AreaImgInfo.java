/*
 * Carries one record of numeric ids, a date string and an image string through plain accessors
 * with no checks. The int and long fields start at 0, so an unset id cannot be told apart from a
 * stored 0.
 */
package prironor.com.lnsinotechschool.model;

public class AreaImgInfo {

    private int TRI_ID;
    /**
     * Declared long while the other ids are int, so its getter and setter take and return long
     * values.
     */
    private long TRI_REGION_ID;
    private String TRI_CRDATE;
    private String TRI_IMG;

    public int getTRI_SCHOOL_ID() {
        return TRI_SCHOOL_ID;
    }

    public void setTRI_SCHOOL_ID(int TRI_SCHOOL_ID) {
        this.TRI_SCHOOL_ID = TRI_SCHOOL_ID;
    }

    /**
     * Declared after its accessors but still a normal int field that defaults to 0.
     */
    private int TRI_SCHOOL_ID;

    public int getTRI_ID() {
        return TRI_ID;
    }

    public void setTRI_ID(int TRI_ID) {
        this.TRI_ID = TRI_ID;
    }

    public long getTRI_REGION_ID() {
        return TRI_REGION_ID;
    }

    public void setTRI_REGION_ID(long TRI_REGION_ID) {
        this.TRI_REGION_ID = TRI_REGION_ID;
    }

    public String getTRI_CRDATE() {
        return TRI_CRDATE;
    }

    public void setTRI_CRDATE(String TRI_CRDATE) {
        this.TRI_CRDATE = TRI_CRDATE;
    }

    public String getTRI_IMG() {
        return TRI_IMG;
    }

    public void setTRI_IMG(String TRI_IMG) {
        this.TRI_IMG = TRI_IMG;
    }
}
