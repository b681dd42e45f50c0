/*
 * Defines the vehicle list query as a model contract: it takes a context, an endpoint name and the
 * form fields, and its listener receives either DetectCarBean objects or an error message.
 */
package prironor.com.lnsinotechschool.activity.detectioncar;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.DetectCarBean;

public interface IDetectCarModel {
    void onLoadDetectCar(Context context, String url, HashMap<String, String> params, DealDataListener<List<DetectCarBean>> listener);
}
