/*
 * Runs the login screen's two network calls through NoHttpUtils and turns their JSON into view
 * callbacks. loginRequest posts a form with the hashed password and the area code, parses the
 * response's body object into TmsUserInfo, and passes it first to the model for saving and then to
 * the view. getAreaList fetches the area list and parses its body array into LoginAreaBean items.
 * Parsing failures are caught and reported to the view as messages.
 */
package prironor.com.lnsinotechschool.login;

import android.content.Context;
import android.os.Build;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.model.TmsUserInfo;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

/**
 * 用户登录控制类
 */
public class LoginPresenter extends LoginContract.Presenter {
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void loginRequest(Context mContext, final String userName, final String userPass, String dqbh,String appType, String systemVersion, String version) {
        // onSucceed and onFailed hide this progress with stopLoading; on onError, the view's
        // showErrorTip dismisses it.
        mView.showLoading("请稍后…");

        HashMap<String, String> map = new HashMap<>();
        map.put("loginCode", userName);
        // Only the MiaxisUtils.md5 result is sent, while the plain userPass is still handed to the
        // model.
        map.put("password", MiaxisUtils.md5(userPass));
        map.put("dqbh", dqbh);  //地区编号
        // In the sent form, appType is always "1" and systemVersion is the device brand.
        map.put("appType", "1");
        map.put("systemVersion", Build.BRAND);//手机品牌
        map.put("version", version);

        NoHttpUtils.getInstance().sendComplexForm(mContext, UrlUtils.getUrl("login"), map, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                mView.stopLoading();
                try {
                    // The response is expected to look like {"body":{...user fields...}}; a
                    // missing body makes getJSONObject return null, and the NullPointerException
                    // from toString is caught below as a failure.
                    JSONObject sResult = JSON.parseObject(response.get());

                    JSONObject body = sResult.getJSONObject("body");

                    TmsUserInfo tmsUser = JSON.parseObject(body.toString(), TmsUserInfo.class);

                    //保存登录验证信息
                    mModel.login(LoginPresenter.this.mContext,tmsUser,userPass);
                    //登录成功回调
                    mView.returnLoginData(tmsUser);

                } catch (Exception e) {
                    mView.showErrorTip(LoginPresenter.this.mContext.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed response only hides the progress; the view gets no message.
                mView.stopLoading();
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                mView.showErrorTip(message);
            }
        });
    }

    @Override
    public void getAreaList(Context mContext) {

        // No form fields are sent, and the address comes from UrlUtils.getLoginArea instead of
        // getUrl.
        NoHttpUtils.getInstance().sendComplexForm(mContext, UrlUtils.getLoginArea("getLoginIps"), null, 0, RequestMethod.GET, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                try {
                    JSONObject mResult = JSON.parseObject(response.get());
                    JSONArray body = mResult.getJSONArray("body");
                    // The body array is serialised again and mapped onto LoginAreaBean by its TU_
                    // setters; a missing body throws on toString and is reported as a parse error.
                    List<LoginAreaBean> data = JSON.parseArray(body.toString(),LoginAreaBean.class);
                    mView.onLoadAreaSucceed(data);
                } catch (Exception e) {
                    e.printStackTrace();
                    mView.onLoadAreaFailed("解析异常");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onError(int what, String errorCode, String message) {
                // Network errors reach the view as the raw message, just like parse errors do.
                mView.onLoadAreaFailed(message);
            }
        },true);
    }

}
