/* Stand-in for the Getui push SDK's GTIntentService: the service the app extends to receive push callbacks. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class GTIntentService extends Service {

    /** Called with the client id the push service assigned to this device. */
    public void onReceiveClientId(Context context, String clientId) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
