/*
 * Forwards the assessor list request to the model with the caller's Context. It then closes the
 * view's loading indicator before handing the view either the error text or the list.
 */
package prironor.com.lnsinotechschool.activity.assessor;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.AssessorBean;

public class AssessorPresenter extends AssessorContract.Presenter {

    @Override
    public void getAssessorList(Context context, HashMap<String, String> map) {
        mModel.getAssessorListInModel(context, map, new DealDataListener<List<AssessorBean>>() {

            @Override
            public void onFailed(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }

            @Override
            public void onSuccess(List<AssessorBean> data) {
                mView.stopLoading();
                mView.returnAssessorListData(data);
            }
        });
    }

}
