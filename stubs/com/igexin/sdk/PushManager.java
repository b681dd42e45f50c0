/*
 * Stand-in for the Getui push SDK's PushManager: no push server here. It records the classes and,
 * on registration, hands the intent service a client id (setting GETUI_CLIENT_ID, as a System
 * property or environment variable, else a random id kept for the process) on the main thread.
 */
package com.igexin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<?> pushService;
    private Class<? extends GTIntentService> intentService;
    private String clientId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> userPushService) {
        GTServiceManager.context = context.getApplicationContext();
        pushService = userPushService;
    }

    public void registerPushIntentService(final Context context, final Class<? extends GTIntentService> userIntentService) {
        intentService = userIntentService;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                try {
                    userIntentService.newInstance().onReceiveClientId(context, getClientId());
                } catch (InstantiationException | IllegalAccessException e) {
                    Log.e("PushManager", "cannot create " + userIntentService, e);
                }
            }
        });
    }

    private synchronized String getClientId() {
        if (clientId == null) {
            clientId = System.getProperty("GETUI_CLIENT_ID", System.getenv("GETUI_CLIENT_ID"));
            if (clientId == null || clientId.isEmpty()) {
                clientId = UUID.randomUUID().toString().replace("-", "");
            }
        }
        return clientId;
    }
}
