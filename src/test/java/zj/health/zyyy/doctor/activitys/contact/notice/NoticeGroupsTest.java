/*
 * Exercises the notice-group screens against the test server. Fixed row 0 of the contact book
 * opens the group list, a row opens its member screen, and that screen's title-bar panel holds
 * rename, delete, member add and removal, and message and SMS sending. Names and message text are
 * typed into EditDialog through submitDialog, and panel opens the panel before pressing one of its
 * buttons. The test idles the main looper first so shown dialogs and panels exist. Results from
 * the picker screens are handed back with receiveResult, then the list is paused and resumed to
 * check its counts.
 */
package zj.health.zyyy.doctor.activitys.contact.notice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.ContactsMainActivity;
import zj.health.zyyy.doctor.model.ListItemContactModel;
import zj.health.zyyy.doctor.model.ListItemGroupModel;
import zj.health.zyyy.doctor.server.HospitalData;

@RunWith(RobolectricTestRunner.class)
public class NoticeGroupsTest extends ServerTest {

    /** The contact book's fixed row 0 opens the notice groups, which load from the server. */
    private ActivityController<NoticeListActivity> openNoticeList() {
        // The default doctor used by most tests. One test signs in as another doctor with eleven
        // groups.
        return openNoticeList("zhangwei", "1001");
    }

    private ActivityController<NoticeListActivity> openNoticeList(String loginName, String userId) {
        signIn(loginName, userId);
        ContactsMainActivity contacts = Robolectric.buildActivity(ContactsMainActivity.class).setup().get();
        ListView rows = (ListView) contacts.findViewById(R.id.listview);
        // At least 3 is enough because only fixed row 0 is tapped. Another doctor may have no
        // contact rows.
        await(() -> rows.getCount() >= 3);
        rows.performItemClick(null, 0, 0);
        Intent intent = shadowOf(contacts).getNextStartedActivity();
        ActivityController<NoticeListActivity> list = Robolectric.buildActivity(NoticeListActivity.class, intent).setup();
        await(() -> list.get().listView.getCount() > 0);
        return list;
    }

    private static List<String> rows(ListView listView) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < listView.getCount(); i++) {
            Object item = listView.getItemAtPosition(i);
            // Anything that is not a group is cast to a contact, so another type throws
            // ClassCastException.
            rows.add(item instanceof ListItemGroupModel ? ((ListItemGroupModel) item).name + "/" + ((ListItemGroupModel) item).count
                    : ((ListItemContactModel) item).name);
        }
        return rows;
    }

    /** Opens the members of the list's row, as a tap does. */
    private NoticeListUserActivity openMembers(NoticeListActivity list, int row) {
        list.listView.performItemClick(null, row, row);
        Intent intent = shadowOf(list).getNextStartedActivity();
        NoticeListUserActivity members = Robolectric.buildActivity(NoticeListUserActivity.class, intent).setup().get();
        // The member screen counts as open once its adapter is set, even for a group with no
        // members.
        await(() -> members.listView.getAdapter() != null);
        return members;
    }

    /** Types into the showing EditDialog and presses its submit button, a frame after the last tap. */
    private static void submitDialog(String text) {
        // The dialog is shown by the previous tap, so the looper is idled first. Otherwise
        // getLatestDialog could still return an older dialog.
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_dialog_input)).setText(text);
        dialog.findViewById(R.id.edit_dialog_submit).performClick();
    }

    private void panel(Activity members, int button) {
        // right_small opens the panel. Idling lets it show before the button inside it is clicked.
        members.findViewById(R.id.right_small).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        members.findViewById(button).performClick();
    }

    private int calls(String api) throws Exception {
        int n = 0;
        for (JSONObject call : server.received()) {
            // getString throws if a call has no api_name, which is why this method and its callers
            // declare Exception.
            n += api.equals(call.getString("api_name")) ? 1 : 0;
        }
        return n;
    }

    @Test
    public void listsTheDoctorsNoticeGroupsAndCreatesOne() throws Exception {
        NoticeListActivity list = openNoticeList().get();
        assertEquals(List.of("心内科值班通知/2", "科室主任群/1"), rows(list.listView));

        list.createButton.performClick();
        submitDialog("急诊会诊通知");
        await(() -> list.listView.getCount() == 3);
        // The new group is added as row 2 with no members, so its count is 0.
        assertEquals("急诊会诊通知/0", rows(list.listView).get(2));
    }

    @Test
    public void anEmptyOrTooLongNameIsRefusedBeforeSending() throws Exception {
        NoticeListActivity list = openNoticeList().get();
        list.createButton.performClick();
        submitDialog("");
        assertEquals("请输入名称", ShadowToast.getTextOfLatestToast());
        submitDialog("一二三四五六七八九十一二三四五");
        // The empty name and the 15-character name each get their own toast, and neither sends a
        // create request.
        assertEquals("名称不能超过14个字", ShadowToast.getTextOfLatestToast());
        assertEquals(0, calls("api.contact.group.add"));
    }

    @Test
    public void aGroupRowShowsItsMembers() throws Exception {
        NoticeListUserActivity members = openMembers(openNoticeList().get(), 0);
        assertEquals("心内科值班通知", ((TextView) members.findViewById(R.id.title)).getText().toString());
        assertEquals(List.of("李娜", "王强"), rows(members.listView));
        // Loading the members is the last request made, and it must carry row 0's group id.
        assertEquals(2001, server.received().get(server.received().size() - 1).getJSONObject("params").getLong("group_id"));
    }

    @Test
    public void renamingShowsTheNewNameHereAndInTheList() {
        ActivityController<NoticeListActivity> list = openNoticeList();
        NoticeListUserActivity members = openMembers(list.get(), 1);
        panel(members, R.id.panel_rename);
        submitDialog("主任群");
        // The member screen's title updates first. The list shows the new name only after it
        // resumes.
        await(() -> "主任群".equals(((TextView) members.findViewById(R.id.title)).getText().toString()));
        list.pause().resume();
        assertEquals("主任群/1", rows(list.get().listView).get(1));
    }

    @Test
    public void deletingReturnsToTheListWithoutTheGroup() {
        ActivityController<NoticeListActivity> list = openNoticeList();
        NoticeListUserActivity members = openMembers(list.get(), 0);
        panel(members, R.id.panel_delete);
        // peek leaves the intent in place, so the next line can still consume it.
        await(() -> shadowOf(members).peekNextStartedActivity() != null);
        // The deletion's intent is delivered to the existing list, which must then have dropped
        // the group.
        list.newIntent(shadowOf(members).getNextStartedActivity());
        assertEquals(List.of("科室主任群/1"), rows(list.get().listView));
    }

    @Test
    public void addedMembersShowInTheMemberListAndTheCount() {
        ActivityController<NoticeListActivity> list = openNoticeList();
        NoticeListUserActivity members = openMembers(list.get(), 1);
        panel(members, R.id.panel_add);
        Intent pick = shadowOf(members).getNextStartedActivity();
        NoticeListAddUserActivity add = Robolectric.buildActivity(NoticeListAddUserActivity.class, pick).setup().get();
        await(() -> add.listView.getCount() > 0);
        // Only one contact is offered, since the group's one member is already left out.
        assertEquals(List.of("李娜"), rows(add.listView));
        add.listView.performItemClick(add.listView.getChildAt(0), 0, 0);
        add.submitButton.performClick();
        await(add::isFinishing);

        // Robolectric does not pass results between separately built activities, so the picker's
        // result code is handed back by hand.
        shadowOf(members).receiveResult(pick, shadowOf(add).getResultCode(), null);
        await(() -> members.listView.getCount() == 2);
        list.pause().resume();
        assertEquals("科室主任群/2", rows(list.get().listView).get(1));
    }

    @Test
    public void removedMembersAreGone() {
        ActivityController<NoticeListActivity> list = openNoticeList();
        NoticeListUserActivity members = openMembers(list.get(), 0);
        panel(members, R.id.panel_delete_user);
        Intent pick = shadowOf(members).getNextStartedActivity();
        NoticeListDeleteUserActivity delete = Robolectric.buildActivity(NoticeListDeleteUserActivity.class, pick).setup().get();
        // Row 0 has two members, so both must be listed before the first is picked.
        await(() -> delete.listView.getCount() == 2);
        delete.listView.performItemClick(delete.listView.getChildAt(0), 0, 0);
        delete.submitButton.performClick();
        await(delete::isFinishing);

        shadowOf(members).receiveResult(pick, shadowOf(delete).getResultCode(), null);
        await(() -> members.listView.getCount() == 1);
        assertEquals(List.of("王强"), rows(members.listView));
        list.pause().resume();
        // The group's count drops from 2 to 1 once the list resumes.
        assertEquals("心内科值班通知/1", rows(list.get().listView).get(0));
    }

    @Test
    public void aMessageToAllMembersReachesEachOnesNewsSync() throws Exception {
        NoticeListUserActivity members = openMembers(openNoticeList().get(), 0);
        panel(members, R.id.panel_send_message);
        submitDialog("今晚加班，请准时到岗。");
        await(() -> "消息已发送".equals(ShadowToast.getTextOfLatestToast()));

        List<String> stored = new ArrayList<String>();
        for (JSONObject message : HospitalData.each(server.data().messages)) {
            if ("今晚加班，请准时到岗。".equals(message.optString("content"))) {
                stored.add(message.getString("type") + message.getJSONArray("to"));
            }
        }
        // The server is expected to store one type-2 entry addressed to both members, then one
        // type-5 entry per member, in that order.
        assertEquals(List.of("2[1002,1003]", "5[1002]", "5[1003]"), stored);
    }

    @Test
    public void elevenGroupsAllShowAndAMessageReachesAllThirteenMembers() throws Exception {
        NoticeListActivity list = openNoticeList("chenjing", "1005").get();
        // All eleven of this doctor's groups must be listed.
        assertEquals(11, list.listView.getCount());
        NoticeListUserActivity members = openMembers(list, 0);
        await(() -> members.listView.getCount() == 13);
        panel(members, R.id.panel_send_message);
        submitDialog("今晚全员演练。");
        await(() -> "消息已发送".equals(ShadowToast.getTextOfLatestToast()));
        // With 13 members the send stores 1 group entry plus 13 per-member entries, 14 in all. So
        // the group entry is the 14th from the end, and its recipient list must hold all 13.
        JSONObject sent = server.data().messages.getJSONObject(server.data().messages.length() - 14);
        assertEquals(13, sent.getJSONArray("to").length());
    }

    /** 2131427426 is the button that the view injector binds as 'message'. */
    @Test
    public void theMessageButtonSendsAnInAppMessage() throws Exception {
        // Only the success toast is checked, so this passes as long as the bound button reaches
        // the message dialog.
        NoticeListUserActivity members = openMembers(openNoticeList().get(), 0);
        panel(members, 2131427426);
        submitDialog("明早交班。");
        await(() -> "消息已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anSmsToAllMembersGoesWithTheirPhones() throws Exception {
        NoticeListUserActivity members = openMembers(openNoticeList().get(), 0);
        panel(members, R.id.panel_send_sms);
        submitDialog("明早七点查房。");
        await(() -> "短信已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The SMS batch is the last request. Its first receiver must carry the first member's
        // mobile number.
        JSONObject sms = server.received().get(server.received().size() - 1);
        assertEquals("api.msg.send.msg.more.user", sms.getString("api_name"));
        assertEquals("13800000002", sms.getJSONObject("params").getJSONArray("receiver_model").getJSONObject(0).getString("user_phone"));
    }

    @Test
    public void aGroupWithoutMembersSendsNothing() throws Exception {
        NoticeListActivity list = openNoticeList().get();
        list.createButton.performClick();
        // A new group has no members, which makes it row 2 of three.
        submitDialog("空组");
        await(() -> list.listView.getCount() == 3);
        NoticeListUserActivity members = openMembers(list, 2);
        panel(members, R.id.panel_send_message);
        assertEquals("该组还没有成员", ShadowToast.getTextOfLatestToast());
        // An empty group gets a toast and no send dialog. The latest dialog, the one used to
        // create the group, must no longer be showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
