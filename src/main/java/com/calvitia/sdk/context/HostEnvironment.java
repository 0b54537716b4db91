package com.calvitia.sdk.context;

import java.io.File;

/**
 * Static facade: every getter delegates to one EnvironmentImpl built with its no-argument
 * constructor, so all paths come from that instance.
 */
public final class HostEnvironment {

    private static EnvironmentImpl impl;

    public static File getDataAppDir() {
        return getImpl().getDataAppDir();
    }

    public static File getDataAppPackageFile(File file) {
        return getImpl().getDataAppPackageFile(file);
    }

    public static File getDataAppPackageLibAbiDir(File file, String abi) {
        return getImpl().getDataAppPackageLibAbiDir(file, abi);
    }

    public static File getDataAppPackageLibDir(File file) {
        return getImpl().getDataAppPackageLibDir(file);
    }

    public static File getDataAppPackageOatFile(File file) {
        return getImpl().getDataAppPackageOatFile(file);
    }

    public static File getDataAppSplitPackageFile(File file, String splitName) {
        return getImpl().getDataAppSplitPackageFile(file, splitName);
    }

    public static File getDataDir() {
        return getImpl().getDataDir();
    }

    public static File getDataRootDir() {
        return getImpl().getDataRootDir();
    }

    public static File getDataSelfAppDir() {
        return getImpl().getDataSelfAppDir();
    }

    public static File getDataSelfAppPackageDir(String packageName) {
        return getImpl().getDataSelfAppPackageDir(packageName);
    }

    public static File getDataSystemCeDir() {
        return getImpl().getDataSystemCeDir();
    }

    public static File getDataSystemDeDir() {
        return getImpl().getDataSystemDeDir();
    }

    public static File getDataSystemDir() {
        return getImpl().getDataSystemDir();
    }

    public static File getDataSystemUsersDir() {
        return getImpl().getDataSystemUsersDir();
    }

    public static File getDataTempDir() {
        return getImpl().getDataTempDir();
    }

    public static File getDataUserDeDir() {
        return getImpl().getDataUserDeDir();
    }

    public static File getDataUserDePackageDir(String packageName) {
        return getImpl().getDataUserDePackageDir(packageName);
    }

    public static File getDataUserDir() {
        return getImpl().getDataUserDir();
    }

    public static File getDataUserPackageCacheDir(String packageName) {
        return getImpl().getDataUserPackageCacheDir(packageName);
    }

    public static File getDataUserPackageDir(String packageName) {
        return getImpl().getDataUserPackageDir(packageName);
    }

    /**
     * Created on first use and kept for the rest of the process.
     */
    public static EnvironmentImpl getImpl() {
        if (impl == null) {
            impl = new EnvironmentImpl();
        }
        return impl;
    }

    public static File getJobConfigFile() {
        return getImpl().getJobConfigFile();
    }

    /**
     * Staging directory keyed by the installer session id.
     */
    public static File getPackageInstallerStageDir(int sessionId) {
        return getImpl().getPackageInstallerStageDir(sessionId);
    }

    public static File getRootDir() {
        return getImpl().getRootDir();
    }

    public static File getSdcardAndroidDataDir() {
        return getImpl().getSdcardAndroidDataDir();
    }

    public static File getSdcardAndroidDataPackageDir(String packageName) {
        return getImpl().getSdcardAndroidDataPackageDir(packageName);
    }

    public static File getSdcardAndroidDir() {
        return getImpl().getSdcardAndroidDir();
    }

    public static File getSdcardAndroidObbDir() {
        return getImpl().getSdcardAndroidObbDir();
    }

    public static File getSdcardAndroidObbPackageDir(String packageName) {
        return getImpl().getSdcardAndroidObbPackageDir(packageName);
    }

    /**
     * The flag is passed through unchanged.
     */
    public static String getSplitFileName(String splitName, boolean flag) {
        return getImpl().getSplitFileName(splitName, flag);
    }

    public static File getSyncDirectory() {
        return getImpl().getSyncDirectory();
    }

    public static File getTempDir() {
        return getImpl().getTempDir();
    }

    public static File getUserAppLibDir(String packageName) {
        return getImpl().getUserAppLibDir(packageName);
    }

    public static File getVmbDir() {
        return getImpl().getVmbDir();
    }
}
