/*
 * Posts the request map as a form to the "trainRecords" URL and turns the reply into
 * TeachRecordBean objects for the listener. On success, the "body" array of the JSON reply is
 * parsed into the bean list and passed to onSuccess. A parse failure reports a generic failure
 * string, an HTTP failure reports an empty string, and a request error reports its own message,
 * each through onFailed.
 */
package prironor.com.lnsinotechschool.activity.studentdetail.fragment.teachrecord;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.TeachRecordBean;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

//@desc  教学纪实接口
public class TeachRecordModel implements TeachRecordContract.Model {

    @Override
    public void getTeachRecordDataInModel(final Context context, HashMap<String, String> map, final DealDataListener listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("trainRecords"), map, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    // Any exception here falls to the catch, for example non-JSON text or a
                    // missing or non-array "body". The catch then reports the generic failure
                    // string.
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    JSONArray jarray = JSON.parseArray(jsonObject.getJSONArray("body").toString());
                    List<TeachRecordBean> mList=JSON.parseArray(jarray.toString(), TeachRecordBean.class);
                    listener.onSuccess(mList);
                } catch (Exception e) {
                    listener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // An empty message means the fragment shows no toast for this case.
                listener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                // The error message from the HTTP layer is passed through unchanged.
                listener.onFailed(message);
            }
        });

    }
}
