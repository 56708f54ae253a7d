/*
 * Stand-in for com.github.snowdream.android.app.downloader.DownloadListener (snowdream android-downloader; not served
 * by any registry): the callbacks of a download, all on the main thread; each does nothing unless overridden.
 */
package com.github.snowdream.android.app.downloader;

/**
 * Callbacks of a download. Progress is the type of the progress values, Result that of the finished download.
 */
public class DownloadListener<Progress, Result> {

    /** The task was added to a DownloadManager. */
    public void onAdd(DownloadTask task) {
    }

    /** The task was deleted from its DownloadManager. */
    public void onDelete(DownloadTask task) {
    }

    /** The task was stopped. */
    public void onStop(DownloadTask task) {
    }

    /** The download began. */
    public void onStart() {
    }

    /** More bytes were written; DownloadManager passes the percentage done. */
    public void onProgressUpdate(Progress... values) {
    }

    /** The whole file was written. */
    public void onSuccess(Result result) {
    }

    public void onCancelled() {
    }

    /** The download failed; the partial file has been deleted. */
    public void onError(Throwable thr) {
    }

    /** Called last, after onSuccess or onError. */
    public void onFinish() {
    }
}
