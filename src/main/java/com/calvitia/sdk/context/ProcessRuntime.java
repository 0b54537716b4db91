package com.calvitia.sdk.context;

import android.os.Build;
import android.os.Process;

import com.calvitia.sdk.reflect.android.ddm.Ref_DdmHandleAppNameJBMR1;
import com.calvitia.sdk.reflect.android.os.Ref_Process;
import com.calvitia.sdk.reflect.dalvik.system.Ref_VMRuntime;

import java.util.regex.Pattern;

public class ProcessRuntime {

    /**
     * arm64-v8a maps to arm64, and armeabi or armeabi-v7a maps to arm. Any other value throws.
     */
    public static String toArchName(String abi) {
        if ("arm64-v8a".equals(abi)) {
            return "arm64";
        }
        if (Pattern.matches("armeabi|armeabi-v7a", abi)) {
            return "arm";
        }
        throw new UnsupportedOperationException("Unsupported abi: " + abi);
    }

    /**
     * "lib" becomes "lib64" or "lib32" depending on this process's bitness.
     */
    public static String withBitSuffix(String libraryFolderName) {
        if (is64Bit()) {
            return libraryFolderName + "64";
        } else {
            return libraryFolderName + "32";
        }
    }

    /**
     * The device's preferred ABI, which need not match this process's bitness.
     */
    public static String getPrimaryAbi() {
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis != null && abis.length > 0) {
            return abis[0];
        }
        return null;
    }

    public static String getCurrentInstructionSet() {
        return Ref_VMRuntime.getCurrentInstructionSet.invoke();
    }

    public static void setProcessName(String name) {
        Ref_Process.setArgV0.invoke(name);
        Ref_DdmHandleAppNameJBMR1.setAppName.invoke(name, 0);
    }

    public static boolean is64Bit() {
        // Process.is64Bit is public from API 23; older releases ask VMRuntime instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Process.is64Bit();
        }
        Object runtime = Ref_VMRuntime.getRuntime.invoke();
        return Ref_VMRuntime.is64Bit.invoke(runtime);
    }

    /**
     * ART reports a java.vm.version starting with "2", while Dalvik reports 1.x.
     */
    public static boolean isVmVersion2() {
        String version = System.getProperty("java.vm.version");
        return version != null && version.startsWith("2");
    }
}
