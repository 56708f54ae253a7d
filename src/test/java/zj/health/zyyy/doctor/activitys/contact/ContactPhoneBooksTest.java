/*
 * Checks the two cached phone books, the duty-room list and the hospital department list, against
 * the test server. open tears down any earlier activity and builds a fresh one, so opening a book
 * twice shows whether the second load came from SerilizableCache. calls counts the requests the
 * server received under one api_name to prove it. The single controller is cleaned up both by open
 * and by the @After hook.
 */
package zj.health.zyyy.doctor.activitys.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.SerilizableCache;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.db.ContactDB;

@RunWith(RobolectricTestRunner.class)
public class ContactPhoneBooksTest extends ServerTest {

    private static final List<String> DUTY_ROOMS = List.of("心内科值班室", "神经内科值班室", "急诊科值班室");

    /**
     * Holds the one book open at a time. open replaces it, and the hook clears it.
     */
    private ActivityController<? extends Activity> controller;

    @After
    public void close() {
        if (controller != null) {
            // setup leaves the activity resumed, so it is paused before stop. Nulling the field
            // makes a second close do nothing.
            controller.pause().stop().destroy();
            controller = null;
        }
    }

    /** Opens the book and waits for its rows; returns the list. */
    private ListView open(Class<? extends Activity> book, int listId) {
        close();
        controller = Robolectric.buildActivity(book).setup();
        ListView list = (ListView) controller.get().findViewById(listId);
        // Each book has three entries in the server data, so a count of 3 means loading has
        // finished.
        await(() -> list.getAdapter() != null && list.getCount() == 3);
        return list;
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<String>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(((ContactDB) list.getItemAtPosition(i)).name);
        }
        return names;
    }

    private int calls(String api) {
        int n = 0;
        for (JSONObject call : server.received()) {
            // optString gives an empty string for a call with no api_name, so such calls are never
            // counted.
            n += call.optString("api_name").equals(api) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void dutyRoomBookIsLoadedOnceThenReadFromTheCacheAndDialsATappedNumber() {
        signIn("zhangwei", "1001");
        ListView list = open(ContactDutyListActivity.class, R.id.listview);
        assertEquals(DUTY_ROOMS, names(list));
        // After the first load, the response is stored in the cache under the api name.
        assertNotNull(SerilizableCache.get("api.get.duty.room.tel"));

        // The tap is handled by the row's own view, so the view is built through the adapter and
        // clicked directly.
        list.getAdapter().getView(0, null, list).performClick();
        Intent dial = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0571-87002001", dial.getDataString());

        // The second open must show the same rows, while the server has still seen only one
        // request.
        assertEquals(DUTY_ROOMS, names(open(ContactDutyListActivity.class, R.id.listview)));
        assertEquals(1, calls("api.get.duty.room.tel"));
    }

    @Test
    public void anUnreadableCachedDutyBookIsLoadedAgain() {
        signIn("zhangwei", "1001");
        // The cache is seeded with a value that is not JSON. The book must drop it and ask the
        // server, so exactly one call is made.
        SerilizableCache.put("api.get.duty.room.tel", "not json");
        assertEquals(DUTY_ROOMS, names(open(ContactDutyListActivity.class, R.id.listview)));
        assertEquals(1, calls("api.get.duty.room.tel"));
    }

    @Test
    public void hospitalBookShowsTheDepartmentsFromTheServerThenFromItsOwnCache() {
        signIn("zhangwei", "1001");
        // The duty book is loaded first, so the cache already holds its entry. The hospital book
        // must still make its own single request and then reuse it.
        open(ContactDutyListActivity.class, R.id.listview);
        List<String> departments = List.of("医务科", "护理部", "检验科");
        assertEquals(departments, names(open(ContactHospitalInListActivity.class, R.id.listview)));
        assertEquals(departments, names(open(ContactHospitalInListActivity.class, R.id.listview)));
        assertEquals(1, calls("api.get.his.center.new"));
    }
}
