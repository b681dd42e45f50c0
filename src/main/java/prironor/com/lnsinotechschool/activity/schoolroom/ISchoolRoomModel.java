/*
 * Declares the two school room operations, loading a list and adding a room, each taking a Context
 * and an argument map and answering through an ILoadingListener.
 */
package prironor.com.lnsinotechschool.activity.schoolroom;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.mvp.ILoadingListener;

public interface ISchoolRoomModel {
    void onLoadSchoolRoom(Context context, Map<String, String> args, ILoadingListener<List<SchoolRoomBean>> l);
    void onAddSchoolRoom(Context context, Map<String, String> args, ILoadingListener<String> l);
}
