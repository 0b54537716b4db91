package com.calvitia.sdk.internal;

import android.app.Activity;
import android.app.ActivityThread;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.calvitia.sdk.compat.StartResultCodes;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.StartActivityConfig;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityThread;
import com.calvitia.sdk.reflect.android.content.Ref_ContentProviderNative;
import com.calvitia.sdk.server.virtualservice.am.IActivityManager;

public class ActivityHelper {

    private IActivityManager activityManager;

    public IInterface getProviderClient(final int userId, final ProviderInfo info) {
        try {
            IBinder holder = activityManager.acquireProviderClient(userId, info);
            if (holder != null) {
                return Ref_ContentProviderNative.asInterface.invoke(holder);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public int startActivity(Intent intent, StartActivityConfig config, int userId) {
        ActivityInfo info = resolveActivityInfo(intent, 0, userId);
        if (info == null) {
            return StartResultCodes.INTENT_NOT_RESOLVED;
        }
        return startActivityInternal(intent, info, null, config != null ? config.getOptions() : null, null, -1, null, userId);
    }

    public void setActivityManager(IActivityManager activityManager) {
        this.activityManager = activityManager;
    }

    public int startActivityNoOptions(Intent intent, int userId) {
        ActivityInfo info = resolveActivityInfo(intent, 0, userId);
        if (info == null) {
            return StartResultCodes.INTENT_NOT_RESOLVED;
        }
        return startActivityInternal(intent, info, null, null, null, -1, null, userId);
    }

    public ActivityInfo resolveActivityInfo(Intent intent, int flags, int userId) {
        try {
            return activityManager.resolveActivityInfo(intent, flags, userId);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public Activity getActivity(IBinder token) {
        Object record = Ref_ActivityThread.mActivities.get(HostContext.getMainThread()).get(token);
        if (record != null) {
            return Ref_ActivityThread.ActivityClientRecord.activity.get(record);
        }
        return null;
    }

    public int startActivityWithToken(Intent intent, int requestCode, IBinder token, int userId) {
        if (userId < 0) {
            return StartResultCodes.INVALID_USER;
        }
        ActivityInfo info = resolveActivityInfo(intent, 0, userId);
        if (info == null) {
            return StartResultCodes.INTENT_NOT_RESOLVED;
        }
        return startActivityInternal(intent, info, token, null, null, requestCode, null, userId);
    }

    public void sendResult(IBinder token, String resultWho, int requestCode, int resultCode, Intent data) {
        Activity activity = getActivity(token);
        if (activity != null) {
            ActivityThread thread = HostContext.getMainThread();
            Ref_ActivityThread.sendActivityResult.invoke(thread, token, resultWho, requestCode, resultCode, data);
        } else {
            AppLogger.w("activity not found " + token);
        }
    }

    public int startActivityInternal(Intent intent, ActivityInfo info, IBinder resultTo, Bundle options, String resultWho, int requestCode, String profileFile, int userId) {
        ActivityInfo resolvedInfo;
        if (info == null) {
            resolvedInfo = resolveActivityInfo(intent, 0, userId);
            if (resolvedInfo == null) {
                return StartResultCodes.INTENT_NOT_RESOLVED;
            }
        } else {
            resolvedInfo = info;
        }
        try {
            return activityManager.startActivity(intent, resolvedInfo, resultTo, options, resultWho, requestCode, profileFile, userId);
        } catch (RemoteException e) {
            AppLogger.e(e);
            return StartResultCodes.INTENT_NOT_RESOLVED;
        }
    }
}
