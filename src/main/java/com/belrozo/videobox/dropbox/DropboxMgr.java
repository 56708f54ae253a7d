/*
 * Keeps one process-wide manager that holds the first non-null Context it is given and at most one
 * Dropbox, and clears that reference when the same Dropbox reports a change.
 */
package com.belrozo.videobox.dropbox;

import android.content.Context;

public class DropboxMgr implements Dropbox.DropboxChangeListener {

    Dropbox dropbox = null;
    private static DropboxMgr instance = null;

    Context context = null;

    public static synchronized DropboxMgr getInstance(final Context context) {
        if (instance == null) {
            instance = new DropboxMgr();
        }
        if (instance.context == null) {
            instance.context = context;
        }
        return instance;
    }

    @Override
    public final void onDropboxChanged(Dropbox dropbox) {
        if (this.dropbox == dropbox) {
            this.dropbox = null;
        }
    }


}
