/*
 * Fetches registration sites by posting the query map as a form to the URL for key
 * "schoolPointList" through NoHttpUtils, then parses the reply and reports through
 * DealDataListener. Each of the three HTTP callbacks makes one listener call.
 */
package prironor.com.lnsinotechschool.activity.registationsite;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.SiteInfo;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class RegistationSiteModel implements IRegistationSiteModel {

    @Override
    public void onLoadSites(Context context, Map<String, String> values, final DealDataListener<List<SiteInfo>> dealDataListener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("schoolPointList"), values, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                List<SiteInfo> data;

                try {
                    // The reply must be a JSON object whose "body" is an array of site objects;
                    // that array is serialized again and parsed into a SiteInfo list.
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    String resultItem = jsonObject.getJSONArray("body").toString();
                    data = JSON.parseArray(resultItem, SiteInfo.class);
                    dealDataListener.onSuccess(data);

                } catch (Exception e) {
                    // Any exception becomes this fixed message, including a missing "body" (null
                    // array), malformed JSON, or one thrown inside onSuccess, so the listener may
                    // then also get onFailed.
                    dealDataListener.onFailed("解析异常");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // An empty message means the view shows no toast.
                dealDataListener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                // The library's error message is passed through unchanged.
                dealDataListener.onFailed(message);
            }
        });
    }
}
