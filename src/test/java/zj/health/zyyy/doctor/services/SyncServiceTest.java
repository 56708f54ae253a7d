/*
 * Tests SyncService under Robolectric. The static starters ask for the service, the test builds it
 * from that started intent, and the service then syncs with the fake server, writes the local DB
 * tables and posts an Otto event. An anonymous subscriber, registered on BusProvider around each
 * test, collects ContactChangeEvent, NewsChangeEvent and NewsChangeErrorEvent in arrival order.
 * Each sync posts one event, so the tests wait for the list to grow before reading the tables.
 */
package zj.health.zyyy.doctor.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.squareup.otto.Subscribe;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import zj.health.zyyy.doctor.AppConfig;
import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.Events;
import zj.health.zyyy.doctor.ServerTest;
import zj.health.zyyy.doctor.UserUtils;
import zj.health.zyyy.doctor.db.ContactDB;
import zj.health.zyyy.doctor.db.DiscussionGroupDB;
import zj.health.zyyy.doctor.db.InstantMessagingDB;
import zj.health.zyyy.doctor.db.MessagesSentDB;
import zj.health.zyyy.doctor.db.NoticeDB;

@RunWith(RobolectricTestRunner.class)
public class SyncServiceTest extends ServerTest {

    /**
     * Events in posting order; tests wait on its size, which grows by one for each finished sync.
     */
    private final List<Object> events = new ArrayList<Object>();

    private final Object subscriber = new Object() {
        @Subscribe
        public void contacts(Events.ContactChangeEvent event) {
            events.add(event);
        }

        @Subscribe
        public void news(Events.NewsChangeEvent event) {
            events.add(event);
        }

        @Subscribe
        public void newsError(Events.NewsChangeErrorEvent event) {
            events.add(event);
        }
    };

    @Before
    public void register() {
        // Registration is undone after each test, so a subscriber from an earlier test receives
        // nothing later.
        BusProvider.register(subscriber);
    }

    @After
    public void unregister() {
        BusProvider.unregister(subscriber);
    }

    /** Runs the service with the intent that the app's own starter sent. */
    private void runStartedService() {
        Intent intent = shadowOf(app).getNextStartedService();
        // Builds a new service with start id 1 on each call, so a second sync in one test runs on
        // a fresh instance.
        Robolectric.buildService(SyncService.class, intent).create().startCommand(0, 1);
    }

    @Test
    public void contactSyncStoresTheUsersContactsAndPostsTheChange() {
        signIn("zhangwei", "1001");

        SyncService.startContactSync(app);
        runStartedService();
        await(() -> !events.isEmpty());

        assertTrue(events.get(0) instanceof Events.ContactChangeEvent);
        // Rows are kept per login name, so a query for another user must come back empty.
        List<?> contacts = ContactDB.queryByLoginName(app, "zhangwei");
        List<String> names = new ArrayList<String>();
        for (Object contact : contacts) {
            names.add(((ContactDB) contact).name);
        }
        // 1004 was deleted on the server after it was added.
        assertEquals(List.of("李娜", "王强"), names);
        assertTrue(ContactDB.queryByLoginName(app, "lina").isEmpty());
    }

    @Test
    public void newsSyncStoresEachMessageByTypeAndAsksFromTheStoredTime() throws Exception {
        signIn("zhangwei", "1001");

        SyncService.startNewsSync(app);
        runStartedService();
        await(() -> !events.isEmpty());

        assertTrue(events.get(0) instanceof Events.NewsChangeEvent);
        // One row per conversation (李娜, system) and per group.
        assertEquals(2, InstantMessagingDB.queryByLoginName(app, "zhangwei").size());
        // Each of these tables gets exactly one row from the fixture data.
        assertEquals(1, MessagesSentDB.queryByLoginName(app, "zhangwei").size());
        assertEquals(1, DiscussionGroupDB.queryByLoginName(app, "zhangwei").size());
        assertEquals(1, NoticeDB.listByLoginName(app, "zhangwei").size());
        // The sync stores the time it reached; the next news sync must send that time as
        // params.time.
        long time = UserUtils.getNewsSyncTime();
        assertTrue(time > 0);

        SyncService.startNewsSync(app);
        runStartedService();
        await(() -> events.size() == 2);
        List<JSONObject> received = server.received();
        // The last recorded request belongs to the second sync, and it asks from the stored time.
        assertEquals(time, received.get(received.size() - 1).getJSONObject("params").getLong("time"));
    }

    @Test
    public void aRestartWithoutAnIntentSyncsNothing() {
        // Calling onStartCommand directly with a null intent stands for a restart that delivers no
        // intent; nothing must be requested.
        Robolectric.buildService(SyncService.class).create().get().onStartCommand(null, 0, 1);
        assertTrue(server.received().isEmpty());
    }

    @Test
    public void unknownSessionReportsTheServersMessageAndStoresNothing() {
        signIn("zhangwei", "1001");
        // Replacing the session id makes the server reject the sync call.
        AppConfig.getInstance(app).put("session_id", "expired");

        SyncService.startNewsSync(app);
        runStartedService();
        await(() -> !events.isEmpty());

        // The error event carries the server's own message text.
        assertEquals("登录已过期，请重新登录", ((Events.NewsChangeErrorEvent) events.get(0)).message);
        assertTrue(InstantMessagingDB.queryByLoginName(app, "zhangwei").isEmpty());
        // The stored sync time stays 0, unchanged by the failed call.
        assertEquals(0, UserUtils.getNewsSyncTime());
    }
}
