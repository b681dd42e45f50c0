/*
 * Forwards the view's avatar request map, together with the view's context, to CoachDetailModel.
 * It then relays the model's success path or failure message to the view's matching callback.
 */
package prironor.com.lnsinotechschool.activity.coachdetail.coachdetail;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class CoachDetailPresenter extends BasePresenterImpl<CoachDetailContract.View> implements CoachDetailContract.Presenter {

    /**
     * Created in the constructor, so it exists before any request arrives.
     */
    private CoachDetailModel model;

    public CoachDetailPresenter(){
        this.model = new CoachDetailModel();
    }

    /**
     * 上传头像
     */
    @Override
    public void onUploadAvaRequest(HashMap<String, String> paramsMap) {
        model.onUploadCoachAvaRequest(mView.getContext(), paramsMap, new DealDataListener<String>() {
            @Override
            public void onFailed(String message) {
                mView.onUploadAvaFailed(message);
            }

            @Override
            public void onSuccess(String serverPath) {
                mView.onUploadAvaSucceed(serverPath);
            }
        });
    }

}
