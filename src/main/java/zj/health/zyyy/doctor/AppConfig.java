/*
 * Wraps two private SharedPreferences files: app_config for the signed-in user's values and
 * app_setting for device settings. Each getInstance call creates a new wrapper over the same
 * files. Writes use commit, so the value is stored by the time put returns.
 */
package zj.health.zyyy.doctor;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import java.io.File;

/**
 * The signed-in user's values (put/get, replaced at each sign-in) and the device settings that
 * outlive a session (putSetting/getSetting), in two separate stores.
 */
public class AppConfig {

    public static final boolean DEBUG = false;

    /** The app's folder on the SD card. */
    public static final String BASE_DIR = Environment.getExternalStorageDirectory() + File.separator + "zyyy_doctor";

    public static final String basePath = BASE_DIR;

    /** Where downloaded reports go; set by the screen that downloads. */
    public static String downloadPath = BASE_DIR;

    private final SharedPreferences config;

    private final SharedPreferences settings;

    private AppConfig(Context context) {
        config = context.getSharedPreferences("app_config", Context.MODE_PRIVATE);
        settings = context.getSharedPreferences("app_setting", Context.MODE_PRIVATE);
    }

    public static AppConfig getInstance(Context context) {
        return new AppConfig(context);
    }

    public String get(String key) {
        // Null for a key that was never stored.
        return config.getString(key, null);
    }

    public void put(String key, String value) {
        // commit writes synchronously and returns only after the value is saved.
        config.edit().putString(key, value).commit();
    }

    public String getSetting(String key) {
        return settings.getString(key, null);
    }

    public void putSetting(String key, String value) {
        settings.edit().putString(key, value).commit();
    }

    public String getLoginName() {
        return get("login_name");
    }

    public String getUserId() {
        return get("user_id");
    }

    /** The download sub-folder of the signed-in user. */
    public String getDirName() {
        // The login name serves as the folder name, so this is null when no login name is stored.
        return getLoginName();
    }
}
