/*
 * Checks whether another app is installed by looking up its package info and treating a
 * name-not-found error as not installed.
 */
package zj.health.zyyy.doctor.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Asks the package manager about other apps.
 */
public final class MyPackageInstaller {

    private MyPackageInstaller() {
    }

    /** Whether the app with this package name is installed. */
    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 ask for basic info only; the result is discarded, because only the success
            // of the lookup matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
