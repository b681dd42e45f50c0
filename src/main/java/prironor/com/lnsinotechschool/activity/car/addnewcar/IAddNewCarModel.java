package prironor.com.lnsinotechschool.activity.car.addnewcar;

import android.content.Context;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

/**
 * Description:model接口
 */

public interface IAddNewCarModel {

    //提交车辆信息
    void onAddCarRequestInModel(Context context, Map<String,String> requestMap, DealDataListener<String> listener);

    //上传车辆照片
    void onUploadCarImgRequestInModel(Context context, Map<String,String> requestMap, DealDataListener<String> listener);
}
