/*
 * Declares the link between the vehicle list screen and its presenter: the presenter takes a
 * context, an endpoint name and the request fields, and the view receives either the parsed
 * DetectCarBean list or an error message.
 */
package prironor.com.lnsinotechschool.activity.detectioncar;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.model.DetectCarBean;
import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class DetectionCarContract {
    interface View extends BaseView {
        void onLoadDetectCarListSucceed(List<DetectCarBean> data);

        void onLoadDetectCarListFailed(String msg);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * url is an endpoint name that the model resolves through UrlUtils, not a full address.
         */
        void onLoadDetectCar(Context context, String url, HashMap<String, String> params);
    }
}
