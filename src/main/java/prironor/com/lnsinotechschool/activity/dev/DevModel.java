/*
 * Posts the device query form to the "devs" endpoint and turns the reply into DeviceInfo objects
 * for a DealDataListener. The JSON reply must hold a "body" array. Parsing runs inside the success
 * callback, so a malformed reply is reported through onFailed rather than thrown.
 */
package prironor.com.lnsinotechschool.activity.dev;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.DeviceInfo;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

/**
 * @explain 终端设备model
 **/
public class DevModel implements DevContract.Model {
    @Override
    public void getDevsInModel(final Context context, HashMap<String, String> params, final DealDataListener listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("devs"),
                params, 0, RequestMethod.POST, new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        try {
                            JSONObject object= JSON.parseObject(response.get());
                            // The "body" array is turned back into text and parsed again as a
                            // typed list; a missing or non-array "body" ends up in the catch
                            // below.
                            List<DeviceInfo> devInfos = JSON.parseArray(object.getJSONArray("body").toString(),DeviceInfo.class);
                            listener.onSuccess(devInfos);
                        }catch (Exception e){
                            listener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // An empty message is passed here; DeviceManagerActivity.showErrorTip
                        // skips empty messages, so in that screen this failure shows no toast.
                        listener.onFailed("");
                    }

                    @Override
                    public void onError(int what, String errorCode, String message) {
                        // The listener gets message, not errorCode.
                        listener.onFailed(message);
                    }
                });
    }
}
