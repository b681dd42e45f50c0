/*
 * Links the plan screen to SubcribePlanModel: onLoadPlans passes the view's context and the
 * parameters to the model, then forwards the result to the matching view callback unchanged.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.subcribeplan;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.JsonPlanInfo;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class SubcribePlanPresenter extends BasePresenterImpl<SubcribePlanContract.View> implements SubcribePlanContract.Presenter {

    private ISubcribePlanModel mModel;

    public SubcribePlanPresenter() {
        mModel = new SubcribePlanModel();
    }

    @Override
    public void onLoadPlans(Map<String, String> params) {

        // mView must already be attached, since its context is read before the request starts.
        mModel.onLoadPlansByCoachIdentity(mView.getContext(), params, new DealDataListener<List<JsonPlanInfo>>() {
            @Override
            public void onFailed(String message) {
                mView.onLoadPlansFailed(message);
            }

            @Override
            public void onSuccess(List<JsonPlanInfo> list) {
                mView.onLoadPlansSucceed(list);
            }
        });


    }
}
