/*
 * Wraps a Baidu LocationClient that the constructor configures once and the caller starts or stops
 * on demand, with a shared SDK listener reporting each phase to the caller's LocationListener. A
 * result counts only if it is a network location with a non-empty city. After three rejected
 * results the caller gets failed() and the client stops; otherwise succeed() is called and the
 * client stops. Start and stop both reset the attempt counter under objLock.
 */
package prironor.com.lnsinotechschool.baidumap;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

public class LocationUtils {

    private LocationClient mLocationClient = null;

    private LocationListener mListener;

    /**
     * Number of rejected results since the last start or stop; both reset it to zero, so each run
     * gets three tries.
     */
    private int mTryCount;

    private Object objLock = new Object();

    /**
     *
     * location service listener
     *
     */
    public interface LocationListener {

        /**
         * Start Positioning
         */
        void detecting();

        void failed();

        void succeed(BDLocation location);
    }

    BDLocationListener mLocationListener = new BDLocationListener() {
        /**
         * Receiving location messages
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null result, a GPS result or a result with no city counts as a miss. For example,
            // three GPS callbacks in a row end the run with failed(); with the 3000 ms scan span
            // those repeats come about three seconds apart.
            if (location == null
                    || location.getLocType() != BDLocation.TypeNetWorkLocation
                    || TextUtils.isEmpty(location.getCity())) {
                mTryCount++;
                if (mTryCount >= 3) {
                    mListener.failed();
                    stopLocation();
                }
                return;
            }
            // The client is stopped right after either outcome, so a run delivers one succeed or
            // one failed before it needs a new startLocation.
            mListener.succeed(location);
            stopLocation();
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }
    };

    public LocationUtils(Context context, LocationListener listener) {

        if (listener == null) {
            new NullPointerException("LocationListener can't be null");
        }

        synchronized (objLock) {

            mListener = listener;

            mLocationClient = new LocationClient(context);

            mLocationClient.setLocOption(getLocationClientOption(context));

            mLocationClient.registerLocationListener(mLocationListener);
        }

    }

    public void startLocation() {
        synchronized (objLock) {
            mLocationClient.start();
            mListener.detecting();
            // Resetting after start means misses from an earlier run never shorten this one.
            mTryCount = 0;
        }

    }

    public void stopLocation() {
        synchronized (objLock) {
            mLocationClient.stop();
            mTryCount = 0;
        }
    }

    public boolean isStarted() {
        return mLocationClient.isStarted();
    }

    /**
     * Builds the options the constructor applies: high accuracy, Baidu bd09ll latitude and
     * longitude, a 3000 ms interval that repeats requests, and address, description and POI list
     * data, so results can carry the city the listener checks.
     */
    public static LocationClientOption getLocationClientOption(Context context) {
        LocationClientOption mOption = new LocationClientOption();

        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);

        /** 设置定位模式，三种,Hight_Accuracy高精度,Battery_Saving低功耗,Device_Sensors仅设备 */

        mOption.setCoorType("bd09ll");

        /** 设置返回经纬度坐标类型,gcj02国测局加密的坐标,bd09ll百度经纬度坐标,bd09百度墨卡托坐标 */

        mOption.setScanSpan(3000);

        /** 设置发起定位请求的间隔，int类型，单位ms，如果大于等于1000则为定时定位，如果小于1000为主动定位 */

        mOption.setIsNeedAddress(true);

        mOption.setIsNeedLocationDescribe(true);

        mOption.setNeedDeviceDirect(false);

        /** 设置是否返回手机机头方向 */

        mOption.setLocationNotify(false);

        mOption.setIgnoreKillProcess(true);

        mOption.setIsNeedLocationDescribe(true);

        mOption.setIsNeedLocationPoiList(true);

        mOption.SetIgnoreCacheException(false);

        return mOption;
    }
}
