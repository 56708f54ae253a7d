/*
 * Builds the requestData JSON from the config properties, the app version, the stored session id
 * and the caller's params, then posts it on a shared thread pool and turns the answer into a
 * Message. Code 200 runs the callback's parser and the paging hook. Any other code carries the
 * answer's msg text, and a parser or transport failure gives -1. The Message is posted to the main
 * looper, where deliver reports a failure through RequestFail or a toast before the callback sees
 * it.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.RequestFail;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import zj.health.zyyy.doctor.AppConfig;

/**
 * One API call: a POST to the url of res/raw/lanrelor_config.properties with the form field
 * requestData = {api_name, app_key, app_id, client_version, api_Channel, session_id, params}.
 * The answer is parsed in the background and handed to the callback on the main thread.
 */
public class AppHttpRequest<T> {

    /**
     * Shared by all requests. A cached pool starts a new thread whenever none is idle, so requests
     * run side by side.
     */
    static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    /**
     * Filled by config() on first use and then reused by every request; access is guarded by
     * config()'s class lock.
     */
    private static Properties config;

    protected final Context context;
    protected final Activity activity;
    protected final RequestCallback<T> callback;
    protected final JSONObject params = new JSONObject();
    protected String apiName;
    private RequestFail requestFail;
    /**
     * Bound to the main looper, so delivery reaches the UI thread whichever thread called request.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public AppHttpRequest(Activity activity, RequestCallback<T> callback) {
        this(activity, activity, callback);
    }

    AppHttpRequest(Context context, Activity activity, RequestCallback<T> callback) {
        // Config and version lookups use the application context when there is one, and otherwise
        // the context given.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.activity = activity;
        this.callback = callback;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    /**
     * JSONObject.put rejects a null key or a non-finite number with JSONException, which is
     * rethrown unchecked.
     */
    public void add(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void setRequestFail(RequestFail requestFail) {
        this.requestFail = requestFail;
    }

    /** Sends the request; the callback hears of it before and after. */
    public void request() {
        // onStartRequest runs on the caller's thread before anything is sent. The body is built
        // there too, so params added afterwards do not change this request.
        callback.onStartRequest();
        final String body = buildRequestData().toString();
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                final Message msg = Message.obtain();
                try {
                    JSONObject answer = new JSONObject(post(body));
                    // A missing or non-numeric code becomes -1, the same value a transport failure
                    // gets.
                    int code = answer.optInt("code", -1);
                    if (code == 200) {
                        msg.what = 200;
                        msg.obj = callback.parseResponse(answer);
                        // The paging hook runs only after a successful parse, on the background
                        // thread, before the message is delivered.
                        onPageLoaded(answer);
                    } else {
                        msg.what = code;
                        msg.obj = answer.optString("msg", "");
                    }
                } catch (AppPaserException e) {
                    // A parser failure keeps its own message as the error text.
                    msg.what = -1;
                    msg.obj = e.getMessage();
                } catch (Exception e) {
                    // Anything else, such as network errors, unreadable JSON or a runtime
                    // exception in the parser, gets one fixed error text.
                    msg.what = -1;
                    msg.obj = "网络连接失败";
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        deliver(msg);
                    }
                });
            }
        });
    }

    void onPageLoaded(JSONObject answer) {
    }

    JSONObject buildRequestData() {
        Properties p = config(context);
        JSONObject data = new JSONObject();
        try {
            data.put("api_name", apiName);
            data.put("app_key", p.getProperty("app_key"));
            data.put("app_id", p.getProperty("app_id"));
            data.put("client_version", versionName(context));
            // This defaults to "1" when the property is absent.
            data.put("api_Channel", p.getProperty("app_channel", "1"));
            // JSONObject.put with a null value leaves the key out, so a missing session id is not
            // sent at all.
            data.put("session_id", AppConfig.getInstance(context).get("session_id"));
            // params is copied through its string form, so later add calls leave the data already
            // built unchanged.
            data.put("params", new JSONObject(params.toString()));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }

    String post(String requestData) throws Exception {
        // The url property is read again for every request.
        HttpPost post = new HttpPost(config(context).getProperty("url"));
        post.setEntity(entity(requestData));
        // A new client is made per request. The HTTP status is not examined, so any body that
        // parses as JSON counts as an answer.
        HttpResponse response = new DefaultHttpClient().execute(post);
        return EntityUtils.toString(response.getEntity(), HTTP.UTF_8);
    }

    HttpEntity entity(String requestData) throws Exception {
        List<NameValuePair> form = new ArrayList<NameValuePair>();
        form.add(new BasicNameValuePair("requestData", requestData));
        // Form-encodes requestData as UTF-8; AppHttpFileRequest replaces this with a multipart
        // body.
        return new UrlEncodedFormEntity(form, HTTP.UTF_8);
    }

    void deliver(Message msg) {
        // Failures are reported before the callback runs. When RequestFail is set it replaces the
        // toast, and it is called even when there is no activity.
        if (msg.what != 200) {
            String text = msg.obj == null ? "" : msg.obj.toString();
            if (requestFail != null) {
                requestFail.onRequestFail(false, activity, msg.what, text);
            } else if (activity != null && text.length() > 0) {
                // Nothing is shown without an activity, as for AppContextHttpPageRequest, or when
                // the text is empty.
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
            }
        }
        // The callback gets every outcome, success or failure.
        callback.handleMessage(msg);
    }

    static synchronized Properties config(Context context) {
        if (config == null) {
            config = new Properties();
            try {
                // The resource is looked up by name at run time. An unknown name gives id 0, and
                // openRawResource then throws, which is reported as the missing-properties error.
                int id = context.getResources().getIdentifier("lanrelor_config", "raw", context.getPackageName());
                config.load(context.getResources().openRawResource(id));
            } catch (Exception e) {
                throw new IllegalStateException("lanrelor_config.properties missing", e);
            }
        }
        return config;
    }

    private static String versionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package gives an empty version rather than failing the request.
            return "";
        }
    }
}
