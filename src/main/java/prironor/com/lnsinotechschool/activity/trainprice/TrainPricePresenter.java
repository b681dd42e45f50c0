/*
 * Forwards the request to the model. For either outcome it closes the view's loading indicator
 * first, then delivers the list or the error message.
 */
package prironor.com.lnsinotechschool.activity.trainprice;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.TrainPriceBean;

public class TrainPricePresenter extends TrainPriceContract.Presenter {

    @Override
    public void getTrainPriceList(Context mContext, HashMap<String, String> map) {
        mModel.getTrainPriceListInModel(mContext, map, new DealDataListener<List<TrainPriceBean>>() {
            @Override
            public void onSuccess(List<TrainPriceBean> list) {
                // stopLoading runs first, so the progress dialog closes even when the view then
                // ignores the result, as it does for a null list.
                mView.stopLoading();
                mView.returnTrainPriceListData(list);
            }

            @Override
            public void onFailed(String msg) {
                mView.stopLoading();
                mView.showErrorTip(msg);
            }
        });
    }
}
