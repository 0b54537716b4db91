/*
 * Stores device information per clone in a local SQLite table keyed by package name and user id
 * together. Each call builds a fresh SQLiteOpenHelper and closes it through use, so no database
 * connection outlives the call. Reading returns the single matching row as a DpPhoneDevInfo, or
 * null when no row exists. Saving replaces any row with the same key, so the table holds at most
 * one row per package and user pair.
 */
package com.example.droidplugindemo.greendao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.example.droidplugindemo.StealthApplication

/** The device information a clone is shown (its protection). */
data class DpPhoneDevInfo(val packageName: String, val userId: Int, val brand: String, val model: String, val imei: String)

/** Keeps each clone's device information in SQLite. */
object StealthV2DaoManager {
    /**
     * Database version 1 with an empty onUpgrade, so the table schema is set only by onCreate on
     * first open.
     */
    private fun helper() = object : SQLiteOpenHelper(StealthApplication.getAppContext(), "stealth_v2.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) = db.execSQL(
            "CREATE TABLE dp_phone_dev_info (package_name TEXT, user_id INTEGER, brand TEXT, model TEXT, imei TEXT, " +
                "PRIMARY KEY (package_name, user_id))"
        )

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    /** The saved information, or null when the clone is not protected. */
    @JvmStatic
    fun getDpPhoneDevInfo(packageName: String?, userId: Int): DpPhoneDevInfo? = helper().use { h ->
        h.readableDatabase.query(
            "dp_phone_dev_info", arrayOf("brand", "model", "imei"), "package_name = ? AND user_id = ?",
            arrayOf(packageName ?: "", userId.toString()), null, null, null
        ).use { c -> if (c.moveToFirst()) DpPhoneDevInfo(packageName!!, userId, c.getString(0), c.getString(1), c.getString(2)) else null }
    }

    /**
     * Writes all five columns in one insert, keyed by package and user.
     */
    @JvmStatic
    fun saveDpPhoneDevInfo(info: DpPhoneDevInfo) = helper().use { h ->
        val values = ContentValues().apply {
            put("package_name", info.packageName); put("user_id", info.userId)
            put("brand", info.brand); put("model", info.model); put("imei", info.imei)
        }
        // CONFLICT_REPLACE removes the row with the same package and user before inserting. Saving
        // twice leaves one row that holds the latest values.
        h.writableDatabase.insertWithOnConflict("dp_phone_dev_info", null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }
}
