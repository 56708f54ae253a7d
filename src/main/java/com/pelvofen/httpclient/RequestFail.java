/*
 * Lets a caller replace the default failure toast; AppHttpRequest passes false, its activity, the
 * code and the error text.
 */
package com.pelvofen.httpclient;

import android.app.Activity;

/**
 * Handles a failed request in place of the default toast.
 */
public interface RequestFail {

    void onRequestFail(boolean flag, Activity activity, int code, String... messages);
}
