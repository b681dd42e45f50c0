/*
 * Declares the single model call that posts a site form and reports a String result or error
 * through the given listener.
 */
package prironor.com.lnsinotechschool.activity.placemanager.addplace;

import android.content.Context;

import java.util.HashMap;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface IAddPlaceModel {
    void onAddPlaceInModel(Context context, HashMap<String, String> params, DealDataListener<String> listener);
}
