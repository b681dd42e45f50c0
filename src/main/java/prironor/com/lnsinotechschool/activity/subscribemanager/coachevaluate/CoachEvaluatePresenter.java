/*
 * Passes the activity's load request to CoachEvaModel together with the view's context. It
 * forwards the model's success list or failure message unchanged to the matching view callback.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.coachevaluate;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.HoursEvaBean;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class CoachEvaluatePresenter extends BasePresenterImpl<CoachEvaluateContract.View> implements CoachEvaluateContract.Presenter {

    private CoachEvaModel mModel;

    public CoachEvaluatePresenter() {

        // A single model instance is created per presenter and reused for every page request.
        mModel = new CoachEvaModel();
    }

    @Override
    public void onLoadCoachEva(Map<String, String> params) {

        // mView supplies the request context and also receives both outcomes, so it must be
        // attached when the call starts.
        mModel.onLoadCoachEva(mView.getContext(), params, new DealDataListener<List<HoursEvaBean>>() {
            @Override
            public void onFailed(String msg) {
                mView.onLoadCoachEvaFailed(msg);
            }

            @Override
            public void onSuccess(List<HoursEvaBean> results) {
                mView.onLoadCoachEvaSucceed(results);
            }
        });

    }
}
