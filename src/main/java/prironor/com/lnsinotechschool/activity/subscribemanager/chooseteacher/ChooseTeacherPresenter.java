/*
 * Passes each load request from the view to ChooseTeacherModel together with the view's context,
 * and sends the model's result back to the view unchanged. Both load paths end in the same two
 * view callbacks, so the view does not know which endpoint answered.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.chooseteacher;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.CoachBean2;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class ChooseTeacherPresenter extends BasePresenterImpl<ChooseTeacherContract.View> implements ChooseTeacherContract.Presenter {

    private IChooseTeacherModel mModel;

    public ChooseTeacherPresenter(){

        // The model is created here and never replaced, so every request goes to
        // ChooseTeacherModel.
        mModel = new ChooseTeacherModel();
    }

    @Override
    public void onLoadCoaches(Map<String, String> map) {

        // mView is read when the request starts and again when the callback arrives, so the view
        // must still be attached when the result comes back.
        mModel.onLoadCoaches(mView.getContext(),map,new DealDataListener<List<CoachBean2>>(){

            @Override
            public void onFailed(String err) {

                mView.onLoadCoachesFailed(err);
            }

            @Override
            public void onSuccess(List<CoachBean2> dataList) {

                mView.onLoadCoachesSucceed(dataList);
            }
        });
    }

    @Override
    public void onLoadCoachesByPlaceId(Map<String, String> map) {

        mModel.onLoadCoachesByPlaceId(mView.getContext(),map,new DealDataListener<List<CoachBean2>>(){

            @Override
            public void onFailed(String err) {

                mView.onLoadCoachesFailed(err);
            }

            @Override
            public void onSuccess(List<CoachBean2> dataList) {

                mView.onLoadCoachesSucceed(dataList);
            }
        });

    }
}
