package zj.health.zyyy.doctor.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lanrelor.push.CoreService;

/**
 * Hands the push client's heartbeat alarm (com.lanrelor.push.action.PUSH_KEEP) and the system's
 * connectivity change to {@link CoreService}, which acts on them in onStartCommand.
 */
public class PushKeepReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                ? "com.lanrelor.push.action.CONNECTIVITY_CHANGE" : intent.getAction();
        context.startService(new Intent(context, CoreService.class).setAction(action));
    }
}
