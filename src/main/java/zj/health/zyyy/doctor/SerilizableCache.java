/*
 * Keeps JSON text in a private SharedPreferences file. Each key stores the value plus a companion
 * key+".time" holding when it was put. get ignores age, so callers check isExpired first to decide
 * between cached text and a fresh request.
 */
package zj.health.zyyy.doctor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small persistent cache of server answers (raw JSON text), keyed by API name. An entry expires a
 * day after it was put.
 */
public final class SerilizableCache {

    /** How long an entry stays fresh, in milliseconds. */
    public static final long EXPIRY = 24L * 60 * 60 * 1000;

    private static final String TIME_SUFFIX = ".time";

    private SerilizableCache() {
    }

    private static SharedPreferences prefs() {
        return AppContext.getAppContext().getSharedPreferences("serilizable_cache", Context.MODE_PRIVATE);
    }

    /** Stores the value under the key and starts its expiry. */
    public static void put(String key, String value) {
        // Value and timestamp go in one synchronous commit, so a stored value always has its time.
        prefs().edit().putString(key, value).putLong(key + TIME_SUFFIX, System.currentTimeMillis()).commit();
    }

    /** The stored value, or null when there is none. */
    public static String get(String key) {
        return prefs().getString(key, null);
    }

    /** Whether the entry is missing or older than EXPIRY. */
    public static boolean isExpired(String key) {
        // A time of 0 means never put. Example: put at T, then checked at T+EXPIRY is still fresh,
        // and at T+EXPIRY+1 it is expired.
        long time = prefs().getLong(key + TIME_SUFFIX, 0L);
        return time == 0L || System.currentTimeMillis() - time > EXPIRY;
    }
}
