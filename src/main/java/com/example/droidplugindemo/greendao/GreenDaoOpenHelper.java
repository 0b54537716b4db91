/*
 * Opens a greenDAO database whose upgrades keep existing rows, instead of the default
 * DevOpenHelper behaviour of dropping and recreating every table. onUpgrade passes the DAO classes
 * from the constructor to MigrationHelper.migrate. The listener lets the migration drop and
 * recreate all tables through AppDaoMaster.
 */
package com.example.droidplugindemo.greendao;

import android.content.Context;
import android.util.Log;

import com.github.yuweiguocn.library.greendao.MigrationHelper;

import magic.AppDaoMaster;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;

public class GreenDaoOpenHelper extends DaoMaster.DevOpenHelper {

    public Class<? extends AbstractDao<?, ?>>[] mDaoClasses;//构造方法传入的实际要使用的 daoAll类的class

    public GreenDaoOpenHelper(Context context, String name, Class<? extends AbstractDao<?, ?>>[] daoClasses) {
        super(context, name);
        mDaoClasses = daoClasses;
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("version", oldVersion + "---先前和更新之后的版本---" + newVersion);
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                Log.i("onUpgrade   onCreateAllTables", db.toString() + "---先前和更新之后的版本---" + ifNotExists);
                // False is passed whatever ifNotExists holds, and true is passed for every drop
                // below.
                AppDaoMaster.createAllTables(db, false);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                Log.i("onUpgrade   onDropAllTables", db.toString() + "---先前和更新之后的版本---" + ifExists);
                AppDaoMaster.dropAllTables(db, true);
            }
        }, mDaoClasses);
    }
}
