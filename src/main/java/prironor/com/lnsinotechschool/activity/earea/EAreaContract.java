/*
 * Pairs the area-list view, which receives either a loaded EAreaBean list or a failure message,
 * with a presenter that starts the load from string parameters.
 */
package prironor.com.lnsinotechschool.activity.earea;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class EAreaContract {
    interface View extends BaseView{
        void onLoadEAreaSucceed(List<EAreaBean> eAreaBeanList);
        void onLoadEAreaFailed(String msg);
    }

    interface Presenter extends BasePresenter<View>{
        void onLoadEArea(Map<String,String> paramsMap);
    }
}
