package com.calvitia.sdk.context;

import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.ConditionVariable;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.text.TextUtils;

import com.calvitia.sdk.R;
import com.calvitia.sdk.compat.ProcessNameCompat;
import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Per-process singleton holding process identity, role flags and the main thread. Fields stay 0 or
 * null until setup() runs.
 */
public final class HostContext {

    /**
     * Role bits in processTypeFlags. MAIN and SERVER may both be set, APP is set alone, and 0
     * means no role matched.
     */
    public static final int FLAG_PROCESS_APP = 4;

    public static final int FLAG_PROCESS_MAIN = 1;

    public static final int FLAG_PROCESS_SERVER = 2;

    public static final int FLAG_PROCESS_UNDEFINED = 0;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Context applicationContext;

    private ActivityThread mainThread;

    private String packageName;

    private int pid;

    private String processName;

    private int processTypeFlags;

    private int uid;

    private boolean debuggable;

    private boolean setupDone;

    private ConditionVariable setupLock;

    /**
     * Fallback chain: the public API on 28 and above, otherwise hidden
     * ActivityThread.currentProcessName, then the compat helper, then the running-process list.
     * Returns null when all of them fail.
     */
    private static String resolveProcessName(Context context) {
        String processName = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                processName = Application.getProcessName();
            } else {
                Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentProcessName");
                method.setAccessible(true);
                processName = (String) method.invoke(null);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }

        if (TextUtils.isEmpty(processName)) {
            processName = ProcessNameCompat.getProcessName();
        }

        if (TextUtils.isEmpty(processName)) {
            try {
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                List<ActivityManager.RunningAppProcessInfo> processInfoList = manager.getRunningAppProcesses();
                if (processInfoList != null) {
                    int myPid = Process.myPid();
                    for (ActivityManager.RunningAppProcessInfo info : processInfoList) {
                        if (info.pid == myPid) {
                            processName = info.processName;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                AppLogger.e(e);
            }
        }

        return processName;
    }

    /**
     * Replaces the stored context with the Application; null is ignored.
     */
    public static void attachApplication(Application application) {
        if (application == null) {
            return;
        }
        Holder.getInstance().applicationContext = application;
    }

    /**
     * Throws instead of returning null, so use before setup fails at once with the pid in the
     * message.
     */
    public static Context getContext() {
        Context context = Holder.getInstance().applicationContext;
        if (context == null) {
            throw new IllegalArgumentException(Process.myPid() + " applicationContext is null.");
        }
        return context;
    }

    public static Handler getMainHandler() {
        return Holder.getInstance().mainHandler;
    }

    public static ActivityThread getMainThread() {
        return Holder.getInstance().mainThread;
    }

    public static String getPackageName() {
        return Holder.getInstance().packageName;
    }

    public static int getPid() {
        return Holder.getInstance().pid;
    }

    public static String getProcessName() {
        return Holder.getInstance().processName;
    }

    /**
     * When several bits are set, MAIN wins, then SERVER: flags 3 gives MAIN.
     */
    @Deprecated
    public static ProcessType getProcessType() {
        if (isMainProcess()) {
            return ProcessType.MAIN;
        }
        if (isServerProcess()) {
            return ProcessType.SERVER;
        }
        if (isAppProcess()) {
            return ProcessType.APP;
        }
        return ProcessType.UNDEFINED;
    }

    public static int getProcessTypeFlags() {
        return Holder.getInstance().processTypeFlags;
    }

    public static int getTargetSdkVersion() {
        return getContext().getApplicationInfo().targetSdkVersion;
    }

    public static int getUid() {
        return Holder.getInstance().uid;
    }

    public static boolean isAppProcess() {
        return (Holder.getInstance().processTypeFlags & FLAG_PROCESS_APP) == FLAG_PROCESS_APP;
    }

    public static boolean isDebuggable() {
        return Holder.getInstance().debuggable;
    }

    public static boolean isMainProcess() {
        return (Holder.getInstance().processTypeFlags & FLAG_PROCESS_MAIN) == FLAG_PROCESS_MAIN;
    }

    public static boolean isServerProcess() {
        return (Holder.getInstance().processTypeFlags & FLAG_PROCESS_SERVER) == FLAG_PROCESS_SERVER;
    }

    @Deprecated
    public static boolean isSetup() {
        return Holder.getInstance().setupDone;
    }

    public static boolean isUndefinedProcess() {
        return Holder.getInstance().processTypeFlags == FLAG_PROCESS_UNDEFINED;
    }

    /**
     * Runs once per process; later calls return without changes. An exception midway leaves
     * setupDone false, so a later call starts again.
     */
    public static void setup(Context context) {
        try {
            HostContext inst = Holder.getInstance();
            if (inst.setupDone) {
                return;
            }
            inst.setupLock = new ConditionVariable();
            inst.applicationContext = context;
            inst.pid = Process.myPid();
            inst.uid = Process.myUid();
            inst.packageName = context.getPackageName();

            String processName = resolveProcessName(context);
            if (processName == null) {
                processName = "";
            }
            inst.processName = processName;

            // Strips the package name to leave the suffix: "com.host:vlapp1f" becomes ":vlapp1f".
            // Every occurrence is removed, not only a leading one.
            String targetProcessName = processName.replace(inst.packageName, "");
            // Server进程的进程名称可通过资源配置自定义
            String serverProcessName = context.getResources().getString(R.string.calvitia_server_process_name);
            // With no separate server name configured, the main process also takes the server
            // role.
            if (inst.packageName.equals(processName)) {
                inst.processTypeFlags = FLAG_PROCESS_MAIN;
                if (TextUtils.isEmpty(serverProcessName)) {
                    inst.processTypeFlags |= FLAG_PROCESS_SERVER;
                }
            } else if (targetProcessName.equals(serverProcessName)) {
                inst.processTypeFlags = FLAG_PROCESS_SERVER;
            } else if (Pattern.matches(":vlapp[A-Fa-f0-9]+$", targetProcessName)) {
                inst.processTypeFlags = FLAG_PROCESS_APP;
            } else {
                inst.processTypeFlags = FLAG_PROCESS_UNDEFINED;
            }

            inst.mainThread = ActivityThread.currentActivityThread();
            inst.debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;

            AppLogger.d("AppContext setup " + inst);

            // Marked done only after every field is set, and waiting threads are released after
            // that.
            inst.setupDone = true;
            inst.setupLock.open();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public String toString() {
        return "context=" + applicationContext + ", uid=" + uid +
                ", pid=" + pid + ", packageName='" + packageName + '\'' +
                ", processName='" + processName + '\'' +
                ", processTypeFlags=" + processTypeFlags +
                ", debuggable=" + debuggable +
                ", mainThread=" + mainThread + '}';
    }

    /**
     * Blocks a non-main thread until setup() opens the lock. It returns at once on the main
     * looper, or when setup has not started yet.
     */
    @Deprecated
    public void waitSetup() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return;
        }
        ConditionVariable locker = setupLock;
        if (locker != null) {
            locker.block();
        }
    }

    private HostContext() {
    }

    /**
     * The instance is created when Holder is initialised, and class loading makes that happen only
     * once.
     */
    public static class Holder {

        private static final HostContext instance = new HostContext();

        private Holder() {
        }

        public static HostContext getInstance() {

            return instance;
        }
    }
}
