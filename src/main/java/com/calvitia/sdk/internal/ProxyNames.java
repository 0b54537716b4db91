package com.calvitia.sdk.internal;

public class ProxyNames {
    public final static String PREFIX = "__lite__";

    public static String addPrefix(String serviceName) {
        return PREFIX + serviceName;
    }

    public static boolean hasPrefix(String serviceName, String actualName) {
        if (serviceName == null || actualName == null) {
            return false;
        }
        return actualName.startsWith(addPrefix(serviceName));
    }
}
