/*
 * Posts the lock record query and converts the reply into a list of LockHistoryBean for the
 * presenter. Each of the three HTTP callbacks ends in one DealDataListener call: onSuccess with
 * the parsed list, or onFailed with a localized, empty or server-supplied message depending on the
 * path.
 */
package prironor.com.lnsinotechschool.activity.coachdetail.lockrecord;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Response;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.LockHistoryBean;
import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.nohttp.listener.HttpListener;
import prironor.com.lnsinotechschool.utils.UrlUtils;
import prironor.com.school.R;

public class LockRecordModel implements LockRecordContract.Model {
    /**
     * The listener is a raw DealDataListener, so passing it a typed list would otherwise raise an
     * unchecked warning.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void getLockRecordDataInModel(final Context context, HashMap<String, String> param, final DealDataListener dealDataListener) {
        // The URL is looked up by the key getLockRecords, and the what value 0 is not read by any
        // callback below.
        NoHttpUtils.getInstance().sendComplexForm(context, UrlUtils.getUrl("getLockRecords"), param, 0, RequestMethod.POST, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                try {
                    JSONObject object = JSON.parseObject(response.get());
                    // The reply must be a JSON object with a body array; if body is missing,
                    // getJSONArray returns null and toString throws, which lands in the catch
                    // below.
                    List<LockHistoryBean> lockRecordDatas = JSON.parseArray(object.getJSONArray("body").toString(), LockHistoryBean.class);
                    dealDataListener.onSuccess(lockRecordDatas);
                } catch (Exception e) {
                    // Any parse failure, including a malformed reply, reports the generic
                    // localized failure string instead of the exception text.
                    dealDataListener.onFailed(context.getResources().getString(R.string.upload_common_failed));
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A transport failure passes an empty message, so a view that skips blank messages
                // shows no text.
                dealDataListener.onFailed("");
            }

            @Override
            public void onError(int what, String errorCode, String msg) {
                // The server's refusal message is forwarded unchanged.
                dealDataListener.onFailed(msg);
            }
        });
    }
}
