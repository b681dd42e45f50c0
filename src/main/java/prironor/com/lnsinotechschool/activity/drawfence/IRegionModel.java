/*
 * Defines the two region requests, saving a region and calculating its area, each taking form
 * fields and reporting a string result through a listener.
 */
package prironor.com.lnsinotechschool.activity.drawfence;

import android.content.Context;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface IRegionModel {
    void onAddRegion(Context context, Map<String,Object> messageData, DealDataListener<String> listener);
    void onCalculateRegion(Context context, Map<String, Object> messageData, DealDataListener<String> listener);
}
