/*
 * Posts the coach list query under the coachs URL key and turns the reply's body array into
 * CoachBean objects. Success goes to onSuccess, while a parse failure, a transport failure and a
 * server error each go to onFailed, with a localized string, an empty string and the server
 * message respectively.
 */
package prironor.com.lnsinotechschool.activity.coachmanager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.CoachBean;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

public class CoachManagerModel implements CoachManagerContract.Model {

    /**
     * Suppresses the unchecked warning raised by calling the raw DealDataListener with a typed
     * list.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void getCoachListInModel(final Context context, HashMap<String, String> param, final DealDataListener dealDataListener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("coachs"), param, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject object = JSON.parseObject(response.get());
                    // If body is absent, getJSONArray returns null and toString throws, so the
                    // catch reports the generic failure text.
                    List<CoachBean> coachAddressBeen = JSON.parseArray(object.getJSONArray("body").toString(), CoachBean.class);
                    dealDataListener.onSuccess(coachAddressBeen);
                } catch (Exception e) {
                    dealDataListener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // The empty message makes CoachManagerActivity skip its toast while still showing
                // its failure state.
                dealDataListener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String msg) {
                dealDataListener.onFailed(msg);
            }
        });
    }

}
