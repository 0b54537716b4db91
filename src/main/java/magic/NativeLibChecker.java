/*
 * Opens an installed app's public APK as a zip and scans the entry names under lib/ to decide
 * whether the app ships 64-bit ARM native libraries and no 32-bit ARM ones. It returns false for
 * null info, below API 21, or when the source path is empty.
 */
package magic;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLibChecker {
    private static final String TAG = "z31";

    // 判断指定应用是否只是包含arm64的so
    public boolean hasArm64NativeLibs(ApplicationInfo appInfo) {
        if (appInfo == null) {
            return false;
        }
        boolean has64 = false;
        boolean has32 = false;
        if (Build.VERSION.SDK_INT < 21) {// 小于5.0没有64位的so
            return false;
        }
        final String sourceDir = appInfo.publicSourceDir;
        if (TextUtils.isEmpty(sourceDir)) {
            return false;
        }
        // 可以遍历zipfile来获得其中的所有文件
        ZipFile file = null;
        try {
            file = new ZipFile(sourceDir);
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                String name = entry.getName();
                // Names containing ../ are skipped, so they count toward neither ABI.
                if (name.contains("../")) {
                    continue;
                }
                // The prefix lib/arm64 also matches lib/arm64-v8a; directory entries are skipped,
                // so only files count.
                if ((name.startsWith("lib/arm64") || name.startsWith("lib/arm64-v8a"))
                        && !entry.isDirectory()) {
                    has64 = true;
                    continue;
                }
                if ((name.startsWith("lib/armeabi") || name.startsWith("lib/armeabi-v7a"))
                        && !entry.isDirectory()) {
                    has32 = true;
                    // A single 32-bit ARM file fixes the result as false, so scanning stops there.
                    break;
                }
            }
        } catch (Exception e) {
            // A failure to open or read the zip is only logged; the flags keep what was seen
            // before the failure.
            Log.d(TAG, " " + e);
        } finally {
            if (file != null) {
                try {
                    file.close();
                } catch (Exception e) {
                }
            }
        }
        // Example: an APK with only lib/arm64-v8a/a.so gives true, adding lib/armeabi-v7a/a.so
        // gives false, and an APK with no lib entries gives false.
        if (!has64) {
            return false;
        }
        if (has32) {
            return false;
        }
        return true;
    }
}
