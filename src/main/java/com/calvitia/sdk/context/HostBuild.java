package com.calvitia.sdk.context;

import android.os.Build;

import com.calvitia.sdk.logger.AppLogger;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Set;

/**
 * Snapshot of the static fields of Build, Build.VERSION and Build.VERSION_CODES. Getters return
 * the default or null until init() runs.
 */
public final class HostBuild {

    private static final Store store;

    static {
        store = new Store();
    }

    public static Object get(String key) {
        return store.getValue(key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store.getBoolean(key, defaultValue);
    }

    public static int getInt(String key, int defaultValue) {
        return store.getInt(key, defaultValue);
    }

    public static long getLong(String key, long defaultValue) {
        return store.getLong(key, defaultValue);
    }

    public static String getString(String key) {
        return store.getString(key);
    }

    public static String[] getStringArray(String key) {
        return store.getStringArray(key);
    }

    /**
     * Values are captured at this moment, so later writes to those fields are not seen.
     */
    public static void init() {
        store.storeStaticFields(Build.class);
        VersionInfo.init();
        VersionCodes.init();
    }

    public static class Store {

        private final HashMap<String, Object> values;

        private Store() {
            this.values = new HashMap<>();
        }

        public Set<String> getSet(String key) {
            Object value = getValue(key);
            if (value instanceof Set) {
                // Unchecked cast: the element type is not verified.
                return (Set<String>) value;
            }
            return null;
        }

        public boolean getBoolean(String key, boolean defaultValue) {
            Object value = getValue(key);
            if (value instanceof Boolean) {
                return (Boolean) value;
            }
            return defaultValue;
        }

        public String getString(String key) {
            Object value = getValue(key);
            if (value instanceof String) {
                return (String) value;
            }
            return null;
        }

        /**
         * Stores static fields only, keyed by simple field name. Each class gets its own Store, so
         * names never mix. A field that fails to read is logged and skipped.
         */
        public void storeStaticFields(Class<?> cls) {
            for (Field field : cls.getDeclaredFields()) {
                String name = field.getName();
                try {
                    if (Modifier.isStatic(field.getModifiers())) {
                        // Needed for fields that are not public.
                        field.setAccessible(true);
                        Object value = field.get(null);
                        this.values.put(name, value);
                    }
                } catch (Throwable e) {
                    AppLogger.e(name + " store error", e.getMessage());
                }
            }
        }

        public Object getValue(String key) {
            return this.values.get(key);
        }

        public long getLong(String key, long defaultValue) {
            Object value = getValue(key);
            // Exact type match only. A long field such as Build.TIME is boxed as Long, while an
            // int field gives the default here.
            return value instanceof Long ? (Long) value : defaultValue;
        }

        public int getInt(String key, int defaultValue) {
            Object value = getValue(key);
            // SDK_INT is boxed as Integer, so VersionInfo.getInt("SDK_INT", 0) works.
            return value instanceof Integer ? (Integer) value : defaultValue;
        }

        public Object[] getObjectArray(String key) {
            Object value = getValue(key);
            if (value instanceof Object[]) {
                return (Object[]) value;
            }
            return null;
        }

        public double getDouble(String key, double defaultValue) {
            Object value = getValue(key);
            return value instanceof Double ? (Double) value : defaultValue;
        }

        public String[] getStringArray(String key) {
            Object value = getValue(key);
            if (value instanceof String[]) {
                return (String[]) value;
            }
            return null;
        }
    }

    /**
     * Snapshot of Build.VERSION.
     */
    public static class VersionInfo {

        private static final Store store;

        static {
            store = new Store();
        }

        public static String getString(String key) {
            return store.getString(key);
        }

        public static void init() {
            initVersionInfo();
        }

        private static void initVersionInfo() {
            store.storeStaticFields(Build.VERSION.class);
        }

        public static Object getValue(String key) {
            return store.getValue(key);
        }

        public static String[] getStringArray(String key) {
            return store.getStringArray(key);
        }

        public static int getInt(String key, int defaultValue) {
            return store.getInt(key, defaultValue);
        }

        public static Set<String> getSet(String key) {
            return store.getSet(key);
        }
    }

    /**
     * Snapshot of Build.VERSION_CODES. getInt("O", -1) gives 26 where the framework defines O,
     * otherwise -1.
     */
    public static class VersionCodes {

        private static final Store store;

        static {
            store = new Store();
        }

        public static int getInt(String key, int defaultValue) {
            return store.getInt(key, defaultValue);
        }

        private static void initVersionCodes() {
            store.storeStaticFields(Build.VERSION_CODES.class);
        }

        public static void init() {
            initVersionCodes();
        }
    }
}
