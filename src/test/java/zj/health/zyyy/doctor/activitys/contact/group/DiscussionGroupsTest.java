/*
 * Exercises the discussion-group screens against the test server, reaching each one the way a user
 * does. Fixed row 1 of the contact book opens the group list, a group row opens its chat, and the
 * chat's title-bar buttons open the member list and the member picker. Each new screen is built by
 * Robolectric from the intent the previous one recorded, and the test waits for its list to fill
 * from the server. rows turns whatever model each list holds into one string, so groups, contacts
 * and chat messages can all be compared as plain lists.
 */
package zj.health.zyyy.doctor.activitys.contact.group;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.ContactsMainActivity;
import zj.health.zyyy.doctor.activitys.news.model.InstantMessagingModel;
import zj.health.zyyy.doctor.model.ListItemContactModel;
import zj.health.zyyy.doctor.model.ListItemGroupModel;

@RunWith(RobolectricTestRunner.class)
public class DiscussionGroupsTest extends ServerTest {

    /** The contact book's fixed row 1 opens the discussion groups, which load from the server. */
    private ActivityController<GroupListActivity> openGroupList() {
        signIn("zhangwei", "1001");
        ContactsMainActivity contacts = Robolectric.buildActivity(ContactsMainActivity.class).setup().get();
        ListView rows = (ListView) contacts.findViewById(R.id.listview);
        await(() -> rows.getCount() > 3);
        // No row view is passed. Only the position (fixed row 1) and the id are used.
        rows.performItemClick(null, 1, 1);
        ActivityController<GroupListActivity> list = Robolectric.buildActivity(GroupListActivity.class,
                shadowOf(contacts).getNextStartedActivity()).setup();
        await(() -> list.get().listView.getCount() > 0);
        return list;
    }

    private static List<String> rows(ListView listView) {
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < listView.getCount(); i++) {
            Object item = listView.getItemAtPosition(i);
            // Groups become "name/count" and contacts their name. Any other item is cast to a chat
            // message, so an unexpected type throws ClassCastException.
            rows.add(item instanceof ListItemGroupModel ? ((ListItemGroupModel) item).name + "/" + ((ListItemGroupModel) item).count
                    : item instanceof ListItemContactModel ? ((ListItemContactModel) item).name
                    : ((InstantMessagingModel) item).senderName + ":" + ((InstantMessagingModel) item).content);
        }
        return rows;
    }

    /** Taps a group row and opens the chat it starts. */
    private GroupMessageActivity openChat(GroupListActivity list, int row) {
        list.listView.performItemClick(null, row, row);
        GroupMessageActivity chat = Robolectric.buildActivity(GroupMessageActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        ListView messages = (ListView) chat.findViewById(R.id.listview);
        // The chat is ready once its adapter is set. Messages are checked by the caller.
        await(() -> messages.getAdapter() != null);
        return chat;
    }

    private GroupListAddActivity openCreate(GroupListActivity list) {
        list.createButton.performClick();
        GroupListAddActivity add = Robolectric.buildActivity(GroupListAddActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // The picker is ready once at least one candidate has loaded.
        await(() -> add.listView.getCount() > 0);
        return add;
    }

    @Test
    public void listsTheGroupsTheDoctorIsIn() {
        assertEquals(List.of("心内科病例讨论组/3"), rows(openGroupList().get().listView));
    }

    @Test
    public void createsAGroupOfThePickedContactsAndReloadsTheOpenList() {
        ActivityController<GroupListActivity> open = openGroupList();
        GroupListAddActivity add = openCreate(open.get());
        assertEquals(List.of("李娜", "王强"), rows(add.listView));
        add.nameEditText.setText("心衰随访组");
        // One candidate is picked. With that pick, the new group is expected to report a count of
        // 2.
        add.listView.performItemClick(add.listView.getChildAt(0), 0, 0);
        add.submitButton.performClick();
        await(add::isFinishing);

        // The list below is brought back (not stacked anew) and reloads.
        Intent back = shadowOf(add).getNextStartedActivity();
        // The flags must match exactly, so any extra flag on the returning intent fails the test.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
        // The intent is delivered to the already built list instead of a new one, the way
        // CLEAR_TOP with SINGLE_TOP reuses it.
        GroupListActivity list = open.newIntent(back).get();
        // 2 rows are the existing group plus the new one, which is expected at row 1.
        await(() -> list.listView.getCount() == 2);
        assertEquals("心衰随访组/2", rows(list.listView).get(1));
    }

    @Test
    public void anEmptyOrTooLongGroupNameIsRefusedBeforeSending() throws Exception {
        GroupListAddActivity add = openCreate(openGroupList().get());
        add.listView.performItemClick(add.listView.getChildAt(0), 0, 0);
        // The second name is 15 characters, one over the 14 limit.
        for (String name : new String[] {"", "一二三四五六七八九十一二三四五"}) {
            add.nameEditText.setText(name);
            // Idling runs any main-thread work that setText queued before the submit click reads
            // the field.
            shadowOf(Looper.getMainLooper()).idle();
            add.submitButton.performClick();
            // Both names are expected to produce this same toast.
            assertEquals("名称不能超过14个字", ShadowToast.getTextOfLatestToast());
            // The toast is cleared so the next loop reads only its own toast.
            ShadowToast.reset();
        }
        // Neither attempt may have reached the group-creation api.
        for (JSONObject call : server.received()) {
            assertEquals(false, "api.contact.discussion.add".equals(call.getString("api_name")));
        }
    }

    @Test
    public void aGroupRowOpensItsChatAndFromThereItsMembers() {
        GroupMessageActivity chat = openChat(openGroupList().get(), 0);
        assertEquals(List.of("李娜:这个病例大家看一下，明天讨论。", "王强:收到，我准备一下神经科的意见。"),
                rows((ListView) chat.findViewById(R.id.listview)));

        chat.findViewById(R.id.right_small).performClick();
        GroupListUserActivity members = Robolectric.buildActivity(GroupListUserActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        await(() -> members.listView.getCount() > 0);
        assertEquals(List.of("张伟", "李娜", "王强"), rows(members.listView));
    }

    @Test
    public void addedMembersJoinTheGroupAndItsCount() throws Exception {
        // A second group is added to the server data before the list opens, so it becomes row 1
        // with two members.
        server.data().groups.put(new JSONObject("{\"id\":3002,\"name\":\"院感质控小组\",\"members\":[1001,1004]}"));
        ActivityController<GroupListActivity> list = openGroupList();
        GroupMessageActivity chat = openChat(list.get(), 1);
        chat.findViewById(R.id.right_large).performClick();
        GroupListAddUserActivity add = Robolectric.buildActivity(GroupListAddUserActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        await(() -> add.listView.getCount() > 0);
        assertEquals(List.of("李娜", "王强"), rows(add.listView));
        // The second candidate is picked. The group's count must then go from 2 to 3.
        add.listView.performItemClick(add.listView.getChildAt(1), 1, 1);
        add.submitButton.performClick();
        await(add::isFinishing);

        // Pausing and resuming the list makes it show the new count.
        list.pause().resume();
        assertEquals("院感质控小组/3", rows(list.get().listView).get(1));
        // The member list is opened again from the same chat and must now include the added
        // member.
        chat.findViewById(R.id.right_small).performClick();
        GroupListUserActivity members = Robolectric.buildActivity(GroupListUserActivity.class,
                shadowOf(chat).getNextStartedActivity()).setup().get();
        await(() -> members.listView.getCount() == 3);
        assertEquals(List.of("张伟", "刘洋", "王强"), rows(members.listView));
    }
}
