package com.calvitia.sdk.event;

import android.os.Bundle;

import com.calvitia.sdk.CalviTia;

/** Stand-in for the CalviTia engine's event dispatcher: hands the event to the registered listeners. */
public class EventDispatcher {
    public static void dispatchEvent(int eventCode, Bundle data) {
        CalviTia.get().dispatchEvent(eventCode, data);
    }
}
