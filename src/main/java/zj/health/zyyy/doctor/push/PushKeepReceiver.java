/*
 * Forwards two broadcasts to the push client's CoreService as start commands, but only while the
 * login_status setting is "1".
 */
package zj.health.zyyy.doctor.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.lanrelor.push.CoreService;

import zj.health.zyyy.doctor.AppConfig;

/**
 * Hands the push client's heartbeat alarm (com.lanrelor.push.action.PUSH_KEEP) and the system's
 * connectivity change to {@link CoreService}, which acts on them in onStartCommand, while a doctor
 * is signed in (login_status "1"; sign-out sets "0").
 */
public class PushKeepReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing setting fails the check too, so nothing is forwarded before the first sign-in.
        if (!"1".equals(AppConfig.getInstance(context).get("login_status"))) {
            return;
        }
        // The system connectivity action is renamed to the push client's own action. Any other
        // action, such as the heartbeat, passes unchanged.
        String action = ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())
                ? "com.lanrelor.push.action.CONNECTIVITY_CHANGE" : intent.getAction();
        context.startService(new Intent(context, CoreService.class).setAction(action));
    }
}
