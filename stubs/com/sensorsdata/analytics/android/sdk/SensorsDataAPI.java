// Stand-in for SensorsData's SensorsDataAPI (not served on Maven Central): events are logged with the registered
// super properties, nothing is sent.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public class SensorsDataAPI {
    private static final String TAG = "SensorsDataAPI";
    private static SensorsDataAPI instance;
    private final JSONObject superProperties = new JSONObject();

    public static synchronized SensorsDataAPI sharedInstance() {
        if (instance == null) {
            instance = new SensorsDataAPI();
        }
        return instance;
    }

    public static void startWithConfigOptions(Context context, SAConfigOptions options) {
        Log.d(TAG, "start " + options.serverUrl);
        sharedInstance();
    }

    public void registerSuperProperties(JSONObject properties) {
        if (properties == null) return;
        try {
            for (Iterator<String> keys = properties.keys(); keys.hasNext(); ) {
                String key = keys.next();
                superProperties.put(key, properties.get(key));
            }
        } catch (JSONException e) {
            Log.w(TAG, e);
        }
    }

    public void track(String eventName, JSONObject properties) {
        Log.d(TAG, "event " + eventName + " " + properties + " " + superProperties);
    }

    public void trackAppInstall(JSONObject properties) {
        track("AppInstall", properties);
    }
}
