/*
 * Declares the place screen's view callbacks, one for a loaded PlaceBean list and one for an error
 * message, and the presenter call that takes the request's form values.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class ChoosePlaceContract {
    interface View extends BaseView{
        void onLoadPlacesSucceed(List<PlaceBean> places);
        void onLoadPlacesFailed(String error);
    }

    interface Presenter extends BasePresenter<View>{
        void onLoadSchPlaces(Map<String,String> values);

    }

}
