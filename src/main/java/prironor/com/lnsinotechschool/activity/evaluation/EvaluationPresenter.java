/*
 * Passes evaluation requests from the view to EvaluationModel and hands the parsed list or error
 * message back. mView's context is read when the request starts, so the view must be attached
 * then, and both callbacks drop the result if mView is null by the time the reply arrives.
 */
package prironor.com.lnsinotechschool.activity.evaluation;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class EvaluationPresenter extends BasePresenterImpl<EvaluationContract.View> implements EvaluationContract.Presenter {

    private IEvaluationModel mModel;

    public EvaluationPresenter() {
        this.mModel = new EvaluationModel();
    }

    @Override
    public void onLoadEvaluation(Map<String, String> map) {
        mModel.onLoadEvaluation(mView.getContext(), map, new DealDataListener<List<EvaluationBean>>() {
            @Override
            public void onFailed(String msg) {
                if (mView!=null){
                    mView.onLoadEvaFailed(msg);
                }
            }

            @Override
            public void onSuccess(List<EvaluationBean> mBean) {
                if (mView != null) {
                    mView.onLoadEvaSucceed(mBean);
                }
            }
        });
    }
}
