/*
 * Passes the add-room form map to a SchoolRoomModel that the presenter creates itself. It then
 * relays the model's asynchronous result to the attached view.
 */
package prironor.com.lnsinotechschool.activity.schoolroom;

import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;
import prironor.com.lnsinotechschool.mvp.ILoadingListener;

public class AddPresenter extends BasePresenterImpl<AddContract.View> implements AddContract.Presenter {
    private ISchoolRoomModel mModel = new SchoolRoomModel();
    @Override
    public void onAddSchoolRoom(Map<String,String> map) {
        mModel.onAddSchoolRoom(mView.getContext(), map, new ILoadingListener<String>() {
            @Override
            public void onSuccess(String data) {
                mView.onAddSucceed();
            }

            @Override
            public void onError(String code, String err) {
                // The error code is dropped, so only the message reaches the view.
                mView.onAddFailed(err);
            }
        });
    }
}
