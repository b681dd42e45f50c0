/*
 * Declares the work screen's model operations, loading school places and fetching work statistics,
 * each delivering its result through a typed DealDataListener.
 */
package prironor.com.lnsinotechschool.main.work;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace.PlaceBean;
import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.StaticsInfo;

public interface IWorkModel {
    /**
     * Takes a Map here, while the statistics call needs a HashMap.
     */
    void onLoadSchPlaces(Context mContext, Map<String, String> params, DealDataListener<List<PlaceBean>> dataListener);

    void returnWorkStatistics(Context mContext, HashMap<String, String> params, DealDataListener<StaticsInfo> listener);
}
