/*
 * Pages through a list from a service: the context supplies the config, version and session, and
 * the null activity rules out toasts.
 */
package com.pelvofen.httpclient.adapter;

import android.content.Context;

import com.pelvofen.httpclient.RequestCallback;

/**
 * A page request without an Activity (for services): no dialogs or toasts, the outcome reaches only
 * the callback.
 */
public class AppContextHttpPageRequest extends AppHttpPageRequest {

    public AppContextHttpPageRequest(Context context, RequestCallback callback) {
        super(context, null, callback);
    }
}
