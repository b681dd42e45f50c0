/*
 * Declares the two coach fetches, each reporting through a DealDataListener.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.chooseteacher;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.CoachBean2;

public interface IChooseTeacherModel {

    void onLoadCoaches(Context context, Map<String,String> map, DealDataListener<List<CoachBean2>> listener);
    /**
     * The activity sends a "placeId" map here and a "schid" map to onLoadCoaches.
     */
    void onLoadCoachesByPlaceId(Context context,Map<String,String> map, DealDataListener<List<CoachBean2>> listener);
}
