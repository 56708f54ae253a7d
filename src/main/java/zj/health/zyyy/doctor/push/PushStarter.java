/*
 * Writes the push settings, then starts the push client's service. The service is started only
 * after the settings are committed.
 */
package zj.health.zyyy.doctor.push;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.lanrelor.push.CoreService;

import java.io.IOException;
import java.util.Properties;

import zj.health.zyyy.doctor.R;

/**
 * Starts the push client after sign-in: writes its settings (push_config: the user id, the device
 * and the push server's host and port from res/raw/lanrelor_config.properties) and starts
 * {@link CoreService}, which connects and registers the user.
 */
public final class PushStarter {

    private PushStarter() {
    }

    public static void start(Context context, String userId) {
        Properties config = new Properties();
        try {
            config.load(context.getResources().openRawResource(R.raw.lanrelor_config));
        } catch (IOException e) {
            // If the properties cannot be read, start goes on with an empty configuration:
            // push_host is then null and the port falls back to 9999.
            e.printStackTrace();
        }
        // commit writes synchronously, so the service started next reads the new values. A
        // push_port that is not a whole number makes parseInt throw NumberFormatException.
        context.getSharedPreferences("push_config", Context.MODE_PRIVATE).edit()
                .putString("id", userId)
                .putString("pre", "android")
                .putString("push_driver_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID))
                .putString("url", config.getProperty("push_host"))
                .putInt("port", Integer.parseInt(config.getProperty("push_port", "9999")))
                .commit();
        context.startService(new Intent(context, CoreService.class).setAction("com.lanrelor.push.action.PUSH_START"));
    }
}
