/*
 * Contract for one database table: it supplies the table name and creates the table in a given
 * SQLiteDatabase.
 */
package magic;

import android.database.sqlite.SQLiteDatabase;

/**
 * 表结构模式
 */
public interface TableSchema {

    String getTableName();

    void createTable(SQLiteDatabase db);
}
