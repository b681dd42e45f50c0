/*
 * Runs each download request on the IntentService worker thread, one at a time, so a blocking HTTP
 * connection is allowed here. startDownloadFile packs the url into the intent. onHandleIntent
 * names the target file after the url's last path segment, streams the response body into it, and
 * reports the outcome with a toast. Only a successful download whose file name ends in .apk goes
 * on to the install step, which shares the file through FileProvider.
 */
package prironor.com.lnsinotechschool.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import prironor.com.lnsinotechschool.utils.MiaxisUtils;

/**
 * Downloads a file (the new app version) into the app's external files dir on a worker thread,
 * then opens the installer for an .apk.
 */
public class DownLoadService extends IntentService {

    public DownLoadService() {
        super("DownLoadService");
    }

    public static void startDownloadFile(Context context, String url) {
        Intent intent = new Intent(context, DownLoadService.class);
        intent.putExtra("url", url);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null || url.isEmpty()) {
            MiaxisUtils.showToast("下载地址无效");
            return;
        }
        // For a url ending in /app/v2.apk the file is v2.apk, and a url with no path falls back to
        // update.apk. An existing file with the same name is overwritten.
        String name = Uri.parse(url).getLastPathSegment();
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), name == null ? "update.apk" : name);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            // Any final status other than 200 is treated as a download failure.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception("HTTP " + conn.getResponseCode());
            }
            file.getParentFile().mkdirs();
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                }
            }
        } catch (Exception e) {
            // Connection, status and write errors all end here with the same toast, and no install
            // is attempted.
            MiaxisUtils.showToast("下载失败");
            return;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        MiaxisUtils.showToast("下载完成");
        if (file.getName().endsWith(".apk")) {
            try {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(FileProvider.getUriForFile(this, "prironor.com.school.fileprovider", file),
                        "application/vnd.android.package-archive");
                // NEW_TASK is needed to start an activity from a service context. The read grant
                // lets the installer open the content URI.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(install);
            } catch (Exception e) {
                MiaxisUtils.showToast("无法打开安装程序");
            }
        }
    }
}
