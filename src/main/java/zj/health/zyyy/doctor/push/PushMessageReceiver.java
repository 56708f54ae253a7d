/*
 * Turns each pushed message into a notification. It parses the push_message extra as JSON, wraps
 * it in PushReceiverMessage and passes it to NotificationHelper.
 */
package zj.health.zyyy.doctor.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the messages the push client hands to this app (action
 * com.lanrelor.push.action.MESSAGE_RECVIER, extra push_message) and shows or routes each one.
 */
public class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            PushReceiverMessage message = new PushReceiverMessage(new JSONObject(intent.getStringExtra("push_message")));
            NotificationHelper.showMessageNotification(context, message);
        } catch (JSONException e) {
            // Text that is not a JSON object only logs its stack trace, and no notification is
            // shown.
            e.printStackTrace();
        }
    }
}
