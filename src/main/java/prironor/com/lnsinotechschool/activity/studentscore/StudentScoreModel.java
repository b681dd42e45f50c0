/*
 * Posts the given form values to the URL that UrlUtils resolves for "getStuExams". It parses the
 * JSON reply's "body" array into StudentScoreBean objects and reports either that list or a
 * message string to the DealDataListener. Each of the three HTTP outcomes ends in one listener
 * call.
 */
package prironor.com.lnsinotechschool.activity.studentscore;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;

public class StudentScoreModel implements IStudentScore{
    @Override
    public void onLoadStudentScore(Context context, Map<String, String> values, final DealDataListener<List<StudentScoreBean>> listener) {
        String url = UrlUtils.getUrl("getStuExams");
        HttpListener<String> httpListener = new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    // Any exception in this block is reported as a parse failure: text that is not
                    // JSON, or a reply without "body", where the null array throws on toString.
                    JSONObject data = JSON.parseObject(response.get());
                    JSONArray jsonArray = data.getJSONArray("body");
                    // The array is turned back into text and parsed again so that fastjson maps
                    // each element onto a StudentScoreBean.
                    List<StudentScoreBean> scoreList = JSON.parseArray(jsonArray.toString(), StudentScoreBean.class);
                    listener.onSuccess(scoreList);
                } catch (Exception e) {
                    listener.onFailed("解析异常");
                    // The listener is told first; the stack trace is only printed locally.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int what, String errorCode, String errorMsg) {
                // The message from the HTTP layer is passed on as given.
                listener.onFailed(errorMsg);
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A fixed message is reported, and the response body is not read.
                listener.onFailed("请求失败");

            }
        };
        // 0 is the what value that the callbacks above receive; none of them use it.
        NoHttpUtils.getInstance().sendComplexForm(context, url, values, 0, RequestMethod.POST, httpListener);
    }
}
