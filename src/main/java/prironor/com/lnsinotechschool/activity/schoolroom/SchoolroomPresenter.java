/*
 * Forwards room list requests from the view to a SchoolRoomModel that it creates itself and hands
 * the model's result back to the view. Success passes the parsed rows to onLoadSucceed. Any error
 * passes only the message to onLoadFailed and drops the code.
 */
package prironor.com.lnsinotechschool.activity.schoolroom;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;
import prironor.com.lnsinotechschool.mvp.ILoadingListener;

public class SchoolroomPresenter extends BasePresenterImpl<SchoolroomContract.View> implements SchoolroomContract.Presenter
{
    private ISchoolRoomModel mModel = new SchoolRoomModel();

    @Override   
    public void onLoadSchoolRoom(Map<String, String> params)
    {
        mModel.onLoadSchoolRoom(mView.getContext(), params, new ILoadingListener<List<SchoolRoomBean>>()
        {
            @Override   
            public void onSuccess(List<SchoolRoomBean> info)
            {
                // A result is dropped when mView is null at the moment the reply arrives.
                if (mView != null)
                {
                    mView.onLoadSucceed(info);
                }
            }

            @Override   
            public void onError(String messageCode, String error)
            {
                if (mView != null)
                {
                    mView.onLoadFailed(error);
                }
            }
        });
    }
}
