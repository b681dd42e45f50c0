/*
 * Posts the request map as a form to the getReserves URL and turns the reply into
 * StudentReserveBean objects. A successful reply must be a JSON object whose body member is an
 * array; that array is serialized back to text and parsed into the bean list with fastjson.
 * Results go to the listener as onSuccess with the list, or onFailed with a parse-error text, a
 * request-failed text or the library's error message.
 */
package prironor.com.lnsinotechschool.activity.studentreserve;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class StudentReserveModel implements IStudentReserveModel
{
    @Override
    public void onLoadStudentReserve(Context context, Map<String, String> map,
                                     final DealDataListener<List<StudentReserveBean>> listener)
    {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getReserves"), map,
                0, RequestMethod.POST, new HttpListener<String>()
                {
                    @Override
                    public void onSucceed(int what, Response<String> response)
                    {
                        try
                        {
                            // A reply that is not a JSON object, or one without a body array,
                            // makes this throw (a JSON exception or a null pointer), which the
                            // catch below reports as a parse failure.
                            String bodyInfo =
                                    JSON.parseObject(response.get()).getJSONArray("body").toString();
                            List<StudentReserveBean> list = JSON.parseArray(bodyInfo,
                                    StudentReserveBean.class);
                            listener.onSuccess(list);
                        } catch (Exception e)
                        {
                            e.printStackTrace();
                            listener.onFailed("解析异常");
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response)
                    {
                        listener.onFailed("请求失败");
                    }

                    @Override
                    public void onError(int what, String code, String message)
                    {
                        // The library's message is passed through unchanged.
                        listener.onFailed(message);
                    }
                });
    }
}
