/*
 * Relays place-list requests from the view to PlaceManagerModel and forwards each result or error
 * unchanged to the matching View callback.
 */
package prironor.com.lnsinotechschool.activity.placemanager;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.PlaceInfo;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

/**
 * 训练场地控制层
 */

public class PlaceManagerPresenter extends BasePresenterImpl<PlaceManagerContract.View> implements PlaceManagerContract.Presenter {

    private PlaceManagerModel managerModel = new PlaceManagerModel();

    @Override
    public void onLoadPlace(HashMap<String, String> map) {
        // mView must be attached here, because its Context is taken for the request and it
        // receives the callback later.
        managerModel.onLoadPlaces(mView.getContext(), map, new DealDataListener<List<PlaceInfo>>() {
            @Override
            public void onFailed(String errorMsg) {
                mView.onLoadPlaceFailed(errorMsg);
            }

            @Override
            public void onSuccess(List<PlaceInfo> placeInfos) {
                mView.onLoadPlaceSucceed(placeInfos);
            }
        });
    }
}
