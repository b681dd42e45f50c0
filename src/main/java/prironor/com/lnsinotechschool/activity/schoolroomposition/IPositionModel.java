/*
 * Declares how a position change is submitted, with the server's outcome reported through an
 * ILoadingListener callback.
 */
package prironor.com.lnsinotechschool.activity.schoolroomposition;

import android.content.Context;

import java.util.Map;

import prironor.com.lnsinotechschool.mvp.ILoadingListener;

public interface IPositionModel {

    void onModifyPosition(Context context, Map<String,String> map, ILoadingListener<String> listener);
}
