/*
 * Reads the signed-in user from AppConfig and keeps per-user sync state in a private preferences
 * file. Every key there is prefixed with the current login name, so values read or written always
 * belong to whoever is signed in at the moment of the call. After switching users, the previous
 * user's values stay stored but are no longer read.
 */
package zj.health.zyyy.doctor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Per-user values: who is signed in and, for each user, when contacts and news were last synced.
 */
public final class UserUtils {

    private UserUtils() {
    }

    private static SharedPreferences prefs() {
        return AppContext.getAppContext().getSharedPreferences("user_sync", Context.MODE_PRIVATE);
    }

    public static String getUserId() {
        return AppConfig.getInstance(AppContext.getAppContext()).getUserId();
    }

    public static String getLoginName() {
        return AppConfig.getInstance(AppContext.getAppContext()).getLoginName();
    }

    public static void saveLoginName(String loginName) {
        AppConfig.getInstance(AppContext.getAppContext()).put("login_name", loginName);
    }

    /** The sync time stored under key for the signed-in user; 0 before the first sync. */
    public static long getTime(String key) {
        // Example: login name "doc1" with key "_news" reads "doc1_news". A null login name turns
        // into the text "null".
        return prefs().getLong(getLoginName() + key, 0);
    }

    public static void setSyncTime(String key, long time) {
        // commit writes synchronously, so a getTime right after sees the new value.
        prefs().edit().putLong(getLoginName() + key, time).commit();
    }

    public static long getNewsSyncTime() {
        return getTime("_news");
    }

    public static long getContactSyncTime() {
        return getTime("_contact");
    }

    public static void setContactSyncTime(long time) {
        setSyncTime("_contact", time);
    }

    /**
     * Stores the flag that needSync reads.
     */
    public static void setContactListEmpty(boolean empty) {
        prefs().edit().putBoolean(getLoginName() + "_contact_empty", empty).commit();
    }

    /** True while the user's contacts have never been synced or came back empty. */
    public static boolean needSync() {
        // The empty flag defaults to true, so a user whose time is set but who never had
        // setContactListEmpty(false) called still needs a sync.
        return getContactSyncTime() == 0 || prefs().getBoolean(getLoginName() + "_contact_empty", true);
    }
}
