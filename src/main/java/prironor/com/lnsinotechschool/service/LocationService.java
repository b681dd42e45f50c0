/*
 * Keeps a location client running while the service exists and reposts every fix on the default
 * RxBus, so subscribers need no direct link to the client. The client is built and configured once
 * in onCreate, started on the first start command, and stopped in onDestroy.
 */
package prironor.com.lnsinotechschool.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.baidu.location.LocationClient;
import com.cm.rxbus.RxBus;

import prironor.com.lnsinotechschool.baidumap.ILocation;
import prironor.com.lnsinotechschool.baidumap.LocationUtils;
import prironor.com.lnsinotechschool.baidumap.MyBDLocationListener;
import prironor.com.lnsinotechschool.model.LocationBean;

/**
 * Runs the Baidu location client while started and posts every fix as a LocationBean on RxBus.
 */
public class LocationService extends Service {
    private LocationClient mClient;

    @Override
    public void onCreate() {
        super.onCreate();
        mClient = new LocationClient(getApplicationContext());
        mClient.setLocOption(LocationUtils.getLocationClientOption(this));
        mClient.registerLocationListener(new MyBDLocationListener(new ILocation() {
            @Override
            public void onLocationSuccess(LocationBean bean) {
                RxBus.getDefault().post(bean);
            }
        }));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A repeated startService call does not restart a client that is already running.
        if (!mClient.isStarted()) {
            mClient.start();
        }
        // With START_NOT_STICKY, if the system kills the process the service is not recreated
        // until something starts it again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mClient.stop();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
