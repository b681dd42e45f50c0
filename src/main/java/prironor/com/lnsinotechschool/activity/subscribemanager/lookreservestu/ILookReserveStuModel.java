/*
 * Defines how a plan's reserved students are loaded. An implementation takes a context and form
 * parameters and reports a list, or an error code and message.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.lookreservestu;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.model.JsonHaveReserve;
import prironor.com.lnsinotechschool.mvp.ILoadingListener;

public interface ILookReserveStuModel {
    void onLookStudent(Context context, Map<String, String> params, ILoadingListener<List<JsonHaveReserve>> listener);
}
