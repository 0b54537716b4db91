package com.calvitia.sdk.internal;

import android.content.Context;
import android.os.UserHandle;

import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.reflect.RefHelper;

public class UserIdHelper {
    public final static int USER_NULL = -10000;

    public static int getUserId(int uid) {
        try {
            return (Integer) RefHelper.callStaticMethod(UserHandle.class, "getUserId", uid);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return 0;
    }

    public static int getCurrentUserId() {
        return getUserId(HostContext.getUid());
    }

    public static int getUserIdFromContext(Context context) {
        try {
            return (Integer) RefHelper.callMethod(context, "getUserId");
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return 0;
    }
}
