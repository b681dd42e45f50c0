/*
 * Connects the add-registration view to its model. The submitted map goes to the model together
 * with the view's context, and the model's success or failure message is passed unchanged to the
 * matching view callback.
 */
package prironor.com.lnsinotechschool.activity.registationsite.addnewregistation;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class AddNewRegistationPresenter extends BasePresenterImpl<AddNewRegistationContract.View>
        implements AddNewRegistationContract.Presenter {
    /**
     * The model has no fields, so this one instance serves every submit.
     */
    private AddNewRegistationModel mModel = new AddNewRegistationModel();

    @Override
    public void onAddRegistation(HashMap<String, String> params) {
        mModel.onAddRegistationInModel(mView.getContext(), params, new DealDataListener<String>() {
            @Override
            public void onFailed(String msg) {
                mView.onAddRegistationFailed(msg);
            }

            @Override
            public void onSuccess(String data) {
                mView.onAddRegistationSucceed(data);
            }
        });
    }
}
