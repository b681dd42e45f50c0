/*
 * Defines the car list fetch that CarBaseInfoModel implements: request parameters go in, and the
 * list or a failure message comes back through a DealDataListener.
 */
package prironor.com.lnsinotechschool.activity.cardetail.carbaseinfo;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.CarBean;

public interface ICarBaseInfoModel {
    void getCarListInModel(Context context, HashMap<String, String> requestMap, DealDataListener<List<CarBean>> responseListener);
}
