/*
 * Contract for sending a notification message with form parameters, reporting the outcome through
 * a string listener.
 */
package prironor.com.lnsinotechschool.activity.sendnotify;

import android.content.Context;

import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;

public interface ISendNotifyModel {

    void sendMsg(Context context, Map<String, String> params, DealDataListener<String> listener);
}
