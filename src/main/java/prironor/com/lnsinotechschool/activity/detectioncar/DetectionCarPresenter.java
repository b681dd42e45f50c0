/*
 * Passes each list request straight to a DetectCarModel and relays its parsed list or error
 * message to the attached view, with no filtering or caching of its own.
 */
package prironor.com.lnsinotechschool.activity.detectioncar;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.DetectCarBean;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class DetectionCarPresenter extends BasePresenterImpl<DetectionCarContract.View>
        implements DetectionCarContract.Presenter {
    /**
     * Held as the concrete DetectCarModel rather than as IDetectCarModel, with one instance per
     * presenter.
     */
    private DetectCarModel carModel = new DetectCarModel();
    @Override
    public void onLoadDetectCar(Context context, String url, HashMap<String, String> params) {
        carModel.onLoadDetectCar(context, url, params, new DealDataListener<List<DetectCarBean>>() {
            @Override
            public void onFailed(String errMsg) {
                mView.onLoadDetectCarListFailed(errMsg);
            }

            @Override
            public void onSuccess(List<DetectCarBean> detectCarBeen) {
                // The list is passed on as received, so an empty list still reaches the view,
                // which switches to its empty status.
                mView.onLoadDetectCarListSucceed(detectCarBeen);
            }
        });
    }
}
