/*
 * Lazily created singleton that holds update-check settings taken from the app's package info and
 * from a raw properties resource, and builds the form body for the update request.
 * buildRequestEntity lays out the JSON according to http_version, "2" or "3", and sends it as the
 * single UTF-8 form field requestData. For any other version the JSON stays empty.
 */
package com.pelvofen.updata.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdataConfig {

    /**
     * Version name from package info; it is sent as the client version in both request layouts.
     */
    String versionNum;

    /**
     * Value of http_version that selects the first layout; it is also the default when the
     * property is missing.
     */
    private final String httpVersion2 = "2";

    /**
     * Value of http_version that selects the layout with short keys and a device id.
     */
    private final String httpVersion3 = "3";

    public static final boolean DEBUG = UpdataConstants.DEBUG;

    /**
     * Set by the first getInstance call and then kept; later calls get this instance whatever
     * context they pass.
     */
    private static UpdataConfig instance;

    DefaultHttpClient httpClient;

    private String appId;

    private String apiName;

    String url;

    String httpVersion;

    String appKey;

    public String storeDir;

    public String appName;

    public int appIcon;

    /**
     * The *Param fields hold JSON key names, not values. They are read from the *_request
     * properties, with the defaults set in the constructor.
     */
    private String appIdParam = null;

    private String appKeyParam = null;

    private String appVersionParam = null;

    private String appChannel = null;

    private String appTypeParam = null;

    /**
     * No default is set, so when app_expand is missing the expand key is left out, because put
     * with null removes the key.
     */
    private String appExpand;

    private String appExpandParam = null;

    /**
     * "int" sends appType as a number in the version 2 layout; any other value sends it as a
     * string.
     */
    private String appTypeType = null;

    private String appType = null;

    private Context context;

    /**
     * Reads settings from the raw resource lanrelor_config. If the package lookup fails, no
     * properties are read and the check below throws.
     */
    private UpdataConfig(Context context) {
        this.context = context;
        try {
            loadAppInfo(context);
            Properties properties = loadProperties(context);
            storeDir = properties.getProperty("store_dir");
            url = properties.getProperty("url");
            appKey = properties.getProperty("app_key");
            appId = properties.getProperty("app_id");
            apiName = properties.getProperty("api_name");
            // Only these entries have defaults; url, api_name and app_id have none and are checked
            // below.
            httpVersion = properties.getProperty("http_version", httpVersion2);
            appIdParam = properties.getProperty("appid_request", "app_id");
            appKeyParam = properties.getProperty("appkey_request", "app_key");
            appVersionParam = properties.getProperty("appversion_request", "client_version");
            appChannel = properties.getProperty("app_channel", "1");

            appExpand = properties.getProperty("app_expand");
            appExpandParam = properties.getProperty("appexpand_request", "expand");

            appType = properties.getProperty("app_type", "1");
            appTypeParam = properties.getProperty("apptype_request", "type");
            appTypeType = properties.getProperty("app_type_type", "String");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // app_id is required only for version 2. For example, version "3" with url and api_name
        // set but no app_id passes.
        if (apiName == null || url == null || (appId == null && httpVersion2.equals(httpVersion))) {
            throw new NullPointerException("update init params null point exption,you need set it in lanrelor_config.properties");
        }
    }

    /**
     * The resource is looked up by name on every call. Only an IOException while reading is
     * caught, and then the returned Properties may be empty, so callers fall back to their
     * defaults.
     */
    private static Properties loadProperties(Context context) {
        int id = 0;
        Properties properties = new Properties();
        try {
            id = context.getResources().getIdentifier("lanrelor_config", "raw", context.getPackageName());
            InputStream in = context.getResources().openRawResource(id);
            properties.load(in);
            in.close();
        } catch (IOException e) {
            if (DEBUG)
                Log.e("UpdataConfig", "Could not find the properties file. #file name#lanrelor_config");
        }
        return properties;
    }

    public static UpdataConfig getInstance(Context context) {
        if (instance == null) {
            instance = new UpdataConfig(context);
        }
        return instance;
    }

    /**
     * Static, so it is shared and computed at most once per process in the version 3 layout.
     * "APP_DEVICEID_DEFAULT" stays when there is no context and triggers a new attempt on the next
     * call.
     */
    public static String deviceId = null;

    public final HttpEntity buildRequestEntity() throws UnsupportedEncodingException {
        JSONObject requestEntity = new JSONObject();
        try {
            if (httpVersion2.equals(httpVersion)) {
                JSONObject params = new JSONObject();
                requestEntity.put(appKeyParam, appKey);
                requestEntity.put(appIdParam, appId);
                requestEntity.put("api_name", apiName);
                requestEntity.put("api_Channel", appChannel);

                requestEntity.put(appVersionParam, versionNum);

                // A non-numeric app_type makes parseInt throw NumberFormatException out of this
                // method.
                if ("int".equals(appTypeType))
                    params.put(appTypeParam, Integer.parseInt(appType));
                else
                    params.put(appTypeParam, appType);

                params.put(appExpandParam, appExpand);
                params.put("version_num", versionNum);
                requestEntity.put("params", params);

            } else if (httpVersion3.equals(httpVersion)) {
                requestEntity.put("TX", apiName);
                requestEntity.put("T", appChannel);

                if (deviceId == null || deviceId.equals("APP_DEVICEID_DEFAULT")) {
                    deviceId = "APP_DEVICEID_DEFAULT";
                    if (context != null) {
                        TelephonyManager tm = (TelephonyManager) context
                                .getSystemService(Context.TELEPHONY_SERVICE);

                        // The "" + prefix turns a null result into "null", so hashCode below never
                        // runs on null.
                        String tmDevice = "" + tm.getDeviceId();
                        String tmSerial = "" + tm.getSubscriberId();
                        String androidId = "" + android.provider.Settings.Secure.getString(
                                context.getContentResolver(),
                                Settings.Secure.ANDROID_ID);

                        // The most significant bits come from the Android id hash, and the least
                        // significant bits put the device hash in the high half and the subscriber
                        // hash in the low half. For example, hashes 1 and 2 give the low long
                        // 0x0000000100000002. String.hashCode is fixed by the platform, so the
                        // same inputs give the same id.
                        UUID deviceUuid = new UUID(androidId.hashCode(),
                                ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
                        deviceId = deviceUuid.toString();
                    }
                }

                requestEntity.put("D", deviceId);
                requestEntity.put("V", versionNum);
                // Here appType is always parsed as an int, whatever app_type_type says.
                requestEntity.put("id", Integer.parseInt(appType));

                requestEntity.put("version_num", versionNum);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (UpdataConstants.DEBUG)
            Log.d("UpdataConfig", requestEntity.toString());

        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // The whole JSON is sent as one URL-encoded field, for example requestData={"TX":...}.
        params.add(new BasicNameValuePair("requestData", requestEntity.toString()));
        return new UrlEncodedFormEntity(params, HTTP.UTF_8);
    }

    /**
     * getApplicationInfo throws NameNotFoundException for an unknown package. An app_name property
     * overrides the label read from the package.
     */
    public final void loadAppInfo(Context context) throws PackageManager.NameNotFoundException {
        String packageName = context.getPackageName();
        PackageManager pm = context.getPackageManager();
        Properties properties = loadProperties(context);
        ApplicationInfo info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
        appIcon = info.icon;
        appName = info.loadLabel(pm).toString();
        // The version name is the version sent with each update check.
        versionNum = pm.getPackageInfo(packageName, 0).versionName;
        appName = properties.getProperty("app_name", appName);
    }

}
