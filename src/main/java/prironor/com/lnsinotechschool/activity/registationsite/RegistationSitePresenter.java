/*
 * Links the site-list view to RegistationSiteModel: onLoadSites hands the view's context and the
 * query map to the model, and relays its success or failure callback unchanged to the view held in
 * mView.
 */
package prironor.com.lnsinotechschool.activity.registationsite;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.SiteInfo;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class RegistationSitePresenter extends BasePresenterImpl<RegistationSiteContract.View> implements RegistationSiteContract.Presenter {

    private RegistationSiteModel model = new RegistationSiteModel();

    @Override
    public void onLoadSites(HashMap<String, String> values) {
        model.onLoadSites(mView.getContext(), values, new DealDataListener<List<SiteInfo>>() {
            @Override
            public void onFailed(String msg) {
                mView.onLoadSiteFailed(msg);
            }

            @Override
            public void onSuccess(List<SiteInfo> data) {
                mView.onLoadSiteSucceed(data);
            }
        });
    }

}
