/*
 * Implements ISchPlacesModel for ChoosePlacePresenter; its load method sends no request and makes
 * no listener callback.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.chooseplace;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public class SchPlacesModel implements  ISchPlacesModel{

    @Override
    public void onLoadSchPlaces(Context context, Map<String, String> values, DealDataListener<List<PlaceBean>> listener) {
    }


}
