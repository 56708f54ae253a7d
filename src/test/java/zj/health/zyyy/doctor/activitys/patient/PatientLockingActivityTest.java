/*
 * Drives the pattern-lock activity under Robolectric by feeding touch gestures to its pattern view
 * and reading the prompt text after each one, then checks the request it sent and the flag it
 * stored in AppConfig. Each test signs in, builds the activity from an intent whose "flag" is -1
 * (plus "from" set to 1 for a change), and draws patterns one after another. The order matters:
 * every gesture moves the activity to its next step, so each prompt assertion checks the step just
 * reached. await polls until the activity finishes or a toast appears, and lastSent reads the
 * newest request the inherited server recorded.
 */
package zj.health.zyyy.doctor.activitys.patient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.UsersMianActivity;
import zj.health.zyyy.doctor.util.AesUtils;

/** The pattern lock: set or change it from the user page, and unlock the patient screens. */
@RunWith(RobolectricTestRunner.class)
public class PatientLockingActivityTest extends ServerTest {

    /** Draws through the nodes (0 to 8, row by row) of the lock screen's 3x3 grid. */
    private static void draw(PatientLockingActivity lock, int... nodes) {
        // The smaller side sets the cell so the grid stays square; a node's centre is ((node % 3)
        // + 0.5, (node / 3) + 0.5) times cell, so node 5 (column 2, row 1) is at (2.5, 1.5) cells.
        float cell = Math.min(lock.patternView.getWidth(), lock.patternView.getHeight()) / 3f;
        long t = SystemClock.uptimeMillis();
        // Runs nodes.length + 1 times: index 0 is ACTION_DOWN, the middle ones are ACTION_MOVE,
        // and the extra last index is ACTION_UP, which reuses the last node through the Math.min
        // clamp; for 0,1,2,5 that is DOWN@0, MOVE@1, MOVE@2, MOVE@5, UP@5.
        for (int i = 0; i <= nodes.length; i++) {
            int node = nodes[Math.min(i, nodes.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == nodes.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Every event gets the same down and event time and meta state 0; only the action and
            // position differ.
            lock.patternView.onTouchEvent(MotionEvent.obtain(t, t, action, (node % 3 + 0.5f) * cell, (node / 3 + 0.5f) * cell, 0));
        }
    }

    private static String prompt(PatientLockingActivity lock) {
        return ((TextView) lock.findViewById(R.id.ps_setting)).getText().toString();
    }

    private JSONObject lastSent() throws Exception {
        List<JSONObject> received = server.received();
        // Throws IndexOutOfBoundsException if the server has recorded no request yet, because
        // get(-1) is out of range.
        return received.get(received.size() - 1);
    }

    @Test
    public void setAPatternFromTheUserPage() throws Exception {
        signIn("zhangwei", "1001");
        // The patient-check entry on the user page must start the lock screen in set mode, shown
        // by flag -1 in the started intent.
        Robolectric.buildActivity(UsersMianActivity.class).setup().get().findViewById(R.id.patien_check).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(-1, intent.getIntExtra("flag", 0));
        ActivityController<PatientLockingActivity> controller = Robolectric.buildActivity(PatientLockingActivity.class, intent).setup();
        // Recreating before any drawing checks that the "draw a new pattern" prompt survives a
        // configuration change.
        PatientLockingActivity lock = controller.recreate().get();
        assertEquals(app.getString(R.string.ps_setting_new), prompt(lock));

        // Three nodes are rejected with ps_error_point, so a pattern needs at least four nodes;
        // the four-node draw that follows moves on to confirmation.
        draw(lock, 0, 1, 2);
        assertEquals(app.getString(R.string.ps_error_point), prompt(lock));
        draw(lock, 0, 1, 2, 5);
        assertEquals(app.getString(R.string.ps_confirm), prompt(lock));
        // A confirmation that differs from the first entry gives ps_error_doubt, and redrawing the
        // first pattern then finishes the screen.
        draw(lock, 0, 1, 2, 4);
        assertEquals(app.getString(R.string.ps_error_doubt), prompt(lock));
        draw(lock, 0, 1, 2, 5);
        await(lock::isFinishing);

        JSONObject sent = lastSent();
        assertEquals("api.doctor.gesture.set", sent.getString("api_name"));
        assertEquals(0, sent.getJSONObject("params").getInt("type"));
        // The path 0,1,2,5 is sent as the digit string "0125" encrypted with AesUtils, with type
        // 0, and check_psw becomes "1" so later screens know a pattern exists.
        assertEquals(AesUtils.encrypt("0125"), sent.getJSONObject("params").getString("new_password"));
        assertEquals("1", AppConfig.getInstance(app).get("check_psw"));
    }

    @Test
    public void aRotationKeepsTheFirstEntryAndTheDestroyedScreenLeavesNoCrashHandler() throws Exception {
        signIn("zhangwei", "1001");
        // Captured so the test can check after destroy that the activity restored this same
        // default uncaught-exception handler.
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        ActivityController<PatientLockingActivity> controller = Robolectric.buildActivity(PatientLockingActivity.class,
                new Intent().putExtra("flag", -1)).setup();
        draw(controller.get(), 0, 1, 2, 5);
        // The first four-node entry must still be in patternView after recreate, so one matching
        // draw is enough to confirm.
        PatientLockingActivity lock = controller.recreate().get();
        assertEquals(4, lock.patternView.getPattern().size());
        draw(lock, 0, 1, 2, 5);
        await(lock::isFinishing);
        controller.destroy();
        assertSame(before, Thread.getDefaultUncaughtExceptionHandler());
    }

    @Test
    public void changeThePatternNeedsTheCurrentOne() throws Exception {
        signIn("lina", "1002");
        // With check_psw "1" a pattern already exists, so from=1 opens change mode, which asks for
        // the current pattern first.
        AppConfig.getInstance(app).put("check_psw", "1");
        PatientLockingActivity lock = Robolectric.buildActivity(PatientLockingActivity.class,
                new Intent().putExtra("from", 1).putExtra("flag", -1)).setup().get();
        // Any four-node path is accepted locally as the current pattern; the server judges it only
        // after the new pattern has been drawn twice.
        draw(lock, 0, 1, 2, 3);
        assertEquals(app.getString(R.string.ps_enter_new), prompt(lock));
        draw(lock, 6, 7, 8, 5);
        draw(lock, 6, 7, 8, 5);
        // The server rejects 0,1,2,3 as the current pattern, the activity shows that message as a
        // toast, and it stays open.
        await(() -> "原手势密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(lock.isFinishing());

        // The retry starts over: current pattern 0,1,2,5,8, then the new one twice; the old
        // pattern travels encrypted in "password".
        draw(lock, 0, 1, 2, 5, 8);
        draw(lock, 6, 7, 8, 5);
        draw(lock, 6, 7, 8, 5);
        await(lock::isFinishing);
        assertEquals(AesUtils.encrypt("01258"), lastSent().getJSONObject("params").getString("password"));
    }

    @Test
    public void patientSearchAsksForThePatternOnceOneIsSet() throws Exception {
        signIn("lina", "1002");
        Robolectric.buildActivity(ManagePatientMainActivity.class).setup();
        // Without check_psw, opening the patient search starts no lock screen.
        assertNull(shadowOf(app).getNextStartedActivity());

        AppConfig.getInstance(app).put("check_psw", "1");
        Robolectric.buildActivity(ManagePatientMainActivity.class).setup();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(PatientLockingActivity.class.getName(), intent.getComponent().getClassName());
        PatientLockingActivity lock = Robolectric.buildActivity(PatientLockingActivity.class, intent).setup().get();
        // In verify mode the prompt is ps_setting rather than ps_setting_new.
        assertEquals(app.getString(R.string.ps_setting), prompt(lock));

        // The four-node minimum also holds when verifying, and is enforced before any request is
        // sent.
        draw(lock, 0, 1, 2);
        assertEquals(app.getString(R.string.ps_error_point), prompt(lock));
        draw(lock, 0, 1, 2, 5);
        // A four-node path the server rejects gives a toast and keeps the screen open; the right
        // pattern then finishes it through gesture.check.
        await(() -> "手势密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(lock.isFinishing());
        draw(lock, 0, 1, 2, 5, 8);
        await(lock::isFinishing);
        assertEquals("api.doctor.gesture.check", lastSent().getString("api_name"));
    }
}
