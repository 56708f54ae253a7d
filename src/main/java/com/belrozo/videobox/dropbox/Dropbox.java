/*
 * Wraps a Dropbox session to list a remote folder, or to download a remote file to a local path,
 * each as a background task whose result arrives on the UI thread. Both tasks check for a session,
 * a client and authentication. Each turns any DropboxException into a DropboxResult through
 * toDropboxResult, then reports through the one shared listener and removes itself from
 * loadDirTasks or downloadTasks. cancelAll flags and cancels every task in those lists and then
 * empties them. Static helpers store or read the app keys, and check whether a browser can open
 * the Dropbox site or the Dropbox app carries a matching signing certificate.
 */
package com.belrozo.videobox.dropbox;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.net.Uri;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.ProgressListener;
import com.dropbox.client2.exception.DropboxException;
import com.dropbox.client2.exception.DropboxIOException;
import com.dropbox.client2.exception.DropboxSSLException;
import com.dropbox.client2.exception.DropboxServerException;
import com.dropbox.client2.exception.DropboxUnlinkedException;
import com.dropbox.client2.session.AppKeyPair;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import us.zoom.androidlib.util.ZMAsyncTask;

public class Dropbox {
  
    private static final String TAG = Dropbox.class.getSimpleName();

    /**
     * Given at construction and kept in changeListener. DropboxMgr implements it and drops its
     * reference when the Dropbox passed in is its own.
     */
    public static interface DropboxChangeListener {
        public void onDropboxChanged(Dropbox dropbox);
    }

    /**
     * onDirLoaded and onFileDownloaded are called from onPostExecute, and onProgress from
     * onProgressUpdate, so every callback runs on the UI thread.
     */
    public static interface DropboxListener {
        public void onDirLoaded(DropboxResult result, String path, List<DropboxAPI.Entry> entries);

        public void onFileDownloaded(DropboxResult result, String remotePath, String localPath);

        public void onProgress(long downloaded, long file_size);
    }
    
    // Signing certificates accepted for the Dropbox app
    private final static String[] SIGNATURES = new String[] {
            "308202223082018b02044bd207bd300d06092a864886f70d01010405003058310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f3110300e060355040a130744726f70626f783112301006035504031309546f6d204d65796572301e170d3130303432333230343930315a170d3430303431353230343930315a3058310b3009060355040613025553310b3009060355040813024341311630140603550407130d53616e204672616e636973636f3110300e060355040a130744726f70626f783112301006035504031309546f6d204d6579657230819f300d06092a864886f70d010101050003818d0030818902818100ac1595d0ab278a9577f0ca5a14144f96eccde75f5616f36172c562fab0e98c48ad7d64f1091c6cc11ce084a4313d522f899378d312e112a748827545146a779defa7c31d8c00c2ed73135802f6952f59798579859e0214d4e9c0554b53b26032a4d2dfc2f62540d776df2ea70e2a6152945fb53fef5bac5344251595b729d4810203010001300d06092a864886f70d01010405000381810055c425d94d036153203dc0bbeb3516f94563b102fff39c3d4ed91278db24fc4424a244c2e59f03bbfea59404512b8bf74662f2a32e37eafa2ac904c31f99cfc21c9ff375c977c432d3b6ec22776f28767d0f292144884538c3d5669b568e4254e4ed75d9054f75229ac9d4ccd0b7c3c74a34f07b7657083b2aa76225c0c56ffc",
            "308201e53082014ea00302010202044e17e115300d06092a864886f70d01010505003037310b30090603550406130255533110300e060355040a1307416e64726f6964311630140603550403130d416e64726f6964204465627567301e170d3131303730393035303331375a170d3431303730313035303331375a3037310b30090603550406130255533110300e060355040a1307416e64726f6964311630140603550403130d416e64726f696420446562756730819f300d06092a864886f70d010101050003818d003081890281810096759fe5abea6a0757039b92adc68d672efa84732c3f959408e12efa264545c61f23141026a6d01eceeeaa13ec7087087e5894a3363da8bf5c69ed93657a6890738a80998e4ca22dc94848f30e2d0e1890000ae2cddf543b20c0c3828deca6c7944b5ecd21a9d18c988b2b3e54517dafbc34b48e801bb1321e0fa49e4d575d7f0203010001300d06092a864886f70d0101050500038181002b6d4b65bcfa6ec7bac97ae6d878064d47b3f9f8da654995b8ef4c385bc4fbfbb7a987f60783ef0348760c0708acd4b7e63f0235c35a4fbcd5ec41b3b4cb295feaa7d5c27fa562a02562b7e1f4776b85147be3e295714986c4a9a07183f48ea09ae4d3ea31b88d0016c65b93526b9c45f2967c3d28dee1aff5a5b29b9c2c8639"
    };

    /**
     * Lists one remote folder. The path is normalized at construction, so a null or empty path
     * lists the root "/". The listener receives the same entries instance, which is cleared at the
     * start of each run.
     */
    class AsyncLoadDir extends ZMAsyncTask
    {
        /**
         * Volatile so that a flag set by cancelAll or onCancelled is seen by the background thread
         * running doLoad.
         */
        private volatile boolean cancelled = false;
        private String path;
        private ArrayList<DropboxAPI.Entry> entries = new ArrayList<DropboxAPI.Entry> ();

        public AsyncLoadDir(String path) {
            this.path = Dropbox.normalizePath(path);
        }

        @Override
        protected final void onCancelled()
        {
            cancelled = true;
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            // Run in background thread
            return doLoad();
        }

        /**
         * Cancellation is checked before and after the remote call, so a cancel that arrives
         * during the call still yields CANCELED, although entries may already be filled. A missing
         * client or an unauthenticated session is thrown as a plain DropboxException, and
         * toDropboxResult maps that to INTERNAL_ERR.
         */
        private DropboxResult doLoad() {
            if (cancelled) {
                return DropboxResult.CANCELED;
            }

            if (session == null) {
                return DropboxResult.INTERNAL_ERR;
            }

            entries.clear();

            try {
                if (session.apiClient == null) {
                    throw new DropboxException("Internal Error!");
                }
                if (!session.isAuthenticated()) {
                    throw new DropboxException("It had not authorized!");
                }
                DropboxAPI.Entry resultEntry = session.apiClient.a(path);
                // A path that names a file rather than a folder returns INTERNAL_ERR with entries
                // left empty, because the list was cleared above.
                if (!resultEntry.isDir) {
                    return DropboxResult.INTERNAL_ERR;
                }
                // A folder entry with no contents list still returns OK, with an empty list.
                if (resultEntry.contents != null) {
                    entries.addAll(resultEntry.contents);
                }
            } catch (DropboxException e) {
                return Dropbox.toDropboxResult(e);
            }

            if (cancelled) {
                return DropboxResult.CANCELED;
            }

            return DropboxResult.OK;
        }

        /**
         * The result is cast back from the Object returned by doInBackground. The contains check
         * makes removal a no-op for a task that cancelAll has already dropped from the list.
         */
        @Override
        protected final void onPostExecute(Object param) {
            // Run in GUI Thread
            DropboxResult result = (DropboxResult) param;
            if (listener != null) {
                listener.onDirLoaded(result, path, entries);
            }

            if (loadDirTasks.contains(this)) {
                loadDirTasks.remove(this);
            }
        }
    }

    /**
     * Writes one remote file into localPath and passes byte counts to the listener while the
     * transfer runs.
     */
    class AsyncFileDownload extends ZMAsyncTask
    {
        private volatile boolean cancelled = false;
        private String localPath;
        private String remotePath;

        /**
         * Called during the transfer on the background thread. publishProgress hands the two
         * counts, as a Long array, to onProgressUpdate on the UI thread.
         */
        private class DownloadProgressListener extends ProgressListener
        {
            @Override
            public void onProgress(long bytes, long total)
            {
                // publish the progress...
                publishProgress(new Long[] { bytes, total });
            }
        }

        private ProgressListener progressListener = new DownloadProgressListener();

        public AsyncFileDownload(String remotePath, String localPath)
        {
            this.localPath = localPath;
            this.remotePath = remotePath;
        }

      @Override
        protected final void onCancelled()
        {
            cancelled = true;
        }

        @Override
        protected final void onProgressUpdate(Object[] values)
        {
            // Executed in GUI Thread
            Long[] vals = (Long[]) values;
            // Index 0 is the bytes received so far and index 1 is the total, in the order
            // DownloadProgressListener builds the array.
            long downloaded = vals[0];
            long file_size = vals[1];

            if (listener != null) {
                listener.onProgress(downloaded, file_size);
            }
        }

        @Override
        protected final Object doInBackground(Object[] params) {
            // Run in background thread
            return doDownload();
        }

        /**
         * The local file is created or truncated before the session checks run, so after any
         * failure localPath may hold an empty or partial file.
         */
        private DropboxResult doDownload() {

            // A null or empty remote path fails at once instead of defaulting to the root as
            // listing does.
            if (session == null || localPath == null || remotePath == null
                    || remotePath.length() <= 0) {
                return DropboxResult.INTERNAL_ERR;
            }

            if (cancelled) {
                return DropboxResult.CANCELED;
            }

            FileOutputStream out_stream = null;

            try {
                // A local path that cannot be opened raises FileNotFoundException and returns
                // INTERNAL_ERR.
                out_stream = new FileOutputStream(localPath);
                if (session.apiClient == null) {
                    throw new DropboxException("Internal Error!");
                }
                if (!session.isAuthenticated()) {
                    throw new DropboxException("It had not authorized!");
                }
                session.apiClient.a(remotePath, out_stream, progressListener);

            } catch (DropboxException e) {
                return Dropbox.toDropboxResult(e);
            } catch (FileNotFoundException e) {
                return DropboxResult.INTERNAL_ERR;
            } finally {
                // The finally block closes the stream on every exit, including the returns inside
                // the catch blocks. An error on close is ignored.
                if (out_stream != null) {
                    try { out_stream.close(); } catch (IOException e) {}
                }
            }

            // A cancel that arrives during the transfer is reported as CANCELED even when the
            // write completed.
            if (cancelled) {
                return DropboxResult.CANCELED;
            }

            return DropboxResult.OK;
        }

        @Override
        protected final void onPostExecute(Object param)
        {
            // Run in GUI Thread
            DropboxResult result = (DropboxResult) param;
            if (Dropbox.this.listener != null) {
                Dropbox.this.listener.onFileDownloaded(result, remotePath, localPath);
            }

            if (downloadTasks.contains(this)) {
                downloadTasks.remove(this);
            }
        }
    }

    /**
     * Stays null if DropboxSession construction threw; both tasks then return INTERNAL_ERR.
     */
    DropboxSession session;

    /**
     * Lists of tasks that cancelAll can reach. Each task removes itself in onPostExecute.
     */
    ArrayList<AsyncLoadDir> loadDirTasks = new ArrayList<AsyncLoadDir>();
    ArrayList<AsyncFileDownload> downloadTasks = new ArrayList<AsyncFileDownload>();
    /**
     * Null as constructed, and while it is null, results and progress are not reported.
     */
    DropboxListener listener = null;
    boolean busy = false;
    DropboxChangeListener changeListener = null;

    /**
     * Maps a Dropbox exception to a result code.
     */
    static DropboxResult toDropboxResult(DropboxException e) {
        // Exception types not matched below, and server statuses not listed, stay INTERNAL_ERR.
        // For example, a DropboxServerException with error 409 hits the default branch and returns
        // INTERNAL_ERR.
        DropboxResult result = DropboxResult.INTERNAL_ERR;
        // The branches are tried in order, so the first matching instanceof test decides the
        // result.
        if (e instanceof DropboxSSLException) {
            result = DropboxResult.SSL_EXCEPTION;
        }
        else if (e instanceof DropboxUnlinkedException) {
            result = DropboxResult.UNLINKED;
        }
        else if (e instanceof DropboxServerException) {
            // The cases are HTTP status codes. 302 is grouped with 404 as NOT_FOUND, and 500, 502
            // and 503 all give SERVICE_UNAVAILABLE.
            switch(((DropboxServerException) e).error) {
                case 302:
                    result = DropboxResult.NOT_FOUND;
                    break;
                case 400:
                    result = DropboxResult.INTERNAL_ERR;
                    break;
                case 401:
                    result = DropboxResult.UNAUTHORIZED;
                    break;
                case 404:
                    result = DropboxResult.NOT_FOUND;
                    break;
                case 406:
                    result = DropboxResult.NOT_ACCEPTABLE;
                    break;
                case 500:
                case 502:
                case 503:
                    result = DropboxResult.SERVICE_UNAVAILABLE;
                    break;
                case 507:
                    result = DropboxResult.INSUFFICIENT_STORAGE;
                    break;
                default:
                    break;
            }
        }
        else if (e instanceof DropboxIOException) {
            result = DropboxResult.IO_EXCEPTION;
        }
        return result;
    }

    /**
     * The argument is stored as the change listener, while the result listener starts null. Any
     * failure while building the session is caught, which leaves session null.
     */
    public Dropbox(Context context, DropboxChangeListener listener) {
        this.listener = null;
        this.changeListener = listener;

        try {
            session = new DropboxSession(context);
        } catch (Throwable e) {
            ;
        }
        return;
    }

    /**
     * Returns false when saving throws, and also when either key is empty; in that case
     * saveAppKeys also clears the stored preferences.
     */
    public static boolean setAppKeys(Context context, String appKey, String appSecret) {
        boolean result = false;
        try {
            result = DropboxSession.saveAppKeys(context, appKey, appSecret);
        } catch (Throwable e) {
            result = false;
        }
        return result;
    }

    /**
     * Returns null when no keys are stored or when reading them throws.
     */
    public static AppKeyPair getAppKeyPair(Context context) {
        try {
            return DropboxSession.getAppKeys(context);
        } catch (Throwable e) {
            return null;
        }
    }

    /**
     * Always returns true. Because the lists are cleared here, any later onPostExecute from these
     * tasks finds nothing to remove.
     */
    public final boolean cancelAll() {

        if (loadDirTasks.size() > 0) {
            for (AsyncLoadDir task : loadDirTasks) {
                // Set here too: onCancelled runs only after the background work has ended.
                task.cancelled = true;
                task.cancel(true);
            }
            loadDirTasks.clear();
        }

        if (downloadTasks.size() > 0) {
            for (AsyncFileDownload task : downloadTasks) {
                task.cancelled = true;
                task.cancel(true);
            }
            downloadTasks.clear();
        }

        return true;
    }

    /**
     * Only null and "" become the root. Any other string is returned unchanged, even without a
     * leading slash.
     */
    protected static String normalizePath(String remotePath) {
        if (remotePath == null || remotePath.equals("")) {
            return "/";
        }
        else {
            return remotePath;
        }
    }

    /**
     * Check if Dropbox can be used
     *
     * @return true if Dropbox is available
     */
    public static boolean isAvailable(Context context) {
        boolean isAvailable = false;

        // Two checks are made: first for any activity that can view the Dropbox site over https,
        // and only if none exists, for the Dropbox app's authentication activity.
        PackageManager packageManager = context.getPackageManager();

        // Check if anything can open the Dropbox web site
        if (packageManager != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.dropbox.com:443"));
            List<ResolveInfo> applications = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            if (applications != null && applications.size() > 0) {
                isAvailable = true;
            }
        }

        if (isAvailable) {
            return true;
        }
        else {
            // Check for the Dropbox app signed with a known certificate
            return isDropboxAppTrusted(context);
        }
    }

    /**
     * Requires exactly one activity for the AUTHENTICATE_V2 action in the com.dropbox.android
     * package; none or several give false. The installed package's signatures are then compared as
     * character strings with each SIGNATURES entry, and a single match is enough.
     */
    private static boolean isDropboxAppTrusted(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        final Intent intent = new Intent();
        intent.setPackage("com.dropbox.android");
        intent.setAction("com.dropbox.android.AUTHENTICATE_V2");
        
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        if (resolveInfos == null || resolveInfos.size() != 1) {
            return false;
        }

        // The intent is resolved again to get the package name from activityInfo for the signature
        // lookup.
        final ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
        if (resolveInfo == null) {
            return false;
        }

        final PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(resolveInfo.activityInfo.packageName,
                    PackageManager.GET_SIGNATURES);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        
        for (Signature signature : packageInfo.signatures) {
            for (String signatureString : SIGNATURES) {
                if (signatureString.equals(signature.toCharsString())) {
                    return true;
                }
            }
        }
        return false;
    }
}
