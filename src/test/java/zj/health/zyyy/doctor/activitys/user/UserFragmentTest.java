/*
 * Hosts UserFragment in a plain FragmentActivity for a signed-in user and checks its screen. It
 * verifies the login name shown, that the settings icon opens UsersMianActivity, and that the
 * avatar dialog offers a gallery pick through ACTION_GET_CONTENT. It ends by feeding a successful
 * result that carries no image and checks that no upload request reaches the server.
 */
package zj.health.zyyy.doctor.activitys.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.UsersMianActivity;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest extends ServerTest {

    @Test
    public void settingsOpenTheUserCentreAndTheAvatarOffersCameraOrGallery() {
        signIn("zhangwei", "1001");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        UserFragment fragment = new UserFragment();
        // The transaction is committed and then executed at once, so the fragment's views exist
        // before findViewById below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        host.getSupportFragmentManager().executePendingTransactions();
        assertEquals("zhangwei", ((TextView) host.findViewById(R.id.login_name)).getText().toString());

        host.findViewById(R.id.icon_setting).performClick();
        assertEquals(UsersMianActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        host.findViewById(R.id.avatar).performClick();
        // The avatar click opens a dialog, and pick_from_atlas is its gallery choice.
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_from_atlas).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(app).getNextStartedActivity().getAction());

        ShadowBitmapFactory.setAllowInvalidImageData(false); // no cropped file decodes to null
        // A successful result under request code 10 with null data; since no image decodes, the
        // fragment must send no request.
        fragment.onActivityResult(10, Activity.RESULT_OK, null);
        assertEquals(0, server.received().size());
    }
}
