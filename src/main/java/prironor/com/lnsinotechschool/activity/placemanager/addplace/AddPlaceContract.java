/*
 * Pairs the presenter and view interfaces for adding a site: the presenter takes the form map, and
 * the view receives a success message or an error text.
 */
package prironor.com.lnsinotechschool.activity.placemanager.addplace;

import java.util.HashMap;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class AddPlaceContract {
    interface Presenter extends BasePresenter<View> {
        void onAddPlace(HashMap<String, String> params);
    }

    interface View extends BaseView {
        void onAddPlaceSucceed(String msg);

        void onAddPlaceFailed(String error);
    }
}
