/*
 * Drives the area load: onLoadEArea hands the view's context and parameters to EAreaModel and
 * sends the resulting list or message back. Both callbacks check mView first, so a response that
 * arrives while mView is null is dropped.
 */
package prironor.com.lnsinotechschool.activity.earea;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

/**
 * e管列表Presenter层
 */

public class EAreaPresenter extends BasePresenterImpl<EAreaContract.View> implements EAreaContract.Presenter {
    private IEAreaModel mModel = new EAreaModel();
    @Override
    public void onLoadEArea(Map<String, String> paramsMap) {
        mModel.onLoadEArea(mView.getContext(), paramsMap, new DealDataListener<List<EAreaBean>>() {
            @Override
            public void onFailed(String msg) {
                if(mView!=null){
                    mView.onLoadEAreaFailed(msg);
                }
            }

            @Override
            public void onSuccess(List<EAreaBean> data) {
                if (mView != null) {
                    mView.onLoadEAreaSucceed(data);
                }
            }
        });
    }
}
