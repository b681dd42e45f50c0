/*
 * Declares the model calls behind terminal management: loading the device list, clearing a
 * warning, and ordering video. Each call reports its outcome through a DealDataListener.
 */
package prironor.com.lnsinotechschool.activity.terminalmanager;

import android.content.Context;

import java.util.List;
import java.util.Map;

import prironor.com.lnsinotechschool.listener.DealDataListener;
import prironor.com.lnsinotechschool.model.DeviceInfo;

public interface ITerminalModel {
    /**
     * The list fragment always passes false for isFromDB.
     */
    void onLoadTerminal(Context context,Map<String,String> params,DealDataListener<List<DeviceInfo>> listener,boolean isFromDB);

    void onDealWarning(Context context,Map<String,String> params,DealDataListener<String> listener);

    void onOrderVideo(Context context,Map<String,String> params,DealDataListener<String> listener);
}
