/*
 * Links a DevRepairContract.View to its own DevRepairModel: getRepairData hands the request on,
 * and sends the model's success to returnRepairListResult and its failure to loadError.
 */
package prironor.com.lnsinotechschool.activity.devicerepair;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;

/**
 * 设备管理
 */

public class DevRepairPresenter extends DevRepairContract.Presenter {
    private IDevRepairModel mModel;
    private DevRepairContract.View mView;

    public DevRepairPresenter(DevRepairContract.View mView) {
        // Each presenter creates its own model, so the view does not supply one.
        this.mModel = new DevRepairModel();
        this.mView = mView;
    }

    @Override
    public void getRepairData(Context context, HashMap<String, String> map,boolean isLoading) {
        mModel.getRepairDataInModel(context, map, new DealDataListener<List<DevRepairBean>>() {
            @Override
            public void onFailed(String infoStr) {
                mView.loadError(infoStr);
            }

            @Override
            public void onSuccess(List<DevRepairBean> list) {
                mView.returnRepairListResult(list);
            }
        },isLoading);
    }
}
