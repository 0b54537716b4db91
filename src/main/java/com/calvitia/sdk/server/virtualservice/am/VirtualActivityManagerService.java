/*
 * Acts as the in-host activity manager for virtual apps: it keeps a process table, an activity
 * stack, an intent-sender cache, per-package inactive flags and a receiver registry, and answers
 * binder calls from client processes against them. Client processes first bind or initialise a
 * stub process, which yields a stub id used to build stub intents for activities and services.
 * Those intents are then passed to the host's real ActivityManager. Killing a package or process
 * stops its stub services, finishes its host activities and marks its record killed. When the
 * process manager reports a death, the same cleanup runs and an event may be dispatched.
 */
package com.calvitia.sdk.server.virtualservice.am;

import android.app.ActivityManager;
import android.app.ActivityThread;
import android.app.IInstrumentationWatcher;
import android.app.IServiceConnection;
import android.app.IUiAutomationConnection;
import android.content.ComponentName;
import android.content.Context;
import android.content.IIntentReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IPackageDataObserver;
import android.content.pm.InstrumentationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Process;
import android.os.RemoteException;
import android.text.TextUtils;

import com.calvitia.sdk.LiteConfig;
import com.calvitia.sdk.application.ActivityManagerServiceDelegate;
import com.calvitia.sdk.application.LiteServiceDelegate;
import com.calvitia.sdk.client.IVirtualClient;
import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.context.systemservice.HostActivityManager;
import com.calvitia.sdk.core.ActivityManagerImpl;
import com.calvitia.sdk.core.CurrentUser;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.model.StartActivityConfig;
import com.calvitia.sdk.reflect.android.app.Ref_ActivityThread;
import com.calvitia.sdk.server.customservice.broadcast.BinderBroadcastManagerService;
import com.calvitia.sdk.server.customservice.config.ConfigurationManagerService;
import com.calvitia.sdk.server.virtualservice.permission.VirtualPermissionManagerService;
import com.calvitia.sdk.server.virtualservice.pm.VirtualPackageManagerService;
import com.calvitia.sdk.servicehook.utils.ServiceConnectionProxy;
import com.calvitia.sdk.utils.ContextUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One shared instance serves every binder caller. Most lookups key on the caller's pid, taken from
 * Binder.getCallingPid(), or on an activity token.
 */
public final class VirtualActivityManagerService extends IActivityManager.Stub implements com.calvitia.sdk.server.ServerPreparedListener {

    /**
     * Created lazily by getDefault() under the class lock.
     */
    private static VirtualActivityManagerService sInstance;

    /**
     * Bit tested in startInstrumentation(); when it is set the target package is not force-stopped
     * first, and only an existing process record is used.
     */
    public static final int INSTR_FLAG_NO_RESTART = 8;
    /**
     * Flags passed to the virtual package manager for the instrumentation and target application
     * lookups.
     */
    public static final int STOCK_PM_FLAGS = PackageManager.GET_SHARED_LIBRARY_FILES;

    private final InstrumentationReporter mInstrumentationReporter = new InstrumentationReporter();
    private final ActivityStack mActivityStack = new ActivityStack();
    private final ProcessManager mProcessManager = new ProcessManager();

    /**
     * Intent-sender cache keyed by the hash code of the sender's token. Insertion order is kept,
     * so the first entry is always the oldest one added, which is what the size limit in
     * addOrUpdateIntentSender() evicts.
     */
    private final Map<Integer, IntentSenderData> mIntentSenders = new LinkedHashMap<>();

    /**
     * Inactive flags keyed by "package@userId", for example "com.x@0". Every access is
     * synchronized on the map itself.
     */
    private final Map<String, Boolean> mAppInactive = new HashMap<>();

    private final ActivityManagerImpl mImpl = new ActivityManagerImpl();

    private final ReceiverManager mReceiverManager = new ReceiverManager();

    /**
     * The host's real ActivityManager, used for the system-wide process and task lists that are
     * then filtered down to virtual apps.
     */
    private final ActivityManager mActivityManager;

    /**
     * The death listener must be set here, before any process is tracked, so that every record the
     * process manager reports as dead goes through handleProcessDied().
     */
    private VirtualActivityManagerService() {
        mActivityManager = ((ActivityManager) HostContext.getContext().getSystemService(Context.ACTIVITY_SERVICE));
        mProcessManager.setProcessDiedListener(new ProcessDiedListener() {
            @Override
            public void onProcessDied(ProcessRecord processInfo) {
                handleProcessDied(processInfo);
            }
        });
    }

    /**
     * Loaded on first use by getActivityManagerDelegate() and then reused; it stays null while no
     * class name is configured.
     */
    private LiteServiceDelegate mServiceDelegate;



    /**
     * The null check and the assignment both run under the class lock, so concurrent first calls
     * create only one instance.
     */
    public static VirtualActivityManagerService getDefault() {
        synchronized (VirtualActivityManagerService.class) {
            if (sInstance == null) {
                sInstance = new VirtualActivityManagerService();
            }
        }
        return sInstance;
    }


    @Override
    public void onServerPrepared() {
        // Resyncs the process table once the server is ready; the cast fixes which parameter type
        // the null argument binds to.
        mProcessManager.syncProcesses((String) null);
    }


    /**
     * Lookup is by process name within one user; a null result means no record exists for that
     * pair.
     */
    public ProcessRecord findProcessLocked(String processName, int userId) {
        return mProcessManager.findByProcessName(processName, userId);
    }


    /**
     * Creates the provider's process record if needed, then asks that process's client for the
     * provider binder. A missing record or a failing client call is logged and yields null.
     */
    @Override
    public IBinder acquireProviderClient(int userId, ProviderInfo providerInfo) {
        String processName = providerInfo.processName;

        ProcessRecord process = getOrCreateProcessRecord(providerInfo.packageName, processName, userId);
        if (process != null) {
            try {
                return process.getClient().acquireProviderClient(providerInfo);
            } catch (Exception e) {
                AppLogger.w(e);
            }
        }
        return null;
    }

    /**
     * Goes through getImpl(), so the impl is attached to this service before the lookup.
     */
    public IInterface acquireProviderClientForInterface(int userId, ProviderInfo providerInfo) {
        return getImpl().acquireProviderInterface(userId, providerInfo);
    }

    /**
     * Recorded only when the calling pid belongs to a known virtual process and the token is
     * itself an ActivityRecord; other calls are logged and ignored.
     */
    @Override
    public void activityCreated(IBinder token, IBinder liteToken, int taskId) throws RemoteException {
        AppLogger.d("activityCreated " + token);
        int pid = Binder.getCallingPid();
        ProcessRecord processInfo = mProcessManager.findByPid(pid);
        if (processInfo != null) {
            if (token instanceof ActivityRecord) {
                mActivityStack.onActivityCreated(processInfo, liteToken, taskId, (ActivityRecord) token);
            }
        }
    }


    /**
     * The user comes from ProxyUser, while activityFinish() uses CurrentUser for the same kind of
     * lookup.
     */
    @Override
    public void activityDestroyed(IBinder token) throws RemoteException {
        mActivityStack.onActivityDestroyed(com.calvitia.sdk.proxy.ProxyUser.getUserId(), token);
    }

    @Override
    public void activityFinish(IBinder token) throws RemoteException {
        int userId = CurrentUser.getUserId();
        mActivityStack.onActivityFinish(userId, token);
    }

    @Override
    public void activityResumed(IBinder token) throws RemoteException {
        mActivityStack.onActivityResumed(com.calvitia.sdk.proxy.ProxyUser.getUserId(), token);
    }

    /**
     * Calls with no data or no token are dropped, because the token is the only source of the
     * cache key.
     */
    @Override
    public void addOrUpdateIntentSender(IntentSenderData intentSender, int userId) throws RemoteException {
        if (intentSender == null) {
            return;
        }
        if (intentSender.token == null) {
            return;
        }
        // The key is taken before the token is cleared; the stored data never keeps its token, so
        // getIntentSender() and removeIntentSender() must hash the same binder to find the entry
        // again.
        int hashCode = intentSender.token.hashCode();
        intentSender.token = null;
        synchronized (mIntentSenders) {
            try {
                // An existing entry is updated in place and keeps its original position in
                // insertion order, so updating it never makes it safer from eviction.
                IntentSenderData oldData = mIntentSenders.get(hashCode);
                if (oldData == null) {
                    try {
                        // evict the oldest entry once the cache is full
                        if (mIntentSenders.size() >= 10000) {
                            Iterator<Map.Entry<Integer, IntentSenderData>> iterator = mIntentSenders.entrySet().iterator();
                            iterator.next();
                            iterator.remove();
                        }
                    } catch (Throwable e) {
                        AppLogger.e("limit IntentSender max size error -> " + e.getMessage());
                    }
                    mIntentSenders.put(hashCode, intentSender);
                } else {
                    oldData.update(intentSender);
                }
            } catch (Throwable e) {
                AppLogger.e("save IntentSender error -> " + e.getMessage());
            }
        }
    }

    /**
     * A non-empty host process name means the caller already runs in a stub, so its stub id is
     * parsed from that name. Otherwise a record is found or created with no fixed stub. Both paths
     * return -1 on failure.
     */
    @Override
    public int bindOrInitProcess(String processName, String packageName,
                                 String subProcessName, int userId) {
        if (!TextUtils.isEmpty(processName)) {
            return bindProcessInternal(processName, packageName, subProcessName, userId, false);
        }
        return initProcessForUser(packageName, subProcessName, userId);
    }


    /**
     * A pid that already has a record may only rebind under the same sub-process name. For
     * example, a record named "a:remote" asked for "a:main" returns -1 and nothing is created.
     */
    private int bindProcessInternal(String processName, String packageName, String subProcessName, int userId, boolean forceRestart) {
        int currentPid = Binder.getCallingPid();
        ProcessRecord old = mProcessManager.findByPid(currentPid);
        if (old != null) {
            if (TextUtils.equals(subProcessName, old.processName)) {
                return old.stubId;
            }
            return -1;
        }
        // A host name without the stub suffix yields -1, and then no record is created.
        int stubId = parseStubId(processName);
        if (stubId != -1) {
            ProcessRecord process = findOrCreateProcessRecord(packageName, subProcessName, stubId, userId, forceRestart);
            if (process != null) {
                return stubId;
            }
        }
        return -1;
    }



    /**
     * Always binds for user 0 and turns the stub id into a boolean, so -1 gives false.
     */
    @Override
    public boolean bindProcess(String processName, String packageName, String subProcessName) throws RemoteException {
        int stubId = bindOrInitProcess(processName, packageName, subProcessName, 0);
        return stubId != -1;
    }


    /**
     * Resolves the service for the user and ensures its process exists. It then wraps the caller's
     * connection in the host dispatcher and a server-side proxy, and binds the host to a stub bind
     * intent. An unresolvable service or any exception gives false.
     */
    public boolean bindService(Context context, Intent service, ServiceConnection conn, int flags, int userId) {
        try {

            ServiceInfo serviceInfo = VirtualPackageManagerService.getDefault().resolveServiceInfo(service, userId);
            if (serviceInfo != null) {
                AppLogger.d("bindService lite " + serviceInfo);
                //init process
                int processId = initProcessForUser(serviceInfo.packageName, serviceInfo.processName, userId);
                boolean ret = false;
                if (processId != -1) {
                    Context client = ContextUtils.getBaseContext(context);
                    // The host dispatcher for this context and connection is what
                    // createBindIntent() and the proxy cache are keyed on, so unbindService() can
                    // find the same proxy again later.
                    IServiceConnection oldWrapper = HostActivityManager.get().getServiceDispatcher(client, conn, flags);
                    Intent pluginIntent = com.calvitia.sdk.proxy.ServiceIntents.createBindIntent(processId, serviceInfo, service, flags, userId, oldWrapper);
                    ServiceConnectionProxy connectionProxy = ServiceConnectionProxyInServer.getOrCreateProxy(oldWrapper);
                    ret = HostActivityManager.get().bindService(client, pluginIntent, connectionProxy, flags);
                } else {
                    AppLogger.e("bindService initProcess failed " + serviceInfo);
                }

                return ret;
            }
        } catch (Throwable e) {
            AppLogger.e(e);
        }
        return false;
    }


    /**
     * Uses the current user; returns the stub id or -1, the same as initProcessForUser().
     */
    @Override
    public int initProcess(String packageName, String processName) {
        return initProcessForUser(packageName, processName, CurrentUser.getUserId());
    }

    /**
     * Reverses bindService(): the host forgets the dispatcher, the proxy registered for it is
     * removed, and that proxy is unbound. If no proxy was registered, nothing is unbound and the
     * result is false.
     */
    public boolean unbindService(Context context, ServiceConnection conn) {
        try {
            Context client = ContextUtils.getBaseContext(context);
            IServiceConnection oldConnection = HostActivityManager.get()
                    .forgetServiceDispatcher(client, conn);
            ServiceConnectionProxy connectionProxy = ServiceConnectionProxy.removeProxy(oldConnection);
            AppLogger.d("unbindService " + connectionProxy);
            if (connectionProxy != null) {
                return HostActivityManager.get().unbindService(connectionProxy);
            }
        } catch (Exception e) {
            AppLogger.w(e);
        }
        return false;
    }


    /**
     * Asks each client whose binder still answers a ping to finish the receiver for who. It stops
     * at the first one that reports success, so later clients are not asked. A throwing client is
     * logged and skipped.
     */
    @Override
    public boolean broadcastFinish(IBinder who) throws RemoteException {
        boolean isFinish = false;
        List<IVirtualClient> clients = mProcessManager.getClients();
        for (IVirtualClient client : clients) {
            try {
                if (client.asBinder().pingBinder()) {
                    isFinish = client.finishReceiver(who);
                }
            } catch (Throwable e) {
                AppLogger.e(e);
            }
            if (isFinish) {
                break;
            }
        }
        clients.clear();

        return isFinish;
    }

    /**
     * The pid and uid are not used; the answer depends only on the package and permission given to
     * the virtual permission manager.
     */
    @Override
    public int checkPermission(String permission, int pid, int uid, String packageName) throws RemoteException {
        return VirtualPermissionManagerService.getDefault().checkPermission(packageName, permission);
    }

    /**
     * The package is killed before its data is cleared, so no process of it is running during the
     * clear. keepState is not used, and the result is true regardless of what the package manager
     * does.
     */
    @Override
    public boolean clearApplicationUserData(String pkgName, boolean keepState, IPackageDataObserver observer, int userId) {
        killApplicationAsUser(pkgName, userId);
        VirtualPackageManagerService.getDefault().clearApplicationUserData(pkgName, observer, userId);
        return true;
    }


    /**
     * Finishes each matching record through the host, using the given task id. Records without a
     * host token are skipped, because the host can only finish by token.
     */
    @Override
    public void finishActivities(String pkgName, String source, int taskId) {
        try {
            for (ActivityRecord record : mActivityStack.findActivities(pkgName, source)) {
                if (record.token == null) {
                    continue;
                }
                HostActivityManager.get().finishActivity(record.token, 0, null, taskId);
            }
        } catch (Throwable e) {
            AppLogger.w(e);
        }
    }

    @Override
    public boolean finishActivityAffinity(IBinder who) throws RemoteException {
        return mActivityStack.finishActivityAffinity(CurrentUser.getUserId(), who);
    }

    @Override
    public void forceStopPackage(String pkg, int userId) {
        forceStopPackageAsUser(pkg, userId);
    }


    /**
     * Moves the package's activities to the front for the current user; frontActivityAsUser()
     * takes the user explicitly.
     */
    @Override
    public void frontActivity(String pkg) {
        mActivityStack.moveToFront(pkg, CurrentUser.getUserId());
    }

    @Override
    public void frontActivityAsUser(String pkg, int userId) {
        mActivityStack.moveToFront(pkg, userId);
    }

    @Override
    public ComponentName getActivityClassForToken(IBinder who) throws RemoteException {
        return mActivityStack.getActivityClassForToken(com.calvitia.sdk.proxy.ProxyUser.getUserId(), who);
    }

    /**
     * This lookup does not take a user id, unlike the other token queries.
     */
    @Override
    public ActivityInfo getActivityInfoForToken(IBinder who) throws RemoteException {
        ActivityRecord activityRecord = mActivityStack.findActivityRecord(who);
        if (activityRecord == null) {
            return null;
        }
        return activityRecord.info;
    }


    /**
     * Returns the pid only for a process of that package and user whose client reports the app as
     * running and whose application process name matches. A client error stops the whole scan,
     * giving -1.
     */
    @Override
    public int getAppPid(String packageName, int userId, String processName) throws RemoteException {
        for (ProcessRecord processInfo : mProcessManager.getProcesses()) {
            if (processInfo.userId == userId && processInfo.applicationInfo.packageName.equals(packageName)) {
                try {
                    if (processInfo.getClient().isAppRunning() && processInfo.applicationInfo.processName.equals(processName)) {
                        return processInfo.getPid();
                    }
                } catch (Exception e) {
                    AppLogger.w(e);
                    break;
                }
            }
        }
        return -1;
    }

    @Override
    public String getAppProcessName(int pid) throws RemoteException {
        ProcessRecord process = mProcessManager.findByPid(pid);
        if (process == null) {
            return null;
        }
        return process.processName;
    }

    /**
     * Prefers the component of the calling record's intent and falls back to the record's own
     * component. It is null when there is no calling record or neither value is set.
     */
    @Override
    public ComponentName getCallingActivity(IBinder binder, String tag) throws RemoteException {
        synchronized (this) {
            ActivityRecord activityRecord = mActivityStack.getCallingRecord(com.calvitia.sdk.proxy.ProxyUser.getUserId(), binder);
            if (activityRecord == null) {
                return null;
            }
            if (activityRecord.intent != null && activityRecord.intent.getComponent() != null) {
                return activityRecord.intent.getComponent();
            }
            if (activityRecord.component != null) {
                return activityRecord.component;
            }
            return null;
        }
    }

    /**
     * Uses the package from the calling record's ActivityInfo, or null when there is no calling
     * record.
     */
    @Override
    public String getCallingPackage(IBinder who) throws RemoteException {
        synchronized (this) {
            ActivityRecord activityRecord = mActivityStack.getCallingRecord(com.calvitia.sdk.proxy.ProxyUser.getUserId(), who);
            return activityRecord != null ? activityRecord.info.packageName : null;
        }
    }

    /**
     * Re-attaches this service on every call, so callers always receive an impl wired to this
     * instance.
     */
    public ActivityManagerImpl getImpl() {
        mImpl.attachService(this);
        return mImpl;
    }


    /**
     * Hashes the given binder the same way addOrUpdateIntentSender() hashed the stored token.
     */
    @Override
    public IntentSenderData getIntentSender(IBinder who) throws RemoteException {
        if (who != null) {
            synchronized (mIntentSenders) {
                return mIntentSenders.get(who.hashCode());
            }
        }
        return null;
    }

    @Override
    public String getPackageForToken(IBinder who) throws RemoteException {
        return mActivityStack.getPackageForToken(com.calvitia.sdk.proxy.ProxyUser.getUserId(), who);
    }


    /**
     * Returns a new list holding a copy of the record's package names. An unknown pid gives an
     * empty list, not null.
     */
    @Override
    public List<String> getProcessPkgList(int pid) throws RemoteException {
        ProcessRecord process = mProcessManager.findByPid(pid);
        List<String> list = null;
        if (process != null) {
            list = new ArrayList<>(process.getPackageNames());
        }
        return list != null ? list : Collections.emptyList();
    }


    @Override
    public ActivityManager.RunningAppProcessInfo getRunningAppProcessInfo(int pid) {
        ProcessRecord process = mProcessManager.findByPid(pid);
        if (process != null) {
            return process.toRunningAppProcessInfo();
        }
        return null;
    }

    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcesses() {
        return getRunningAppProcessesAsUser(CurrentUser.getUserId());
    }

    /**
     * Starts from the host's real process list and keeps only entries with the host uid that map
     * to a live virtual record of the given user. Each kept entry is rewritten in place to show
     * the virtual process name, packages and uid. Any exception yields whatever was collected so
     * far.
     */
    @Override
    public List<ActivityManager.RunningAppProcessInfo> getRunningAppProcessesAsUser(int userId) {
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = new ArrayList<>();
        try {
            List<ActivityManager.RunningAppProcessInfo> list = mActivityManager.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo processInfo : list) {
                // only host-uid processes can be virtual app processes
                if (HostContext.getUid() != processInfo.uid) {
                    continue;
                }

                ProcessRecord process = mProcessManager.findByPid(processInfo.pid);
                if (process == null) {
                    continue;
                }

                if (process.isKilled() || process.userId != userId) {
                    continue;
                }

                // These fields overwrite the host's values, so callers see the virtual app's
                // identity instead of the stub's.
                processInfo.processName = process.processName;
                processInfo.pkgList = process.getPackageNameArray();
                processInfo.uid = process.uid;

                runningAppProcesses.add(processInfo);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return runningAppProcesses;
    }

    @Override
    public List<String> getRunningPackageNames() {
        return getRunningPackageNamesAsUser(CurrentUser.getUserId());
    }

    @Override
    public List<String> getRunningPackageNamesAsUser(int userId) {
        return mProcessManager.getRunningPackageNames(userId);
    }


    @Override
    public List<String> getRunningProcessNames() {
        return mProcessManager.getRunningProcessNames();
    }

    /**
     * Collects the services reported by each bound, unkilled process. A failing client is logged
     * and the others are still asked.
     */
    @Override
    public List<RunningServiceInfoEx> getRunningServices(int maxNum) {
        List<RunningServiceInfoEx> runningServices = new ArrayList<>();
        try {
            for (ProcessRecord process : mProcessManager.getProcesses()) {
                try {
                    if (process.isKilled() || !process.isBound()) {
                        continue;
                    }

                    runningServices.addAll(process.getClient().getServices());
                } catch (Exception e) {
                    AppLogger.w(e);
                }
            }
            // Truncation keeps the first maxNum entries as a subList view of the collected list.
            if (runningServices.size() > maxNum) {
                runningServices = runningServices.subList(0, maxNum);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return runningServices;
    }

    /**
     * Filters by package and bound state, then pulls each process's service list from its client.
     * It truncates to maxNum the same way as getRunningServices(); flags is not used.
     */
    @Override
    public List<RunningServiceInfoEx> getServices(String pkg, int maxNum, int flags) throws RemoteException {
        List<RunningServiceInfoEx> runningServices = new ArrayList<>();
        try {
            for (ProcessRecord process : mProcessManager.getProcesses()) {
                if (!process.containsPackage(pkg)) {
                    continue;
                }
                if (!process.isBound()) {
                    continue;
                }

                try {
                    runningServices.addAll(process.getClient().getServices());
                } catch (Exception e) {
                    AppLogger.w(e);
                }
            }
            if (runningServices.size() > maxNum) {
                runningServices = runningServices.subList(0, maxNum);
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return runningServices;
    }

    @Override
    public AppTaskInfo getTaskInfo(int realTaskId) throws RemoteException {
        return mActivityStack.getTaskInfo(realTaskId);
    }

    @Override
    public List<AppTaskInfo> getTaskInfoList(String permission) throws RemoteException {
        try {
            return mActivityStack.getTaskInfoList(permission);
        } catch (Exception e) {
            AppLogger.w(e);
            return null;
        }
    }


    /**
     * Maps each host task onto the activity stack's record of it. Only tasks the stack knows are
     * returned, with their activities replaced by the virtual ones.
     */
    @Override
    public List<ActivityManager.RunningTaskInfo> getTasks(int maxNum) {
        final List<ActivityManager.RunningTaskInfo> tasks = new ArrayList<>();
        List<ActivityManager.RunningTaskInfo> taskList = mActivityManager.getRunningTasks(maxNum);
        for (int i = 0; i < taskList.size(); i++) {
            ActivityManager.RunningTaskInfo runningTaskInfo = taskList.get(i);
            int taskId;
            // The task id field differs by platform level: id before Q, taskId from Q on, where
            // the base intent and original activity are also replaced.
            if (!AndroidVersionCompat.isQ()) {
                taskId = runningTaskInfo.id;
            } else {
                taskId = runningTaskInfo.taskId;
            }
            AppTaskInfo appTaskInfo = mActivityStack.getTaskInfo(taskId);
            if (appTaskInfo != null) {
                runningTaskInfo.baseActivity = appTaskInfo.baseActivity;
                runningTaskInfo.topActivity = appTaskInfo.topActivity;
                if (AndroidVersionCompat.isQ()) {
                    runningTaskInfo.baseIntent = appTaskInfo.baseIntent;
                    runningTaskInfo.origActivity = appTaskInfo.baseActivity;
                }
                tasks.add(runningTaskInfo);
            }
        }

        // Tasks come from a host list already requested with maxNum, so this cut only matters if
        // that list was longer.
        if (tasks.size() > maxNum) {
            return tasks.subList(0, maxNum);
        }
        return tasks;
    }

    /**
     * A known virtual process gives its record's uid, and this process's own pid gives SYSTEM_UID.
     * Any other pid gives the fixed value 7800.
     */
    @Override
    public int getUidByPid(int pid) {
        ProcessRecord process = mProcessManager.findByPid(pid);
        if (process != null) {
            return process.uid;
        }
        if (pid == Process.myPid()) {
            return Process.SYSTEM_UID;
        }
        return 7800;
    }

    /**
     * An unknown pid maps to user 0.
     */
    public int getUserIdByPid(int pid) {
        ProcessRecord process = mProcessManager.findByPid(pid);
        if (process != null) {
            return process.userId;
        }
        return 0;
    }

    @Override
    public void handleDownloadCompleteIntent(Intent intent) throws RemoteException {

    }

    /**
     * Uses the fixed ProxyUser.USER_ID instead of the current user.
     */
    @Override
    public void killApplication(String pkgName) {
        killApplicationAsUser(pkgName, com.calvitia.sdk.proxy.ProxyUser.USER_ID);
    }

    /**
     * Kills every record of the package for that user, then drops its cached intent senders. A
     * null package does nothing; an exception stops the loop and is logged.
     */
    @Override
    public void killApplicationAsUser(String pkgName, int userId) {
        if (pkgName == null) {
            return;
        }
        try {
            for (ProcessRecord processInfo : mProcessManager.findByPackage(pkgName, userId)) {
                killProcessRecord(pkgName, processInfo, userId);
            }
            // Runs only after all records were killed. If a kill throws, this step is skipped.
            removeIntentSendersFor(pkgName, userId);
        } catch (Exception e) {
            AppLogger.e(e);
        }

    }

    @Override
    public void killProcess(String process) {
        killProcessAsUser(process, CurrentUser.getUserId());
    }

    /**
     * Looks the process up by name within the user. A null name or an unknown process does
     * nothing; otherwise it is killed under its application's package name.
     */
    @Override
    public void killProcessAsUser(String process, int userId) {
        try {
            if (process == null) {
                return;
            }
            ProcessRecord processInfo = mProcessManager.findByProcessName(process, userId);
            if (processInfo == null) {
                return;
            }

            killProcessRecord(processInfo.applicationInfo.packageName, processInfo, userId);
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Marks the named application as bound on the caller's own record, found by calling pid.
     * Unknown callers are ignored.
     */
    @Override
    public void onApplicationBinded(String process) throws RemoteException {
        ProcessRecord processInfo = mProcessManager.findByPid(Binder.getCallingPid());
        if (processInfo != null) {
            processInfo.markApplicationBound(process);
        }
    }


    @Override
    public int queryStubIdByPkgNameAndProcessName(String pkgName, String processName) throws RemoteException {
        return queryStubIdByPkgNameAndProcessNameAsUser(pkgName, processName, CurrentUser.getUserId());
    }

    public int queryStubIdByPkgNameAndProcessNameAsUser(String pkgName, String processName, int userId) {
        ProcessRecord processInfo = mProcessManager.findByProcessName(processName, userId);
        if (processInfo == null) {
            // A process name with no record gives -1, as no stub. pkgName is not used in the lookup.
            return -1;
        }
        return processInfo.stubId;
    }



    /**
     * Only the caller package, permission, receiver and filter reach the receiver manager; flags
     * and userId are not passed on.
     */
    @Override
    public void registerReceiver(String callerPackage, String actionPermission, IIntentReceiver receiver, IntentFilter filter, int flags, int userId) throws RemoteException {
        mReceiverManager.registerReceiver(callerPackage, actionPermission, receiver, filter);
    }

    /**
     * Removes by the binder's hash code, which matches the key addOrUpdateIntentSender() derived
     * from the token.
     */
    @Override
    public void removeIntentSender(IBinder who) throws RemoteException {
        if (who != null) {
            synchronized (mIntentSenders) {
                mIntentSenders.remove(Integer.valueOf(who.hashCode()));
            }
        }
    }

    /**
     * An explicit component is looked up directly, while an implicit intent is resolved with its
     * MIME type worked out through the host content resolver. A null intent or an unresolved
     * intent gives null.
     */
    @Override
    public ActivityInfo resolveActivityInfo(Intent intent, int privateFlags, int userId) {
        ActivityInfo ai = null;
        if (intent != null) {
            ComponentName component = intent.getComponent();
            if (component != null) {
                ai = VirtualPackageManagerService.getDefault()
                        .getActivityInfo(component, privateFlags, userId);
            } else {
                ResolveInfo rInfo = VirtualPackageManagerService.getDefault().resolveIntent(
                        intent, intent.resolveTypeIfNeeded(HostContext.getContext().getContentResolver()),
                        privateFlags, userId);
                ai = rInfo != null ? rInfo.activityInfo : null;
            }
            return ai;
        }
        return null;
    }


    /**
     * Finds the caller's host process name from the system list, then rebinds with forceRestart
     * for user 0. The process argument is passed as both package name and sub-process name, and a
     * caller missing from the system list does nothing.
     */
    @Override
    @Deprecated
    public void restartAppProcess(String pkg, String process) throws RemoteException {
        String processName = findProcessNameByPid(Binder.getCallingPid());
        if (processName == null) {
            return;
        }
        bindProcessInternal(processName, process, process, 0, true);
    }

    /**
     * Delivers only when the impl knows the token. The host main thread's sendActivityResult is
     * invoked reflectively, with resultCode placed before data in that call.
     */
    @Deprecated
    public void sendActivityResult(IBinder who, String resultWho, int requestCode, Intent data, int resultCode) {
        if (getImpl().findActivityRecord(who) != null) {
            ActivityThread thread = HostContext.getMainThread();
            Ref_ActivityThread.sendActivityResult.invoke(thread, who, resultWho, requestCode, resultCode, data);
        }
    }

    /**
     * The intent is prepared before the host sends it, so it must not be reused for other purposes
     * after this call.
     */
    @Override
    public void sendBroadcast(Intent intent) {
        com.calvitia.sdk.context.BroadcastIntents.prepare(intent);
        HostContext.getContext().sendBroadcast(intent);
    }

    @Override
    public void sendBroadcastToApp(Intent intent) {
        sendBroadcastToAppAsUser(intent, CurrentUser.getUserId());
    }

    /**
     * Delivery goes only to receivers registered through registerReceiver() with the receiver
     * manager.
     */
    @Override
    public void sendBroadcastToAppAsUser(Intent intent, int userId) {
        mReceiverManager.sendBroadcast(intent, userId);
    }


    /**
     * A cancel is sent as result code 0 with no data.
     */
    @Deprecated
    public void sendCancelActivityResult(IBinder who, String resultWho, int requestCode) {
        sendActivityResult(who, resultWho, requestCode, null, 0);
    }

    /**
     * Later calls overwrite the earlier value for the same package and user.
     */
    @Override
    public void setAppInactive(String pkgName, boolean inactive, int userId) throws RemoteException {
        synchronized (mAppInactive) {
            mAppInactive.put(pkgName + "@" + userId, inactive);
        }
    }

    /**
     * All intents are resolved before the stack is touched. If any one fails to resolve, FAILED is
     * returned and none are started.
     */
    @Override
    public int startActivities(Intent[] intents, String[] resolvedTypes, IBinder token, Bundle options, String resultWho, int userId) throws RemoteException {
        synchronized (this) {
            ActivityInfo[] infos = new ActivityInfo[intents.length];
            for (int i = 0; i < intents.length; i++) {
                ActivityInfo info = resolveActivityInfo(intents[i], 0, userId);
                if (info == null) {
                    return com.calvitia.sdk.compat.StartActivityResult.FAILED;
                }
                infos[i] = info;
            }
            return mActivityStack.startActivities(userId, intents, infos, token, options);
        }
    }

    /**
     * A configured delegate may claim the start, in which case 0 is returned and the stack never
     * sees the request. Errors while loading or asking the delegate are logged, and the start
     * proceeds normally.
     */
    @Override
    public int startActivity(Intent stubIntent, ActivityInfo targetInfo, IBinder resultTo, Bundle options, String resultWho, int requestCode, String processName, int userId) {
        if (stubIntent != null && targetInfo != null) {
            try {
                ActivityManagerServiceDelegate delegate = getActivityManagerDelegate();
                if (delegate != null) {
                    int callingPid = Binder.getCallingPid();
                    if (delegate.onInterceptStartActivity(callingPid, stubIntent, targetInfo)) {
                        return 0;
                    }
                }
            } catch (Exception e) {
                AppLogger.e(e);
            }
        }
        synchronized (this) {
            return mActivityStack.startActivity(userId, stubIntent, targetInfo, resultTo, options, resultWho, requestCode);
        }
    }

    public int startActivityForResult(Intent intent, int stubId, IBinder resultTo, int userId) {
        return getImpl().startActivityForResult(intent, stubId, resultTo, userId);
    }

    @Override
    public int startActivityFromHistory(Intent intent) throws RemoteException {
        return mActivityStack.startActivityFromHistory(intent);
    }

    /**
     * Works only for a cached sender of type 2 that has an intent. The caller's intent is filled
     * into it, the flags are merged, and the result is started from the host context as a new
     * task. The return is false in every case.
     */
    @Override
    public boolean startActivityIntentSender(IBinder whoThread, Intent intent, IBinder token, String resultTo, int resultCode, Bundle options, int mask, int flags) throws RemoteException {
        synchronized (this) {
            if (whoThread != null) {
                IntentSenderData senderData = getIntentSender(whoThread);
                if (senderData != null && senderData.type == 2) {
                    Intent realIntent = senderData.intent;
                    if (realIntent != null) {
                        // fillIn only copies fields allowed by the stored fillInFlags, so the
                        // stored intent keeps its own component unless that is permitted.
                        realIntent.fillIn(intent, senderData.fillInFlags);
                        int realFlags = realIntent.getFlags();
                        // Together these two lines replace the bits inside mask with those from
                        // flags. For example, realFlags 0b1100, mask 0b0110 and flags 0b0010 first
                        // give 0b1000 and then 0b1010.
                        realFlags &= (~0 & ~mask) | (mask & flags);
                        realFlags |= (0 & ~mask) | (mask & flags);
                        realIntent.setFlags(realFlags);
                        // Needed because the start uses the host application context, which has no
                        // activity task of its own.
                        realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        Context context = HostContext.getContext();
                        context.startActivity(realIntent, options);
                    }
                }
            }
            return false;
        }
    }

    /**
     * Looks up the instrumentation and its target application for the user. It then hands the
     * target process's client a bind request carrying the instrumentation, or reports an error to
     * the watcher. The result is true once the target application is found, even when no process
     * could be had.
     */
    @Override
    public boolean startInstrumentation(ComponentName className, String tag, int flags, Bundle arguments, IInstrumentationWatcher watcher, IUiAutomationConnection connection, int userId, String abiOverride) throws RemoteException {
        // With flags 8 the bit is set, so forceStop is false and only an existing process record
        // for the target is used.
        final boolean forceStop = (flags & INSTR_FLAG_NO_RESTART) == 0;
        try {
            final InstrumentationInfo appInfo = VirtualPackageManagerService.getDefault()
                    .getInstrumentationInfo(className, STOCK_PM_FLAGS);
            if (appInfo != null) {
                final ApplicationInfo targetAppInfo = VirtualPackageManagerService.getDefault().getApplicationInfoAsUser(appInfo.targetPackage,
                        STOCK_PM_FLAGS, userId);
                if (targetAppInfo != null) {
                    ProcessRecord processInfo;
                    // The target package is killed before its record is recreated, so
                    // instrumentation starts in a fresh process.
                    if (forceStop) {
                        forceStopPackageAsUser(appInfo.targetPackage, userId);
                        processInfo = getOrCreateProcessRecord(targetAppInfo.packageName,
                                targetAppInfo.processName, userId);
                    } else {
                        processInfo = mProcessManager.findByProcessName(targetAppInfo.processName, userId);
                    }

                    if (processInfo != null) {
                        processInfo.getClient()
                                .bindApplicationFromInstrumentation(targetAppInfo.packageName, targetAppInfo,
                                        className, arguments, watcher, connection);
                    } else {
                        reportInstrumentationError(watcher, className, "Unable to start app "
                                + targetAppInfo.packageName + "/" + targetAppInfo.processName);
                    }
                    return true;

                } else {
                    reportInstrumentationError(watcher, className, "Unable to find instrumentation target package: "
                            + appInfo.targetPackage
                    );
                }
            } else {
                reportInstrumentationError(watcher, className, "Unable to find instrumentation info for: "
                        + className
                );
            }

        } catch (Exception e) {
            AppLogger.e(e);
        }
        return false;
    }


    /**
     * An intent that resolves to no service, or whose process cannot be had, is ignored. Otherwise
     * a start intent for the stub process is sent through the given context.
     */
    public void startService(Context context, Intent service, int userId) {
        try {
            ServiceInfo serviceInfo = VirtualPackageManagerService.getDefault().resolveServiceInfo(service, userId);
            if (serviceInfo == null) {
                return;
            }
            // The process is created before the start intent is built, because that intent needs
            // the stub id.
            int processId = initProcessForUser(serviceInfo.packageName, serviceInfo.processName, userId);
            if (processId == -1) {
                return;
            }
            context.startService(com.calvitia.sdk.proxy.ServiceIntents.createStartIntent(processId, serviceInfo, service, userId));
        } catch (Exception e) {
            AppLogger.e(e);
        }
    }

    /**
     * Resolves the service and finds its existing stub for the current user, then sends a stop
     * intent through the binder broadcast service. No process is created, and an intent with no
     * component falls back to the resolved service's package and class.
     */
    public void stopService(Intent service, int userId) {
        try {
            ServiceInfo serviceInfo = VirtualPackageManagerService.getDefault().resolveServiceInfo(service, userId);
            if (serviceInfo == null) {
                return;
            }

            // A service whose process has no record is logged and left alone.
            int processId = getDefault().queryStubIdByPkgNameAndProcessName(serviceInfo.packageName, serviceInfo.processName);
            if (processId == -1) {
                AppLogger.e("no process exists");
                return;
            }


            ComponentName componentName = service.getComponent();
            if (componentName == null) {
                componentName = new ComponentName(serviceInfo.packageName, serviceInfo.name);
            }


            Intent stopServiceIntent = com.calvitia.sdk.proxy.ServiceIntents.createStopIntent(processId, serviceInfo, componentName, userId, -1, null);
            // The second argument to sendBroadcast is false here.
            BinderBroadcastManagerService.getDefault().sendBroadcast(stopServiceIntent, false);


        } catch (Exception e) {
            AppLogger.e(e);
        }
    }


    /**
     * Stops both stub services for the stub id under the given host package, built with the last
     * argument 0 and then 1. Only a failure of the first stop is caught.
     */
    public void stopStubService(int stubId, String packageName) {
        try {
            Intent stopService = new Intent();
            stopService.setClassName(packageName, com.calvitia.sdk.proxy.StubNames.getStubServiceName(stubId, 0, 0));
            HostContext.getContext().stopService(stopService);
        } catch (Throwable e) {
            AppLogger.w(e);
        }

        Intent stopService = new Intent();
        stopService.setClassName(packageName, com.calvitia.sdk.proxy.StubNames.getStubServiceName(stubId, 0, 1));
        HostContext.getContext().stopService(stopService);
    }



    @Override
    public void unregisterReceiver(IIntentReceiver receiver) throws RemoteException {
        mReceiverManager.unregisterReceiver(receiver);
    }


    /**
     * Order matters: the stub services are stopped and the process's host activities finished
     * before the record is marked killed. Failures in the first two steps are logged so the kill
     * still happens.
     */
    private void killProcessRecord(String pkgName, ProcessRecord processInfo, int userId) {
        try {
            stopStubService(processInfo.stubId, VirtualPackageManagerService.getDefault().getHostPackageName(pkgName));
        } catch (Exception e) {
            AppLogger.e(e);
        }
        try {
            Iterator<ActivityRecord> iterator = mActivityStack.findActivitiesByProcess(processInfo.processName, userId).iterator();
            while (iterator.hasNext()) {
                ActivityRecord record = iterator.next();
                if (record.token == null) {
                    continue;
                }
                // Activities are finished with the fixed value 1 as the last argument, unlike
                // finishActivities(), which passes the caller's task id.
                HostActivityManager.get().finishActivity(record.token, 0, null, 1);
            }
        } catch (Exception e) {
            AppLogger.w(e);
        }
        processInfo.kill();
    }

    /**
     * Removes every cached sender whose package and user both match; a null package removes
     * nothing.
     */
    private void removeIntentSendersFor(String pkgName, int userId) {
        if (mIntentSenders.size() > 0) {
            synchronized (mIntentSenders) {
                Iterator<IntentSenderData> it = mIntentSenders.values().iterator();
                while (it.hasNext()) {
                    IntentSenderData sender = it.next();
                    if (pkgName == null || userId != sender.userId || !pkgName.equals(sender.packageName)) {
                        continue;
                    }
                    it.remove();
                }
            }
        }
    }

    /**
     * Force stop is handled the same way as killing the package for that user.
     */
    private void forceStopPackageAsUser(String pkgName, int userId) {
        killApplicationAsUser(pkgName, userId);
    }

    /**
     * Unlike the deprecated overload, this one takes resultCode before data and always hands
     * delivery to the impl.
     */
    public void sendActivityResult(IBinder who, String resultWho, int requestCode, int resultCode, Intent data) {
        getImpl().sendActivityResult(who, resultWho, requestCode, resultCode, data);
    }

    /**
     * Both startActivity overloads here go through the impl, not through the activity stack used
     * by the binder method.
     */
    public int startActivity(Intent intent, int flags) {
        return getImpl().startActivity(intent, flags);
    }

    public int startActivity(Intent intent, StartActivityConfig config, int flags) {
        return getImpl().startActivityWithConfig(intent, config, flags);
    }




    /**
     * Any exception from the process manager is logged and becomes null, so callers only have to
     * check for null.
     */
    public ProcessRecord findOrCreateProcessRecord(String packageName, String processName, int stubId, int userId, boolean forceRestart) {
        try {
            return mProcessManager.findOrCreate(packageName, processName, stubId, userId, forceRestart);
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return null;
    }


    /**
     * Passes stub id -1 and no forced restart, leaving the choice of stub to the process manager.
     */
    public ProcessRecord getOrCreateProcessRecord(String packageName, String processName, int userId) {
        return findOrCreateProcessRecord(packageName, processName, -1, userId, false);
    }


    /**
     * Gives the record's stub id, or -1 when no record could be found or created.
     */
    public int initProcessForUser(String packageName, String processName, int userId) {
        try {
            ProcessRecord process = getOrCreateProcessRecord(packageName, processName, userId);
            if (process != null) {
                return process.stubId;
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return -1;
    }

    /**
     * Loads the class configured under the key "activity" with its public no-arg constructor and
     * caches it. Only a delegate that is an ActivityManagerServiceDelegate is returned. While no
     * name is configured, the config is read again on each call.
     */
    private ActivityManagerServiceDelegate getActivityManagerDelegate() throws ClassNotFoundException, NoSuchMethodException, InvocationTargetException, IllegalAccessException, InstantiationException {
        if (mServiceDelegate == null) {
            Map<String, String> map = LiteConfig.get().getLiteServiceDelegateClassNames();
            if (map != null) {
                String clsName = map.get("activity");
                if (!TextUtils.isEmpty(clsName)) {
                    Class<?> clazz = Class.forName(clsName);
                    Constructor<?> constructor = clazz.getConstructor();
                    constructor.setAccessible(true);
                    mServiceDelegate = (LiteServiceDelegate) constructor.newInstance();
                }
            }
        }
        if (mServiceDelegate instanceof ActivityManagerServiceDelegate) {
            return (ActivityManagerServiceDelegate) mServiceDelegate;
        }
        return null;
    }


    // the stub id follows the ":vlapp" suffix of the stub process name
    private int parseStubId(String processName) {
        if (processName == null) {
            return -1;
        }
        if (processName.contains(":vlapp")) {
            try {
                int index = processName.indexOf(":vlapp");
                // For example, "host:vlapp3" leaves "3" for StubNames.parseStubId(); a
                // NumberFormatException from it gives -1.
                String value = processName.substring(index + ":vlapp".length());
                return com.calvitia.sdk.proxy.StubNames.parseStubId(value);
            } catch (NumberFormatException ignored) {
                return -1;
            }
        }
        return -1;
    }

    /**
     * The watcher receives result code -1 and a bundle with "id" and "Error"; a null watcher only
     * gets the log line. Reporting failures are logged and never thrown.
     */
    private void reportInstrumentationError(IInstrumentationWatcher watcher, ComponentName className, String message) {
        try {
            AppLogger.w(message);
            if (watcher != null) {
                Bundle results = new Bundle();
                results.putString("id", "ActivityManagerService");
                results.putString("Error", message);
                mInstrumentationReporter.reportFinished(watcher, className, -1, results);
            }
        } catch (Throwable e) {
            AppLogger.e(e);
        }
    }

    /**
     * Searches the host's real process list, so it finds a pid even when no virtual record exists;
     * an unknown pid gives null.
     */
    @Deprecated
    private String findProcessNameByPid(int pid) {
        for (ActivityManager.RunningAppProcessInfo processInfo : mActivityManager.getRunningAppProcesses()) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }

    /**
     * Runs from the process manager's death callback. It stops the stub services, drops the pid
     * record and removes the process's activities. If event 1007 is subscribed, it then dispatches
     * that event with the process details.
     */
    private void handleProcessDied(ProcessRecord processInfo) {
        if (processInfo != null) {
            AppLogger.i("process died [" + processInfo.processName + "] " + processInfo.getPid());
            try {
                stopStubService(processInfo.stubId, VirtualPackageManagerService.getDefault()
                        .getHostPackageName(processInfo.applicationInfo.packageName));
            } catch (Exception e) {
                AppLogger.e(e);
            }
            // The pid is read after stopping the services but before removal, so the log line, the
            // removal and the event all use the same record's pid.
            mProcessManager.removeByPid(processInfo.getPid());
            mActivityStack.removeProcess(processInfo);

            try {
                if (ConfigurationManagerService.getDefault().isEventSubscribed(1007)) {
                    String[] packageNameArr = null;
                    Bundle extraBundle = null;
                    if (processInfo.getPackageNames() != null) {
                        packageNameArr = processInfo.getPackageNames().toArray(new String[0]);
                    }
                    extraBundle = new Bundle();
                    extraBundle.putString("process_name", processInfo.processName);
                    extraBundle.putInt("pid", processInfo.getPid());

                    if (packageNameArr != null && packageNameArr.length > 0) {
                        extraBundle.putStringArray("package_name_array", packageNameArr);
                        // package_name carries only the first package; the full list is in
                        // package_name_array, and both are omitted when the record has no
                        // packages.
                        extraBundle.putString("package_name", packageNameArr[0]);
                    }
                    extraBundle.putInt("uid", processInfo.uid);
                    extraBundle.putInt("stub_id", processInfo.stubId);

                    com.calvitia.sdk.server.ServerEvents.dispatchEvent(1007, extraBundle);
                }

            } catch (Exception e) {
                AppLogger.w(e);
            }
        }
    }

    /**
     * Looks only at the top activity of the stack. It returns true for two fixed activity class
     * names inside one fixed process name, and for one fixed name matched as either the process or
     * the package. A missing top activity, process or component gives false.
     */
    public boolean needBlockPermTargetActivity() {
        if (mActivityStack == null) {
            return false;
        }
        ActivityRecord topActivity = mActivityStack.getTopActivity();
        if (topActivity == null || topActivity.process == null ||
                topActivity.component == null
        ) {
            return false;
        }
        String pkgName = topActivity.component.getPackageName();
        String processName = topActivity.process.processName;

        String activityName = topActivity.component.getClassName();

        if (TextUtils.equals(processName, "com.google.android.gms.ui")) {
            if (TextUtils.equals(activityName, "com.google.android.gms.auth.uiflows.minutemaid.MinuteMaidActivity")
                    || TextUtils.equals(activityName, "com.google.android.gms.auth.uiflows.addaccount.PreAddAccountActivity")
            ) {
                return true;
            }
        }
        if (TextUtils.equals(processName, "com.google.android.apps.tachyon")) {
            return true;
        }
        if (TextUtils.equals(pkgName, "com.google.android.apps.tachyon")) {
            return true;
        }
        return false;
    }

    /**
     * A pair never set through setAppInactive() reads as active, that is false.
     */
    @Override
    public boolean isAppInactive(String pkgName, int userId) throws RemoteException {
        boolean inactive;
        synchronized (mAppInactive) {
            Boolean value = mAppInactive.get(pkgName + "@" + userId);
            inactive = value != null ? value.booleanValue() : false;
        }
        return inactive;
    }

    /**
     * True only for pids that have a virtual process record.
     */
    @Override
    public boolean isAppPid(int pid) throws RemoteException {
        return mProcessManager.findByPid(pid) != null;
    }

    @Override
    public boolean isApplicationRunning(String pkgName, boolean z) {
        return isApplicationRunningAsUser(pkgName, z, CurrentUser.getUserId());
    }

    /**
     * The z flag is passed through to the process manager unchanged.
     */
    @Override
    public boolean isApplicationRunningAsUser(String pkgName, boolean z, int userId) {
        return mProcessManager.isApplicationRunning(pkgName, z, userId);
    }

    @Override
    public boolean isActivityRunning(String name) {
        return isActivityRunningAsUser(name, CurrentUser.getUserId());
    }

    /**
     * Checks the activity stack by name for the given user.
     */
    @Override
    public boolean isActivityRunningAsUser(String name, int userId) {
        return mActivityStack.isActivityRunning(name, userId);
    }
}
