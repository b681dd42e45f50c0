/*
 * Presenter for the statistics screen. It builds the request map from four strings, asks the model
 * for apply or drop figures, and sends each result to the matching view callback. Both failure
 * paths share fail, which toasts a non-empty message and then calls returnDataFail. Each view call
 * checks mView first, so a reply that arrives while mView is null is dropped, though a failure
 * toast still shows.
 */
package prironor.com.lnsinotechschool.main.fragment.tongji;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.TongjiInfo;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;
import prironor.com.lnsinotechschool.utils.MiaxisUtils;

/**
 * TongjiFragment passes (schoolId, dateType, startTime, endTime) in the contract's four string
 * slots; they are sent under those names.
 */
public class TongjiPresenter extends BasePresenterImpl<TongjiContract.View> implements TongjiContract.Presenter {

    /**
     * A TongjiModel keeps no fields, so one instance serves every request of this presenter.
     */
    private ITongjiModel model = new TongjiModel();

    @Override
    public void getApplyStatistics(Context context, String schoolId, String dateType, String startTime, String endTime) {
        model.returnApplyStatistics(context, params(schoolId, dateType, startTime, endTime), new DealDataListener<TongjiInfo>() {
            @Override
            public void onSuccess(TongjiInfo result) {
                if (mView != null) {
                    mView.returnApplyData(result);
                }
            }

            @Override
            public void onFailed(String msg) {
                // Apply and drop failures both end in returnDataFail, so that call alone does not
                // tell the view which request failed.
                fail(msg);
            }
        });
    }

    @Override
    public void getDropStatistics(Context context, String schoolId, String dateType, String startTime, String endTime) {
        model.returnDropStatistics(context, params(schoolId, dateType, startTime, endTime), new DealDataListener<TongjiInfo>() {
            @Override
            public void onSuccess(TongjiInfo result) {
                if (mView != null) {
                    mView.returnDropData(result);
                }
            }

            @Override
            public void onFailed(String msg) {
                fail(msg);
            }
        });
    }

    private HashMap<String, String> params(String schoolId, String dateType, String startTime, String endTime) {
        // All four keys are put whatever their values, null included.
        HashMap<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        params.put("dateType", dateType);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        return params;
    }

    private void fail(String msg) {
        // A null or empty message skips the toast, but the view is still told that loading failed.
        if (!TextUtils.isEmpty(msg)) {
            MiaxisUtils.showToast(msg);
        }
        if (mView != null) {
            mView.returnDataFail();
        }
    }
}
