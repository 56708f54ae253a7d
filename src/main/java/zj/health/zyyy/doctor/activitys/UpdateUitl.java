/*
 * Runs the version check in two stages. A background thread posts the request and parses the JSON
 * answer. A main-looper Handler then passes the answer, or null on any failure, to onAnswer.
 * onAnswer compares version_code with the installed versionCode, then either shows the confirm
 * dialog or, for a manual check, a toast. setting reloads the raw properties file on every call
 * and is also public for other callers.
 */
package zj.health.zyyy.doctor.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.pelvofen.updata.manager.UpdataConfig;
import com.pelvofen.updata.manager.service.UpdataService;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.util.DialogHelper;
import zj.health.zyyy.doctor.util.Toaster;

/**
 * Checks for a newer version of the app: posts UpdataConfig's request to the url of
 * res/raw/lanrelor_config.properties and reads {code, version_code, version, url}. When
 * version_code is above this build's, the user is asked, and OK starts UpdataService on url.
 */
public final class UpdateUitl {

    private UpdateUitl() {
    }

    /**
     * @param manual true when the user asked: then "no newer version" and failures are told too.
     */
    public static void checkUpdate(final Activity activity, final boolean manual) {
        // The application context is what the worker thread uses for the config and the properties
        // file.
        final Context context = activity.getApplicationContext();
        // Results are posted here so that dialogs and toasts run on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The network call runs on its own thread because Android does not allow network access on
        // the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                try {
                    HttpEntity entity = UpdataConfig.getInstance(context).buildRequestEntity();
                    // If the url setting cannot be read, building the post throws, and that is
                    // caught below like a network error.
                    HttpPost post = new HttpPost(setting(context, "url"));
                    post.setEntity(entity);
                    // The body is decoded as UTF-8 and must be a JSON object; anything else
                    // throws.
                    answer = new JSONObject(EntityUtils.toString(
                            new DefaultHttpClient().execute(post).getEntity(), HTTP.UTF_8));
                } catch (Exception e) {
                    answer = null;
                }
                final JSONObject result = answer;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onAnswer(activity, result, manual);
                    }
                });
            }
        }).start();
    }

    private static void onAnswer(final Activity activity, JSONObject answer, boolean manual) {
        // The activity may have finished while the request was running; nothing is shown then.
        if (activity.isFinishing()) {
            return;
        }
        // optInt gives 0 for missing keys, so an answer without code 200 or without a larger
        // version_code never prompts. Example: version_code 12 against an installed 11 shows the
        // dialog, while 11 against 11 does not.
        if (answer != null && answer.optInt("code") == 200
                && answer.optInt("version_code") > versionCode(activity)) {
            final String url = answer.optString("url");
            final String version = answer.optString("version");
            DialogHelper.createConfirmDialog(activity, activity.getString(R.string.update_new_version, version),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // UpdataService receives the download url, the version text, and the
                            // app's name and launcher icon.
                            activity.startService(new Intent(activity, UpdataService.class)
                                    .putExtra("url", url)
                                    .putExtra("version", version)
                                    .putExtra("name", activity.getString(R.string.app_name))
                                    .putExtra("ico", R.drawable.ic_launcher));
                        }
                    }).show();
        } else if (manual) {
            // Code 200 with nothing newer shows "no new version"; a null answer or any other code
            // shows the failure toast.
            Toaster.show(activity, answer != null && answer.optInt("code") == 200
                    ? R.string.update_no_new : R.string.update_check_fail);
        }
    }

    /** A setting of res/raw/lanrelor_config.properties (the addresses on the server's machine), or null. */
    public static String setting(Context context, String key) {
        Properties properties = new Properties();
        try {
            InputStream in = context.getResources().openRawResource(
                    context.getResources().getIdentifier("lanrelor_config", "raw", context.getPackageName()));
            properties.load(in);
            in.close();
        } catch (IOException e) {
            return null;
        }
        // null when the key is absent from the file.
        return properties.getProperty(key);
    }

    private static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 makes any positive version_code from the server count as newer.
            return 0;
        }
    }
}
