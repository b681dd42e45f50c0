/*
 * Ties together the login screen, its presenter and the profile-saving model: the presenter issues
 * requests and calls View methods with results, while Model only stores a logged-in user.
 */
package prironor.com.lnsinotechschool.login;

import android.content.Context;

import java.util.List;

import prironor.com.lnsinotechschool.common.BaseModel;
import prironor.com.lnsinotechschool.common.BasePresenter;
import prironor.com.lnsinotechschool.common.BaseView;
import prironor.com.lnsinotechschool.model.TmsUserInfo;

/**
 * 用户登陆契约类
 */
public interface LoginContract {
    interface View extends BaseView {
        void returnLoginData(TmsUserInfo tmsUser);   //登陆成功

        void onLoadAreaSucceed(List<LoginAreaBean> areaList);

        void onLoadAreaFailed(String msg);
    }

    interface Model extends BaseModel {
        /**
         * Called with the parsed user after a successful login response.
         */
        void login(Context context , TmsUserInfo tmsUser,String loginPass);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        //用户登陆
        public abstract void loginRequest(Context mContext, String loginCode, String passWord,String dqbh,String appType, String systemVersion, String version);

        public abstract void getAreaList(Context mContext);
    }
}
