package zj.health.zyyy.doctor.base;

import android.app.Activity;

/**
 * The base of the plain screens. {@link #paused} tells whether the screen is between onPause and
 * onResume.
 */
public abstract class BaseActivity extends Activity {

    protected boolean paused;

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
