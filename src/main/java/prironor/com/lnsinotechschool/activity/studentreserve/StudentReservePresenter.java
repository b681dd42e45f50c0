/*
 * Presenter that forwards the view's request map to a StudentReserveModel it creates itself and
 * relays the outcome back to the view. Both callbacks skip the view when mView is null by the time
 * the reply arrives.
 */
package prironor.com.lnsinotechschool.activity.studentreserve;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class StudentReservePresenter extends BasePresenterImpl<StudentReserveContract.View>
        implements
        StudentReserveContract.Presenter
{
    private IStudentReserveModel mModel;

    public StudentReservePresenter()
    {
        mModel = new StudentReserveModel();
    }

    @Override
    public void onLoadStudentReserve(Map<String, String> map)
    {
        // Needs an attached view at call time, because the context is read from mView here.
        mModel.onLoadStudentReserve(mView.getContext(), map,
                new DealDataListener<List<StudentReserveBean>>()
        {
            @Override
            public void onFailed(String message)
            {
                if (mView != null)
                {
                    mView.onLoadReserveFailed(message);
                }
            }

            @Override
            public void onSuccess(List<StudentReserveBean> list)
            {
                if (mView != null)
                {
                    mView.onLoadReserveSucceed(list);
                }
            }
        });
    }
}
