/*
 * Exercises the meeting screens against the test server: the list of one's meetings, the create
 * forms with their time and member pickers, both member pickers, and the details screen that
 * starts or joins a meeting through the bundled meeting SDK. Forms are filled through their views,
 * dialogs and activity results are driven through Robolectric shadows, and each request is checked
 * through server.received(). Before every test the SDK's self-referencing singletons are cleared
 * by reflection, so no listener or meeting state carries over. The details tests also need a faked
 * OpenGL ES level, set by glEs2, before the activity is built.
 */
package zj.health.zyyy.doctor.activitys.managemeeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.belrozo.videobox.mainboard.Mainboard;
import com.belrozo.videobox.ptapp.PTApp;
import com.belrozo.videobox.ptapp.PTUI;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import us.zoom.sdk.MeetingService;
import us.zoom.sdk.ZoomSDK;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.managemeeting.model.ListItemManageMeetingMenbersModel;
import zj.health.zyyy.doctor.util.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class MeetingTest extends ServerTest {

    @Before
    public void resetMeetingSdk() throws Exception {
        // The SDK keeps its singletons for the life of the process; each test starts without them.
        for (Class<?> c : new Class<?>[] {ZoomSDK.class, PTUI.class, PTApp.class, Mainboard.class}) {
            // Only fields whose type is the class itself are cleared, and f.set(null, null) writes
            // them as statics; any other static state in these classes stays.
            for (Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /**
     * Setting the text fires the views' text watchers, which is how the form's submit state and
     * the list filter react.
     */
    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The click must open a TimePickerDialog as the latest dialog; pressing the positive button
     * delivers hour and minute to the form just as a user would.
     */
    private static void pickTime(Activity activity, int row, int hour, int minute) {
        activity.findViewById(row).performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void clickRow(ListView list, int position) {
        // Builds the row view on demand so a position that is off screen can still be clicked.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static boolean checked(ListView list, int position) {
        // Reads the tick from a freshly drawn row, so it reflects the adapter's data rather than
        // an old view.
        return ((RadioButton) list.getAdapter().getView(position, null, list).findViewById(R.id.check)).isChecked();
    }

    private JSONObject lastParams() throws Exception {
        // Takes the newest request, so it must be called right after the action whose params are
        // checked.
        List<JSONObject> received = server.received();
        return received.get(received.size() - 1).getJSONObject("params");
    }

    private static ListItemManageMeetingMenbersModel doctor(long id, String name) throws Exception {
        // The model is built from the same JSON shape the server returns, id plus name, so it
        // travels in choice_users like a real pick.
        return new ListItemManageMeetingMenbersModel(new JSONObject().put("id", id).put("name", name));
    }

    private ManageMeetingDetailsActivity details(int meetId) {
        // meet_id is put as an int; the list test reads it back with getIntExtra.
        Intent intent = new Intent(app, ManageMeetingDetailsActivity.class).putExtra("meet_id", meetId);
        return Robolectric.buildActivity(ManageMeetingDetailsActivity.class, intent).setup().get();
    }

    /** Robolectric reports no OpenGL ES, which the details screen takes for a device the SDK cannot run on. */
    private void glEs2() {
        ConfigurationInfo info = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in its upper 16 bits, so 0x20000 reports version
        // 2.0.
        info.reqGlEsVersion = 0x20000;
        // Must run before details(...) builds the activity, since the device check happens when
        // the screen loads.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(info);
    }

    @Test
    public void listShowsMyMeetingsFiltersByTitleAndOpensOne() throws Exception {
        signIn("zhangwei", "1001");
        ManageMeetingListActivity activity = Robolectric.buildActivity(ManageMeetingListActivity.class).setup().get();
        // The adapter is only created once the first list response arrives.
        await(() -> activity.adapter != null);
        assertEquals("api.meet.find.list", server.received().get(0).getString("api_name"));
        assertEquals("1001", lastParams().getString("user_id"));
        assertEquals(2, activity.adapter.getCount());
        assertEquals("心内科病例讨论会", activity.adapter.getItem(0).title);

        type(activity, R.id.title_search, "周例");
        // "周例" matches one of the two titles and is filtered on the device: the server still holds
        // a single request until the refresh below.
        await(() -> activity.adapter.getCount() == 1);
        ListView list = activity.listview.getRefreshableView();
        clickRow(list, 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManageMeetingDetailsActivity.class.getName(), next.getComponent().getClassName());
        // Position 0 of the filtered list is meeting 7002, so the click follows the filter, not
        // the unfiltered order.
        assertEquals(7002, next.getIntExtra("meet_id", 0));

        activity.listview.setRefreshing();
        // A pull-to-refresh sends the list request again, making the second received request.
        await(() -> server.received().size() == 2);
        activity.findViewById(R.id.add).performClick();
        assertEquals(ManageMeetingAddActivity2.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void createSendsTheFormAndOpensTheNewMeeting() throws Exception {
        signIn("zhangwei", "1001");
        ManageMeetingAddActivity2 activity = Robolectric.buildActivity(ManageMeetingAddActivity2.class).setup().get();
        View submit = activity.findViewById(R.id.activity_meeting_add_submit);
        // Submit stays disabled until title and content are set; the end time starts filled, so
        // clearing it disables submit again.
        assertFalse(submit.isEnabled());
        type(activity, R.id.activity_meeting_add_title, "术前讨论");
        type(activity, R.id.activity_meeting_add_content, "明日手术安排");
        assertTrue(submit.isEnabled());
        type(activity, R.id.activity_meeting_add_endtime, "");
        assertFalse(submit.isEnabled());
        pickTime(activity, R.id.activity_meeting_add_startime_common_ll, 9, 0);
        pickTime(activity, R.id.activity_meeting_add_endtime_common_ll, 10, 30);
        // Picking both times fills the end again and re-enables submit.
        assertTrue(submit.isEnabled());

        activity.findViewById(R.id.activity_meeting_add_menber_common_ll).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(ManageMeetingAddMenbersActivity2.class.getName(), pick.getComponent().getClassName());
        ArrayList<ListItemManageMeetingMenbersModel> chosen = new ArrayList<>();
        chosen.add(doctor(1002, "李娜"));
        chosen.add(doctor(1003, "王强"));
        // The picker's result comes back as a list of parcelable models under choice_users, the
        // same key the picker screens return.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("choice_users", chosen));
        submit.performClick();
        // Peeking waits for the next screen without consuming it, so it can still be read below.
        await(() -> shadowOf(app).peekNextStartedActivity() != null);

        JSONObject params = lastParams();
        assertEquals("api.meet.create", server.received().get(0).getString("api_name"));
        assertEquals("1001", params.getString("framer_id"));
        // The start time is today's date plus hour:minute:00 with neither padded, giving " 9:0:00"
        // for 9:00.
        assertEquals(DateUtils.getToday() + " 9:0:00", params.getString("start_time"));
        // Member ids are joined with a comma after each one, trailing comma included.
        assertEquals("1002,1003,", params.getString("userList"));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(ManageMeetingDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7004, next.getIntExtra("meet_id", 0));
        // The form finishes after opening the new meeting 7004, so back does not return to a sent
        // form.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void createRefusesNoMembersAndAStartAfterTheEnd() {
        signIn("zhangwei", "1001");
        ManageMeetingAddActivity2 activity = Robolectric.buildActivity(ManageMeetingAddActivity2.class).setup().get();
        type(activity, R.id.activity_meeting_add_endtime, "");
        pickTime(activity, R.id.activity_meeting_add_startime_common_ll, 9, 0);
        pickTime(activity, R.id.activity_meeting_add_endtime_common_ll, 8, 0);
        // The 8:00 end is refused because it is not later than the 9:00 start; the end field then
        // shows the start time, "9:0".
        assertEquals("9:0", text(activity, R.id.activity_meeting_add_endtime));
        assertEquals("结束时间必须晚于开始时间", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.activity_meeting_add_submit).performClick();
        assertEquals("请选择参会人员", ShadowToast.getTextOfLatestToast());
        // Both refusals happen on the device, so nothing at all reaches the server.
        assertTrue(server.received().isEmpty());
    }

    @Test
    public void pickMembersSearchesTicksSelectsAllAndReturnsThem() throws Exception {
        signIn("zhangwei", "1001");
        ArrayList<ListItemManageMeetingMenbersModel> before = new ArrayList<>();
        before.add(doctor(1002, "李娜"));
        Intent intent = new Intent(app, ManageMeetingAddMenbersActivity2.class).putExtra("choice_users", before);
        ManageMeetingAddMenbersActivity2 activity = Robolectric.buildActivity(ManageMeetingAddMenbersActivity2.class, intent).setup().get();
        // The count in the confirm label follows choice_users, here the one doctor passed in.
        assertEquals("确定(1)", activity.submit.getText().toString());
        EditText search = (EditText) activity.findViewById(R.id.title_search);

        search.setText("赵");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // "赵" matches nobody; once the loading dialog closes, no adapter exists and select-all
        // stays disabled.
        await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertNull(activity.adapter);
        assertFalse(activity.select.isEnabled());

        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> activity.adapter != null);
        // Index 1 because the empty search for "赵" was request 0; the blank keyword is sent and
        // returns all 18 doctors.
        assertEquals("api.doctor.search.name", server.received().get(1).getString("api_name"));
        ListView list = activity.listview;
        assertEquals(18, list.getAdapter().getCount());
        // The doctor passed in at start, 1002, is row 1 and shows ticked.
        assertTrue(checked(list, 1));
        clickRow(list, 2);
        assertTrue(checked(list, 2));
        assertEquals("确定(2)", activity.submit.getText().toString());

        activity.select.performClick();
        // Select-all ticks every row, so all 18 doctors are chosen; the second press clears every
        // tick, including the one passed in at start.
        assertEquals(18, activity.choiceUsers.size());
        activity.select.performClick();
        assertFalse(checked(list, 1));
        // With nobody chosen the confirm button is disabled.
        assertFalse(activity.submit.isEnabled());
        clickRow(list, 3);
        activity.submit.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        ArrayList<ListItemManageMeetingMenbersModel> result = shadowOf(activity).getResultIntent()
                .getParcelableArrayListExtra("choice_users");
        // Only the row ticked after clearing is returned.
        assertEquals(1, result.size());
        assertEquals("刘洋", result.get(0).name);
    }

    @Test
    public void anEmptyPickClearsTheShownMembers() throws Exception {
        ArrayList<ListItemManageMeetingMenbersModel> two = new ArrayList<>();
        two.add(doctor(1002, "李娜"));
        two.add(doctor(1003, "王强"));
        ManageMeetingAddActivity form = Robolectric.buildActivity(ManageMeetingAddActivity.class).setup().get();
        ManageMeetingAddActivity2 form2 = Robolectric.buildActivity(ManageMeetingAddActivity2.class).setup().get();
        // Runs a pick of two, then an empty pick, on both forms, so the second round checks that
        // an empty result removes the two rows shown before.
        for (ArrayList<ListItemManageMeetingMenbersModel> chosen : List.of(two, new ArrayList<ListItemManageMeetingMenbersModel>())) {
            form.findViewById(R.id.addmenber).performClick();
            shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("choice_users", new ArrayList<>(chosen)));
            form2.findViewById(R.id.activity_meeting_add_menber_common_ll).performClick();
            shadowOf(form2).receiveResult(shadowOf(form2).getNextStartedActivity(), Activity.RESULT_OK,
                    new Intent().putExtra("choice_users", new ArrayList<>(chosen)));
            // Child counts follow the rows laid out, so 2 then 0 on each form.
            assertEquals(chosen.size(), form.listView.getChildCount());
            assertEquals(chosen.size(), form2.listView.getChildCount());
        }
    }

    @Test
    public void theOlderPickerShowsTheFoundMembers() throws Exception {
        signIn("zhangwei", "1001");
        ManageMeetingAddMenbersActivity activity = Robolectric.buildActivity(ManageMeetingAddMenbersActivity.class).setup().get();
        EditText search = (EditText) activity.findViewById(R.id.title_search);
        // The older picker searches on a blank keyword too and fills its list from the result.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> activity.listview.getAdapter().getCount() > 0);
        clickRow(activity.listview, 3);
        assertTrue(checked(activity.listview, 3));
        activity.submit.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("刘洋", shadowOf(activity).getResultIntent()
                .<ListItemManageMeetingMenbersModel>getParcelableArrayListExtra("choice_users").get(0).name);
    }

    @Test
    public void closedDetailsNoLongerListenToTheMeetings() throws Exception {
        signIn("zhangwei", "1001");
        glEs2();
        ActivityController<ManageMeetingDetailsActivity> controller = Robolectric.buildActivity(ManageMeetingDetailsActivity.class,
                new Intent(app, ManageMeetingDetailsActivity.class).putExtra("meet_id", 7001)).setup();
        await(() -> controller.get().submit.isEnabled());
        // The SDK's meeting service keeps its listeners in a private list; reading it directly
        // shows whether the details screen is registered.
        Field field = MeetingService.class.getDeclaredField("listeners");
        field.setAccessible(true);
        List<?> listeners = (List<?>) field.get(ZoomSDK.getInstance().getMeetingService());
        assertTrue(listeners.contains(controller.get()));
        // Destroying the activity must unregister it, leaving the shared list empty.
        controller.destroy();
        assertTrue(listeners.isEmpty());
    }

    @Test
    public void detailsShowTheMeetingAndTheFramerStartsIt() {
        signIn("zhangwei", "1001");
        glEs2();
        ManageMeetingDetailsActivity activity = details(7001);
        await(() -> activity.content.getVisibility() == View.VISIBLE);
        assertEquals("心内科病例讨论会", activity.title.getText().toString());
        assertEquals("2024-06-12 09:00:00 至 2024-06-12 10:00:00", activity.time.getText().toString());
        assertEquals("张伟", activity.leader.getText().toString());
        assertEquals("李娜 王强 ", activity.join.getText().toString());
        // The signed-in doctor is the meeting's framer, so the button reads as start, and starting
        // makes this client the host.
        assertEquals("开始会议", activity.submit.getText().toString());

        activity.submit.performClick();
        MeetingService meetings = ZoomSDK.getInstance().getMeetingService();
        assertEquals("8612007001", meetings.getMeetingNumber());
        assertTrue(meetings.isHost());
    }

    @Test
    public void aMemberJoinsEvenAfterOpeningHisOwnMeeting() {
        signIn("lina", "1002");
        glEs2();
        ManageMeetingDetailsActivity own = details(7002);
        // The second doctor's own meeting is loaded first, so any state it leaves behind must not
        // make the next meeting hosted.
        await(() -> own.submit.isEnabled());
        ManageMeetingDetailsActivity activity = details(7001);
        await(() -> activity.submit.isEnabled());
        // In meeting 7001 this doctor is only a member, so the button offers to join and the
        // client does not become host.
        assertEquals("加入会议", activity.submit.getText().toString());

        activity.submit.performClick();
        MeetingService meetings = ZoomSDK.getInstance().getMeetingService();
        assertEquals("8612007001", meetings.getMeetingNumber());
        assertFalse(meetings.isHost());
    }

    @Test
    public void detailsOfAnUnknownMeetingAndAnUnsupportedDevice() {
        signIn("zhangwei", "1001");
        ManageMeetingDetailsActivity missing = details(9999);
        await(() -> "会议不存在".equals(ShadowToast.getTextOfLatestToast()));
        // An unknown meet_id leaves submit disabled and the content hidden after the server's
        // message is toasted.
        assertFalse(missing.submit.isEnabled());
        assertEquals(View.GONE, missing.content.getVisibility());

        ManageMeetingDetailsActivity activity = details(7001);
        // glEs2 was not called, so the device reports no OpenGL ES and the click must not
        // initialize the SDK.
        await(() -> activity.submit.isEnabled());
        activity.submit.performClick();
        assertFalse(ZoomSDK.getInstance().initialized);
        // The missing-meeting toast is the only one shown in this test, so refusing the device
        // adds no toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
