/*
 * Connects the lock record view to its model, forwarding the parsed list or the failure message to
 * the view unchanged.
 */
package prironor.com.lnsinotechschool.activity.coachdetail.lockrecord;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.LockHistoryBean;

public class LockRecordPresenter extends LockRecordContract.Presenter {

    @Override
    public void getLockRecordData(HashMap<String, String> param) {
        // mContext, mModel and mView come from the base presenter; neither path here calls
        // stopLoading on the view.
        mModel.getLockRecordDataInModel(mContext, param, new DealDataListener<List<LockHistoryBean>>() {
            @Override
            public void onSuccess(List<LockHistoryBean> lockRecordDatas) {
                mView.returnLockRecordListResult(lockRecordDatas);
            }

            @Override
            public void onFailed(String msg) {
                mView.showErrorTip(msg);
            }
        });
    }
}
