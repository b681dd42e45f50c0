/*
 * Defines the link between the fence screen and its presenter: the presenter calculates and saves
 * regions, and reports each result back through the view callbacks.
 */
package prironor.com.lnsinotechschool.activity.drawfence;

import android.content.Context;

import java.util.HashMap;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class DrawFenceContract {

    interface View extends BaseView{

        void addRegionSucceed(String message);

        void addRegionFailed(String message);

        /**
         * The data string is parsed as a number by the activity.
         */
        void calRegionSucceed(String data);

        void calRegionFailed(String message);
    }

    interface Presenter extends BasePresenter<View>{

        void addRegionData(Context context, HashMap<String, Object> data);

        void calRegionData(Context context, HashMap<String, Object> data);
    }

}
