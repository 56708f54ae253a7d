/*
 * Wraps the HTTP library's callback for one request. The library calls onStartRequest and then
 * handleMessage with the outcome. target receives the loading calls and is what subclasses cast in
 * onSuccess; activity is needed only for the tip toast.
 */
package zj.health.zyyy.doctor;

import android.app.Activity;
import android.os.Message;

import com.pelvofen.httpclient.RequestCallback;
import com.pelvofen.httpclient.exception.AppPaserException;

import org.json.JSONObject;

import zj.health.zyyy.doctor.util.Toaster;

/**
 * The base of every task: the request's callback. It drives the target's loading UI and hands a
 * successful result to onSuccess on the main thread.
 */
public abstract class RequestCallBackAdapter<T> implements RequestCallback<T> {

    public Object target;

    protected Activity activity;

    public RequestCallBackAdapter(Object target) {
        this.target = target;
    }

    public RequestCallBackAdapter(Activity activity, Object target) {
        this.activity = activity;
        this.target = target;
    }

    public Object getTarget() {
        return target;
    }

    @Override
    public abstract T parseResponse(JSONObject json) throws AppPaserException;

    public abstract void onSuccess(T result);

    /** 0 the default loading UI, -1 none, above 0 a dialog theme. */
    public int getDialogStyle() {
        return 0;
    }

    /** A string toasted after success; 0 or less for none. */
    public int getTipId() {
        return -1;
    }

    @Override
    public void onStartRequest() {
        // Only targets implementing OnLoadingDialogListener get loading UI; a dialog style of -1
        // skips it even for them.
        if (getDialogStyle() != -1 && target instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener) target).showLoading();
        }
    }

    /**
     * Runs first for every message, successful or not, so loading always closes. Subclasses that
     * override it should call super, as FeedBackTask does.
     */
    public void onRequestCallBack(Message msg) {
        if (getDialogStyle() != -1 && target instanceof OnLoadingDialogListener) {
            ((OnLoadingDialogListener) target).dismissLoading(msg);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void handleMessage(Message msg) {
        onRequestCallBack(msg);
        // Only what 200 counts as success; any other code just closes the loading UI.
        if (msg.what == 200) {
            // The default tip id of -1 means no toast unless a subclass overrides it. A task built
            // without an activity never toasts.
            if (getTipId() > 0 && activity != null) {
                Toaster.show(activity, getTipId());
            }
            // Unchecked cast: msg.obj is taken to be the T parsed for this request.
            onSuccess((T) msg.obj);
        }
    }
}
