/*
 * Connects the fence-drawing view to RegionModel. addRegionData saves a region and calRegionData
 * requests an area calculation; each passes the map through unchanged and routes the model's
 * success or failure string to the matching view callback. The callbacks call mView with no null
 * check, so they rely on the view being set when a response arrives.
 */
package prironor.com.lnsinotechschool.activity.drawfence;

import android.content.Context;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

public class DrawFencePresenter extends BasePresenterImpl<DrawFenceContract.View> implements DrawFenceContract.Presenter {
    private RegionModel model = new RegionModel();
    @Override
    public void addRegionData(Context context, HashMap<String, Object> messageData) {
        model.onAddRegion(context, messageData, new DealDataListener<String>() {
            @Override
            public void onFailed(String msg) {
                mView.addRegionFailed(msg);
            }

            @Override
            public void onSuccess(String data) {
                mView.addRegionSucceed(data);
            }
        });

    }

    @Override
    public void calRegionData(Context context, HashMap<String, Object> messageData) {
        model.onCalculateRegion(context, messageData, new DealDataListener<String>() {
            @Override
            public void onFailed(String msg) {
                mView.calRegionFailed(msg);
            }

            @Override
            public void onSuccess(String data) {
                mView.calRegionSucceed(data);
            }
        });
    }
}
