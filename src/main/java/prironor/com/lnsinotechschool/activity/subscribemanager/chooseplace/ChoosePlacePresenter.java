/*
 * Passes place requests to a SchPlacesModel it creates, and relays the listener's list or error
 * message directly to the view.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class ChoosePlacePresenter extends BasePresenterImpl<ChoosePlaceContract.View> implements ChoosePlaceContract.Presenter {

    /**
     * Held as the ISchPlacesModel interface, so the constructor is the only place that picks the
     * implementation.
     */
    private ISchPlacesModel mModel;
    public ChoosePlacePresenter(){
        mModel = new SchPlacesModel();
    }

    @Override
    public void onLoadSchPlaces(Map<String,String> values) {
        // Reads the view's context at call time, so the view must be attached before this is
        // called.
        mModel.onLoadSchPlaces(mView.getContext(), values, new DealDataListener<List<PlaceBean>>() {
            @Override
            public void onSuccess(List<PlaceBean> data) {
                mView.onLoadPlacesSucceed(data);
            }

            @Override
            public void onFailed(String error) {
                mView.onLoadPlacesFailed(error);
            }
        });
    }
}
