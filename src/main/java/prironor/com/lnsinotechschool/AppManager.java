/*
 * Application subclass that starts the map, speech, crash-reporting and networking SDKs when the
 * process starts and keeps a static handle to itself for code that has no Context. Emoji data is
 * loaded on a background thread so it does not delay startup, and AppExit offers a way to kill the
 * process.
 */
package prironor.com.lnsinotechschool;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.StrictMode;
import android.support.multidex.MultiDex;

import com.baidu.mapapi.SDKInitializer;
import com.iflytek.cloud.SpeechUtility;
import com.tencent.bugly.crashreport.CrashReport;

import prironor.com.lnsinotechschool.nohttp.NoHttpUtils;
import prironor.com.lnsinotechschool.utils.FaceConversionUtil;

public class AppManager extends Application {

    private static AppManager instance;
    public static boolean isKFSDK = false;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else so the emoji thread and other callers of getInstance() see a
        // non-null instance.
        instance = this;
        SDKInitializer.initialize(this);
        //讯飞语音
        SpeechUtility.createUtility(getApplicationContext(), "appid=" + "YOUR_IFLYTEK_APP_ID");
        //异常监控
        CrashReport.initCrashReport(getApplicationContext(),"YOUR_BUGLY_APP_ID",true);
        //初始化网络框架
        NoHttpUtils.getInstance().initNoHttpAndQueue(this);
        emojiInit();

        // Empty VM policy, so file:// URIs are not reported
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        builder.detectFileUriExposure();
    }

    private void emojiInit(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Passes the application instance as the Context because the anonymous Runnable
                // cannot use this.
                FaceConversionUtil.getInstance().getFileText(getInstance());
            }
        }).start();
    }

    /**
     * Returns null until onCreate has run.
     */
    public static synchronized AppManager getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext, which comes before onCreate, so classes from secondary dex
        // files are loadable once the SDKs initialize.
        MultiDex.install(base);
    }

    /**
     * Kills background processes of this package and then ends the VM; any exception is swallowed,
     * so a failure leaves the app running.
     */
    public void AppExit(Context context) {
        try {
            ActivityManager activityMgr = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            activityMgr.killBackgroundProcesses(context.getPackageName());
            System.exit(0);
        } catch (Exception ignored) {
        }
    }
}
