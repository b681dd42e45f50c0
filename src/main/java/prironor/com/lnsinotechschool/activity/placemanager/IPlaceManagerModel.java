/*
 * Declares the data-layer call that loads training places: a query map goes in, and results or
 * errors come back through the listener.
 */
package prironor.com.lnsinotechschool.activity.placemanager;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.PlaceInfo;

/**
 * 训练场地数据层接口
 */
public interface IPlaceManagerModel {

    void onLoadPlaces(Context context, Map<String, String> map, DealDataListener<List<PlaceInfo>> listener);
}
