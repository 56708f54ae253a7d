/*
 * Drives extra injection and state saving by naming convention. It looks up the companion classes
 * formed from the target's class name plus $$ExtraInjector or $$Icicle. Activities and fragments
 * call restoreInstanceState from onCreate and saveInstanceState from onSaveInstanceState.
 * Restoring injects extras first and then overlays saved fields, so a saved value wins over an
 * extra with the same field.
 */
package zj.health.zyyy.doctor;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.f2prateek.dart.Dart;

import java.lang.reflect.Method;

/**
 * Saved state and extras. Saving and restoring call the target's checked-in {@code $$Icicle}
 * class; restoring also injects the extras when the target has a {@code $$ExtraInjector}. A target
 * without those classes is left alone.
 */
public final class InstanceStateHelper {

    private InstanceStateHelper() {
    }

    /** Puts the target's saved fields into {@code outState}. */
    public static void saveInstanceState(Object target, Bundle outState) {
        callIcicle("saveInstanceState", target, outState);
    }

    /**
     * Injects the extras (an activity's intent extras, a fragment's arguments), then brings back
     * the saved fields when {@code savedState} is not null.
     */
    public static void restoreInstanceState(Object target, Bundle savedState) {
        if (hasClass(target, "$$ExtraInjector")) {
            // The support Fragment is checked before the framework Fragment because they are
            // unrelated types, each needing its own Dart.inject overload. A fragment's extras come
            // from its arguments.
            if (target instanceof Activity) {
                Dart.inject((Activity) target);
            } else if (target instanceof Fragment) {
                Dart.inject(target, ((Fragment) target).getArguments());
            } else if (target instanceof android.app.Fragment) {
                Dart.inject((android.app.Fragment) target);
            } else if (savedState != null) {
                Dart.inject(target, savedState);
            }
        }
        if (savedState != null) {
            callIcicle("restoreInstanceState", target, savedState);
        }
    }

    private static boolean hasClass(Object target, String suffix) {
        try {
            // The false argument only checks that the class exists, without running its static
            // initialisers.
            Class.forName(target.getClass().getName() + suffix, false, target.getClass().getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    private static void callIcicle(String name, Object target, Bundle state) {
        Class<?> icicle;
        try {
            // Initialised (true) here because one of its methods is about to be invoked.
            icicle = Class.forName(target.getClass().getName() + "$$Icicle", true, target.getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            // Parameter types must match exactly, so the Icicle method has to take the target's
            // own runtime class, not a supertype.
            Method method = icicle.getDeclaredMethod(name, target.getClass(), Bundle.class);
            // Needed because an Icicle class may be package-private, as ImagesActivity$$Icicle is.
            method.setAccessible(true);
            method.invoke(null, target, state);
        } catch (Exception e) {
            // A missing Icicle class is ignored silently, but a missing method or an exception
            // thrown inside it surfaces here as a RuntimeException.
            throw new RuntimeException("Unable to call " + icicle.getName() + "." + name, e);
        }
    }
}
