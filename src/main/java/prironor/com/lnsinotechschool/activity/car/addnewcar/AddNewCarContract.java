/*
 * Declares the view and presenter pair for adding a car and uploading car photos. The presenter
 * takes a request map for each action, and the view receives either a success message or a failure
 * message for that same action.
 */
package prironor.com.lnsinotechschool.activity.car.addnewcar;

import java.util.HashMap;

import prironor.com.lnsinotechschool.mvp.BasePresenter;
import prironor.com.lnsinotechschool.mvp.BaseView;

/**
 * Description:添加车辆契约接口
 */

public class AddNewCarContract {

    /**
     * view
     */
    public interface View extends BaseView {

        void onAddCarSucceed(String mesggae);
        void onAddCarFailed(String msg);

        //上传车辆照片
        void onUploadCarImgSucceed(String mesggae);
        void onUploadCarImgFailed(String msg);

    }

    /**
     * presenter
     */
    interface  Presenter extends BasePresenter<View>{
        //提交车辆信息
        void onAddCarRequest(HashMap<String, String> requestMap);

        //上传照片
        void onUploadCarImgRequest(HashMap<String, String> requestMap);

    }

}
