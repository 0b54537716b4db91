package com.calvitia.sdk.logger;

import android.util.Log;

/** Stand-in for the CalviTia engine's logger: writes to the Android log. */
public class AppLogger {
    public static void e(String message) {
        Log.e("CalviTia", message);
    }

    public static void e(String tag, String message) {
        Log.e("CalviTia", tag + ": " + message);
    }
}
