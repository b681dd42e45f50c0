/*
 * Sends the theory room list and add-room requests as POST forms through NoHttpUtils and turns
 * each outcome into an ILoadingListener callback. The list call parses the JSON reply and reports
 * its "body" array as SchoolRoomBean objects. The add call reports success with an empty string
 * and does not read the reply.
 */
package prironor.com.lnsinotechschool.activity.schoolroom;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.ILoadingListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class SchoolRoomModel implements ISchoolRoomModel
{
    @Override   
    public void onLoadSchoolRoom(Context context, Map<String, String> params, final ILoadingListener<List<SchoolRoomBean>> listener)
    {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("theoryRoomList"), params, 0, RequestMethod.POST, new HttpListener<String>()
        {
            @Override   
            public void onSucceed(int what, Response<String> response)
            {
                // Any parse problem, such as non-JSON text or a reply without a "body" array,
                // lands in the catch and is reported with code "0" instead of rows.
                try {
                    JSONObject object = JSON.parseObject(response.get());
                    List<SchoolRoomBean> schoolBeans = JSON.parseArray(object.getJSONArray("body").toString(), SchoolRoomBean.class);
                    listener.onSuccess(schoolBeans);
                } catch (Exception e) {
                    listener.onError("0", "解析异常");
                    e.printStackTrace();
                }
            }

            @Override   
            public void onFailed(int what, Response<String> response)
            {
                // A failed request is reported with an empty code, so callers can tell it apart
                // from a parse error, which uses "0".
                listener.onError("", "解析数据异常");
            }

            @Override   
            public void onError(int what, String code, String message)
            {
                // Errors from the HTTP layer pass through with their own code and message.
                listener.onError(code, message);
            }
        });
    }

    @Override   
    public void onAddSchoolRoom(Context context, Map<String, String> params, final ILoadingListener<String> listener)
    {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("addTheoryRoom"), params, 0, RequestMethod.POST, new HttpListener<String>()
        {
            @Override   
            public void onSucceed(int what, Response<String> response)
            {
                try {
                    // The reply body is not inspected; reaching onSucceed alone counts as a
                    // successful add.
                    listener.onSuccess("");
                } catch (Exception e) {
                    listener.onError("0", "解析异常");
                    e.printStackTrace();

                }
            }

            @Override   
            public void onFailed(int what, Response<String> response)
            {

            }

            @Override   
            public void onError(int what, String code, String message)
            {
                listener.onError(code, message);
            }
        }, true);
    }
}
