/*
 * Opens the IM database through greenDAO and hands out one DaoSession shared by the whole app,
 * created lazily on the first getDaoSession call.
 */
package com.quatalio.baselibrary.entity;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.database.Database;

/**
 * IM 数据库（好友、消息、视频地址）的打开与升级，并提供全局共用的 DaoSession
 */
public class Helper extends DaoMaster.OpenHelper {

    /** 数据库名，与 BaseLibraryApplication 创建时用的一致 */
    private static final String DB_NAME = "jijiamessage";

    private static DaoSession daoSession;

    public Helper(Context context, String name) {
        super(context, name);
    }

    /**
     * 表结构升级时删表重建：好友与消息都以服务器为准，重新连接后会再拉取
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion);
        // Every table and all its rows are dropped, then recreated at the new version. The true
        // argument skips tables that do not exist.
        DaoMaster.dropAllTables(db, true);
        onCreate(db);
    }

    public static synchronized DaoSession getDaoSession(Context context) {
        if (daoSession == null) {
            // Uses the application context, so the cached session holds no activity. Later calls
            // ignore the context they pass.
            Database db = new Helper(context.getApplicationContext(), DB_NAME).getWritableDb();
            daoSession = new DaoMaster(db).newSession();
        }
        return daoSession;
    }
}
