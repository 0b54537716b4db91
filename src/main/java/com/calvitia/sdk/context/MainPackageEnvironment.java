package com.calvitia.sdk.context;

import com.calvitia.sdk.LiteConfig;
import com.calvitia.sdk.context.systemservice.HostPackageManager;

import java.io.File;

/**
 * Same paths as HostEnvironment, but rooted at the server package's data directory instead of this
 * process's own.
 */
@Deprecated
public final class MainPackageEnvironment {

    private static EnvironmentImpl cachedEnvironment;

    private static EnvironmentImpl getEnvironment() {
        if (cachedEnvironment == null) {
            // If the lookup fails, EnvironmentImpl gets a null data dir. That result is cached, so
            // the lookup is never retried.
            String dataDir = null;
            try {
                dataDir = HostPackageManager.get().getApplicationInfo(getServerHostPkgName(), 0).dataDir;
            } catch (Exception ignore) {
            }
            cachedEnvironment = new EnvironmentImpl(dataDir);
        }
        return cachedEnvironment;
    }

    public static File getDataAppDir() {
        return getEnvironment().getDataAppDir();
    }

    public static File getDataUserDePackageDir(String packageName) {
        return getEnvironment().getDataUserDePackageDir(packageName);
    }

    public static File getDataUserPackageDir(String packageName) {
        return getEnvironment().getDataUserPackageDir(packageName);
    }

    public static File getPidSelfFile() {
        return getEnvironment().getPidSelfFile();
    }

    @Deprecated
    public static String getServerHostPkgName() {
        return LiteConfig.get().getServerPackageName();
    }
}
