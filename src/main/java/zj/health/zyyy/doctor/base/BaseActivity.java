package zj.health.zyyy.doctor.base;

import android.support.v4.app.FragmentActivity;

/**
 * The base of the screens; a FragmentActivity, so any screen may hold support fragments.
 * {@link #paused} tells whether the screen is between onPause and onResume.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected boolean paused;

    /** Whether the screen asks for the pattern lock when it comes back. */
    protected boolean needLock;

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }
}
