/*
 * Fetches the training price list by posting the given map as a form to the "prices" URL through
 * NoHttpUtils, and reports the outcome to a DealDataListener. A response is read as a JSON object
 * whose "body" array is parsed into TrainPriceBean objects.
 */
package prironor.com.lnsinotechschool.activity.trainprice;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.TrainPriceBean;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

public class TrainPriceModel implements TrainPriceContract.Model {

    @Override
    public void getTrainPriceListInModel(final Context mContext, HashMap<String, String> map, final DealDataListener listener) {
        NoHttpUtils.getInstance().sendComplexForm(mContext, UrlUtils.getUrl("prices"), map,
                0, RequestMethod.POST, new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        try {
                            // Any failure here goes to onFailed with the generic failure string,
                            // for example invalid JSON or a missing "body" array, where
                            // getJSONArray returns null and toString throws. An exception thrown
                            // inside listener.onSuccess is caught here as well.
                            JSONObject json = JSONObject.parseObject(response.get());
                            JSONArray mArray = json.getJSONArray("body");
                            List<TrainPriceBean> list = JSON.parseArray(mArray.toString(),TrainPriceBean.class);
                            listener.onSuccess(list);
                        } catch (Exception e) {
                            listener.onFailed(mContext.getResources().getString(R.string.upload_common_failed));
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // An HTTP failure passes an empty message, which the activity's
                        // showErrorTip does not display.
                        listener.onFailed("");
                    }

                    @Override
                    public void onError(int what, String errorCode, String message) {
                        // Transport errors pass the library's message through unchanged.
                        listener.onFailed(message);
                    }
                });
    }
}
