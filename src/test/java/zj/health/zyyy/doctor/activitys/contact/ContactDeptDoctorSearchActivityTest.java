/*
 * Covers the colleague search screen, both when opened from the contact book and when opened
 * directly. Rows are read back as "name:state", where 0 means not added, 1 means added and 2 means
 * a pending request, as the tests show. Adding a colleague or accepting a request queues a contact
 * sync that the test runs itself, and the result is then checked in the stored contacts. Results
 * from the detail screen (1001 for delete, 1002 for add) update the row it was opened from.
 */
package zj.health.zyyy.doctor.activitys.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.ContactsMainActivity;
import zj.health.zyyy.doctor.db.ContactDB;
import zj.health.zyyy.doctor.model.ListItemSearchUserModel;
import zj.health.zyyy.doctor.services.SyncService;

@RunWith(RobolectricTestRunner.class)
public class ContactDeptDoctorSearchActivityTest extends ServerTest {

    private ActivityController<ContactDeptDoctorSearchActivity> controller;

    @After
    public void close() {
        // `controller` stays null if a test never reached `open`, so teardown skips it then.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private ContactDeptDoctorSearchActivity open(Intent intent) {
        controller = Robolectric.buildActivity(ContactDeptDoctorSearchActivity.class, intent).setup();
        // The screen loads its rows in the background, so `open` waits until at least one row
        // exists.
        await(() -> !rows().isEmpty());
        return controller.get();
    }

    private ListView results() {
        return (ListView) controller.get().findViewById(android.R.id.list);
    }

    /** Each row as "name:state". */
    private List<String> rows() {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < results().getCount(); i++) {
            Object item = results().getItemAtPosition(i);
            // Items that are not `ListItemSearchUserModel` are skipped, so the list only holds
            // searchable users.
            if (item instanceof ListItemSearchUserModel) {
                rows.add(((ListItemSearchUserModel) item).name + ":" + ((ListItemSearchUserModel) item).state);
            }
        }
        return rows;
    }

    private void search(String name) {
        EditText input = (EditText) controller.get().findViewById(R.id.title_search);
        input.setText(name);
        // Setting the text alone does not search; the IME search action does, and the wait
        // requires a single row containing the name.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> rows().size() == 1 && rows().get(0).contains(name));
    }

    /** Taps the state button of the row, as bound by the list's adapter. */
    private void tapStateButton(int position) {
        // A fresh row view is built with no recycled view, so the button's listener is bound for
        // that position even when the row is not laid out.
        results().getAdapter().getView(position, null, results()).findViewById(R.id.state_action).performClick();
    }

    /** Waits for the contact sync that an add starts and runs it. */
    private void runContactSync() {
        // An add only queues `SyncService`, so this waits for that intent and then runs the
        // service directly.
        await(() -> shadowOf(app).peekNextStartedService() != null);
        Robolectric.buildService(SyncService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
    }

    private List<String> storedNames(String loginName) {
        List<String> names = new ArrayList<String>();
        for (Object contact : ContactDB.queryByLoginName(app, loginName)) {
            names.add(((ContactDB) contact).name);
        }
        return names;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void findADoctorFromTheBookSearchByNameAndOpenHisDetails() {
        signIn("zhangwei", "1001");
        ActivityController<ContactsMainActivity> book = Robolectric.buildActivity(ContactsMainActivity.class).setup();
        ListView contacts = (ListView) book.get().findViewById(R.id.listview);
        await(() -> contacts.getCount() == 5);
        book.get().findViewById(R.id.right_small).performClick();
        Intent fromHeader = shadowOf(book.get()).getNextStartedActivity();
        shadowOf(contacts).performItemClick(2);
        // The header's right button and the third fixed row of the book must both start the same
        // search screen.
        assertEquals(fromHeader.getComponent(), shadowOf(book.get()).getNextStartedActivity().getComponent());
        book.pause().stop().destroy();

        ContactDeptDoctorSearchActivity activity = open(fromHeader);
        // The user starts with one colleague already added (1) and one pending request (2).
        assertEquals(List.of("李娜:1", "刘洋:2"), rows());
        // The 已添加 label fits whole inside its button.
        Button added = (Button) results().getChildAt(0).findViewById(R.id.state_action);
        assertEquals("已添加", added.getText().toString());
        // The label's laid-out height must fit inside the button's height after the top and bottom
        // padding are removed.
        assertTrue(added.getLayout().getHeight() <= added.getHeight() - added.getTotalPaddingTop() - added.getTotalPaddingBottom());
        search("赵");
        shadowOf(results()).performItemClick(0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("type", 0));
        // Opening a found, unadded colleague passes `type` = 1 and that user's id, 1101.
        assertEquals(1101L, detail.getLongExtra("id", 0));
    }

    @Test
    public void acceptingARequestFromTheListStoresTheNewContact() {
        signIn("zhangwei", "1001");
        open(new Intent(app, ContactDeptDoctorSearchActivity.class));
        // Tapping the state button on the pending row accepts the request; the row becomes 1 only
        // after the sync has stored the contact.
        tapStateButton(1);
        runContactSync();
        await(() -> storedNames("zhangwei").contains("刘洋"));
        await(() -> rows().equals(List.of("李娜:1", "刘洋:1")));
    }

    @Test
    public void theDetailScreensAddOrDeleteSetsTheRowItWasOpenedFrom() {
        signIn("zhangwei", "1001");
        ContactDeptDoctorSearchActivity activity = open(new Intent(app, ContactDeptDoctorSearchActivity.class));
        shadowOf(results()).performItemClick(1);
        Intent added = shadowOf(activity).getNextStartedActivity();
        // Result 1002 from the detail screen marks the row it was opened from as added, and result
        // 1001 below resets it to 0.
        shadowOf(activity).receiveResult(added, 1002, null);
        assertEquals(List.of("李娜:1", "刘洋:1"), rows());
        shadowOf(results()).performItemClick(0);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 1001, null);
        assertEquals(List.of("李娜:0", "刘洋:1"), rows());
    }

    @Test
    public void addingAFoundDoctorStoresTheNewContact() {
        // Signing in as the other user makes the same colleague show as not yet added (0), so the
        // tap sends an add instead of accepting a request.
        signIn("lina", "1002");
        open(new Intent(app, ContactDeptDoctorSearchActivity.class));
        search("刘洋");
        assertEquals(List.of("刘洋:0"), rows());
        tapStateButton(0);
        runContactSync();
        await(() -> storedNames("lina").contains("刘洋"));
    }

    @Test
    public void addingAnUnregisteredColleagueIsRefused() {
        signIn("zhangwei", "1001");
        open(new Intent(app, ContactDeptDoctorSearchActivity.class));
        search("赵敏");
        tapStateButton(0);
        await(() -> "对方还没有注册，请短信邀请".equals(ShadowToast.getTextOfLatestToast()));
        // A refused add shows the invite toast and queues no sync service.
        assertNull(shadowOf(app).peekNextStartedService());
    }
}
