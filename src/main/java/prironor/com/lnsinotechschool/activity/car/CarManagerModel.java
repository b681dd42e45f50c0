/*
 * Posts the filter map as a form to the "cars" endpoint and turns the reply's "body" JSON array
 * into CarBean objects. Every outcome, whether success, a failure while parsing, an HTTP failure
 * or an error, ends in exactly one call on the DealDataListener.
 */
package prironor.com.lnsinotechschool.activity.car;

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

/**
 * 类 名 称：CarManagerModel 类 描 述：车辆manage数据模型层
 */
public class CarManagerModel implements CarManagerContract.Model {

    @Override
    public void getCarListInModel(final Context context, HashMap<String, String> map,
                                  final DealDataListener dealDataListener) {

        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("cars"), map, 0,
                RequestMethod.POST, new HttpListener<String>() {
                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        try {
                            // For a reply such as {"body":[...]}, each array element becomes a
                            // CarBean; if "body" is absent, getJSONArray returns null and toString
                            // throws, which the catch below turns into a failure.
                            JSONObject jsonObject = JSON.parseObject(response.get());
                            String body = jsonObject.getJSONArray("body").toString();
                            List<CarBean> carBeanList = JSON.parseArray(body, CarBean.class);
                            dealDataListener.onSuccess(carBeanList);
                        } catch (Exception e) {
                            // Any parse problem is reported with the generic localized failure
                            // text and not with the exception's message.
                            dealDataListener.onFailed(context.getResources().getString(
                                    R.string.upload_common_failed));
                        }

                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        // An empty message makes the view skip its toast but still update its
                        // status.
                        dealDataListener.onFailed("");
                    }

                    @Override
                    public void onError(int what, String errorCode, String message) {
                        // The server's message is passed on unchanged for display.
                        dealDataListener.onFailed(message);
                    }
                });
    }
}
