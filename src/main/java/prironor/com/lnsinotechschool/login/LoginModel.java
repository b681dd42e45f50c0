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
     * @param mContext
     * @param mUserInfo
     */
    private void saveUserData(Context mContext,TmsUserInfo mUserInfo,String mLoginPass){
        PreferencesUtils preferencesUtils = new PreferencesUtils(mContext,PreferencesUtils.SCHOOL_LOGININFO);
        if(null == mUserInfo){
            ToastUtils.makeText(mContext,mContext.getResources().getString(R.string.upload_common_failed) ,true).show();
            return;
        }

        Finallay.isLogin = true;

        String ID = mUserInfo.getId() == null ? "" : mUserInfo.getId().toString();
        String UC_USER_ID = mUserInfo.getCrUser() == null ? "" : mUserInfo.getCrUser().toString();
        String UC_LOGIN_NAME = mUserInfo.getLoginCode() == null ? "" : mUserInfo.getLoginCode().toString();
        String UC_NICK_NAME = mUserInfo.getSchoolName() == null ? "" : mUserInfo.getSchoolName().toString();
        String SCHOOL = mUserInfo.getSchool() == null ? "" : mUserInfo.getSchool().toString();
        String UC_GROUP = mUserInfo.getRoleId() == null ? "" : mUserInfo.getRoleId().toString();
        String HEADIMG_URL = mUserInfo.getPhoto() == null ? "" : mUserInfo.getPhoto().toString();
        String STATE = mUserInfo.getStatus() == null ? "" : mUserInfo.getStatus().toString();
        String DQBH = mUserInfo.getDqbh() == null ? "" : mUserInfo.getDqbh().toString();
        String QXBH = mUserInfo.getQxbh() == null ? "" : mUserInfo.getQxbh().toString();
        String DQMC = mUserInfo.getDqmc() == null ? "" : mUserInfo.getDqmc().toString();
        String QXMC = mUserInfo.getQxmc() == null ? "" : mUserInfo.getQxmc().toString();
        String UC_PASSWORD_MD5 = mUserInfo.getPassword() == null ? "" : mUserInfo.getPassword();
        String USER_CODE = mUserInfo.getCrUserName() == null ? "" : mUserInfo.getCrUserName();
        String RESERVE_FIELD_1 = mUserInfo.getRealName() == null ? "" : mUserInfo.getRealName();
        String businessScopeCode = mUserInfo.getBusiscope() == null ? "" : mUserInfo.getBusiscope();
        String UC_USER_TYPE = mUserInfo.getUserType() == null ? "" : mUserInfo.getUserType();

        preferencesUtils.putString("userType", UC_USER_TYPE);
        preferencesUtils.putString("crUserName", USER_CODE);
        preferencesUtils.putString("photo", HEADIMG_URL);
        preferencesUtils.putString("roleId", UC_GROUP);
        preferencesUtils.putString("status", STATE);

        preferencesUtils.putString("userName", UC_LOGIN_NAME);
        preferencesUtils.putString("passWord", mLoginPass);

        preferencesUtils.putString("passWordMD5", UC_PASSWORD_MD5);
        preferencesUtils.putString("dqbh", DQBH);
        preferencesUtils.putString("crUser", UC_USER_ID);
        preferencesUtils.putString("name", UC_NICK_NAME);
        preferencesUtils.putString("schoolId", SCHOOL);
        preferencesUtils.putString("qxbh", QXBH);
        preferencesUtils.putString("dqmc", DQMC);
        preferencesUtils.putString("qxmc", QXMC);
        preferencesUtils.putString("id", ID);
        //帐号的真实姓名
        preferencesUtils.putString("realName",RESERVE_FIELD_1);
        preferencesUtils.putString("busiscope",businessScopeCode);

        Finallay.isLogin = true;
    }
}
