/*
 * Builds the greenDAO schema at version 6 for the friend, message and video URL tables and hands
 * out sessions over it. The constructor registers each DAO class so its config lands in
 * daoConfigMap, which every new DaoSession receives. OpenHelper creates all three tables when a
 * database file is first created, while DevOpenHelper handles an upgrade by dropping every table
 * and recreating it, which discards stored rows. newDevSession chains these steps: open a writable
 * database through DevOpenHelper, wrap it in a master and return a session.
 */
package com.quatalio.baselibrary.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 6): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Stored as the database file's version; opening an older file through DevOpenHelper triggers
     * onUpgrade, which wipes and recreates every table.
     */
    public static final int SCHEMA_VERSION = 6;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // With ifNotExists false, each CREATE fails if its table already exists, so onCreate
        // depends on running against a fresh file or right after a drop.
        FriendDBInfoDao.createTable(db, ifNotExists);
        MessageDBInfoDao.createTable(db, ifNotExists);
        VideoUrlInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        FriendDBInfoDao.dropTable(db, ifExists);
        MessageDBInfoDao.dropTable(db, ifExists);
        VideoUrlInfoDao.dropTable(db, ifExists);
    }
    
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file, first running onCreate or onUpgrade when the
        // stored version differs from SCHEMA_VERSION.
        Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registered class gets a DaoConfig in daoConfigMap, and DaoSession looks the configs
        // up by class, so a DAO left out here makes session construction fail.
        super(db, SCHEMA_VERSION);
        registerDaoClass(FriendDBInfoDao.class);
        registerDaoClass(MessageDBInfoDao.class);
        registerDaoClass(VideoUrlInfoDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope caches loaded entities per session, so loading the same key twice yields
        // the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Recreating with ifNotExists false works here only because the drop has just run.
            onCreate(db);
        }
    }

}
