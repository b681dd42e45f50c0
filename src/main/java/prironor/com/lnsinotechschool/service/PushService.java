package prironor.com.lnsinotechschool.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The user service class handed to the Getui PushManager.initialize; it only has to exist.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
