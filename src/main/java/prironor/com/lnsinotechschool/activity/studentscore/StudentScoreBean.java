/*
 * One student's exam score record. StudentScoreModel builds a list of these with fastjson from the
 * "body" array of the getStuExams response, filling each through its public setters. The presenter
 * then hands that list unchanged to the score view.
 */
package prironor.com.lnsinotechschool.activity.studentscore;

//学员成绩
public class StudentScoreBean {

    /**
     * The date fields are kept as the raw strings from the response and are never parsed here, so
     * any formatting or comparison is up to the caller.
     */
    private String EI_CRDATE;
    /**
     * Primitive int, so a record without this key reads as 0 rather than null.
     */
    private int EI_USER_ID;
    private String EI_USERSFZHM;
    private String EI_KSKM;
    private String EI_ENDDATE;
    private String EI_USERNAME;
    private String EI_STARTDATE;
    /**
     * Also a primitive: a missing score and a real score of zero both read back as 0.
     */
    private int EI_SCORE;
    /**
     * Primitive int like the score, defaulting to 0 when the response leaves it out.
     */
    private int EI_TOTAL_TIME;

    public String getEI_CRDATE() {
        return EI_CRDATE;
    }

    public void setEI_CRDATE(String EI_CRDATE) {
        this.EI_CRDATE = EI_CRDATE;
    }

    public int getEI_USER_ID() {
        return EI_USER_ID;
    }

    public void setEI_USER_ID(int EI_USER_ID) {
        this.EI_USER_ID = EI_USER_ID;
    }

    public String getEI_USERSFZHM() {
        return EI_USERSFZHM;
    }

    public void setEI_USERSFZHM(String EI_USERSFZHM) {
        this.EI_USERSFZHM = EI_USERSFZHM;
    }

    public String getEI_KSKM() {
        return EI_KSKM;
    }

    public void setEI_KSKM(String EI_KSKM) {
        this.EI_KSKM = EI_KSKM;
    }

    public String getEI_USERNAME() {
        return EI_USERNAME;
    }

    public void setEI_USERNAME(String EI_USERNAME) {
        this.EI_USERNAME = EI_USERNAME;
    }

    public String getEI_STARTDATE() {
        return EI_STARTDATE;
    }

    public void setEI_STARTDATE(String EI_STARTDATE) {
        this.EI_STARTDATE = EI_STARTDATE;
    }

    public int getEI_SCORE() {
        return EI_SCORE;
    }

    public void setEI_SCORE(int EI_SCORE) {
        this.EI_SCORE = EI_SCORE;
    }

    public int getEI_TOTAL_TIME() {
        return EI_TOTAL_TIME;
    }

    public void setEI_TOTAL_TIME(int EI_TOTAL_TIME) {
        this.EI_TOTAL_TIME = EI_TOTAL_TIME;
    }

    public String getEI_ENDDATE() {
        return EI_ENDDATE;
    }

    public void setEI_ENDDATE(String EI_ENDDATE) {
        this.EI_ENDDATE = EI_ENDDATE;
    }
}
