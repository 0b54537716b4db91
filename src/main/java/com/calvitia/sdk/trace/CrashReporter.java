/*
 * Packs crash details into an Android Bundle under fixed string keys and passes it to the event
 * dispatcher as a crash event, so listeners read each field back by these keys.
 */
package com.calvitia.sdk.trace;

import android.os.Bundle;

import com.calvitia.sdk.application.TraceInterface;
import com.calvitia.sdk.event.EventDispatcher;

public abstract class CrashReporter implements TraceInterface {
    public void reportCrash(String crashType, String crashName, String crashMessage, String stackTrace, String threadName, String threadId) {
        Bundle data = new Bundle();
        // Keys are literal strings shared with whatever reads the event, so renaming one here
        // silently drops that field for the receiver.
        data.putString("crash_type", crashType);
        data.putString("crash_name", crashName);
        data.putString("crash_message", crashMessage);
        data.putString("stack_trace", stackTrace);
        data.putString("thread_name", threadName);
        data.putString("thread_id", threadId);

        // 1005 is the crash event id
        EventDispatcher.dispatchEvent(1005, data);
    }
}
