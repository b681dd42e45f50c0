/*
 * Saves the logged-in user's profile into the login-info preferences and raises the global
 * Finallay.isLogin flag. login wraps saveUserData so that any exception is swallowed. The
 * presenter calls it after parsing the server body and then reports success either way. Each null
 * field is stored as an empty string, and the password is kept only as the server's value under
 * passWordMD5.
 */
package prironor.com.lnsinotechschool.login;

import android.content.Context;

import prironor.com.lnsinotechschool.constants.Finallay;
import prironor.com.lnsinotechschool.model.TmsUserInfo;
import prironor.com.lnsinotechschool.utils.PreferencesUtils;
import prironor.com.lnsinotechschool.widget.ToastUtils;
import prironor.com.school.R;

/**
 * 用户登录信息
 */
public class LoginModel implements LoginContract.Model {

    @Override
    public void login(Context context, TmsUserInfo tmsUser, String loginPass) {
        try{
            saveUserData(context,tmsUser,loginPass);
        }catch(Exception ignored){}
    }

    /**
     * 保存用户数据
     * @param context
     * @param userInfo
     */
    private void saveUserData(Context context,TmsUserInfo userInfo,String loginPass){
        // Every key below goes into the store named by PreferencesUtils.SCHOOL_LOGININFO.
        PreferencesUtils preferencesUtils = new PreferencesUtils(context,PreferencesUtils.SCHOOL_LOGININFO);
        // A null user only shows the failure toast; isLogin is not set and nothing is written.
        if(null == userInfo){
            ToastUtils.makeText(context,context.getResources().getString(R.string.upload_common_failed) ,true).show();
            return;
        }

        // Raised before any write, so an exception part-way through, which login swallows, still
        // leaves the flag true.
        Finallay.isLogin = true;

        // Each value falls back to "" so putString never gets null; for example, a user with no
        // photo is stored with photo set to "".
        String id = userInfo.getId() == null ? "" : userInfo.getId().toString();
        String crUser = userInfo.getCrUser() == null ? "" : userInfo.getCrUser().toString();
        String loginCode = userInfo.getLoginCode() == null ? "" : userInfo.getLoginCode().toString();
        String schoolName = userInfo.getSchoolName() == null ? "" : userInfo.getSchoolName().toString();
        String schoolId = userInfo.getSchool() == null ? "" : userInfo.getSchool().toString();
        String roleId = userInfo.getRoleId() == null ? "" : userInfo.getRoleId().toString();
        String photo = userInfo.getPhoto() == null ? "" : userInfo.getPhoto().toString();
        String status = userInfo.getStatus() == null ? "" : userInfo.getStatus().toString();
        String dqbh = userInfo.getDqbh() == null ? "" : userInfo.getDqbh().toString();
        String qxbh = userInfo.getQxbh() == null ? "" : userInfo.getQxbh().toString();
        String dqmc = userInfo.getDqmc() == null ? "" : userInfo.getDqmc().toString();
        String qxmc = userInfo.getQxmc() == null ? "" : userInfo.getQxmc().toString();
        String passwordMd5 = userInfo.getPassword() == null ? "" : userInfo.getPassword();
        String crUserName = userInfo.getCrUserName() == null ? "" : userInfo.getCrUserName();
        String realName = userInfo.getRealName() == null ? "" : userInfo.getRealName();
        String businessScopeCode = userInfo.getBusiscope() == null ? "" : userInfo.getBusiscope();
        String userType = userInfo.getUserType() == null ? "" : userInfo.getUserType();

        preferencesUtils.putString("userType", userType);
        preferencesUtils.putString("crUserName", crUserName);
        preferencesUtils.putString("photo", photo);
        preferencesUtils.putString("roleId", roleId);
        preferencesUtils.putString("status", status);

        // The userName key holds loginCode, and it is the same key initView reads back into the
        // user name field.
        preferencesUtils.putString("userName", loginCode);
        // Only the MD5 below is kept; the clear-text password is not stored.
        preferencesUtils.putString("passWord", "");

        preferencesUtils.putString("passWordMD5", passwordMd5);
        preferencesUtils.putString("dqbh", dqbh);
        preferencesUtils.putString("crUser", crUser);
        // Some keys differ from their fields: the school name goes under name and getSchool goes
        // under schoolId.
        preferencesUtils.putString("name", schoolName);
        preferencesUtils.putString("schoolId", schoolId);
        preferencesUtils.putString("qxbh", qxbh);
        preferencesUtils.putString("dqmc", dqmc);
        preferencesUtils.putString("qxmc", qxmc);
        preferencesUtils.putString("id", id);
        //帐号的真实姓名
        preferencesUtils.putString("realName",realName);
        preferencesUtils.putString("busiscope",businessScopeCode);

        Finallay.isLogin = true;
    }
}
