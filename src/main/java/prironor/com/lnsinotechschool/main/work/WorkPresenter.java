/*
 * Connects WorkFragment to WorkModel. Each contract method starts a model request with the view's
 * context and forwards success or failure to the matching view callback, so results reach the view
 * only through those callbacks.
 */
package prironor.com.lnsinotechschool.main.work;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace.PlaceBean;
import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.StaticsInfo;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class WorkPresenter extends BasePresenterImpl<WorkContract.View> implements WorkContract.Presenter {

    /**
     * Each presenter creates its own WorkModel; WorkModel has no fields, so requests share no
     * state.
     */
    IWorkModel model = new WorkModel();

    @Override
    public void getWorkStatistics(Context context, HashMap<String, String> params) {

        // The context argument is not used; the request takes the view's context through
        // mView.getContext().
        model.returnWorkStatistics(mView.getContext(), params, new DealDataListener<StaticsInfo>() {
            @Override
            public void onFailed(String msg) {
                mView.returnFailed(msg);
            }

            @Override
            public void onSuccess(StaticsInfo staticsInfo) {
                mView.returnWorkStaticsData(staticsInfo);
            }
        });
    }

    @Override
    public void onLoadSchPlaces(Map<String, String> params) {
        model.onLoadSchPlaces(mView.getContext(), params, new DealDataListener<List<PlaceBean>>() {
            @Override
            public void onSuccess(List<PlaceBean> value) {
                mView.onLoadPlacesSucceed(value);
            }

            @Override
            public void onFailed(String message) {
                mView.onLoadPlacesFailed(message);
            }
        });
    }
}
