/*
 * The contract between AppHttpRequest and its caller: onStartRequest runs first, parseResponse
 * turns a code-200 answer into T, and handleMessage receives every outcome.
 */
package com.pelvofen.httpclient;

import android.os.Message;

import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

/**
 * What a request calls back: before sending (UI thread), to parse the answer (background thread)
 * and with the outcome (UI thread; what == 200 success with the parsed value in obj, otherwise the
 * error text in obj).
 */
public interface RequestCallback<T> {

    void onStartRequest();

    /**
     * Throwing AppPaserException fails the request and makes the exception's message its error
     * text.
     */
    T parseResponse(JSONObject json) throws AppPaserException;

    void handleMessage(Message msg);
}
