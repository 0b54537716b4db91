package com.calvitia.sdk.internal;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.calvitia.sdk.context.IntentChecker;
import com.calvitia.sdk.context.MainPackageEnvironment;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.virtualservice.pm.IPackageManager;

public class ServiceResolver {
    public final static int FLAG_ACTIVITY_CLEAR_TOP = Intent.FLAG_ACTIVITY_CLEAR_TOP;
    private IPackageManager packageManager;

    public boolean isReferrerOtherHost(String packageName) {
        try {
            String referrer = packageManager.getReferrer(packageName);
            if (referrer != null) {
                return !MainPackageEnvironment.getServerHostPkgName().equals(referrer);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }

    public ServiceInfo resolveService(Intent intent, int userId) {
        try {
            if (IntentChecker.isIgnored(intent)) {
                return null;
            }
            ResolveInfo info = packageManager.resolveService(intent, intent.getType(), 0, userId);
            if (info != null) {
                return info.serviceInfo;
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }

    public void setPackageManager(IPackageManager packageManager) {
        this.packageManager = packageManager;
    }
}
