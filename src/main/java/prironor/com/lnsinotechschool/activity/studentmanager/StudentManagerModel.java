/*
 * Posts the student list form to the "students" URL and parses the reply's "body" array into
 * StudentBean objects for the listener. Parsing uses a field-based ParserConfig, so JSON keys are
 * matched against the bean's fields. Parse errors report the generic failure string, HTTP failures
 * report an empty message, and request errors report their own message, each through onFailed.
 */
package prironor.com.lnsinotechschool.activity.studentmanager;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.ParserConfig;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.StudentBean;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

//@desc  学员列表接口
public class StudentManagerModel implements StudentManagerContract.Model {

    @Override
    public void getStuListInModel(final Context context, HashMap<String, String> map, final DealDataListener listener) {
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("students"), map, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject jsonObject = JSON.parseObject(response.get());
                    // The array is converted back to text and parsed again so it can be bound to
                    // StudentBean with the custom config.
                    JSONArray jarray = JSON.parseArray(jsonObject.getJSONArray("body").toString());
                    // Field-based: the bean also has TSO_CARD_TYPE, which would take the key TSO_CARDTYPE otherwise.
                    List<StudentBean> mList = JSON.parseArray(jarray.toString(), StudentBean.class, new ParserConfig(true));
                    listener.onSuccess(mList);
                } catch (Exception e) {
                    // Any exception reaches this catch, for example non-JSON text or a missing
                    // "body" array. The caller then receives the generic failure string.
                    listener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // With an empty message the activity shows no toast, but it still updates its list
                // status.
                listener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String message) {
                listener.onFailed(message);
            }
        });

    }
}
