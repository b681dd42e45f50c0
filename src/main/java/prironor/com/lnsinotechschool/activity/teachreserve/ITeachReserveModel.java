/*
 * Declares the one model call the teach-reserve presenter makes: it sends a parameter map and
 * reports back either a bean list or an error message.
 */
package prironor.com.lnsinotechschool.activity.teachreserve;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface ITeachReserveModel {
    void onLoadTeachReserve(Context context, Map<String,String> params, DealDataListener<List<TeachReserveBean>> listener);
}
