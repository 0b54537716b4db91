package com.calvitia.sdk.internal;

public class PackageAlias {
    public String packageName;
    public String fullName;
    public boolean isHost;

    public PackageAlias(String packageName, String name) {
        this(packageName, name, false);
    }

    @Override
    public String toString() {
        return packageName;
    }

    public PackageAlias(String packageName, String name, boolean host) {
        this.packageName = packageName;
        fullName = packageName + " " + name;
        isHost = host;
    }
}
