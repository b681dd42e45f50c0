/*
 * Builds its model in the constructor and forwards each form map to it with the view's context,
 * relaying the model's success message or error text to the view's matching callback.
 */
package prironor.com.lnsinotechschool.activity.placemanager.addplace;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class AddPlacePresenter extends BasePresenterImpl<AddPlaceContract.View> implements AddPlaceContract.Presenter {
    private AddPlaceModel mModel;

    public AddPlacePresenter() {
        mModel = new AddPlaceModel();
    }

    @Override
    public void onAddPlace(HashMap<String, String> params) {
        // The view supplies the Context the HTTP layer needs; the anonymous listener maps the
        // model's generic callbacks onto the view's named ones.
        mModel.onAddPlaceInModel(mView.getContext(), params, new DealDataListener<String>() {
            @Override
            public void onFailed(String error) {
                mView.onAddPlaceFailed(error);
            }

            @Override
            public void onSuccess(String data) {
                mView.onAddPlaceSucceed(data);
            }
        });
    }

}
