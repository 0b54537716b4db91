package com.calvitia.sdk.context;

import android.content.Context;
import android.content.SharedPreferences;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.utils.RandomUtils;

import java.util.UUID;

/**
 * 保存sdk层的一些必须信息
 */
public class SdkSession {

    private static SharedPreferences sessionPrefs;

    private static String sessionId;

    private static String identifier;

    /**
     * Random 32-hex-character id: a UUID's 36 characters minus its 4 dashes. It lives only as long
     * as the process and is never persisted.
     */
    public static String getSessionId() {
        try {
            if (sessionId == null) {
                sessionId = UUID.randomUUID().toString().replace("-", "");
            }
        } catch (Exception e) {
            AppLogger.e("getSessionId error -> " + e.getMessage());
        }
        return sessionId;
    }

    /**
     * MODE_MULTI_PROCESS makes other processes reread the file. This needs HostContext set up
     * first, otherwise getContext throws and getIdentifier returns null.
     */
    private static SharedPreferences getPrefs() {
        if (sessionPrefs == null) {
            sessionPrefs = HostContext.getContext().
                    getSharedPreferences("session", Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        }
        return sessionPrefs;
    }

    public static String getIdentifier() {
        try {
            if (identifier == null) {
                identifier = loadOrCreateIdentifier();
            }
        } catch (Exception e) {
            AppLogger.e("getIdentifier error -> " + e.getMessage());
        }
        return identifier;
    }

    /**
     * Prefixed with "lt" and created once, then reused on later starts until app data is cleared.
     * apply() writes asynchronously.
     */
    private static String loadOrCreateIdentifier() {
        String id = getPrefs().getString("sdk_identifier", null);
        if (id == null) {
            id = "lt" + RandomUtils.randomMD5UUID16Digit();
            getPrefs().edit().putString("sdk_identifier", id).apply();
        }
        return id;
    }
}
