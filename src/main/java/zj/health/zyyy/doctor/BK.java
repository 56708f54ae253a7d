package zj.health.zyyy.doctor;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

/**
 * View binding: hands a target to its checked-in {@code $$ViewInjector} through ButterKnife.
 */
public final class BK {

    private BK() {
    }

    /** Binds the activity's views into its own fields. */
    public static void inject(Activity target) {
        ButterKnife.inject(target);
    }

    /** Binds the views under {@code source} into the fields of {@code target} (holders, fragments, dialogs). */
    public static void inject(Object target, View source) {
        ButterKnife.inject(target, source);
    }

    /** Binds the activity's views into the fields of {@code target}. */
    public static void inject(Object target, Activity source) {
        ButterKnife.inject(target, source);
    }

    public static <T extends View> T findById(Activity activity, int id) {
        return ButterKnife.findById(activity, id);
    }

    public static <T extends View> T findById(View view, int id) {
        return ButterKnife.findById(view, id);
    }

    /** Clears the bound fields of {@code target}. */
    public static void reset(Object target) {
        ButterKnife.reset(target);
    }
}
