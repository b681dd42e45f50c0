/*
 * Plain data holder of eight String fields with VI_ names, each with a getter and setter that
 * store and return it unchanged. Each field is declared next to its own accessors rather than at
 * the top.
 */
package prironor.com.lnsinotechschool.event;

public class VersionBean {
    private String VI_PATH;

    public String getVI_PATH() {
        return VI_PATH;
    }

    public void setVI_PATH(String value) {
        this.VI_PATH = value;
    }

    private String VI_DOWNPATH;

    public String getVI_DOWNPATH() {
        return VI_DOWNPATH;
    }

    public void setVI_DOWNPATH(String value) {
        this.VI_DOWNPATH = value;
    }

    private String VI_CONTENT;

    public String getVI_CONTENT() {
        return VI_CONTENT;
    }

    public void setVI_CONTENT(String value) {
        this.VI_CONTENT = value;
    }

    private String VI_KIND;

    public String getVI_KIND() {
        return VI_KIND;
    }

    public void setVI_KIND(String value) {
        this.VI_KIND = value;
    }

    private String VI_VERSION;

    public String getVI_VERSION() {
        return VI_VERSION;
    }

    public void setVI_VERSION(String value) {
        this.VI_VERSION = value;
    }

    /**
     * Kept as free text; no date format is checked or parsed here.
     */
    private String VI_DATE;

    public String getVI_DATE() {
        return VI_DATE;
    }

    public void setVI_DATE(String value) {
        this.VI_DATE = value;
    }

    /**
     * Stored as a string, so comparing two codes as text puts "10" before "9"; parse them to
     * numbers before comparing versions.
     */
    private String VI_VERSION_CODE;

    public String getVI_VERSION_CODE() {
        return VI_VERSION_CODE;
    }

    public void setVI_VERSION_CODE(String value) {
        this.VI_VERSION_CODE = value;
    }

    private String VI_TYPE;
    public String getVI_TYPE() {
        return VI_TYPE;
    }

    public void setVI_TYPE(String value) {
        this.VI_TYPE = value;
    }
}
