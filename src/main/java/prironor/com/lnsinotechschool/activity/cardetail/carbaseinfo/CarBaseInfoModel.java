/*
 * Posts the request parameters as a form to the cars URL through NoHttpUtils and turns the reply
 * into a CarBean list for the listener. A successful reply must be a JSON object whose body field
 * is an array. Any exception while parsing, including the null-pointer exception from a missing
 * body, reports the generic upload_common_failed string. A transport failure reports an empty
 * message, and an error passes its message on.
 */
package prironor.com.lnsinotechschool.activity.cardetail.carbaseinfo;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.CarBean;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

public class CarBaseInfoModel implements ICarBaseInfoModel{
    @Override
    public void getCarListInModel(final Context context, HashMap<String, String> requestMap, final DealDataListener<List<CarBean>> responseListener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("cars"), requestMap, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    // The array is written back to text and parsed again with CarBean as the
                    // element type.
                    List<CarBean> carList = JSON.parseArray(jsonObject.getJSONArray("body").toString(), CarBean.class);
                    responseListener.onSuccess(carList);
                } catch (Exception e) {
                    responseListener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Because this message is empty, the fragment skips its toast.
                responseListener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                // The server's message is passed through as the error message shown to the user.
                responseListener.onFailed(message);
            }
        }, true);
    }
}
