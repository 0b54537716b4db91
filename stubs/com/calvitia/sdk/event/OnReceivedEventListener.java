package com.calvitia.sdk.event;

import android.os.Bundle;

/** Stand-in for the CalviTia engine's event listener: 1008 launched, 1006 lifecycle, 1005 crash. */
public interface OnReceivedEventListener {
    void onReceivedEvent(int eventCode, Bundle data);
}
