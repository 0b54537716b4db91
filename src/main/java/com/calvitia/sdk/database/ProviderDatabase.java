/*
 * Stores installed package records and per-package permission values in a SQLite database, through
 * one process-wide instance that getInstance creates on its first call. toContentValues turns a
 * PackageRecord into a packages row. That row holds the marshalled parsed package, a settings JSON
 * and the current sdk key. readPackage rebuilds records from a cursor and unparcels the package
 * only while that key still matches. queryPackages guards bulk unparcelling with a counter in
 * shared preferences, so a pass that dies partway makes the next pass skip parcels. Permission
 * values sit in a separate table keyed by package and permission name, and are read one at a time
 * or gathered into a map.
 */
package com.calvitia.sdk.database;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageParser;
import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.CursorWindow;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Build;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.ArrayMap;

import com.calvitia.sdk.compat.AndroidVersionCompat;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.logger.AppLogger;
import com.calvitia.sdk.server.EventReporter;
import com.calvitia.sdk.server.virtualservice.pm.PackageRecord;
import com.calvitia.sdk.server.virtualservice.pm.PackageSettingEx;
import com.calvitia.sdk.utils.ParcelableUtils;

import java.io.File;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ProviderDatabase {

    /**
     * Set once by getInstance and then handed to every caller; the constructor is private, so
     * getInstance is the only way to obtain it.
     */
    private static ProviderDatabase sInstance;

    private final SQLiteDatabase database;
    /**
     * Holds the parser_package_state counter that queryPackages uses to notice a bulk read that
     * never finished.
     */
    private final SharedPreferences preferences;

    /**
     * Opens the lite_config preferences and a writable database from the host context; both are
     * kept for the life of the single instance.
     */
    private ProviderDatabase() {
        preferences = HostContext.getContext().getSharedPreferences("lite_config", Context.MODE_PRIVATE);
        database = new DatabaseHelper(HostContext.getContext()).getWritableDatabase();
    }

    /**
     * Builds the instance lazily under the class lock and checks for null again inside the lock,
     * so a thread that waited on the lock reuses the instance another thread just created.
     */
    public static ProviderDatabase getInstance() {
        if (sInstance == null) {
            synchronized (ProviderDatabase.class) {
                if (sInstance == null) {
                    sInstance = new ProviderDatabase();
                }
            }
        }
        return sInstance;
    }

    /**
     * Puts the counter back to 0 after a full pass over the packages table, so the next
     * queryPackages reads parcels again; apply writes in the background, unlike the commit in
     * incrementParserState.
     */
    private void resetParserState() {
        preferences.edit().putInt("parser_package_state", 0).apply();
    }

    /**
     * Returns true only when the counter was 0, meaning the last pass ended cleanly and parcels
     * may be read. Example: a clean start reads 0, stores 1 and returns true. If the process then
     * dies before resetParserState, the next start reads 1, stores 2, reports parserState: 1 and
     * returns false, so that pass skips parcels and resets to 0 afterwards.
     */
    private boolean incrementParserState() {
        int parserState = preferences.getInt("parser_package_state", 0);
        boolean resetState = parserState == 0;
        // Written at once, so the raised count survives a process that dies while unparcelling.
        preferences.edit().putInt("parser_package_state", parserState + 1).commit();
        if (!resetState) {
            EventReporter.report("parserPackage", "parserState: " + parserState, null);
        }
        return resetState;
    }

    /**
     * Removes the package row by name; returns false for an empty name, when no row matched, or
     * when the delete throws. Rows in the permissions table are left alone; deletePermissions
     * handles those.
     */
    public boolean deletePackage(String name) {
        boolean success = false;
        try {
            if (!TextUtils.isEmpty(name)) {
                long ms = SystemClock.uptimeMillis();
                int rows = database.delete("packages",
                        DatabaseSchema.PackagesTable.PACKAGE_NAME + " = ?",
                        new String[]{name});
                AppLogger.d("ProviderDatabase delete package [" + name + "] " + (SystemClock.uptimeMillis() - ms) + "ms");
                success = rows > 0;
            }
        } catch (Exception e) {
            AppLogger.e(e);
        }
        return success;
    }

    /**
     * Same as readPackage(cursor, true): parcels are read whenever the stored sdk key matches the
     * current one.
     */
    public PackageRecord readPackage(Cursor cursor) {
        return readPackage(cursor, true);
    }

    /**
     * When readParcels is false, or the stored sdk key is empty or differs from the current one,
     * the record is returned with only the column values and the settings JSON, and pkg and
     * parcelSetting stay null. The settings JSON is read in every case.
     */
    public PackageRecord readPackage(Cursor cursor, boolean readParcels) {
        // These four columns are required, so getColumnIndexOrThrow aborts the whole read if the
        // cursor lacks one; the sdk key and JSON columns below are optional and looked up with
        // getColumnIndex.
        String name = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseSchema.PackagesTable.PACKAGE_NAME.name));
        int uid = cursor.getInt(cursor.getColumnIndexOrThrow(DatabaseSchema.PackagesTable.UID.name));
        String shareUserId = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseSchema.PackagesTable.SHARED_USER_ID.name));
        String codePath = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseSchema.PackagesTable.CODE_PATH.name));
        PackageRecord description = new PackageRecord(name, uid, shareUserId, codePath);
        int sdkColumnIndex = cursor.getColumnIndex(DatabaseSchema.PackagesTable.SDK_INT_KEY.name);
        if (sdkColumnIndex != -1) {
            description.sdkIntKey = cursor.getString(sdkColumnIndex);
        }
        // A malformed JSON string only costs jsonSetting; the error is logged and the record is
        // still built and returned.
        try {
            int jsonColumnIndex = cursor.getColumnIndex(DatabaseSchema.PackagesTable.SETTING_JSON.name);
            if (jsonColumnIndex != -1) {
                String json = cursor.getString(jsonColumnIndex);
                if (!TextUtils.isEmpty(json)) {
                    PackageSettingEx settingEx = new PackageSettingEx();
                    settingEx.readFromJSONObject(new JSONObject(json));
                    description.jsonSetting = settingEx;
                }
            }
        } catch (Throwable e) {
            AppLogger.e("ProviderDatabase read package setting json error [" + name + "], " + e.getMessage());
        }
        // Compared with the key toContentValues stored when the row was written. A row written
        // under another key keeps only its column values, so queryPackage later rejects it through
        // checkPackageValid.
        String currentSdk = AndroidVersionCompat.getSdkIntKey();
        // the package parcels are only read when the stored sdk key matches and parsing is allowed
        if (TextUtils.isEmpty(description.sdkIntKey) || !currentSdk.equals(description.sdkIntKey) || !readParcels) {
            AppLogger.w("ProviderDatabase sdk int is changed [" + name + "] " + description.sdkIntKey + " -> " + currentSdk);
            return description;
        }
        try {
            // The settings parcel is only a fallback, read when no usable JSON was found; with
            // JSON present, parcelSetting stays null.
            if (description.jsonSetting == null) {
                int index = cursor.getColumnIndexOrThrow(DatabaseSchema.PackagesTable.SETTING_PARCEL.name);
                if (index != -1) {
                    Parcel parcel = ParcelableUtils.unmarshall(cursor.getBlob(index));
                    PackageSettingEx settingEx = parcel.readParcelable(PackageSettingEx.class.getClassLoader());
                    parcel.recycle();
                    description.parcelSetting = settingEx;
                }
            }
        } catch (Throwable e) {
            // A failed settings parcel is only a warning; the record goes on to the package parcel
            // without parcelSetting.
            AppLogger.w("ProviderDatabase read package setting parcel error [" + name + "], package setting json = " + description.jsonSetting + " -> " + e.getMessage());
        }
        try {
            int index = cursor.getColumnIndexOrThrow(DatabaseSchema.PackagesTable.PACKAGE_PARCEL.name);
            Parcel parcel = ParcelableUtils.unmarshall(cursor.getBlob(index));
            // A null parcel from unmarshall ends the read with pkg left null.
            if (parcel == null) {
                return description;
            }
            PackageParser.Package pkg = parcel.readParcelable(PackageParser.Package.class.getClassLoader());
            parcel.recycle();
            if (pkg != null) {
                // mExtras gets the JSON setting when present, else the parcel setting, and is null
                // when neither was read.
                PackageSettingEx pse = description.jsonSetting;
                if (pse == null) {
                    pse = description.parcelSetting;
                }
                pkg.mExtras = pse;
                description.pkg = pkg;
            }
        } catch (Throwable e) {
            // Any failure here leaves pkg null, which checkPackageValid then treats as an invalid
            // record.
            AppLogger.e("ProviderDatabase read package error [" + name + "], " + e.getMessage());
        }
        return description;
    }

    /**
     * Each call wraps the same shared database in a new console.
     */
    public DatabaseConsole getConsole() {
        return DatabaseConsole.create(database);
    }

    /**
     * True when at least one row has this name; a query error also returns false, so it looks the
     * same as an absent package.
     */
    public boolean hasPackage(String name) {
        long ms = SystemClock.uptimeMillis();
        Cursor cursor = null;
        try {
            cursor = database.query("packages",
                    new String[]{DatabaseSchema.PackagesTable.PACKAGE_NAME.name},
                    DatabaseSchema.PackagesTable.PACKAGE_NAME.name + " = ?",
                    new String[]{name},
                    null, null, null);
            int rows = cursor.getCount();
            AppLogger.d("ProviderDatabase query package [" + name + "] rows = " + rows +
                    ", " + (SystemClock.uptimeMillis() - ms) + "ms");
            return rows > 0;
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Returns true whenever the delete runs, even when no rows matched; false only when it throws.
     */
    public boolean deletePermissions(String name) {
        try {
            int rows = database.delete("permissions",
                    DatabaseSchema.PermissionsTable.PACKAGE_NAME.name + " = ?",
                    new String[]{name});
            AppLogger.d("ProviderDatabase delete package permissions [" + name + "] rows = " + rows);
            return true;
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }

    /**
     * Returns null for an empty name, no row, a failed read, or a record whose pkg,
     * applicationInfo or source file is missing. The window is enlarged before moveToLast, because
     * the first move is what fills it.
     */
    public PackageRecord queryPackage(String name) {
        Cursor cursor =  null;
        try {
            if (!TextUtils.isEmpty(name)) {
                long ms = SystemClock.uptimeMillis();
                cursor = database.query("packages",
                        null,
                        DatabaseSchema.PackagesTable.PACKAGE_NAME + " = ?",
                        new String[]{name},
                        null, null, null,"1");
                setCursorWindow("query_package_" + name, cursor);
                if (cursor.moveToLast()) {
                    PackageRecord description = readPackage(cursor);
                    AppLogger.d("ProviderDatabase query package [" + name + "] " + (SystemClock.uptimeMillis() - ms) + "ms");
                    return checkPackageValid(description);
                } else {
                    AppLogger.w("ProviderDatabase query package [" + name + "] is empty");
                }
            } else {
                AppLogger.e("ProviderDatabase query package name is null");
            }
        } catch (Throwable e) {
            AppLogger.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Reads the stored package without checking that its source file still exists.
     */
    public PackageRecord queryPackageRaw(String name) {
        Cursor cursor =  null;
        try {
            if (!TextUtils.isEmpty(name)) {
                long ms = SystemClock.uptimeMillis();
                cursor = database.query("packages",
                        null,
                        DatabaseSchema.PackagesTable.PACKAGE_NAME + " = ?",
                        new String[]{name},
                        null, null, null,"1");
                setCursorWindow("query_package_" + name, cursor);
                if (cursor.moveToLast()) {
                    PackageRecord description = readPackage(cursor);
                    AppLogger.d("ProviderDatabase query package [" + name + "] " + (SystemClock.uptimeMillis() - ms) + "ms");
                    // Unlike queryPackage, the record is returned even with pkg null, for example
                    // after an sdk key change, so callers still get uid, shared user id and code
                    // path.
                    return description;
                } else {
                    AppLogger.w("ProviderDatabase query package [" + name + "] is empty");
                }
            } else {
                AppLogger.e("ProviderDatabase query package name is null");
            }
        } catch (Throwable e) {
            AppLogger.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Inserts or updates the row for pkg.packageName, depending on whether a row with that name
     * already exists. A null pkg throws InvalidParameterException, and a result of 0 or less
     * throws SQLiteException; insert reports failure as -1 and update as zero rows changed.
     */
    public void savePackage(PackageRecord description) throws Exception {
        Cursor cursor =  null;
        try {
            PackageParser.Package pkg = description.pkg;
            if (pkg == null) {
                throw new InvalidParameterException("save package is null");
            }
            long ms = SystemClock.uptimeMillis();
            String name = pkg.packageName;
            String where = DatabaseSchema.PackagesTable.PACKAGE_NAME + " = ?";
            String[] whereArgs = new String[]{ name };
            cursor = database.query("packages", new String[]{ "id" }, where, whereArgs, null, null, null);
            long rowId;
            // Built before the branch, so a marshalling or JSON error throws before anything is
            // written.
            ContentValues values = toContentValues(description);
            if (cursor.getCount() <= 0) {
                rowId = database.insert("packages",null, values);
                AppLogger.d("ProviderDatabase insert package [" + name + "] " + (SystemClock.uptimeMillis() - ms) + "ms");
            } else {
                rowId = database.update("packages", values, where, whereArgs);
                AppLogger.d("ProviderDatabase update package [" + name + "] " + (SystemClock.uptimeMillis() - ms) + "ms");
            }
            if (rowId <= 0) {
                throw new SQLiteException("save package failure");
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Accepts a record only when it has a parsed package whose applicationInfo.sourceDir is
     * non-empty and names a file that exists at the moment of the check; otherwise returns null.
     */
    private PackageRecord checkPackageValid(PackageRecord description) {
        if (description == null || description.pkg == null) {
            return null;
        }
        ApplicationInfo applicationInfo = description.pkg.applicationInfo;
        if (applicationInfo == null) {
            return null;
        }
        String sourceDir = applicationInfo.sourceDir;
        if (TextUtils.isEmpty(sourceDir) || !new File(sourceDir).exists()) {
            return null;
        }
        return description;
    }

    /**
     * Applies caller-supplied columns to the row with this name; true only when a row changed,
     * false on no match or an error.
     */
    public boolean updatePackage(String name, ContentValues cv) {
        try {
            int rows = database.update("packages", cv,
                    DatabaseSchema.PackagesTable.PACKAGE_NAME.name + " = ?",
                    new String[]{name});
            return rows > 0;
        } catch (Exception e) {
            AppLogger.e(e);
            return false;
        }
    }

    /**
     * Finds the uid for a shared user id, matching either the given id or the form returned by
     * PackageRecord.getAlternateSharedUserId. Rows are ordered by uid ascending with limit 1, so
     * the smallest uid wins: matches holding 10050 and 10020 yield 10020. A null name, no match or
     * an error all give null.
     */
    public Integer queryUid(String name) {
        Cursor cursor =  null;
        try {
            if (name != null) {
                long ms = SystemClock.uptimeMillis();
                cursor = database.query("packages",
                        new String[]{DatabaseSchema.PackagesTable.UID.name},
                        DatabaseSchema.PackagesTable.SHARED_USER_ID.name + " = ? or " + DatabaseSchema.PackagesTable.SHARED_USER_ID.name + " = ?",
                        new String[]{name, PackageRecord.getAlternateSharedUserId(name)},
                        null, null, DatabaseSchema.PackagesTable.UID.name, "1");

                if (cursor.moveToFirst()) {
                    int uid = cursor.getInt(cursor.getColumnIndexOrThrow(DatabaseSchema.PackagesTable.UID.name));
                    AppLogger.d("ProviderDatabase query shareUserId = " + name + ", uid = " + uid + ", " + (SystemClock.uptimeMillis() - ms) + "ms");
                    return uid;
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Reads every package row and returns an empty list when the query fails. Whether parcels are
     * unpacked is decided once for the whole pass, by incrementParserState, before the loop
     * starts.
     */
    public ArrayList<PackageRecord> queryPackages() {
        Cursor cursor = null;
        ArrayList<PackageRecord> descriptions = new ArrayList<>();
        try {
            long ms = SystemClock.uptimeMillis();
            cursor = database.query("packages", null,
                    null, null, null, null, null);

            setCursorWindow("query_packages", cursor);
            boolean reset = incrementParserState();
            while (cursor.moveToNext()) {
                PackageRecord description = readPackage(cursor, reset);
                descriptions.add(description);
            }
            // Reached only when the loop finishes without throwing. An exception jumps to the
            // catch instead and leaves the counter raised, so the next pass skips parcels.
            resetParserState();
            AppLogger.d("ProviderDatabase query packages count = " + descriptions.size() + ", " + (SystemClock.uptimeMillis() - ms) + "ms");
        } catch (Exception e) {
            AppLogger.e("ProviderDatabase query packages failed", e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return descriptions;
    }

    /**
     * Returns the stored value for one package and permission, taking the last matching row if
     * several exist; null when there is no row, the value column is NULL, or the query fails.
     */
    public Integer queryPermission(String packageName, String name) {
        Cursor cursor = null;
        try {
            cursor = database.query("permissions",
                    null,
                    DatabaseSchema.PermissionsTable.PACKAGE_NAME.name + " = ? and " + DatabaseSchema.PermissionsTable.PERMISSION.name + " = ?",
                    new String[]{packageName, name},
                    null, null, null);
            if (cursor.moveToLast()) {
                int index = cursor.getColumnIndexOrThrow(DatabaseSchema.PermissionsTable.VALUE.name);
                if (!cursor.isNull(index)) {
                    return cursor.getInt(index);
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Writes each permission with values[i] as its value, updating an existing row or inserting
     * one when the update touched none. All writes share one transaction. endTransaction in
     * finally commits only if setTransactionSuccessful was reached, so a throw on any item rolls
     * back the earlier ones and the method returns false.
     */
    public boolean savePermissions(String packageName, String[] permissions, int[] values) {
        try {
            database.beginTransaction();
            if (values.length >= permissions.length) {
                for (int i = 0; i < permissions.length; i++) {
                    String name = permissions[i];
                    int value = values[i];
                    ContentValues cv = new ContentValues();
                    cv.put(DatabaseSchema.PermissionsTable.PACKAGE_NAME.name, packageName);
                    cv.put(DatabaseSchema.PermissionsTable.PERMISSION.name, name);
                    cv.put(DatabaseSchema.PermissionsTable.VALUE.name, value);

                    int rows = database.update("permissions", cv,
                            DatabaseSchema.PermissionsTable.PACKAGE_NAME.name + " = ? and " + DatabaseSchema.PermissionsTable.PERMISSION.name + " = ?",
                            new String[]{packageName, name});

                    if (rows <= 0) {
                        // insertOrThrow turns a failed insert into an exception, which rolls back
                        // the whole batch.
                        long rowId = database.insertOrThrow("permissions", null, cv);
                        AppLogger.d("ProviderDatabase insert permission [" + packageName + "] ["+ name + " = " + value + "] rowId = " + rowId);
                    } else {
                        AppLogger.d("ProviderDatabase update permission [" + packageName + "] ["+ name + " = " + value + "] rows = " + rows);
                    }
                }
            }
            database.setTransactionSuccessful();
            return true;
        } catch (Exception e) {
            AppLogger.e(e);
        } finally {
            database.endTransaction();
        }
        return false;
    }

    /**
     * The CursorWindow(String, long) constructor exists from API 28 (P), so older releases keep
     * the default window. The call has to come before the cursor's first move. The cast relies on
     * the cursor being windowed, as the cursors from SQLiteDatabase.query are.
     */
    private void setCursorWindow(String key, Cursor cursor) {
        // a larger window so that big package parcels fit into one row
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The size argument is in bytes; 20971520 bytes is 20 MiB.
            CursorWindow cursorWindow = new CursorWindow(key, 20971520L);
            ((AbstractWindowedCursor) cursor).setWindow(cursorWindow);
        }
    }

    /**
     * Smallest uid across all package rows, found by ascending order with limit 1; null for an
     * empty table or an error.
     */
    public Integer queryMinUid() {
        Cursor cursor = null;
        try {
            long ms = SystemClock.uptimeMillis();
            cursor = database.query("packages",
                    new String[]{DatabaseSchema.PackagesTable.UID.name},
                    null, null, null, null, DatabaseSchema.PackagesTable.UID.name, "1");
            if (cursor.moveToFirst()) {
                int uid = cursor.getInt(cursor.getColumnIndexOrThrow(DatabaseSchema.PackagesTable.UID.name));
                AppLogger.d("ProviderDatabase query package min uid = " + uid + ", " + (SystemClock.uptimeMillis() - ms) + "ms");
                return uid;
            }
        } catch (Exception e) {
            AppLogger.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Each call wraps the same shared database in a new DatabaseFile.
     */
    public DatabaseFile getFile() {
        return new DatabaseFile(database);
    }

    /**
     * The host's own uid counts as present without a query. Any other uid is true only when a
     * package row holds it, and a query error returns false.
     */
    public boolean hasUid(int uid) {
        if (uid != HostContext.getUid()) {
            Cursor cursor =  null;
            try {
                long ms = SystemClock.uptimeMillis();
                cursor = database.query("packages",
                        new String[]{DatabaseSchema.PackagesTable.UID.name},
                        DatabaseSchema.PackagesTable.UID.name + " = ?",
                        new String[]{String.valueOf(uid)},
                        null, null, null,"1");
                boolean hasUid = cursor.getCount() > 0;
                AppLogger.d("ProviderDatabase query uid " + uid + " = " + hasUid + ", " + (SystemClock.uptimeMillis() - ms) + "ms");
                return hasUid;
            } catch (Exception e) {
                AppLogger.e(e);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Builds the map key used by getAllPermissions: package com.example.app with permission
     * android.permission.CAMERA gives com.example.app_android.permission.CAMERA.
     */
    public String permissionKey(String packageName, String name) {
        return packageName + '_' + name;
    }

    /**
     * Loads every permission row with a non-null value into one map keyed by permissionKey; when
     * two rows give the same key, the later row read replaces the earlier. On a query error, the
     * entries read so far are returned.
     */
    public Map<String, Integer> getAllPermissions() {
        long ms = SystemClock.uptimeMillis();
        Cursor cursor = null;
        Map<String, Integer> permissions = new ArrayMap<>();
        try {
            cursor = database.query("permissions",
                    null, null, null, null, null, null);
            while (cursor.moveToNext()) {
                int index = cursor.getColumnIndexOrThrow(DatabaseSchema.PermissionsTable.VALUE.name);
                if (!cursor.isNull(index)) {
                    String packageName = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseSchema.PermissionsTable.PACKAGE_NAME.name));
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseSchema.PermissionsTable.PERMISSION.name));
                    int value = cursor.getInt(index);
                    permissions.put(permissionKey(packageName, name), value);
                }
            }
        } catch (Exception e) {
            AppLogger.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        AppLogger.d("ProviderDatabase get all permissions " + permissions.size() + ", " + (SystemClock.uptimeMillis() - ms) + "ms");
        return permissions;
    }

    /**
     * Turns a record into a full packages row. It needs description.pkg and its mExtras to be
     * non-null, with mExtras a PackageSettingEx; otherwise the cast or the toJSONObject call
     * throws.
     */
    public ContentValues toContentValues(PackageRecord description) throws JSONException {
        long ms = SystemClock.uptimeMillis();
        PackageParser.Package pkg = description.pkg;
        String name = pkg.packageName;
        PackageSettingEx pse = (PackageSettingEx) pkg.mExtras;
        ContentValues values = new ContentValues();
        values.put(DatabaseSchema.PackagesTable.PACKAGE_NAME.name, name);
        // The whole parsed package is marshalled into the blob that readPackage later unparcels;
        // this blob is what the enlarged cursor window must hold in one row.
        byte[] bytes = ParcelableUtils.marshallParcelable(pkg, 0);
        values.put(DatabaseSchema.PackagesTable.PACKAGE_PARCEL.name, bytes);
        String jsonString = pse.toJSONObject().toString();
        values.put(DatabaseSchema.PackagesTable.SETTING_JSON.name, jsonString);

        // Storing the current sdk key is what lets readPackage use this blob later, since it skips
        // parcels stored under any other key.
        values.put(DatabaseSchema.PackagesTable.SDK_INT_KEY.name, AndroidVersionCompat.getSdkIntKey());
        // The uid column takes the setting's appId, the value that queryUid, queryMinUid and
        // hasUid search.
        values.put(DatabaseSchema.PackagesTable.UID.name, pse.appId);
        values.put(DatabaseSchema.PackagesTable.SHARED_USER_ID.name, description.sharedUserId);
        values.put(DatabaseSchema.PackagesTable.CODE_PATH.name, description.codePath);

        // The extra info column is filled from a fresh ExtraInfoBuilder on every save, so an
        // update replaces the earlier value.
        JSONObject jsonObject = new ExtraInfoBuilder().build();
        String jsonResult = jsonObject.toString();
        values.put(DatabaseSchema.PackagesTable.EXTRA_INFO.name, jsonResult);

        AppLogger.d("ProviderDatabase package to content values [" + name + "] bytes = " + Formatter.formatFileSize(HostContext.getContext(), bytes.length) +
                ", " + (SystemClock.uptimeMillis() - ms) + "ms");
        return values;
    }

    /**
     * Reads only the settings JSON for one package without touching the parcels, so it still works
     * after an sdk key change. Returns null for an empty name, no row, empty JSON or a parse
     * error.
     */
    public PackageSettingEx queryPackageSetting(String packageName) {
        Cursor cursor =  null;
        try {
            if (!TextUtils.isEmpty(packageName)) {
                long ms = SystemClock.uptimeMillis();
                cursor = database.query("packages",
                        new String[]{DatabaseSchema.PackagesTable.SETTING_JSON.name},
                        DatabaseSchema.PackagesTable.PACKAGE_NAME + " = ?",
                        new String[]{packageName},
                        null, null, null, "1");
                if (cursor.moveToLast()) {
                    String json = cursor.getString(cursor.getColumnIndexOrThrow(DatabaseSchema.PackagesTable.SETTING_JSON.name));
                    if (!TextUtils.isEmpty(json)) {
                        PackageSettingEx settingEx = new PackageSettingEx();
                        settingEx.readFromJSONObject(new JSONObject(json));
                        AppLogger.d("ProviderDatabase query package setting [" + packageName + "] " + (SystemClock.uptimeMillis() - ms) + "ms");
                        return settingEx;
                    }
                } else {
                    AppLogger.w("ProviderDatabase query package setting [" + packageName + "] is empty");
                }
            } else {
                AppLogger.e("ProviderDatabase query package setting name is null");
            }
        } catch (Exception e) {
            AppLogger.e(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
