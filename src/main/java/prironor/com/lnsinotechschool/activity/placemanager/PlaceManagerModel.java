/*
 * Posts the place query as a form to the trainingFieldList endpoint and turns the reply into
 * PlaceInfo objects. Results and errors reach the listener through onSuccess or onFailed.
 */
package prironor.com.lnsinotechschool.activity.placemanager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.PlaceInfo;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

/**
 * 训练场地数据层实现
 */

public class PlaceManagerModel implements IPlaceManagerModel {

    @Override
    public void onLoadPlaces(Context context, Map<String, String> map, final DealDataListener<List<PlaceInfo>> listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("trainingFieldList"),
                map, 0, RequestMethod.POST, new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        try {
                            // Expects a JSON object whose body field is an array of places. Any
                            // exception in this block, including one thrown from
                            // listener.onSuccess, is reported as 解析异常.
                            JSONObject jsonObject = JSON.parseObject(response.get());
                            List<PlaceInfo> mPlaceInfo = JSON.parseArray(jsonObject.getJSONArray("body").toString(),
                                    PlaceInfo.class);
                            listener.onSuccess(mPlaceInfo);
                        } catch (Exception e) {
                            listener.onFailed("解析异常");
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // An empty message is passed here, so the activity shows no toast for this
                        // case.
                        listener.onFailed("");
                    }

                    @Override
                    public void onError(int what, String errorCode, String failedStr) {
                        // failedStr is passed through unchanged and shown to the user if it is not
                        // empty.
                        listener.onFailed(failedStr);
                    }
                });
    }
}
