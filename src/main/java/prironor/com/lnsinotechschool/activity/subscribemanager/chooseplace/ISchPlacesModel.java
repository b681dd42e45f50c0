/*
 * Loads a school's places from a context and form values, and reports a PlaceBean list or an error
 * message through the listener.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

// 场地选择
public interface ISchPlacesModel {
    void onLoadSchPlaces(Context context, Map<String, String> values, DealDataListener<List<PlaceBean>> listener);
}
