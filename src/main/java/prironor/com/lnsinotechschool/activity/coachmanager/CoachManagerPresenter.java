/*
 * Relays the coach list request to the model and each outcome to the view, hiding the progress
 * indicator before delivering either the list or the error.
 */
package prironor.com.lnsinotechschool.activity.coachmanager;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.CoachBean;

public class CoachManagerPresenter extends CoachManagerContract.Presenter {

    @Override
    public void getCoachList(Context context, HashMap<String, String> param) {
        mModel.getCoachListInModel(context, param, new DealDataListener<List<CoachBean>>() {
            @Override
            public void onSuccess(List<CoachBean> coachBeans) {
                // stopLoading runs first on both paths, so the indicator shown before the first
                // request is dismissed whatever the outcome.
                mView.stopLoading();
                mView.returnCoachListData(coachBeans);
            }

            @Override
            public void onFailed(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }
        });
    }

}
