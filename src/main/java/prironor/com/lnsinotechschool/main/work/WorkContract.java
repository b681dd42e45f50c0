/*
 * Groups the presenter and view interfaces of the work screen, built on the mvp package's base
 * types. The presenter asks for statistics or places. The view gets the loaded data on success, or
 * a result string on failure, for each request.
 */
package prironor.com.lnsinotechschool.main.work;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace.PlaceBean;
import prironor.com.lnsinotechschool.model.StaticsInfo;
import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class WorkContract {

    /**
     * onLoadSchPlaces takes no Context, unlike getWorkStatistics and the model's matching method.
     */
    interface Presenter extends BasePresenter<View> {
        void getWorkStatistics(Context mContext, HashMap<String, String> params);

        void onLoadSchPlaces(Map<String, String> params);
    }

    /**
     * Each load has a success and a failure callback, and failures carry only a string.
     */
    interface View extends BaseView {
        void returnWorkStaticsData(StaticsInfo mStatics);
        void returnFailed(String result);

        void onLoadPlacesSucceed(List<PlaceBean> beans);

        void onLoadPlacesFailed(String result);
    }
}
