/*
 * Runs one download per start command, each on its own thread. The file is streamed into the store
 * dir while an ongoing notification shows progress in whole percent; then the notification is
 * cancelled and the package installer opens the file. An IO failure is logged and cancels the
 * notification. Each worker stops the service with its own startId, so the service ends only after
 * the latest start has finished.
 */
package com.pelvofen.updata.manager.service;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.pelvofen.updata.manager.UpdataConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the APK at the "url" extra into UpdataConfig's store dir (a relative dir lies in the
 * app's files dir), shows the progress in a notification titled with the "name" extra and the
 * "ico" extra as icon, then opens the installer with the file.
 */
public class UpdataService extends Service {

    /**
     * All downloads use this one id, so downloads running at the same time share a single
     * notification.
     */
    private static final int NOTIFICATION_ID = 0x7570;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A start without a url, including one with a null intent, stops at once. START_NOT_STICKY
        // keeps the system from restarting the service with a null intent.
        if (intent == null || intent.getStringExtra("url") == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        final String url = intent.getStringExtra("url");
        final String name = intent.getStringExtra("name");
        // Without an ico extra, the app's own icon is used.
        final int ico = intent.getIntExtra("ico", getApplicationInfo().icon);
        new Thread(new Runnable() {
            @Override
            public void run() {
                download(url, name, ico);
                stopSelf(startId);
            }
        }).start();
        return START_NOT_STICKY;
    }

    private void download(String url, String name, int ico) {
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this)
                .setSmallIcon(ico).setContentTitle(name).setOngoing(true).setProgress(100, 0, false);
        manager.notify(NOTIFICATION_ID, builder.build());
        try {
            // The name comes from the URL, so downloading the same URL again overwrites the
            // earlier file.
            File file = new File(getStoreDir(), getFileName(url));
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // This is -1 when the server sends no length; progress then stays at 0%.
            int total = connection.getContentLength();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int shown = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Example: 2,500,000 of 10,000,000 bytes gives 25. done is a long so that done
                    // * 100 cannot overflow on large files.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    // The notification is updated only when the whole percent changes, so at most
                    // about 100 times.
                    if (percent != shown) {
                        shown = percent;
                        manager.notify(NOTIFICATION_ID, builder.setProgress(100, percent, false)
                                .setContentText(percent + "%").build());
                    }
                }
            } finally {
                out.close();
                in.close();
                connection.disconnect();
            }
            // This runs only after the streams are closed, so the installer gets the complete
            // file.
            manager.cancel(NOTIFICATION_ID);
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            // Required because the activity is started from a service, outside any task.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(install);
        } catch (IOException e) {
            Log.e("UpdataService", "download failed: " + url, e);
            manager.cancel(NOTIFICATION_ID);
        }
    }

    /** The store dir from lanrelor_config, created if missing. */
    private File getStoreDir() {
        String storeDir = UpdataConfig.getInstance(this).storeDir;
        // Example: storeDir "apk" becomes apk under the external files dir, or under the internal
        // files dir when there is no external one. An absolute path is used as it stands.
        File dir = storeDir == null ? getFilesDir() : new File(storeDir);
        if (!dir.isAbsolute()) {
            File base = getExternalFilesDir(null);
            dir = new File(base != null ? base : getFilesDir(), storeDir);
        }
        // mkdirs also creates missing parents and does nothing when the dir already exists.
        dir.mkdirs();
        return dir;
    }

    /** The last path segment of the URL, ending in ".apk". */
    private static String getFileName(String url) {
        String segment = Uri.parse(url).getLastPathSegment();
        // Example: a URL ending in /app-release gives app-release.apk, and a URL with no path
        // gives update.apk.
        String fileName = segment == null ? "update" : segment;
        return fileName.endsWith(".apk") ? fileName : fileName + ".apk";
    }
}
