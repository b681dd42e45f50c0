/* Stand-in for the Baidu search SDK's GeoCoder (an online service): a reverse geocode answers on the main
   thread with the queried position, no nearby places, and the address from the setting SCHOOL_ADDRESS
   (System property, else environment variable; "" when unset). It knows no places. */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        String address = System.getProperty("SCHOOL_ADDRESS", System.getenv("SCHOOL_ADDRESS"));
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(option.location, address == null ? "" : address, new ArrayList<PoiInfo>());
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
