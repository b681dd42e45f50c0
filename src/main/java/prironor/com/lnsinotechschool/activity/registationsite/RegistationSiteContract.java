/*
 * Declares the site-list presenter, which takes the request parameter map, and the view, which
 * receives the parsed sites or a failure message.
 */
package prironor.com.lnsinotechschool.activity.registationsite;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.model.SiteInfo;
import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

public class RegistationSiteContract {

    interface Presenter extends BasePresenter<View> {
        void onLoadSites(HashMap<String, String> values);
    }

    interface View extends BaseView {

        void onLoadSiteSucceed(List<SiteInfo> data);

        /**
         * msg may be empty, and then no toast is shown.
         */
        void onLoadSiteFailed(String msg);

    }
}
