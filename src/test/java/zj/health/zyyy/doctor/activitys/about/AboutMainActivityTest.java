/*
 * Checks the About screen's rows (law page, feedback and update check) and that the law screen
 * loads its fixed page and hides its progress bar once the page has finished loading.
 */
package zj.health.zyyy.doctor.activitys.about;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;

@RunWith(RobolectricTestRunner.class)
public class AboutMainActivityTest extends ServerTest {

    @Test
    public void rowsOpenTheLawTheUpdateCheckAndFeedback() throws Exception {
        AboutMainActivity activity = Robolectric.buildActivity(AboutMainActivity.class).setup().get();
        activity.findViewById(R.id.about_law).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LawActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.about_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FeedBackActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.about_check).performClick();
        // The update check runs in the background, so the test waits for the request to reach the
        // server before reading its API name.
        await(() -> !server.received().isEmpty());
        assertEquals("api.app.version", server.received().get(0).getString("api_name"));
    }

    @Test
    public void lawScreenLoadsItsPage() {
        LawActivity activity = Robolectric.buildActivity(LawActivity.class).setup().get();
        WebView page = activity.findViewById(R.id.law_webview_loading);
        assertEquals("http://wap.health.example/hospitalDisclaimer.htm?type=3&hospitalId=688", shadowOf(page).getLastLoadedUrl());
        // The shadow `WebView` never finishes a page on its own, so the test calls the screen's
        // `WebViewClient` by hand to reach the code that hides the progress bar.
        shadowOf(page).getWebViewClient().onPageFinished(page, shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, activity.findViewById(R.id.law_progressBar_loading).getVisibility());
    }
}
