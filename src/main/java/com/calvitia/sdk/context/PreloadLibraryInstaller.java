package com.calvitia.sdk.context;

import android.content.Context;

import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.utils.io.FileUtils;

import java.io.File;

public class PreloadLibraryInstaller {

    public static void copyPreloadLibraries(Context context) {
        try {
            File vmbDir = HostEnvironment.getVmbDir();
            File dstFile = new File(vmbDir, "libpreload64.so");
            // Copies only when the file is missing or empty; an existing non-empty file is never
            // replaced. The asset name equals the target file name.
            if (!dstFile.exists() || dstFile.length() <= 0) {
                FileUtils.copyInputStreamToFile(context.getAssets().open(dstFile.getName()), dstFile);
            }
            // Set even when the copy was skipped.
            dstFile.setExecutable(true);
            dstFile = new File(vmbDir, "libpreload32.so");
            if (!dstFile.exists() || dstFile.length() <= 0) {
                FileUtils.copyInputStreamToFile(context.getAssets().open(dstFile.getName()), dstFile);
            }
            dstFile.setExecutable(true);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }
}
