package prironor.com.lnsinotechschool.baidumap;

import android.content.Context;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * 百度定位：创建即开始定位，每次定位结果经MyBDLocationListener转成LocationBean交给ILocation。
 * scanSpan小于1000只定位一次，否则按该间隔(ms)连续定位，直到stop()。
 */
public class MapUtils {

    private LocationClient mLocationClient;

    public MapUtils(Context context, ILocation iLocation) {
        this(context, iLocation, 0);
    }

    public MapUtils(Context context, ILocation iLocation, int scanSpan) {
        mLocationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = LocationUtils.getLocationClientOption(context);
        option.setScanSpan(scanSpan);
        mLocationClient.setLocOption(option);
        mLocationClient.registerLocationListener(new MyBDLocationListener(iLocation));
        mLocationClient.start();
    }

    public void stop() {
        if (mLocationClient != null && mLocationClient.isStarted()) {
            mLocationClient.stop();
        }
    }
}
