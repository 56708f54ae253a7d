/*
 * Adds paging to AppHttpRequest. request() writes the current page number and size into params.
 * After a successful answer, onPageLoaded decides from the list length whether more pages exist
 * and moves on to the next page.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;
import android.content.Context;

import com.pelvofen.httpclient.RequestCallback;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A request for a list in pages: params.page_no (from 1) and params.page_size travel with it, and
 * the page advances after each answer. A page shorter than page_size is the last one.
 */
public class AppHttpPageRequest<T> extends AppHttpRequest<T> {

    private int pageSize = 10;
    /**
     * Changed on the background thread by onPageLoaded and read on the main thread, hence
     * volatile.
     */
    private volatile int pageNo = 1;
    private volatile boolean hasMore = true;

    public AppHttpPageRequest(Activity activity, RequestCallback<T> callback) {
        super(activity, callback);
    }

    AppHttpPageRequest(Context context, Activity activity, RequestCallback<T> callback) {
        super(context, activity, callback);
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** Starts again from the first page. */
    public void requestFirstPage() {
        pageNo = 1;
        hasMore = true;
        request();
    }

    @Override
    public void request() {
        // add overwrites the earlier page_no, so each call sends the current page.
        add("page_no", pageNo);
        add("page_size", pageSize);
        super.request();
    }

    public boolean hasMore() {
        return hasMore;
    }

    @Override
    void onPageLoaded(JSONObject answer) {
        JSONArray list = answer.optJSONArray("list");
        int size = list == null ? 0 : list.length();
        // Example: with a page size of 10, a list of 10 items gives true and a list of 7 gives
        // false. A size of Integer.MAX_VALUE never reports more pages.
        hasMore = pageSize != Integer.MAX_VALUE && size >= pageSize;
        // The page advances even when the list is empty or missing.
        pageNo++;
    }
}
