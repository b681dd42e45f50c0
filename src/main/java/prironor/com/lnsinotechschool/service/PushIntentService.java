package prironor.com.lnsinotechschool.service;

import android.content.Context;

import com.cm.rxbus.RxBus;
import com.igexin.sdk.GTIntentService;

import prironor.com.lnsinotechschool.event.BindImeiEvent;

/**
 * Receives the Getui client id and posts it as a BindImeiEvent, which MainActivity sends to the
 * server (saveAppImei).
 */
public class PushIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        RxBus.getDefault().post(new BindImeiEvent(clientId));
    }
}
