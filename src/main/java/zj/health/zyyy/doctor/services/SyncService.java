/*
 * Runs contact and news syncs on request. Static helpers send an intent with an action and extras
 * to this started service. onStartCommand turns each intent into a ContactSyncListTask or
 * NewsSyncListTask request and passes the service itself as both context and target. While the
 * service is alive it is registered on the event bus, so it receives a DeadEvent for each change
 * event that had no other subscriber and records it as a pending flag in AppContext.
 */
package zj.health.zyyy.doctor.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.squareup.otto.DeadEvent;
import com.squareup.otto.Subscribe;

import zj.health.zyyy.doctor.AppContext;
import zj.health.zyyy.doctor.BusProvider;
import zj.health.zyyy.doctor.Events.ContactChangeEvent;
import zj.health.zyyy.doctor.Events.NewsChangeEvent;
import zj.health.zyyy.doctor.UserUtils;
import zj.health.zyyy.doctor.services.task.ContactSyncListTask;
import zj.health.zyyy.doctor.services.task.NewsSyncListTask;

public class SyncService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stays registered on the bus from creation until onDestroy, so DeadEvent handling works
        // only while the service exists.
        BusProvider.register(this);
    }

    public static void startContactSync(final Context context) {
        startContactSyncForGroup(context, -1);
    }

    public static void startContactSyncForGroup(final Context context, long groupId) {
        final Intent intent = new Intent(context, SyncService.class);
        intent.setAction("com.lanrelor.contact.action.SYNC");
        intent.putExtra("group_id", groupId);
        context.startService(intent);
    }

    public static void startNewsSync(final Context context) {
        // -1 stands for no target and null for all types; onStartCommand falls back to these same
        // defaults when reading the extras.
        startNewsSyncOfTypeForTarget(context, null, -1L);
    }

    public static void startNewsSyncOfType(final Context context, String type) {
        startNewsSyncOfTypeForTarget(context, type, -1L);
    }

    public static void startNewsSyncForTarget(final Context context, Long target) {
        startNewsSyncOfTypeForTarget(context, null, target);
    }

    public static void startNewsSyncOfTypeForTarget(final Context context, String type, Long target) {
        final Intent intent = new Intent(context, SyncService.class);
        intent.setAction("com.lanrelor.news.action.SYNC");
        intent.putExtra("type", type);
        intent.putExtra("target_id", target);
        context.startService(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A restart by the system after the process was killed brings a null intent.
        final String action = intent == null ? null : intent.getAction();
        if ("com.lanrelor.contact.action.SYNC".equals(action)) {
            long groupId = intent.getLongExtra("group_id", -1);
            // Only a full sync with group id -1 starts a request; any other group id reaches no
            // branch.
            if (groupId == -1) {
                new ContactSyncListTask(this, this).withTime(UserUtils.getContactSyncTime()).request();
            }
        } else if ("com.lanrelor.news.action.SYNC".equals(action)) {
            long targetId = intent.getLongExtra("target_id", -1);
            String type = intent.getStringExtra("type");
            // Without a type, every message type since the last news sync time is requested; with
            // a type, the request also carries a type parameter.
            if (type == null) {
                new NewsSyncListTask(this, this).withTimeAndTarget(UserUtils.getNewsSyncTime(), targetId).request();
            } else {
                new NewsSyncListTask(this, this).withTimeTypeAndTarget(UserUtils.getNewsSyncTime(), type, targetId).request();
            }
        }
        // Returns the base Service default restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Subscribe
    public void deadEvent(DeadEvent deadEvent) {
        // remember change events that nobody was subscribed to
        if (deadEvent != null) {
            if (deadEvent.event instanceof ContactChangeEvent) {
                AppContext.contactChangePending = true;
            }
        }
        if (deadEvent != null) {
            if (deadEvent.event instanceof NewsChangeEvent) {
                AppContext.newsChangePending = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.unregister(this);
    }
}
