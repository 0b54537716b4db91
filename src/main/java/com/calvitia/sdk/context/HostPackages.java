package com.calvitia.sdk.context;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.UserHandle;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.systemservice.HostPackageManager;
import com.calvitia.sdk.gms.GmsUtils;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.packages.HostPackageExclusions;
import com.calvitia.sdk.proxy.ProxyUser;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.android.webkit.Ref_IWebViewUpdateService;
import com.calvitia.sdk.reflect.android.webkit.Ref_WebViewFactory;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Decides which package names are treated as host packages. System-package answers are cached for
 * the life of the process.
 */
public class HostPackages {

    /**
     * Maps a package name to its system flag. isHostSystemPackage fills it lazily and
     * initHostPackages fills it eagerly. The lookup path locks on this map.
     */
    private static final Map<String, Boolean> hostSystemPackages = new HashMap<>();

    /**
     * Filled only by initHostPackages, so isDependentPackage returns false for every name until
     * that runs.
     */
    private static final Set<String> hostDependentPackages = new HashSet<>();

    /**
     * 判断是否是宿主系统app，结果会被缓存
     */
    public static boolean isHostSystemPackage(String packageName) {
        synchronized (hostSystemPackages) {
            Boolean isSystemPackage = hostSystemPackages.get(packageName);
            // A miss, including a name that is not installed, is resolved once and then stored.
            // Negative answers stay cached, so a later install is not seen.
            if (isSystemPackage == null) {
                try {
                    // An exclusion wins over any package manager flags.
                    if (HostPackageExclusions.get().isExcluded(packageName)) {
                        isSystemPackage = false;
                    } else {
                        isSystemPackage = isSystemAppInfo(HostPackageManager.get().getApplicationInfo(packageName, 0));
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    isSystemPackage = false;
                }
                hostSystemPackages.put(packageName, isSystemPackage);
            }
            return isSystemPackage;
        }
    }

    private static boolean isWebViewPackage(String packageName) {
        if (packageName == null) {
            return false;
        }
        // The provider name is queried on every call. It is null below API 24 or when reflection
        // fails, and then no name matches.
        return packageName.equals(getWebViewPackageName());
    }

    public static String getWebViewPackageName() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                Object service = Ref_WebViewFactory.getUpdateService.invoke();
                if (service != null) {
                    return (String) Ref_IWebViewUpdateService.getCurrentWebViewPackageName.invoke(service);
                }
            } catch (Throwable e) {
                AppLogger.e(e);
            }
        }
        return null;
    }

    /**
     * 是否是系统级app
     * app的uid在10000以下，或app的ApplicationInfo中包含了系统标识
     * 谷歌app或服务永远返回false
     */
    private static boolean isSystemAppInfo(ApplicationInfo info) {
        // Order matters: Google apps or services are rejected before the custom rules, the uid
        // check and the flags.
        if (info == null) {
            return false;
        }
        if (GmsUtils.isGoogleAppOrService(info.packageName)) {
            return false;
        }
        if (SystemPackageRules.isSystemPackage(info.packageName)) {
            return true;
        }
        // FIRST_APPLICATION_UID is 10000. Uids below it belong to core system processes.
        if (info.uid < android.os.Process.FIRST_APPLICATION_UID) {
            return true;
        }
        return (info.flags & ApplicationInfo.FLAG_SYSTEM) != 0 || (info.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != 0;
    }

    public static void initHostPackages() {
        // Fallback used when the reflective call fails.
        int uid = android.os.Process.SYSTEM_UID;
        try {
            // UserHandle.getUid(userId, appId) gives userId * 100000 + appId, e.g. user 10 gives
            // 1000010.
            uid = (Integer) RefHelper.callStaticMethod(UserHandle.class, "getUid", ProxyUser.getUserId(), android.os.Process.SYSTEM_UID);
        } catch (Throwable e) {
            AppLogger.e(e);
        }

        try {
            // 与该uid共享的宿主包
            String[] packages = HostPackageManager.get().getPackagesForUid(uid);
            synchronized (hostSystemPackages) {
                if (packages != null) {
                    for (String packageName : packages) {
                        // Packages sharing that uid are marked system unless excluded, and the
                        // package manager lookup is skipped for them.
                        hostSystemPackages.put(packageName, !HostPackageExclusions.get().isExcluded(packageName));
                    }
                }
                AppLogger.d(uid + " host system packages " + hostSystemPackages);
            }

            hostDependentPackages.add("android");
            // Added by name even when it is not the current WebView provider.
            hostDependentPackages.add("com.google.android.webview");
            String webViewPackageName = getWebViewPackageName();
            if (webViewPackageName != null) {
                hostDependentPackages.add(webViewPackageName);
            }

            AppLogger.d(uid + " host dependent packages " + hostDependentPackages);
        } catch (Throwable e) {
            AppLogger.e(e);
        }
    }

    /**
     * Checks run in a fixed order, and each one overrides the checks after it. Google apps or
     * services are rejected first, and the com.google. and Chrome rule comes before the
     * com.android. prefix.
     */
    public static boolean isHostPackage(String packageName) {
        if (packageName == null) {
            return false;
        }
        if (GmsUtils.isGoogleAppOrService(packageName)) {
            return false;
        }
        if (isDependentPackage(packageName) || isWebViewPackage(packageName)) {
            return true;
        }
        if (packageName.startsWith("com.google.")
                || packageName.equals("com.android.chrome")) {
            return false;
        }
        if (packageName.startsWith("com.android.")) {
            return true;
        }
        if (isHostSystemPackage(packageName)) {
            return true;
        }
        // Before the client is initialised, unknown packages are never host packages.
        if (!VirtualClient.getInst().hasInit()) {
            return false;
        }
        String clientPkgName = VirtualClient.getInst().getVirtualClientPkgName();
        if (packageName.equals(clientPkgName)) {
            return false;
        }
        // Any other unknown package is a host package unless the client itself is the GMS core
        // app.
        return !GmsUtils.isGmsCoreApp(clientPkgName);
    }

    public static boolean isDependentPackage(String packageName) {
        if (packageName == null) {
            return false;
        }
        return hostDependentPackages.contains(packageName);
    }
}
