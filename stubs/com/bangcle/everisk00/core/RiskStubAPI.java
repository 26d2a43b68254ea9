// Small replacement of the offline risk engine: it checks the device for root and emulator signs
// through Build and the file system, tells the registered callbacks a credibility, and gives a udid.
package com.bangcle.everisk00.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

public class RiskStubAPI {

    public enum Param {
        CONTEXT,
        START_DELAY
    }

    private static final Map<OfflineType, OfflineCallBack> callbacks = new EnumMap<OfflineType, OfflineCallBack>(OfflineType.class);
    private static Context context;

    public static synchronized void registerOfflineService(OfflineCallBack callBack, OfflineType type) {
        callbacks.put(type, callBack);
    }

    /**
     * Runs one check for each registered type, on the calling thread. False when CONTEXT is missing.
     */
    public static synchronized boolean initOfflineBangcleEverisk(Map<Param, Object> params) {
        if (!(params.get(Param.CONTEXT) instanceof Context)) {
            return false;
        }
        context = (Context) params.get(Param.CONTEXT);
        for (Map.Entry<OfflineType, OfflineCallBack> entry : callbacks.entrySet()) {
            JSONObject result = new JSONObject();
            try {
                result.put("credibility", credibility(entry.getKey()));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            entry.getValue().onResult(entry.getKey(), result);
        }
        return true;
    }

    /**
     * The highest weight among the signs found, 0 when none.
     */
    private static double credibility(OfflineType type) {
        double credibility = 0;
        if (type == OfflineType.ROOT) {
            for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/"}) {
                if (new File(dir + "su").exists()) {
                    credibility = 1.0;
                }
            }
            if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
                credibility = Math.max(credibility, 0.8);
            }
        } else if (type == OfflineType.EMULATOR) {
            if ("goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE)) {
                credibility = 1.0;
            }
            if (Build.FINGERPRINT != null && Build.FINGERPRINT.startsWith("generic")) {
                credibility = Math.max(credibility, 0.6);
            }
        }
        return credibility;
    }

    /**
     * ANDROID_ID, or where that is empty a random id kept in the app's preferences.
     */
    public static synchronized String getEveriskUdid() {
        if (context == null) {
            throw new IllegalStateException("initOfflineBangcleEverisk has not run");
        }
        String udid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (!TextUtils.isEmpty(udid)) {
            return udid;
        }
        SharedPreferences preferences = context.getSharedPreferences("everisk", Context.MODE_PRIVATE);
        udid = preferences.getString("udid", null);
        if (udid == null) {
            udid = UUID.randomUUID().toString();
            preferences.edit().putString("udid", udid).apply();
        }
        return udid;
    }
}
