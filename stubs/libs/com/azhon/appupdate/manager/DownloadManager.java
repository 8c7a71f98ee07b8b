// Stand-in for com.azhon.appupdate.manager.DownloadManager (AppUpdate library): downloads the update APK on a
// background thread into the app's cache dir and reports its progress to the listener on the main thread. It
// posts no notification and does not start the installer; a failure is only logged.
package com.azhon.appupdate.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private final Context context;
    private final String apkUrl;
    private final String apkName;
    private final OnDownloadListenerAdapter listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    private DownloadManager(Builder builder) {
        context = builder.activity.getApplicationContext();
        apkUrl = builder.apkUrl;
        apkName = builder.apkName;
        listener = builder.listener;
    }

    /** Starts the download; a call while one is running does nothing. */
    public void download() {
        if (running) return;
        running = true;
        new Thread(this::run, "apk-download").start();
    }

    private void run() {
        File apk = new File(context.getCacheDir(), apkName);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code / 100 != 2) throw new IOException("HTTP " + code + " for " + apkUrl);
            int max = connection.getContentLength();
            int total = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    total += n;
                    if (max > 0) {
                        // Reported once per whole percent, the last time with progress == max.
                        int percent = (int) (total * 100L / max);
                        if (percent != lastPercent || total == max) {
                            lastPercent = percent;
                            postProgress(max, total);
                        }
                    }
                }
            }
            // Length unknown or different from what arrived: report the end once as total of total.
            if (max != total) postProgress(total, total);
        } catch (Exception e) {
            Log.w("DownloadManager", "download of " + apkUrl + " failed", e);
        } finally {
            if (connection != null) connection.disconnect();
            running = false;
        }
    }

    private void postProgress(final int max, final int progress) {
        mainHandler.post(() -> {
            if (listener != null) listener.downloading(max, progress);
        });
    }

    public static class Builder {
        private final Activity activity;
        private String apkUrl;
        private String apkName;
        private int smallIcon;
        private OnDownloadListenerAdapter listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
            return this;
        }

        public Builder apkName(String apkName) {
            this.apkName = apkName;
            return this;
        }

        /** The notification icon of the original; kept, though this stand-in posts no notification. */
        public Builder smallIcon(int smallIcon) {
            this.smallIcon = smallIcon;
            return this;
        }

        public Builder onDownloadListener(OnDownloadListenerAdapter listener) {
            this.listener = listener;
            return this;
        }

        public DownloadManager build() {
            return new DownloadManager(this);
        }
    }
}
