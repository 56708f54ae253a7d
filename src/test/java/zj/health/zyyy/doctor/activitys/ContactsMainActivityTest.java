/*
 * Drives the contact book through Robolectric against the shared test server, always opening it
 * the way the home screen does. The helpers read the adapter's rows back as names and count
 * contact-sync requests the server received. The tests cover a first load and a reload from the
 * database, a refresh after a background sync, recovery from a failed load, filtering, and the
 * letter bar. Each test leaves the last opened book in `controller`, so `close` can tear it down
 * after the test.
 */
package zj.health.zyyy.doctor.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.AppContext;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.contact.ContactDetailActivity;
import zj.health.zyyy.doctor.db.ContactDB;
import zj.health.zyyy.doctor.services.SyncService;

@RunWith(RobolectricTestRunner.class)
public class ContactsMainActivityTest extends ServerTest {

    /**
     * The book opened most recently; `openFromHome` replaces it and `close` pauses, stops and
     * destroys whichever one it holds at the end of a test.
     */
    private ActivityController<ContactsMainActivity> controller;

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    /** Home's contacts button, as the app starts the contact book. */
    private ContactsMainActivity openFromHome() {
        // The book is not built directly: clicking the home tile proves that `action2` starts
        // `ContactsMainActivity`, and the started intent is reused so the book gets exactly the
        // extras home sends.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.action2).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ContactsMainActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(ContactsMainActivity.class, intent).setup();
        return controller.get();
    }

    /**
     * Reads every adapter row, including the three fixed rows ahead of the contacts, and casts
     * each one to `ContactDB` to take its name.
     */
    private static List<String> names(ContactsMainActivity activity) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < activity.listView.getCount(); i++) {
            names.add(((ContactDB) activity.listView.getItemAtPosition(i)).name);
        }
        return names;
    }

    /**
     * Counts only requests whose `api_name` is the member-list sync call; other traffic to the
     * server, such as sign-in, is ignored.
     */
    private int syncCalls() {
        int n = 0;
        for (JSONObject call : server.received()) {
            n += call.optString("api_name").equals("api.contact.group.member.list.syn") ? 1 : 0;
        }
        return n;
    }

    @Test
    public void contactBookLoadsStoresAndShowsContactsAgainFromTheDatabase() {
        signIn("zhangwei", "1001");
        ContactsMainActivity activity = openFromHome();
        // A count above 3 means at least one real contact has arrived after the three fixed rows.
        await(() -> activity.contacts.size() > 3);

        // The three fixed entries always come first, and the two contacts follow them in sorted
        // order.
        assertEquals(List.of("通知", "讨论组", "找医生", "李娜", "王强"), names(activity));
        assertEquals(View.VISIBLE, activity.listView.getVisibility());
        // The hint counts only real contacts, here 2, not the five rows on screen.
        assertEquals("搜索2位联系人", activity.searchInput.getHint().toString());
        assertEquals(2, ContactDB.queryByLoginName(app, "zhangwei").size());
        // The first book is destroyed here so the second opening starts cold and has to read the
        // database.
        controller.pause().stop().destroy();

        ContactsMainActivity again = openFromHome();
        await(() -> again.contacts.size() > 3);
        // Only one sync request across both openings, so the second list of 5 rows came from the
        // stored rows and not from the network.
        assertEquals(1, syncCalls());
        assertEquals(5, again.listView.getCount());
    }

    @Test
    public void theHeaderImageSitsAtTheRightEdgeAndBackGoesBack() {
        signIn("zhangwei", "1001");
        ContactsMainActivity activity = openFromHome();
        View back = activity.findViewById(R.id.left_small);
        View image = activity.findViewById(R.id.right_small);
        assertEquals(((View) image.getParent()).getWidth(), image.getRight());
        assertTrue(back.getRight() <= image.getLeft());
        back.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aSyncChangeRefreshesTheOpenBook() throws Exception {
        signIn("zhangwei", "1001");
        ContactsMainActivity activity = openFromHome();
        await(() -> activity.contacts.size() > 3);

        // Adds a contact edge for owner 1001 on the server, stamped just past the current clock.
        server.data().contacts.put(new JSONObject().put("owner", 1001).put("user_id", 1004)
                .put("time", System.currentTimeMillis() + 1));
        SyncService.startContactSync(app);
        // `startContactSync` only queues a service intent, and Robolectric never runs it on its
        // own, so the test builds `SyncService` from that intent and starts it.
        Robolectric.buildService(SyncService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // The open book must pick up the sync by itself, so the wait is for 6 rows (three fixed
        // plus three contacts) with no reopening.
        await(() -> activity.listView.getCount() == 6);
        assertEquals(List.of("通知", "讨论组", "找医生", "李娜", "刘洋", "王强"), names(activity));
    }

    @Test
    public void aFailedLoadShowsTheFixedRowsAndRetriesOnResume() throws Exception {
        signIn("zhangwei", "1001");
        // An invalid session id makes the first load fail; `loaded` still turns true and only the
        // three fixed rows are shown.
        AppConfig.getInstance(app).put("session_id", "expired");
        ContactsMainActivity activity = openFromHome();
        await(() -> activity.loaded);
        assertEquals(3, activity.listView.getCount());
        assertEquals(View.VISIBLE, activity.listView.getVisibility());

        // Signing in again restores a good session, and a pause followed by a resume has to retry
        // the load and reach 5 rows.
        signIn("zhangwei", "1001");
        controller.pause().resume();
        await(() -> activity.contacts.size() == 5);

        // Once the retry has loaded, a change synced while away shows on the next resume.
        controller.pause();
        server.data().contacts.put(new JSONObject().put("owner", 1001).put("user_id", 1004)
                .put("time", System.currentTimeMillis() + 1));
        SyncService.startContactSync(app);
        Robolectric.buildService(SyncService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // While the book is paused, the sync only raises `AppContext.contactChangePending`; the
        // book reloads on the `resume` that follows.
        await(() -> AppContext.contactChangePending);
        controller.resume();
        await(() -> activity.contacts.size() == 6);
    }

    @Test
    public void typingFiltersByNameAndHidesTheLetterBarUntilCleared() {
        signIn("zhangwei", "1001");
        ContactsMainActivity activity = openFromHome();
        await(() -> activity.contacts.size() > 3);

        // Typing a character narrows the list to one contact and hides the letter bar while the
        // filter is not empty.
        activity.searchInput.setText("王");
        await(() -> activity.listView.getCount() == 1);
        assertEquals(View.GONE, activity.letterListView.getVisibility());
        shadowOf(activity.listView).performItemClick(0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the clicked row as a parcelable `ContactDB` under `contact`.
        assertEquals("王强", ((ContactDB) detail.getParcelableExtra("contact")).name);

        // Clearing the text brings back all 5 rows and the letter bar.
        activity.searchInput.setText("");
        await(() -> activity.listView.getCount() == 5);
        assertEquals(View.VISIBLE, activity.letterListView.getVisibility());
    }

    @Test
    public void touchingALetterJumpsToItsFirstContact() {
        signIn("zhangwei", "1001");
        ContactsMainActivity activity = openFromHome();
        await(() -> activity.contacts.size() > 3);
        // Shrinking the list to 60 px makes it too short to hold every row, so a letter jump has
        // to change `getFirstVisiblePosition`.
        activity.listView.getLayoutParams().height = 60;
        activity.listView.requestLayout();
        shadowOf(android.os.Looper.getMainLooper()).idle();

        touchLetter(activity, "A");
        assertEquals(0, activity.listView.getFirstVisiblePosition());
        touchLetter(activity, "W");
        // Position 4 is the last row, the only contact filed under W.
        assertEquals(4, activity.listView.getFirstVisiblePosition());
    }

    private static void touchLetter(ContactsMainActivity activity, String letter) {
        View bar = activity.letterListView;
        // The bar is split into 27 equal slots, A to Z and then '#', and the touch lands in the
        // middle of the letter's slot: for W (index 22) on a 270 px bar, y = 22.5 × 270 / 27 =
        // 225.
        float y = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ#".indexOf(letter) + 0.5f) * bar.getHeight() / 27;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, y, 0));
        // Draining the main looper lets the scroll that the touch requested take effect before the
        // position is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
