/*
 * Sends score requests to a StudentScoreModel it creates itself, and hands the parsed list or the
 * error message back to the attached view.
 */
package prironor.com.lnsinotechschool.activity.studentscore;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class StudentScorePresenter extends BasePresenterImpl<StudentScoreContract.View> implements StudentScoreContract.Presenter{

    /**
     * Typed by the IStudentScore interface, so only the constructor names the concrete model.
     */
    private IStudentScore mModel;

    public StudentScorePresenter(){
        mModel=new StudentScoreModel();
    }

    @Override
    public void onLoadStudentScore(Map<String, String> values) {
        // The view's context is read when this is called, so a view must already be attached at
        // that point.
        mModel.onLoadStudentScore(mView.getContext(), values, new DealDataListener<List<StudentScoreBean>>() {
            @Override
            public void onSuccess(List<StudentScoreBean> data) {
                // This runs only after the request completes, so the view reference is checked
                // again before it is used.
                if (mView!=null){
                    mView.onLoadScoreSucceed(data);
                }
            }

            @Override
            public void onFailed(String error) {
                if (mView!=null){
                    mView.onLoadScoreFailed(error);
                }
            }
        });
    }
}
