/*
 * Exercises the doctor-side messaging screens against the test server: the overview of discussion
 * groups, sent group messages, notices and one row per conversation, each detail screen, single
 * chats with text and images, deletion, and the background SyncService. Screens are built through
 * start so that leaveTheBus can pause them after each test, and sync services are run by hand from
 * the intents the app started. Rows are compared as flattened strings made by row and texts, and
 * requests are checked through count and lastParams. The sync tests sign in as a second doctor, or
 * add messages to server.data(), to see what reaches the other side.
 */
package zj.health.zyyy.doctor.activitys.news;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.AppContext;
import zj.health.zyyy.doctor.ImagesActivity;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.HomeActivity;
import zj.health.zyyy.doctor.activitys.NewsMianActivity;
import zj.health.zyyy.doctor.activitys.contact.group.GroupMessageActivity;
import zj.health.zyyy.doctor.activitys.news.model.InstantMessagingModel;
import zj.health.zyyy.doctor.db.DiscussionGroupDB;
import zj.health.zyyy.doctor.db.InstantMessagingDB;
import zj.health.zyyy.doctor.db.MessagesSentDB;
import zj.health.zyyy.doctor.db.NoticeDB;
import zj.health.zyyy.doctor.services.SyncService;

@RunWith(RobolectricTestRunner.class)
public class NewsTest extends ServerTest {

    /**
     * Every activity and service built here is kept so the teardown can release it.
     */
    private final List<ActivityController<?>> opened = new ArrayList<ActivityController<?>>();
    private final List<ServiceController<?>> services = new ArrayList<ServiceController<?>>();

    /**
     * Runs after every test, including failed ones, so no listener from one test hears the next
     * test's syncs.
     */
    @After
    public void leaveTheBus() {
        // Paused screens and destroyed services leave the app's bus, which outlives each test, as
        // does the change flag.
        for (ActivityController<?> controller : opened) {
            controller.pause();
        }
        for (ServiceController<?> controller : services) {
            controller.destroy();
        }
        // Cleared because a test that pauses the overview may leave a change recorded in this
        // static flag.
        AppContext.newsChangePending = false;
    }

    private <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() resumes the screen, so it joins the bus and starts its own loads before this
        // returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller;
    }

    /** Starts the screen the app asked for last, checking its class. */
    private <T extends Activity> T startNext(Class<T> type) {
        // Consumes the app's most recent start request, so each call moves to the next screen the
        // app asked for.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent).get();
    }

    /** Home → 消息, with the overview's first sync stored and shown: 3 fixed rows + 2. */
    private ActivityController<NewsMianActivity> overview() {
        // The clicked home view must start the news overview, as the check after it confirms.
        start(HomeActivity.class, null).get().findViewById(2131427533).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsMianActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<NewsMianActivity> controller = start(NewsMianActivity.class, intent);
        ListView list = list(controller.get());
        // Waits for 5 rows, the 3 fixed entries plus 2 conversations, with every fixed entry
        // already showing a count of one, which only appears once the first sync has been stored
        // and counted.
        await(() -> list.getCount() == 5 && row(list, 0).endsWith("1条新消息|")
                && row(list, 1).endsWith("1条新消息|") && row(list, 2).endsWith("1条新消息|"));
        return controller;
    }

    private static ListView list(Activity activity) {
        return activity.findViewById(android.R.id.list);
    }

    /** The texts a row shows as the list's adapter draws it, "•" first while it is unread. */
    private static String row(ListView list, int position) {
        View row = list.getAdapter().getView(position, null, list);
        // The unread dot exists only in conversation-style rows; rows without it never get the
        // "•".
        View dot = row.findViewById(R.id.item_unread);
        return (dot != null && dot.getVisibility() == View.VISIBLE ? "•" : "") + texts(row);
    }

    /**
     * Collects every TextView's text depth-first, each followed by "|", and skips other views; a
     * row with title "A", an empty date and "B" gives "A||B|".
     */
    private static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder texts = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts.toString();
    }

    private static void longPressAndConfirm(ListView list, int position) {
        // Calls the long-click listener directly and requires it to report the event as handled
        // before confirming the dialog it opened.
        assertTrue(list.getOnItemLongClickListener().onItemLongClick(list, null, position, position));
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Runs the sync service with the intent the app started last. */
    private void runStartedSync() {
        Intent intent = null;
        // Drains every queued service start and keeps only the last intent; if the app started
        // none, the service is built with a null intent.
        for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
            intent = next;
        }
        // create() then startCommand runs the sync once; the controller is kept so the teardown
        // destroys it.
        services.add(Robolectric.buildService(SyncService.class, intent).create().startCommand(0, 1));
    }

    private int count(String apiName) {
        int count = 0;
        for (JSONObject call : server.received()) {
            count += apiName.equals(call.optString("api_name")) ? 1 : 0;
        }
        return count;
    }

    private JSONObject lastParams(String apiName) {
        // Returns an empty object when the API was never called, and the params of the latest call
        // otherwise.
        JSONObject last = new JSONObject();
        for (JSONObject call : server.received()) {
            if (apiName.equals(call.optString("api_name"))) {
                last = call.optJSONObject("params");
            }
        }
        return last;
    }

    /** The chat with target, once its history is shown (the loading dialog is gone). */
    private NewsInstantMessagingTalkActivity chat(long target, String name) {
        Intent intent = new Intent(app, NewsInstantMessagingTalkActivity.class).putExtra("target", target).putExtra("name", name);
        NewsInstantMessagingTalkActivity chat = start(NewsInstantMessagingTalkActivity.class, intent).get();
        // The loading dialog is captured right after start, so the wait ends when the history
        // request has answered.
        Dialog loading = ShadowDialog.getLatestDialog();
        await(() -> !loading.isShowing());
        return chat;
    }

    @Test
    public void overviewShowsTheCountsAndOneRowPerConversation() throws Exception {
        signIn("zhangwei", "1001");
        ListView list = list(overview().get());

        // The empty middle field is the fixed rows' date text, hence the double "|".
        assertEquals("•讨论组||您有1条新消息|", row(list, 0));
        assertEquals("•群发消息||您有1条新消息|", row(list, 1));
        assertEquals("•通知公告||您有1条新消息|", row(list, 2));
        // Newest first; the two messages with 李娜 make one row with the latest text and date.
        assertEquals("•系统消息|2024-06-09 13:13|系统将于今晚22点进行升级维护，请提前保存数据。|", row(list, 3));
        assertEquals("•李娜|2024-06-08 15:10|好的，我马上去看。|", row(list, 4));
        // The first sync sends time 0, asking for everything.
        assertEquals(0, lastParams("api.contact.message.list.syn").getLong("time"));
    }

    @Test
    public void countsThatComeBackAfterTheOverviewIsLeftAreDropped() {
        signIn("zhangwei", "1001");
        List<Runnable> queries = new ArrayList<Runnable>();
        // Collects each AsyncTask's work instead of running it, so the queries can finish while
        // the overview is still attached and their results be delivered only after it is removed.
        ShadowPausedAsyncTask.overrideExecutor(queries::add);
        FragmentManager fragments = start(NewsMianActivity.class, null).get().getSupportFragmentManager();
        assertFalse(queries.isEmpty());
        queries.forEach(Runnable::run);
        fragments.beginTransaction().remove(fragments.findFragmentById(R.id.news_main_content)).commit();
        fragments.executePendingTransactions();
        // Idling the main looper delivers those results to the removed fragment; the test passes
        // as long as that throws nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rowsOpenTheChatOrTheSystemMessageWhichTurnsRead() {
        signIn("zhangwei", "1001");
        ActivityController<NewsMianActivity> overview = overview();
        ListView list = list(overview.get());

        shadowOf(list).performItemClick(4);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsInstantMessagingTalkActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(1002L, chat.getLongExtra("target", 0));
        assertEquals("李娜", chat.getStringExtra("name"));

        // Opening the chat marks that conversation read.
        start(NewsInstantMessagingTalkActivity.class, chat);
        shadowOf(list).performItemClick(3);
        NewsSystemDetailActivity system = startNext(NewsSystemDetailActivity.class);
        assertEquals("系统将于今晚22点进行升级维护，请提前保存数据。", ((TextView) system.findViewById(R.id.content)).getText().toString());
        // Pause and resume make the overview reload from the database, after which neither row
        // carries the unread dot.
        overview.pause().resume();
        await(() -> row(list, 3).startsWith("系统消息|") && row(list, 4).startsWith("李娜|"));
    }

    @Test
    public void longPressDeletesTheConversationForThisDoctorOnly() throws Exception {
        signIn("zhangwei", "1001");
        ListView list = list(overview().get());

        longPressAndConfirm(list, 4);
        // The confirmed delete removes the conversation row, leaving 3 fixed rows plus 1.
        await(() -> list.getCount() == 4);

        // A long press must not also open the chat.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        JSONObject params = lastParams("api.contact.message.list.delete");
        assertEquals(1002, params.getLong("target"));
        // Type "1" names a single chat; discussion groups are deleted with "3" below.
        assertEquals("1", params.getString("type"));
        assertEquals(1, InstantMessagingDB.queryByLoginName(app, "zhangwei").size());
        // The deleting doctor's chat is empty even from the server, while the other doctor still
        // sees both messages.
        assertTrue(chat(1002, "李娜").messages.isEmpty());
        signIn("lina", "1002");
        assertEquals(2, chat(1001, "张伟").messages.size());
    }

    @Test
    public void deleteThatFailsKeepsTheRowAndShowsTheServersMessage() {
        signIn("zhangwei", "1001");
        ListView list = list(overview().get());
        // A session id the server does not know makes the delete fail with its session message.
        AppConfig.getInstance(app).put("session_id", "expired");

        longPressAndConfirm(list, 4);
        await(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));

        // On failure neither the row nor the two stored messages are removed.
        assertEquals(5, list.getCount());
        assertEquals(2, InstantMessagingDB.queryByLoginName(app, "zhangwei").size());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void chatShowsTheHistoryAndSendsTextThatReachesTheOtherDoctor() throws Exception {
        signIn("zhangwei", "1001");
        NewsInstantMessagingTalkActivity chat = chat(1002, "李娜");
        assertEquals(2, chat.messages.size());
        // The two history messages come back with viewType 0 and 3, one per side of the chat.
        assertEquals(0, chat.messages.get(0).viewType);
        assertEquals("张主任，3床病人的心电图结果出来了。", chat.messages.get(0).content);
        assertEquals(3, chat.messages.get(1).viewType);

        EditText input = chat.findViewById(R.id.talk_input);
        input.setText("  ");
        // Blank input is not sent; the single send request counted below comes from the second
        // click.
        chat.findViewById(R.id.talk_send).performClick();
        input.setText("三床复查的心电图已经上传，请您下午看一下");
        chat.findViewById(R.id.talk_send).performClick();
        await(() -> chat.messages.size() == 3);

        assertEquals(1, count("api.contact.single.send"));
        assertEquals("三床复查的心电图已经上传，请您下午看一下", chat.messages.get(2).content);
        View row = chat.adapter.getView(2, null, chat.listView);
        assertTrue(texts(row).contains("三床复查的心电图已经上传，请您下午看一下"));
        // The long text wraps inside the row, beside the avatar.
        row.measure(View.MeasureSpec.makeMeasureSpec(chat.listView.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Native graphics mode lets the row be measured at the list's real width, so the layout
        // check below sees real bounds.
        row.layout(0, 0, row.getMeasuredWidth(), row.getMeasuredHeight());
        View bubble = (View) row.findViewById(R.id.answer_text).getParent();
        // The bubble must stay inside the row and end left of the avatar, so long text wraps
        // instead of pushing the avatar out.
        assertTrue(bubble.getLeft() >= 0 && bubble.getRight() <= row.findViewById(R.id.answer_ico).getLeft());
        assertEquals("", input.getText().toString());

        signIn("lina", "1002");
        // Signing in as the other doctor before the sync stores the message under that login.
        SyncService.startNewsSync(app);
        runStartedSync();
        await(() -> !InstantMessagingDB.queryByLoginName(app, "lina").isEmpty());
        InstantMessagingDB fromZhang = (InstantMessagingDB) InstantMessagingDB.queryByLoginName(app, "lina").get(0);
        assertEquals(1001, fromZhang.target);
        assertEquals("三床复查的心电图已经上传，请您下午看一下", fromZhang.content);
        // The received message is stored with enable "1", the value the detail screens in this
        // file turn to "0" when read.
        assertEquals("1", fromZhang.enable);
    }

    @Test
    public void chatSendsAnImageThatOpensFullScreen() throws Exception {
        signIn("zhangwei", "1001");
        NewsInstantMessagingTalkActivity chat = chat(1002, "李娜");
        // Three known bytes let the test compare what the chat stored with what was picked.
        File picture = File.createTempFile("ecg", ".png");
        Files.write(picture.toPath(), new byte[] {1, 2, 3});

        chat.findViewById(R.id.talk_image).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        // The picker's answer is a file Uri, delivered as the result of the request the image
        // button made.
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        await(() -> chat.messages.size() == 3);

        InstantMessagingModel sent = chat.messages.get(2);
        assertEquals(4, sent.viewType);
        // The image message's content is a URL that must serve back the exact picked bytes.
        try (InputStream in = new URL(sent.content).openStream()) {
            assertArrayEquals(new byte[] {1, 2, 3}, in.readAllBytes());
        }
        chat.adapter.getView(2, null, chat.listView).findViewById(R.id.answer_image).performClick();
        ImagesActivity images = startNext(ImagesActivity.class);
        // The title reads as current/total, so one image gives "1/1".
        assertEquals("1/1", ((TextView) images.findViewById(R.id.title)).getText().toString());
        assertEquals(1, ((android.support.v4.view.ViewPager) images.findViewById(R.id.pager)).getAdapter().getCount());

        ImagesActivity none = start(ImagesActivity.class, new Intent(app, ImagesActivity.class)).get();
        // Without any extras the viewer has no images and shows "1/0".
        assertEquals("1/0", ((TextView) none.findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void discussionListOpensTheGroupChatAndDeletesTheGroup() throws Exception {
        signIn("zhangwei", "1001");
        // Row 0 of the overview is the discussion group entry.
        shadowOf(list(overview().get())).performItemClick(0);
        NewsDiscussionGroupListActivity groups = startNext(NewsDiscussionGroupListActivity.class);
        ListView list = list(groups);
        assertEquals(1, list.getCount());
        assertTrue(row(list, 0).contains("心内科病例讨论组|2024-06-08 18:03|收到，我准备一下神经科的意见。|"));

        shadowOf(list).performItemClick(0);
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(GroupMessageActivity.class.getName(), chat.getComponent().getClassName());
        // The group chat is opened with the group's id 3001.
        assertEquals(3001L, chat.getLongExtra("id", 0));

        longPressAndConfirm(list, 0);
        await(() -> list.getCount() == 0);
        assertEquals("3", lastParams("api.contact.message.list.delete").getString("type"));
        // Deleting the group sends type "3" and removes it from this doctor's local store.
        assertTrue(DiscussionGroupDB.queryByLoginName(app, "zhangwei").isEmpty());
    }

    @Test
    public void sentMessageDetailShowsTheReceiversAndTurnsRead() throws Exception {
        signIn("zhangwei", "1001");
        shadowOf(list(overview().get())).performItemClick(1);
        ListView list = list(startNext(NewsMessagesListActivity.class));
        // The sent-message list joins receivers with commas, while the detail below joins them
        // with semicolons.
        assertTrue(row(list, 0).contains("李娜,王强|"));

        shadowOf(list).performItemClick(0);
        NewsMessagesDetailActivity detail = startNext(NewsMessagesDetailActivity.class);
        // The detail loads its receivers from the server, so the wait needs both the request and
        // the names shown.
        await(() -> count("api.contact.group.message.detail") == 1
                && "李娜;王强;".equals(((TextView) detail.findViewById(R.id.accept_names)).getText().toString()));

        assertEquals(5003, lastParams("api.contact.group.message.detail").getLong("target"));
        assertEquals("明天上午八点科室交班，请准时参加。", ((TextView) detail.findViewById(R.id.content)).getText().toString());
        assertEquals("2024-06-08 15:40", ((TextView) detail.findViewById(R.id.date)).getText().toString());
        // Opening the detail marks the stored sent message read, enable "0".
        assertEquals("0", ((MessagesSentDB) MessagesSentDB.queryByLoginName(app, "zhangwei").get(0)).enable);
    }

    @Test
    public void noticeDetailShowsItsPageAndTurnsRead() throws Exception {
        signIn("zhangwei", "1001");
        shadowOf(list(overview().get())).performItemClick(2);
        ListView list = list(startNext(NewsNoticeListActivity.class));
        // A notice row shows author and time with no unread dot.
        assertEquals("刘洋|2024-06-09 10:26|", row(list, 0));

        shadowOf(list).performItemClick(0);
        NewsNoticeDetailActivity detail = startNext(NewsNoticeDetailActivity.class);
        // The notice body is loaded into the WebView as a page URL, read here to check its text.
        String page = shadowOf(detail.webview).getLastLoadedUrl();
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), "UTF-8").contains("本周五下午两点开展院感培训"));
        }
        assertEquals("刘洋", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        // Opening the notice marks it read in the local store.
        assertEquals("0", ((NoticeDB) NoticeDB.listByLoginName(app, "zhangwei").get(0)).enable);
    }

    @Test
    public void backgroundSyncStoresNewMessagesUnreadAndRefreshesTheOpenOverview() throws Exception {
        signIn("zhangwei", "1001");
        ActivityController<NewsMianActivity> overview = overview();
        ListView list = list(overview.get());
        // 李娜 writes again, and again while the chat with her is open.
        server.data().messages.put(new JSONObject("{id:5100,type:'1',from:1002,to:[1001],msg_type:'1',content:'心电图正常'}")
                .put("time", System.currentTimeMillis()));
        // The new message is newest, so the conversation with 1002 moves to row 3 and shows
        // unread.
        SyncService.startNewsSync(app);
        runStartedSync();
        await(() -> row(list, 3).contains("心电图正常"));
        assertTrue(row(list, 3).startsWith("•李娜|"));

        server.data().messages.put(new JSONObject("{id:5101,type:'1',from:1002,to:[1001],msg_type:'1',content:'收到'}")
                .put("time", System.currentTimeMillis() + 1));
        // A sync for one target is treated as coming from the open chat, so the row updates but
        // stays read.
        SyncService.startNewsSyncForTarget(app, 1002L);
        runStartedSync();
        await(() -> row(list, 3).contains("收到"));
        // No dot: messages arriving for that target are stored as read.
        assertTrue(row(list, 3).startsWith("李娜|"));

        // A change nobody heard is remembered, and the overview syncs when it comes back.
        overview.pause();
        server.data().messages.put(new JSONObject("{id:5102,type:'1',from:1003,to:[1001],msg_type:'1',content:'会诊已安排'}")
                .put("time", System.currentTimeMillis() + 2));
        // A sync of type "1" while the overview is paused finds no listener, so the change is
        // recorded in newsChangePending instead.
        SyncService.startNewsSyncOfType(app, "1");
        runStartedSync();
        await(() -> AppContext.newsChangePending);
        // The type given to the service reaches the server as the sync's type param.
        assertEquals("1", lastParams("api.contact.message.list.syn").getString("type"));
        overview.resume();
        // Resuming clears the flag at once and starts a sync, which runStartedSync then runs.
        assertFalse(AppContext.newsChangePending);
        runStartedSync();
        // The third sender's message is now newest, so it takes row 3 and is unread.
        await(() -> row(list, 3).startsWith("•王强|") && row(list, 3).contains("会诊已安排"));
    }
}
