/*
 * Gathers plan and reservation values in one Serializable bean that mixes several naming families:
 * all-caps names such as TITLE and KM, camelCase names such as title and km, PI_-prefixed names
 * and RI_-prefixed names. Each getter and setter touches only its own field, so similar names like
 * TIMES, times and PI_TIMES are separate slots, and setting one leaves the others unchanged. All
 * fields are Strings except the boolean FLAG, which starts false; unset Strings are null.
 */
package prironor.com.lnsinotechschool.model;

import java.io.Serializable;

public class JsonPlanInfo implements Serializable{

    /**
     * Java names are case-sensitive, so TITLE here and title below are distinct fields with
     * distinct accessors, getTITLE and getTitle. Filling one never fills the other.
     */
    private String TITLE;
    /**
     * HAVNUM, havNum and PI_HAV_NUM are three separate values. havNum is declared further down,
     * among the accessors, but it is an ordinary instance field like the rest.
     */
    private String HAVNUM;
    private String TIMES;
    /**
     * times and TIMES differ only in case. Under JavaBeans naming, getTIMES maps to the property
     * TIMES and getTimes to the property times, so bean tools also see them as two properties.
     */
    private String times;
    /**
     * id, ID and PI_ID also hold separate values, so code reading an identifier must pick the one
     * the caller actually filled.
     */
    private String id;
    private String user;
    private String title;
    private String content;
    /**
     * timeId, TIMEID and PI_TIME_ID are another trio of independent fields, with no syncing
     * between them.
     */
    private String timeId;
    private String num;
    private String crDate;
    private String tel;
    private String taskTime;
    private String userName;
    /**
     * km, KM and PI_KM are separate Strings; no accessor copies between them or falls back from
     * one to another.
     */
    private String km;

    // 所需接口返回字段
    private String JSADDRESS;
    /**
     * Several of these all-caps fields have a PI_-prefixed counterpart, such as STATUS and
     * PI_STATUS or TEL and PI_TEL. Each still keeps its own value, and none is derived from the
     * other.
     */
    private String KM;
    private String STATUS;
    private String TASKTIME;
    private String TIMEID;
    private String TEACH_ID;
    private String PI_NUM;
    private String CONTENT;
    private String TEL;
    private String ID;
    private String USERNAME;
    /**
     * MONEY and PI_MONEY are text, so any sum or comparison must parse them first and handle null;
     * no numeric type is used.
     */
    private String MONEY;

    /**
     * JXBH has no lowercase or PI_ variant.
     */
    private String JXBH;
    private String PI_MONEY; // 钱
    /**
     * PI_IS_PUBLIC and PI_IS_PAY are Strings, not booleans, so tests against them compare text and
     * must allow for null. Only FLAG is a real boolean.
     */
    private String PI_IS_PUBLIC; // 是否开放
    private String PI_TASK_TIME; // 上课时间
    private String PI_JS_ADDRESS; // 教学地点
    private String PI_USER_NAME;
    private String PI_ID; // 计划ID
    private String PI_TEL; // tel
    private String PI_TEACH_ID;
    private String PI_TITLE; // 计划主题
    private String PI_USER; // 发布人
    private String PI_CONTENT; // 内容
    private String PI_TIMES; // 时长
    private String PI_TIME_ID; // id
    private String PI_CRDATE; // createDATE
    /**
     * PI_HAV_NUM, like the other count-like fields, is a String, so "10" compared as text sorts
     * before "9". Parse it before any numeric comparison.
     */
    private String PI_HAV_NUM;
    private String PI_KM; // 课目
    private String PI_STATUS; // 计划当前状态
    private String PI_IS_PAY;
    /**
     * The RI_ fields (RI_REASON, RI_CRDATE, RI_STATUS, RI_ID) sit beside the PI_ fields in the
     * same object, so one instance can carry both sets at once. Nothing here ties an RI_ value to
     * a PI_ value.
     */
    private String RI_REASON; // reason
    private String RI_CRDATE;
    private String RI_STATUS;
    private String RI_ID;

    /**
     * FLAG is the only primitive field. It reads false until setFLAG(true) is called, and its
     * getter uses the boolean is-prefix form, isFLAG.
     */
    private boolean FLAG;

    public String getRI_CRDATE() {
        return RI_CRDATE;
    }

    public void setRI_CRDATE(String RI_CRDATE) {
        this.RI_CRDATE = RI_CRDATE;
    }

    public String getPI_STATUS() {
        return PI_STATUS;
    }

    public void setPI_STATUS(String PI_STATUS) {
        this.PI_STATUS = PI_STATUS;
    }

    public String getJXBH() {
        return JXBH;
    }

    public void setJXBH(String JXBH) {
        this.JXBH = JXBH;
    }

    public String getPI_MONEY() {
        return PI_MONEY;
    }

    public void setPI_MONEY(String PI_MONEY) {
        this.PI_MONEY = PI_MONEY;
    }

    public String getPI_IS_PUBLIC() {
        return PI_IS_PUBLIC;
    }

    public void setPI_IS_PUBLIC(String PI_IS_PUBLIC) {
        this.PI_IS_PUBLIC = PI_IS_PUBLIC;
    }

    public String getPI_TASK_TIME() {
        return PI_TASK_TIME;
    }

    public void setPI_TASK_TIME(String PI_TASK_TIME) {
        this.PI_TASK_TIME = PI_TASK_TIME;
    }

    public String getPI_JS_ADDRESS() {
        return PI_JS_ADDRESS;
    }

    public void setPI_JS_ADDRESS(String PI_JS_ADDRESS) {
        this.PI_JS_ADDRESS = PI_JS_ADDRESS;
    }

    public String getPI_USER_NAME() {
        return PI_USER_NAME;
    }

    public void setPI_USER_NAME(String PI_USER_NAME) {
        this.PI_USER_NAME = PI_USER_NAME;
    }

    public String getPI_ID() {
        return PI_ID;
    }

    public void setPI_ID(String PI_ID) {
        this.PI_ID = PI_ID;
    }

    public String getPI_TEL() {
        return PI_TEL;
    }

    public void setPI_TEL(String PI_TEL) {
        this.PI_TEL = PI_TEL;
    }

    public String getPI_TEACH_ID() {
        return PI_TEACH_ID;
    }

    public void setPI_TEACH_ID(String PI_TEACH_ID) {
        this.PI_TEACH_ID = PI_TEACH_ID;
    }

    public String getPI_TITLE() {
        return PI_TITLE;
    }

    public void setPI_TITLE(String PI_TITLE) {
        this.PI_TITLE = PI_TITLE;
    }

    public String getPI_USER() {
        return PI_USER;
    }

    public void setPI_USER(String PI_USER) {
        this.PI_USER = PI_USER;
    }

    public String getPI_CONTENT() {
        return PI_CONTENT;
    }

    public void setPI_CONTENT(String PI_CONTENT) {
        this.PI_CONTENT = PI_CONTENT;
    }

    public String getPI_TIMES() {
        return PI_TIMES;
    }

    public void setPI_TIMES(String PI_TIMES) {
        this.PI_TIMES = PI_TIMES;
    }

    public String getPI_TIME_ID() {
        return PI_TIME_ID;
    }

    public void setPI_TIME_ID(String PI_TIME_ID) {
        this.PI_TIME_ID = PI_TIME_ID;
    }

    public String getPI_CRDATE() {
        return PI_CRDATE;
    }

    public void setPI_CRDATE(String PI_CRDATE) {
        this.PI_CRDATE = PI_CRDATE;
    }

    public String getMONEY() {
        return MONEY;
    }

    public void setMONEY(String MONEY) {
        this.MONEY = MONEY;
    }

    public String getPI_IS_PAY() {
        return PI_IS_PAY;
    }

    public void setPI_IS_PAY(String PI_IS_PAY) {
        this.PI_IS_PAY = PI_IS_PAY;
    }

    public String getRI_REASON() {
        return RI_REASON;
    }

    public void setRI_REASON(String RI_REASON) {
        this.RI_REASON = RI_REASON;
    }

    public String getPI_KM() {
        return PI_KM;
    }

    public void setPI_KM(String PI_KM) {
        this.PI_KM = PI_KM;
    }

    public String getRI_STATUS() {
        return RI_STATUS;
    }

    public void setRI_STATUS(String RI_STATUS) {
        this.RI_STATUS = RI_STATUS;
    }

    public String getHAVNUM() {
        return HAVNUM;
    }

    public void setHAVNUM(String HAVNUM) {
        this.HAVNUM = HAVNUM;
    }

    public String getRI_ID() {
        return RI_ID;
    }

    public void setRI_ID(String RI_ID) {
        this.RI_ID = RI_ID;
    }

    public String getJSADDRESS() {
        return JSADDRESS;
    }

    public void setJSADDRESS(String JSADDRESS) {
        this.JSADDRESS = JSADDRESS;
    }

    public String getKM() {
        return KM;
    }

    public void setKM(String KM) {
        this.KM = KM;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getTASKTIME() {
        return TASKTIME;
    }

    public void setTASKTIME(String TASKTIME) {
        this.TASKTIME = TASKTIME;
    }

    public String getTIMEID() {
        return TIMEID;
    }

    public void setTIMEID(String TIMEID) {
        this.TIMEID = TIMEID;
    }

    public String getTEACH_ID() {
        return TEACH_ID;
    }

    public void setTEACH_ID(String TEACH_ID) {
        this.TEACH_ID = TEACH_ID;
    }

    public String getPI_NUM() {
        return PI_NUM;
    }

    public void setPI_NUM(String PI_NUM) {
        this.PI_NUM = PI_NUM;
    }

    public String getCONTENT() {
        return CONTENT;
    }

    public void setCONTENT(String CONTENT) {
        this.CONTENT = CONTENT;
    }

    public String getTEL() {
        return TEL;
    }

    public void setTEL(String TEL) {
        this.TEL = TEL;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getUSERNAME() {
        return USERNAME;
    }

    public void setUSERNAME(String USERNAME) {
        this.USERNAME = USERNAME;
    }

    public String getPI_HAV_NUM() {
        return PI_HAV_NUM;
    }

    public void setPI_HAV_NUM(String PI_HAV_NUM) {
        this.PI_HAV_NUM = PI_HAV_NUM;
    }

    public String getTITLE() {
        return TITLE;
    }

    public void setTITLE(String TITLE) {
        this.TITLE = TITLE;
    }

    public String getHavNum() {
        return havNum;
    }

    public void setHavNum(String havNum) {
        this.havNum = havNum;
    }

    /**
     * Field declaration order has no effect on behaviour, so havNum works the same as the fields
     * at the top even though it is declared after getHavNum and setHavNum, which use it.
     */
    private String havNum;

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTimeId() {
        return timeId;
    }

    public void setTimeId(String timeId) {
        this.timeId = timeId;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getCrDate() {
        return crDate;
    }

    public void setCrDate(String crDate) {
        this.crDate = crDate;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getTaskTime() {
        return taskTime;
    }

    public void setTaskTime(String taskTime) {
        this.taskTime = taskTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getKm() {
        return km;
    }

    public void setKm(String km) {
        this.km = km;
    }

    public boolean isFLAG() {
        return FLAG;
    }

    /**
     * Setting FLAG changes no String field; it is independent state.
     */
    public void setFLAG(boolean FLAG) {
        this.FLAG = FLAG;
    }

    public String getTIMES() {
        return TIMES;
    }

    public void setTIMES(String TIMES) {
        this.TIMES = TIMES;
    }
}
