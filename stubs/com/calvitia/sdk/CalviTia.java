package com.calvitia.sdk;

import android.os.Bundle;

import com.calvitia.sdk.event.OnReceivedEventListener;
import com.calvitia.sdk.trace.CrashReporter;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the CalviTia virtual-space engine, which needs a real phone's internals: it keeps
 * the installed clones, "launches" one by recording the run and sending the events the app
 * listens for (1008, then 1006 with method_name "onResume"), and reports a crash as event 1005
 * through the given CrashReporter.
 */
public class CalviTia {
    private static final CalviTia INSTANCE = new CalviTia();
    private final Set<String> installed = new LinkedHashSet<>();
    private final Set<String> running = new LinkedHashSet<>();
    private final List<String> runs = new ArrayList<>();
    private final List<OnReceivedEventListener> listeners = new CopyOnWriteArrayList<>();

    public static CalviTia get() {
        return INSTANCE;
    }

    public void registerReceivedEventListener(OnReceivedEventListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void unregisterReceivedEventListener(OnReceivedEventListener listener) {
        listeners.remove(listener);
    }

    public synchronized boolean installPackage(String packageName, int userId) {
        if (packageName == null || packageName.isEmpty()) return false;
        installed.add(packageName + ":" + userId);
        return true;
    }

    public synchronized boolean isInstalled(String packageName, int userId) {
        return installed.contains(packageName + ":" + userId);
    }

    public synchronized void uninstallPackage(String packageName, int userId) {
        stopApp(packageName, userId);
        installed.remove(packageName + ":" + userId);
    }

    /** Records the run and sends 1008 and 1006 "onResume"; false when the clone is not installed. */
    public boolean launchApp(String packageName, int userId) {
        synchronized (this) {
            if (!isInstalled(packageName, userId)) return false;
            runs.add(packageName + ":" + userId);
            running.add(packageName + ":" + userId);
        }
        Bundle data = new Bundle();
        data.putString("base_info_package_name", packageName);
        dispatchEvent(1008, data);
        Bundle resume = new Bundle(data);
        resume.putString("method_name", "onResume");
        dispatchEvent(1006, resume);
        return true;
    }

    public synchronized void stopApp(String packageName, int userId) {
        running.remove(packageName + ":" + userId);
    }

    public synchronized boolean isRunning(String packageName, int userId) {
        return running.contains(packageName + ":" + userId);
    }

    /** Every launch so far, as "package:userId". */
    public synchronized List<String> getRuns() {
        return new ArrayList<>(runs);
    }

    /** A clone crashed: stops it and sends event 1005 with CrashReporter's keys. */
    public void reportCrash(String packageName, int userId, Throwable error) {
        stopApp(packageName, userId);
        Thread thread = Thread.currentThread();
        new CrashReporter() {
        }.reportCrash(error.getClass().getSimpleName(), packageName, error.getMessage(),
                android.util.Log.getStackTraceString(error), thread.getName(), String.valueOf(thread.getId()));
    }

    public void dispatchEvent(int eventCode, Bundle data) {
        for (OnReceivedEventListener listener : listeners) listener.onReceivedEvent(eventCode, data);
    }
}
