/*
 * Forwards the screen's parameter map to a PositionModel and relays the outcome to the view,
 * passing on only the error message and dropping the code.
 */
package prironor.com.lnsinotechschool.activity.schoolroomposition;

import java.util.Map;

import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;
import prironor.com.lnsinotechschool.mvp.ILoadingListener;

public class SchoolRoomPositionPresenter extends BasePresenterImpl<SchoolRoomPositionContract.View> implements SchoolRoomPositionContract.Presenter {

    private IPositionModel mModel;

    public SchoolRoomPositionPresenter() {
        mModel = new PositionModel();
    }

    @Override
    public void onModifyPosition(Map<String, String> map) {
        // Needs an attached view when called, since the context is read from it right away.
        mModel.onModifyPosition(mView.getContext(), map, new ILoadingListener<String>() {
            @Override
            public void onSuccess(String tips) {
                // The reply can arrive after the view detaches, so a null view means the result is
                // dropped.
                if (mView != null){
                    mView.onModifyPositionSucceed(tips);
                }
            }

            @Override
            public void onError(String err_code, String errMsg) {
                if (mView != null){
                    mView.onModifyError(errMsg);
                }
            }
        });
    }
}
