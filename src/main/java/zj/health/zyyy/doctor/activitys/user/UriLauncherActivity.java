/*
 * Handles an opened link. A URI that starts with the login-page address and has a query string
 * becomes a LoginActivity launch carrying the login name and password as extras; any other URI
 * goes to Utils.handleUrl. The activity always finishes itself right after, so it does not stay on
 * the back stack.
 */
package zj.health.zyyy.doctor.activitys.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelvofen.utils.Utils;

import zj.health.zyyy.doctor.base.BaseActivity;

public class UriLauncherActivity extends BaseActivity {

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent streamIntent = getIntent();
        Uri uri = streamIntent.getData();

        // Login links pass the login name (l) and password (p) on to the login screen
        String url = uri.toString();
        if(url.startsWith("http://portal.example/login/dl.htm") && url.contains("?")){
            String[] params = url.split("\\?")[1].split("&");
            Intent intent = new Intent(this, LoginActivity.class);
            for(String param: params){
                // The -1 limit keeps an empty value, so "p=" gives an empty pass extra instead of
                // a one-element array.
                String[] keyValue = param.split("=", -1);
                if("l".equals(keyValue[0])){
                    intent.putExtra("name", keyValue[1]);
                }
                if("p".equals(keyValue[0])){
                    intent.putExtra("pass", keyValue[1]);
                }
            }
            // With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity in the task is brought
            // forward, activities above it are removed, and it receives the new extras instead of
            // a second copy being started.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }else{
            Utils.handleUrl(this, url);
        }
        finish();
    }
}
