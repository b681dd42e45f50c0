/*
 * Connects AddNewCarContract's view to AddNewCarModel. Each request method passes the view's
 * context and the caller's map to the model. It then routes the listener's two outcomes to the
 * matching succeed or failed method on the view. mView must be attached when a request is made,
 * because getContext is read from it at once.
 */
package prironor.com.lnsinotechschool.activity.car.addnewcar;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.mvp.BasePresenterImpl;

/**
 * Description:添加车辆契约的接口的实现类
 */

public class AddNewCarPresenter extends BasePresenterImpl<AddNewCarContract.View>
        implements AddNewCarContract.Presenter{

    /**
     * The model keeps no state in the code shown, so one instance serves both kinds of request.
     */
    private AddNewCarModel model= new AddNewCarModel();

    @Override
    public void onAddCarRequest(HashMap<String, String> requestMap) {

        // The callbacks read mView when they fire, not when the request is sent. They therefore
        // reach whatever view is attached at that moment.
        model.onAddCarRequestInModel(mView.getContext(), requestMap, new DealDataListener<String>() {
            @Override
            public void onFailed(String msg) {
                mView.onAddCarFailed(msg);
            }

            @Override
            public void onSuccess(String result) {
                mView.onAddCarSucceed(result);
            }
        });
    }

    /**
     * 上传车辆照片
     * @param requestMap
     */
    @Override
    public void onUploadCarImgRequest(HashMap<String, String> requestMap) {
        // This mirrors onAddCarRequest, but maps the outcomes to the upload callbacks, so the view
        // can tell the two results apart.
        model.onUploadCarImgRequestInModel(mView.getContext(), requestMap,
                new DealDataListener<String>() {
                    @Override
                    public void onFailed(String msg) {
                        mView.onUploadCarImgFailed(msg);
                    }

                    @Override
                    public void onSuccess(String result) {
                        mView.onUploadCarImgSucceed(result);
                    }
                });
    }
}
