/*
 * Saves UsersMianActivity's isShow flag into a Bundle and reads it back, under a key prefixed with
 * BASE_KEY so it stays apart from other entries in the same state bundle.
 */
package zj.health.zyyy.doctor.activitys;

import android.os.Bundle;

final class UsersMianActivity$$Icicle {
    private static final String BASE_KEY = "zj.health.zyyy.doctor.activitys.UsersMianActivity$$Icicle.";

    private UsersMianActivity$$Icicle() {
    }

    public static void saveInstanceState(UsersMianActivity target, Bundle state) {
        state.putBoolean(BASE_KEY + "isShow", target.isShow);

    }

    public static void restoreInstanceState(UsersMianActivity target, Bundle state) {
        // A null bundle means there is no saved state, so isShow keeps its field default.
        if (state == null) {
            return;
        }
        target.isShow = state.getBoolean(BASE_KEY + "isShow");
    }
}
