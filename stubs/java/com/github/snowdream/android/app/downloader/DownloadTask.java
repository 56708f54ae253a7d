/*
 * Stand-in for com.github.snowdream.android.app.downloader.DownloadTask (snowdream android-downloader; not served by
 * any registry): one download, a URL and the file path it is saved to.
 */
package com.github.snowdream.android.app.downloader;

import android.content.Context;

/**
 * A download from a URL to a file path.
 */
public class DownloadTask {

    private String url;
    private String path;
    private volatile long size;

    /** The context is not needed by this stand-in. */
    public DownloadTask(Context context) {
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /** The file the download is written to. */
    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Total bytes to download, known once the download has started (0 before, or if the server does not say). */
    public long getSize() {
        return size;
    }

    void setSize(long size) {
        this.size = size;
    }
}
