/*
 * Stand-in for com.github.snowdream.android.app.downloader.DownloadManager (snowdream android-downloader; not served
 * by any registry): runs a DownloadTask on a background thread with HttpURLConnection, writing straight to the
 * task's path, and reports to a DownloadListener on the main thread.
 */
package com.github.snowdream.android.app.downloader;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Starts downloads.
 */
public class DownloadManager {

    /** The context is not needed by this stand-in. */
    public DownloadManager(Context context) {
    }

    /**
     * Takes the task in; the listener's onAdd is called at once.
     */
    public void add(DownloadTask task, DownloadListener<Integer, DownloadTask> listener) {
        listener.onAdd(task);
    }

    /**
     * Starts the download in the background. The listener gets onStart, onProgressUpdate(percent) while bytes
     * arrive (only if the size is known), then onSuccess(task) or onError, then onFinish.
     *
     * @return true, the download has been started
     */
    public boolean start(final DownloadTask task, final DownloadListener<Integer, DownloadTask> listener) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart();
                    }
                });
                File file = new File(task.getPath());
                try {
                    download(task, file, listener, main);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onSuccess(task);
                            listener.onFinish();
                        }
                    });
                } catch (final Exception e) {
                    // A partial file would later pass for a finished download.
                    file.delete();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onError(e);
                            listener.onFinish();
                        }
                    });
                }
            }
        }, "DownloadManager").start();
        return true;
    }

    private static void download(DownloadTask task, File file, final DownloadListener<Integer, DownloadTask> listener,
            Handler main) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(task.getUrl()).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            InputStream in = connection.getInputStream();
            long size = connection.getContentLength();
            task.setSize(size > 0 ? size : 0);
            File dir = file.getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                long done = 0;
                int lastPercent = -1;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (size > 0) {
                        final int percent = (int) (done * 100 / size);
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            out.flush();
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onProgressUpdate(percent);
                                }
                            });
                        }
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
