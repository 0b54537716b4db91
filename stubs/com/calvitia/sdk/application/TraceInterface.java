package com.calvitia.sdk.application;

/** Stand-in for the CalviTia engine's crash-trace hook type that CrashReporter implements. */
public interface TraceInterface {
}
