/*
 * Binds the place list screen to its presenter: the presenter takes the query map in onLoadPlace
 * and answers through one of the two View callbacks.
 */
package prironor.com.lnsinotechschool.activity.placemanager;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.model.PlaceInfo;
import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

/**
 * 训练场地MVP接口
 */
public class PlaceManagerContract {

    interface View extends BaseView {

        void onLoadPlaceSucceed(List<PlaceInfo> placeInfos);

        void onLoadPlaceFailed(String errorMsg);
    }

    interface Presenter extends BasePresenter<View> {

        void onLoadPlace(HashMap<String, String> map);
    }
}
