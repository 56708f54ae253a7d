/*
 * Copies ContactFragment's needReload and menuVisible flags into a Bundle and back, each under a
 * key made of a fixed prefix plus a name. A null Bundle leaves both flags as they are, and
 * getBoolean gives false for a missing key.
 */
package zj.health.zyyy.doctor.activitys.contact;

import android.os.Bundle;

final class ContactFragment$$Icicle {

    private static final String BASE_KEY = "zj.health.zyyy.doctor.activitys.contact.ContactFragment$$Icicle.";

    private ContactFragment$$Icicle() {

    }

    public static void saveInstanceState(ContactFragment fragment, Bundle outState) {
        outState.putBoolean(BASE_KEY + "isLoad", fragment.needReload);
        outState.putBoolean(BASE_KEY + "isShow", fragment.menuVisible);
    }

    public static void restoreInstanceState(ContactFragment fragment, Bundle savedInstanceState) {

        if( savedInstanceState != null ) {
            fragment.needReload = savedInstanceState.getBoolean(BASE_KEY + "isLoad");
            fragment.menuVisible = savedInstanceState.getBoolean(BASE_KEY + "isShow");
        }
    }
}
