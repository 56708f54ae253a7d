/*
 * Runs the push client end to end against a local PushServer. Each test signs in, lets the app ask
 * for CoreService, builds that service from the started intent as the system would, and waits
 * until the server has registered user 1001. From there the tests fire the service's alarms by
 * hand, stop and restart the server or the network, and push messages. They then check heartbeats,
 * reconnect retries, notifications, broadcasts and the chat a notification opens. Private service
 * fields are read by reflection to see the retry and heartbeat state, and because the push thread
 * runs beside the test, every check of its effects waits.
 */
package zj.health.zyyy.doctor.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;

import com.lanrelor.push.CoreService;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.R;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.activitys.HomeActivity;
import zj.health.zyyy.doctor.activitys.UsersMianActivity;
import zj.health.zyyy.doctor.activitys.news.NewsInstantMessagingTalkActivity;
import zj.health.zyyy.doctor.activitys.user.LoginActivity;
import zj.health.zyyy.doctor.server.PushServer;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends ServerTest {

    private static final String MESSAGE = "com.lanrelor.push.action.MESSAGE_RECVIER";

    /**
     * One server per test, started before it and stopped after it; setPushServer lets ServerTest's
     * server forward notifications through it.
     */
    private final PushServer push = new PushServer();
    /**
     * Set once runService has built the service; stopPush destroys it unless the test already has.
     */
    private ServiceController<CoreService> service;
    private ShadowAlarmManager alarms;
    private NotificationManager notifications;

    @Before
    public void startPush() throws Exception {
        push.start();
        server.setPushServer(push);
        alarms = shadowOf(app.getSystemService(AlarmManager.class));
        notifications = app.getSystemService(NotificationManager.class);
    }

    @After
    public void stopPush() {
        if (service != null) {
            service.destroy();
        }
        push.stop();
    }

    /** Runs the service the app started last, as the system would, until the server has registered 1001. */
    private void runService() {
        // Takes the next started service from the queue, so the assertion fails if that start was
        // for anything other than CoreService.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(CoreService.class.getName(), start.getComponent().getClassName());
        // Uses start id 1; later tests deliver the heartbeat and reconnect intents with ids 2 and
        // 3 on this same controller.
        service = Robolectric.buildService(CoreService.class, start).create().startCommand(0, 1);
        await(() -> push.isRegistered(1001));
    }

    private void connect() {
        signIn("zhangwei", "1001");
        // Starts the client directly with the user id instead of going through LoginActivity.
        PushStarter.start(app, "1001");
        runService();
        // The client arms its heartbeat once it has read the register reply.
        await(() -> alarm("com.lanrelor.push.action.PUSH_KEEP") != null);
    }

    /**
     * Finds the scheduled alarm whose PendingIntent holds the given action, or returns null when
     * none is set; callers wait on null to see an alarm armed.
     */
    private ShadowAlarmManager.ScheduledAlarm alarm(String action) {
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            if (action.equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
                return alarm;
            }
        }
        return null;
    }

    /**
     * Builds a chat message to 1001 in the form server.notifyMessage takes; every call in these
     * tests uses a different id, from 9001 to 9005.
     */
    private static JSONObject chat(long id, long from, String text) throws Exception {
        return new JSONObject().put("id", id).put("type", "1").put("from", from)
                .put("to", new JSONArray().put(1001)).put("msg_type", "1").put("content", text);
    }

    private List<Notification> shown() {
        // The shadow returns every posted notification, and cancelAll empties it, which the chat
        // test relies on.
        return shadowOf(notifications).getAllNotifications();
    }

    /**
     * Under Robolectric a broadcast is the service's one intent object, read when delivered: tests await each.
     * The push thread adds to the synchronized list while the test reads it, so the count is taken on a copy.
     */
    private long broadcasts() {
        // Counts only the message action, so connectivity broadcasts sent by the tests are left
        // out.
        return new ArrayList<>(shadowOf(app).getBroadcastIntents()).stream().filter(i -> MESSAGE.equals(i.getAction())).count();
    }

    @Test
    public void signInConnectsAndRegistersAndSignOutStops() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.user_name)).setText("zhangwei");
        ((EditText) login.findViewById(R.id.pass)).setText("123456");
        login.findViewById(R.id.submit).performClick();
        // Signing in must itself ask for the push service, with the PUSH_START action.
        await(() -> shadowOf(app).peekNextStartedService() != null);
        assertEquals("com.lanrelor.push.action.PUSH_START", shadowOf(app).peekNextStartedService().getAction());
        runService();
        // The register reply (status 1) logs the client in, which arms the heartbeat alarm.
        await(() -> alarm("com.lanrelor.push.action.PUSH_KEEP") != null);

        UsersMianActivity users = Robolectric.buildActivity(UsersMianActivity.class).setup().get();
        users.logout();
        // The stop intent is checked by resolving it, so it passes whether it names the class or
        // only matches the service's filter.
        Intent stop = shadowOf(app).getNextStoppedService();
        assertEquals(CoreService.class.getName(), app.getPackageManager().resolveService(stop, 0).serviceInfo.name);
        // Robolectric only records stopService, so the test destroys the service itself; the
        // server then drops the registration.
        service.destroy();
        service = null;
        await(() -> !push.isRegistered(1001));

        // Signed out: a network change starts no push for him.
        await(() -> "0".equals(AppConfig.getInstance(app).get("login_status")));
        // Clears earlier starts, so any start caused by the broadcast below would be seen.
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void heartbeatIsAnsweredAndALostConnectionReconnects() throws Exception {
        connect();
        // Firing the alarm sends its PendingIntent; idling delivers it, and the resulting start
        // request is handed to the service with start id 2.
        alarms.fireAlarm(alarm("com.lanrelor.push.action.PUSH_KEEP"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent keep = shadowOf(app).getNextStartedService();
        assertEquals("com.lanrelor.push.action.PUSH_KEEP", keep.getAction());
        service.withIntent(keep).startCommand(0, 2);
        // Waits until a frame with t set to 2 reaches the server after the heartbeat intent.
        await(() -> push.received().stream().anyMatch(f -> f.optInt("t") == 2));
        Object sender = field(service.get(), "alarmSender");
        // The answered heartbeat resets the service's missed-heartbeat count to zero.
        await(() -> ((AtomicInteger) field(sender, "missedHeartbeats")).get() == 0);

        // The connection drops: a reconnect alarm is set, and a retry while offline does nothing.
        push.stop();
        push.start();
        await(() -> alarm("com.lanrelor.push.action.RE_CONNECT") != null);
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        // With no active network, the retry that the alarm fires must leave the connection field
        // null.
        shadowOf(network).setActiveNetworkInfo(null);
        alarms.fireAlarm(alarm("com.lanrelor.push.action.RE_CONNECT"));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(field(service.get(), "connection"));
        // Back online: the connectivity change reaches the service, which connects again.
        shadowOf(network).setActiveNetworkInfo(online);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        // The connectivity broadcast makes the app start the service again; that intent is
        // delivered with start id 3, and the client registers anew.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        await(() -> push.isRegistered(1001));
    }

    @Test
    public void aStrayNullPacketIsIgnoredAndANetworkChangeConnectsAfterTheLastRetry() throws Exception {
        connect();
        // A null packet must be ignored without throwing or closing the connection.
        service.get().onPacket(null);
        // The drop and three failed retries each set the next retry; the fourth failed retry sets none.
        push.stop();
        // Each round waits for the retry alarm, fires it and idles so that the service runs the
        // retry; the server is down, so every retry fails.
        for (int i = 0; i < 4; i++) {
            await(() -> alarm("com.lanrelor.push.action.RE_CONNECT") != null);
            alarms.fireAlarm(alarm("com.lanrelor.push.action.RE_CONNECT"));
            shadowOf(Looper.getMainLooper()).idle();
        }
        // retryCount counts the drop and each failed retry, so 1 + 4 = 5, with no further alarm
        // armed.
        await(() -> (Integer) field(service.get(), "retryCount") == 5);
        // With no alarm left, only the connectivity broadcast brings the client back once the
        // server is up.
        push.start();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 3);
        await(() -> push.isRegistered(1001));
    }

    @Test
    public void messageNotifiesWithSenderAndTextOrRefreshesTheOpenChat() throws Exception {
        connect();
        server.notifyMessage(1001, chat(9001, 1002, "3床的心电图出来了"));
        await(() -> shown().size() == 1);
        // The text shows sender 1002 by name, followed by the message content.
        assertEquals("李娜：3床的心电图出来了", shadowOf(shown().get(0)).getContentText());

        // With the chat to 1002 open, a later message from 1002 must refresh that chat instead of
        // notifying.
        Robolectric.buildActivity(NewsInstantMessagingTalkActivity.class,
                new Intent().putExtra("target", 1002L).putExtra("name", "李娜")).setup();
        notifications.cancelAll();
        // Drains every queued service start, so the next one seen comes from the second message.
        while (shadowOf(app).getNextStartedService() != null) {
        }
        server.notifyMessage(1001, chat(9002, 1002, "好的"));
        // The second message starts a sync carrying target_id 1002 instead of posting a
        // notification.
        await(() -> {
            Intent sync = shadowOf(app).getNextStartedService();
            return sync != null && sync.getLongExtra("target_id", 0) == 1002;
        });
        assertEquals(0, shown().size());
    }

    @Test
    public void repeatedAndUnknownMessagesShowNothing() throws Exception {
        connect();
        // The same frame, t included, is pushed twice below, and the second copy must add no
        // notification.
        JSONObject once = new JSONObject().put("t", System.nanoTime()).put("msg_type", "05").put("tmp3", "1")
                .put("target_id", 1002).put("alert", "李娜：一");
        push.push(1001, once);
        await(() -> shown().size() == 1);
        push.push(1001, once);
        push.push(1001, new JSONObject().put("msg_type", "99").put("alert", "?"));
        // Waits for the broadcasts, then idles the main looper so their receivers run before the
        // next message.
        await(() -> broadcasts() >= 2);
        shadowOf(Looper.getMainLooper()).idle();
        server.notifyMessage(1001, chat(9003, 1003, "二"));
        await(() -> shown().size() == 2);
        // Four frames give three message broadcasts and two notifications; the repeat and the
        // unknown type 99 add no notification.
        assertEquals(3, broadcasts());
    }

    @Test
    public void eachNotificationOpensItsOwnChatThroughHome() throws Exception {
        connect();
        server.notifyMessage(1001, chat(9004, 1002, "一"));
        await(() -> shown().size() == 1);
        server.notifyMessage(1001, chat(9005, 1003, "二"));
        await(() -> shown().size() == 2);
        Intent first = shadowOf(shown().get(0).contentIntent).getSavedIntent();
        Intent second = shadowOf(shown().get(1).contentIntent).getSavedIntent();
        // 1002 + 1003 = 2005: each notification carries its own sender as target, in either order.
        assertEquals(2005, first.getLongExtra("target", 0) + second.getLongExtra("target", 0));

        // Home started with a tapped notification's intent must forward to the chat; newIntent
        // checks the same when Home is already open.
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, first).setup();
        assertOpensChat(first);
        home.newIntent(second);
        assertOpensChat(second);
    }

    /**
     * Consumes the next started activity and checks that it is the chat for the tap's target; the
     * default of -1 makes a missing extra fail.
     */
    private void assertOpensChat(Intent tap) {
        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(NewsInstantMessagingTalkActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(tap.getLongExtra("target", 0), chat.getLongExtra("target", -1));
    }

    /**
     * Reads a field declared on owner's exact class, not an inherited one; a missing field raises
     * IllegalStateException.
     */
    private static Object field(Object owner, String name) {
        try {
            Field field = owner.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
