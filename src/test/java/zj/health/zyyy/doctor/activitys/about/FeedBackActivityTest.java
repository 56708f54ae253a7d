/*
 * Checks feedback submission: a signed-in user's question and name are stored on the doctor's
 * server record and thanked with `msg_success`. Empty fields, or a submission the server refuses,
 * show `msg_fail` instead.
 */
package zj.health.zyyy.doctor.activitys.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class FeedBackActivityTest extends ServerTest {

    @Test
    public void feedbackIsStoredAndThanked() throws Exception {
        signIn("zhangwei", "1001");
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.user_question)).setText("希望增加排班查询");
        ((EditText) activity.findViewById(R.id.user_name)).setText("张伟");
        activity.findViewById(R.id.submit).performClick();

        // The server writes the feedback into the first element of the `feedback` array on the
        // signed-in doctor's record.
        await(() -> activity.getString(R.string.msg_success).equals(ShadowToast.getTextOfLatestToast()));
        JSONObject stored = server.data().doctorByLoginName("zhangwei").getJSONArray("feedback").getJSONObject(0);
        assertEquals("希望增加排班查询", stored.getString("question"));
        assertEquals("张伟", stored.getString("name"));
    }

    @Test
    public void incompleteOrRefusedFeedbackShowsTheFailToast() {
        // This test never signs in. With both fields empty, submit only shows `msg_fail` and never
        // sends a request.
        FeedBackActivity activity = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        activity.findViewById(R.id.submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.msg_fail), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().isEmpty());

        ShadowToast.reset();
        ((EditText) activity.findViewById(R.id.user_question)).setText("问题");
        ((EditText) activity.findViewById(R.id.user_name)).setText("张伟");
        activity.findViewById(R.id.submit).performClick();
        // The wait counts toasts since the reset, so it covers the submission's round trip before
        // reading the last toast.
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(activity.getString(R.string.msg_fail), ShadowToast.getTextOfLatestToast());
    }
}
