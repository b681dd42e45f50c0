/*
 * Declares the two asynchronous data calls behind the reservation screen, a student search and a
 * reservation submit, each taking request parameters as a string map and answering through an
 * ILoadingListener.
 */
package prironor.com.lnsinotechschool.activity.subscribemanager.reservestu;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.activity.pickfaceimage.StudentBean;
import prironor.com.lnsinotechschool.mvp.ILoadingListener;

public interface IReserveStuModel {
    void onSearchStudent(Context mContext, Map<String, String> map, ILoadingListener<List<StudentBean>> listener);

    void onReservePlan(Context mContext, Map<String, String> map, ILoadingListener<String> listener);
}
