/*
 * Base screen that tracks whether it is paused. On resume it opens the pattern lock screen once
 * when needLock is set and the check_psw setting is "1".
 */
package zj.health.zyyy.doctor.base;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.activitys.patient.PatientLockingActivity;

/**
 * The base of the screens; a FragmentActivity, so any screen may hold support fragments.
 * {@link #paused} tells whether the screen is between onPause and onResume.
 */
public abstract class BaseActivity extends FragmentActivity {

    protected boolean paused;

    /**
     * Whether the screen asks for the pattern lock (PatientLockingActivity, verify mode) when it
     * is next resumed, if a pattern is set; cleared once asked. The patient search, the way into patient data, sets it.
     */
    protected boolean needLock;

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        // Putting the constant first makes a missing setting count as off.
        if (needLock && "1".equals(AppConfig.getInstance(this).get("check_psw"))) {
            // Cleared before starting the lock screen, so the resume that follows its close does
            // not open it again.
            needLock = false;
            startActivity(new Intent(this, PatientLockingActivity.class));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }
}
