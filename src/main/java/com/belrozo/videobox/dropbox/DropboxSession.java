/*
 * Builds a Dropbox client session from app keys and stored access tokens, all kept in the private
 * dropbox_prefs preferences. App keys are a fixed pair for one package name; otherwise they come
 * from customKeys, which is loaded lazily from APP_KEY and APP_SECRET. After authorization,
 * completeAuthorization copies the tokens from AuthActivity.result into the auth session and saves
 * them as ACCESS_KEY and ACCESS_SECRET. The constructor reads those values back to restore the
 * session.
 */
package com.belrozo.videobox.dropbox;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.dropbox.client2.DropboxAPI;
import com.dropbox.client2.android.AndroidAuthSession;
import com.dropbox.client2.android.AuthActivity;
import com.dropbox.client2.session.AbstractSession;
import com.dropbox.client2.session.AccessTokenPair;
import com.dropbox.client2.session.AppKeyPair;

import us.zoom.androidlib.util.StringUtil;

public class DropboxSession {

    /**
     * getAppKeys returns this pair for the one package name it checks, ignoring any saved keys.
     */
    private static AppKeyPair defaultKeys = new AppKeyPair("YOUR_APP_KEY",
            "YOUR_APP_SECRET");
    /**
     * A static cache shared by all sessions. It is set by saveAppKeys or on first read in
     * getAppKeys, and reset to null when saveAppKeys gets an empty value.
     */
    private static AppKeyPair customKeys = null;

    Context context = null;
    AndroidAuthSession authSession;
    DropboxAPI<AndroidAuthSession> apiClient;

    /**
     * Fixed at construction, so keys saved later reach only sessions created afterwards.
     */
    private final AppKeyPair appKeys;
    private final boolean pendingLink = false;
    /**
     * Written only by completeAuthorization; isAuthenticated does not read it.
     */
    private boolean authorized = false;

    public DropboxSession(Context ctx) {
        this.context = ctx;

        this.appKeys = getAppKeys(this.context);

        SharedPreferences prefs = this.context.getSharedPreferences("dropbox_prefs", Context.MODE_PRIVATE);
        String key = prefs.getString("ACCESS_KEY", null);
        String secret = prefs.getString("ACCESS_SECRET", null);
        // The client is created only when a stored access key and secret both exist, and the
        // session takes them back as completeAuthorization saved them. Otherwise apiClient stays
        // null until initSession runs.
        if (!StringUtil.isEmptyOrNull(key) && !StringUtil.isEmptyOrNull(secret)) {
            // The tokens must be set after initSession, because initSession replaces authSession
            // with a new object.
            initSession();
            // The marker "oauth2:" in ACCESS_KEY means ACCESS_SECRET holds a single OAuth2 token
            // rather than the secret half of a key pair.
            if (key.equals("oauth2:")) {
                authSession.oauth2AccessToken = secret;
            } else {
                authSession.accessTokenPair = new AccessTokenPair(key, secret);
            }
        }
    }

    public static boolean saveAppKeys(Context ctx, String appKey, String appSecret) {
        // A null context returns false and changes nothing.
        if (ctx == null) {
            return false;
        }

        // An empty key or secret clears the whole dropbox_prefs file, which removes stored access
        // tokens too, and returns false.
        if (StringUtil.isEmptyOrNull(appKey) || StringUtil.isEmptyOrNull(appSecret)) {
            customKeys = null;
            SharedPreferences prefs = ctx.getSharedPreferences("dropbox_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.clear();
            editor.commit();
            return false;
        }

        customKeys = new AppKeyPair(appKey, appSecret);

        SharedPreferences prefs = ctx.getSharedPreferences("dropbox_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("APP_KEY", appKey);
        editor.putString("APP_SECRET", appSecret);
        editor.commit();

        // Returns true once the keys are accepted; the result of commit is not looked at.
        return true;
    }

    public static AppKeyPair getAppKeys(Context ctx) {
        if (ctx == null)
            return null;
        
        // For this one package name, defaultKeys take precedence over anything saved.
        if ("us.zoom.videomeetings".equals(ctx.getPackageName()) == true) {
            return defaultKeys;
        }

        // Preferences are read only while nothing is cached. If either stored value is empty, the
        // result stays null.
        if (customKeys == null) {
            SharedPreferences prefs = ctx.getSharedPreferences("dropbox_prefs", Context.MODE_PRIVATE);
            String key = prefs.getString("APP_KEY", null);
            String secret = prefs.getString("APP_SECRET", null);
            if (!StringUtil.isEmptyOrNull(key) && !StringUtil.isEmptyOrNull(secret)) {
                customKeys = new AppKeyPair(key, secret);
            }
        }

        return customKeys;
    }

    /**
     * Builds a new auth session and client from appKeys, calling b() on any previous auth session
     * first.
     */
    final void initSession() {
        if (authSession != null) {
            authSession.b();
        }

        authSession = new AndroidAuthSession(appKeys);
        apiClient = new DropboxAPI<AndroidAuthSession>(authSession);
    }

    public final boolean completeAuthorization() {
        // Returns false without touching the preferences when there is no auth session or when
        // AndroidAuthSession.a() is false.
        if (authSession == null) {
            return false;
        }

        if (AndroidAuthSession.a()) {
            try {
                // Take the tokens from the authorization result into the session
                AbstractSession session = authSession;
                // A null result throws IllegalStateException, which is caught below and returns
                // false. A missing token, secret or uid throws IllegalArgumentException, which is
                // not caught and propagates out of this method.
                Intent data = AuthActivity.result;
                if (data == null) {
                    throw new IllegalStateException();
                }
                String token = data.getStringExtra("ACCESS_TOKEN");
                if (token == null || token.length() == 0) {
                    throw new IllegalArgumentException("Invalid result intent passed in. Missing access token.");
                }
                String secret = data.getStringExtra("ACCESS_SECRET");
                if (secret == null || secret.length() == 0) {
                    throw new IllegalArgumentException("Invalid result intent passed in. Missing access secret.");
                }
                String uid = data.getStringExtra("UID");
                if (uid == null || uid.length() == 0) {
                    throw new IllegalArgumentException("Invalid result intent passed in. Missing uid.");
                }
                // Uses the same "oauth2:" marker as the constructor. The secret becomes the OAuth2
                // token and any key pair is cleared; otherwise the key pair is set and the OAuth2
                // token is cleared.
                if (token.equals("oauth2:")) {
                    if (secret == null) {
                        throw new IllegalArgumentException("'oauth2AccessToken' must be non-null");
                    }
                    session.oauth2AccessToken = secret;
                    session.accessTokenPair = null;
                } else {
                    session.accessTokenPair = new AccessTokenPair(token, secret);
                    session.oauth2AccessToken = null;
                }
            } catch (final IllegalStateException e) {
                // No authorization result is available.
                authorized = false;
                return authorized;
            }
        } else {
            authorized = false;
            return authorized;
        }

        // Whichever token kind was just set is saved. An OAuth2 token is stored under the marker
        // key so that the constructor can tell the two kinds apart.
        AccessTokenPair ret = null;
        String accessToken = authSession.oauth2AccessToken;
        if (accessToken != null) {
            SharedPreferences prefs = context.getSharedPreferences("dropbox_prefs", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("ACCESS_KEY", "oauth2:");
            editor.putString("ACCESS_SECRET", accessToken);
            editor.commit();
        } else {
            ret = authSession.accessTokenPair;
            if (ret != null) {
                SharedPreferences prefs = context.getSharedPreferences("dropbox_prefs", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("ACCESS_KEY", ret.key);
                editor.putString("ACCESS_SECRET", ret.secret);
                editor.commit();
            }
        }

        authorized = true;
        return authorized;
    }

    public final boolean isAuthenticated() {
        // False before any stored token has been restored or initSession has run. Otherwise the
        // result comes from e().
        if (authSession == null) {
            return false;
        }

        return authSession.e();
    }

}
