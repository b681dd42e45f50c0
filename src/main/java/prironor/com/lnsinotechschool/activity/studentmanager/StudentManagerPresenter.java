package prironor.com.lnsinotechschool.activity.studentmanager;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.StudentBean;

/**
 * Passes the caller's context and map to the model. On either outcome it calls stopLoading first,
 * then hands the list to returnStuListData or the message to showErrorTip. Unlike the teaching
 * record presenter, it uses the context it is given rather than mContext.
 */
public class StudentManagerPresenter extends StudentManagerContract.Presenter {

    @Override
    public void getStuList(Context context, HashMap<String, String> map) {
        mModel.getStuListInModel(context, map, new DealDataListener<List<StudentBean>>() {
            @Override
            public void onFailed(String message) {
                mView.stopLoading();
                mView.showErrorTip(message);
            }

            @Override
            public void onSuccess(List<StudentBean> dataList) {
                mView.stopLoading();
                mView.returnStuListData(dataList);
            }
        });
    }
}
