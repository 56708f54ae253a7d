/*
 * Drives the contact detail screen under Robolectric against the test server from ServerTest,
 * always signed in as the same doctor. The screen is reached in one of two ways. openFromBook
 * builds the contact book, taps a contact row and builds the detail activity from the intent that
 * tap recorded. openById builds it from a type-1 intent carrying an id. Tests that add or delete a
 * contact run the sync service the screen queued, resume the book and check its rows. The book
 * controller is shared with the @After hook, which tears it down.
 */
package zj.health.zyyy.doctor.activitys.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.ContactsMainActivity;
import zj.health.zyyy.doctor.activitys.news.NewsInstantMessagingTalkActivity;
import zj.health.zyyy.doctor.db.ContactDB;
import zj.health.zyyy.doctor.services.SyncService;

@RunWith(RobolectricTestRunner.class)
public class ContactDetailActivityTest extends ServerTest {

    /**
     * JUnit makes a new instance for each test, so this stays null in tests that never open the
     * book, and the hook skips them.
     */
    private ActivityController<ContactsMainActivity> book;

    /** The book is paused (off the bus) at the end of each test. */
    @After
    public void close() {
        if (book != null) {
            // Every test that opens the book leaves it paused, so stop and destroy always run from
            // the paused state.
            book.stop().destroy();
        }
    }

    /** Opens the contact book and taps the contact's row, as the app opens the detail screen. */
    private ContactDetailActivity openFromBook(String name) {
        signIn("zhangwei", "1001");
        book = Robolectric.buildActivity(ContactsMainActivity.class).setup();
        // The book's first three rows are fixed, so a count above 3 means at least one contact has
        // loaded.
        await(() -> bookList().getCount() > 3);
        // Contacts start at row 3, so the name's index is shifted by 3: the first contact is row
        // 3. A name that is not in the book gives indexOf -1, which taps fixed row 2.
        shadowOf(bookList()).performItemClick(3 + bookNames().indexOf(name));
        // The book is paused while the detail screen is on top; syncAndReturnToBook resumes it,
        // and the tests then wait for its rows to change.
        book.pause();
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class,
                shadowOf(book.get()).getNextStartedActivity()).setup().get();
        // The send button turning visible is the sign that the server's details have been applied,
        // so the fields can be read right after.
        await(() -> detail.send.getVisibility() == View.VISIBLE);
        return detail;
    }

    /** A doctor as the doctor search opens him: type 1 and his id. */
    private ContactDetailActivity openById(long id) {
        signIn("zhangwei", "1001");
        Intent intent = new Intent(app, ContactDetailActivity.class).putExtra("type", 1).putExtra("id", id);
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
        // Opened by id, the send button can stay hidden (see the add test), so a non-empty name is
        // the sign that the details arrived.
        await(() -> detail.name.getText().length() > 0);
        return detail;
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    /** Clicks the view and returns the intent it started, or null. */
    private Intent click(ContactDetailActivity detail, int id) {
        detail.findViewById(id).performClick();
        // Robolectric records started activities instead of launching them. Reading the next one
        // consumes it, so each click is checked only against what it started. Null means the click
        // started nothing.
        return shadowOf(detail).getNextStartedActivity();
    }

    /** Runs the sync that the screen started, then shows the book again. */
    private void syncAndReturnToBook(ContactDetailActivity detail) {
        Intent sync = shadowOf(app).getNextStartedService();
        // The screen must have queued exactly this sync action. Robolectric does not run services
        // by itself, so the service is then built and run here with start id 1.
        assertEquals("com.lanrelor.contact.action.SYNC", sync.getAction());
        Robolectric.buildService(SyncService.class, sync).create().startCommand(0, 1);
        // Resuming the book is what the assertions after each sync wait on for the reloaded rows.
        book.resume();
    }

    private ListView bookList() {
        return (ListView) book.get().findViewById(R.id.listview);
    }

    /** The names in the book after its three fixed rows. */
    private List<String> bookNames() {
        List<String> names = new ArrayList<String>();
        // Starts at 3 to skip the fixed rows. Only contact rows hold ContactDB items.
        for (int i = 3; i < bookList().getCount(); i++) {
            names.add(((ContactDB) bookList().getItemAtPosition(i)).name);
        }
        return names;
    }

    @Test
    public void aContactRowOpensItsDetailsFilledByTheServer() {
        ContactDetailActivity detail = openFromBook("李娜");
        assertEquals("李娜", text(detail.name));
        assertEquals("D1002", text(detail.login));
        assertEquals("心内科", text(detail.dept));
        assertEquals("13800000002", text(detail.mobile));
        assertEquals("0571-87000002", text(detail.tel));
        assertEquals(View.VISIBLE, detail.actionButton.getVisibility());
        assertEquals(View.GONE, detail.register.getVisibility());
    }

    @Test
    public void phoneAndSmsButtonsUseTheLandlineAndTheMobile() {
        ContactDetailActivity detail = openFromBook("李娜");
        Intent intent = click(detail, R.id.detail_call_tel);
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:0571-87000002", intent.getDataString());
        assertEquals("smsto:0571-87000002", click(detail, R.id.detail_sms_tel).getDataString());
        assertEquals("tel:13800000002", click(detail, R.id.detail_call_mobile).getDataString());
        intent = click(detail, R.id.detail_sms_mobile);
        assertEquals(Intent.ACTION_SENDTO, intent.getAction());
        assertEquals("smsto:13800000002", intent.getDataString());
    }

    @Test
    public void aBlankLandlineShowsNoDataAndIsNeitherCalledNorTexted() {
        // In the server data this id has a blank landline, while its mobile is set.
        ContactDetailActivity detail = openById(1102);
        assertEquals("暂无数据", text(detail.tel));
        assertNull(click(detail, R.id.detail_call_tel));
        assertNull(click(detail, R.id.detail_sms_tel));
        assertEquals("tel:13800001102", click(detail, R.id.detail_call_mobile).getDataString());
    }

    @Test
    public void numbersTappedBeforeTheDetailsArriveOpenNothing() {
        signIn("zhangwei", "1001");
        // The server is stopped before the screen is built, so the details never arrive and both
        // numbers are still empty when tapped.
        server.stop();
        Intent intent = new Intent(app, ContactDetailActivity.class).putExtra("type", 1).putExtra("id", 1102L);
        ContactDetailActivity detail = Robolectric.buildActivity(ContactDetailActivity.class, intent).setup().get();
        assertNull(click(detail, R.id.detail_call_tel));
        assertNull(click(detail, R.id.detail_sms_mobile));
    }

    @Test
    public void anUnregisteredColleagueIsInvitedBySms() {
        ContactDetailActivity detail = openById(1101);
        assertEquals(View.VISIBLE, detail.register.getVisibility());
        assertEquals(View.GONE, detail.actionButton.getVisibility());
        // An unregistered colleague gets the register button in place of the action button, and it
        // texts the landline with a ready-made body.
        Intent sms = click(detail, R.id.detail_register);
        assertEquals("smsto:0571-87001101", sms.getDataString());
        assertEquals("我正在使用医生助手，快来注册吧！", sms.getStringExtra("sms_body"));
    }

    @Test
    public void addingADoctorShowsHimInTheBookAfterTheSync() {
        signIn("zhangwei", "1001");
        book = Robolectric.buildActivity(ContactsMainActivity.class).setup();
        // 5 rows are the three fixed rows plus two contacts. After the add, the count must reach
        // 6.
        await(() -> bookList().getCount() == 5);
        book.pause();
        ContactDetailActivity detail = openById(1004);
        // The send button stays hidden because this doctor is not yet one of the signed-in
        // doctor's contacts.
        assertEquals(View.GONE, detail.send.getVisibility());

        detail.actionButton.performClick();
        await(detail::isFinishing);
        // The add path finishes with result code 1002, unlike the 1001 of the delete path below.
        assertEquals(1002, shadowOf(detail).getResultCode());
        syncAndReturnToBook(detail);
        await(() -> bookList().getCount() == 6);
        assertEquals(List.of("李娜", "刘洋", "王强"), bookNames());
        book.pause();
    }

    @Test
    public void deletingAContactAfterConfirmingRemovesItFromTheBookAndTheDatabase() {
        ContactDetailActivity detail = openFromBook("李娜");
        detail.actionButton.performClick();
        // Delete asks first. The confirmation dialog must be showing and must name the contact.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.edit_dialog_message)).getText().toString().contains("李娜"));
        dialog.findViewById(R.id.edit_dialog_submit).performClick();
        await(detail::isFinishing);
        assertEquals(1001, shadowOf(detail).getResultCode());

        syncAndReturnToBook(detail);
        // 4 rows leave one contact after the fixed rows, and the local database for this login
        // must hold the same single row.
        await(() -> bookList().getCount() == 4);
        assertEquals(List.of("王强"), bookNames());
        assertEquals(1, ContactDB.queryByLoginName(app, "zhangwei").size());
        book.pause();
    }

    @Test
    public void sendOpensTheChatWithTheContact() {
        ContactDetailActivity detail = openFromBook("李娜");
        Intent chat = click(detail, R.id.detail_send);
        assertEquals(NewsInstantMessagingTalkActivity.class.getName(), chat.getComponent().getClassName());
        // The chat target is the contact's id as a long. A default of 0 would show that no extra
        // was set.
        assertEquals(1002L, chat.getLongExtra("target", 0));
        assertEquals("李娜", chat.getStringExtra("name"));
    }
}
