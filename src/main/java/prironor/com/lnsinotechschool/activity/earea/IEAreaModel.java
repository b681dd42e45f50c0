/*
 * Loads the area list from a context and string parameters, reporting a list of EAreaBean or a
 * failure message through the listener.
 */
package prironor.com.lnsinotechschool.activity.earea;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

/**
 * Model层
 */

public interface IEAreaModel {
    void onLoadEArea(Context context, Map<String,String> paramsMap, DealDataListener<List<EAreaBean>> dealDataListener);
}
