/*
 * Mutable bean of seventeen string fields, each with a getter and setter, filled from the login
 * reply. There is no validation and there are no defaults, so any key missing from the reply
 * leaves its field null.
 */
package prironor.com.lnsinotechschool.model;

/**
 * 登录返回的用户信息（fastjson 解析 login 的 body）。
 */
public class TmsUserInfo {
    /**
     * Every field is a String, including id, roleId, status and userType, so comparisons must use
     * equals rather than ==.
     */
    private String id;
    private String crUser;
    private String loginCode;
    private String schoolName;
    private String school;
    private String roleId;
    private String photo;
    private String status;
    private String dqbh;
    /**
     * dqbh, qxbh, dqmc and qxmc keep the reply's own key spelling, and their accessors use the
     * same spelling.
     */
    private String qxbh;
    private String dqmc;
    private String qxmc;
    private String password;
    private String crUserName;
    private String realName;
    private String busiscope;
    private String userType;

    /**
     * fastjson fills fields through these accessors by name, so renaming any of them can stop a
     * reply key from being read.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCrUser() {
        return crUser;
    }

    public void setCrUser(String crUser) {
        this.crUser = crUser;
    }

    public String getLoginCode() {
        return loginCode;
    }

    public void setLoginCode(String loginCode) {
        this.loginCode = loginCode;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDqbh() {
        return dqbh;
    }

    public void setDqbh(String dqbh) {
        this.dqbh = dqbh;
    }

    public String getQxbh() {
        return qxbh;
    }

    public void setQxbh(String qxbh) {
        this.qxbh = qxbh;
    }

    public String getDqmc() {
        return dqmc;
    }

    public void setDqmc(String dqmc) {
        this.dqmc = dqmc;
    }

    public String getQxmc() {
        return qxmc;
    }

    public void setQxmc(String qxmc) {
        this.qxmc = qxmc;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCrUserName() {
        return crUserName;
    }

    public void setCrUserName(String crUserName) {
        this.crUserName = crUserName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getBusiscope() {
        return busiscope;
    }

    public void setBusiscope(String busiscope) {
        this.busiscope = busiscope;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
