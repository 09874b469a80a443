/*
 * Publishes the running application through companion statics, then installs emoji support, opens
 * a writable SQLite database through Helper and turns on logging with a global tag. onCreate
 * assigns the statics first because setDatabase reads them through getBaseLibraryApplication, and
 * the static getters throw until that assignment has run.
 */
package com.quatalio.baselibrary.base

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase

import androidx.multidex.MultiDex

import com.blankj.utilcode.util.LogUtils
import com.quatalio.baselibrary.entity.DaoSession
import com.quatalio.baselibrary.entity.Helper
import com.vanniktech.emoji.EmojiManager
import com.vanniktech.emoji.google.GoogleEmojiProvider
import com.zhouyou.http.EasyHttp

/**
 * 功能： 缓存 以及其他全局变量
 */
open class BaseLibraryApplication : Application() {

    private val TAG = "BaseAndroid" // 统一打Android
    private var db: SQLiteDatabase? = null// 数据库
    private var helper: Helper? = null
    private val timeOut = 30// 设置超时时间
    lateinit var okhttp: EasyHttp
    override fun onCreate() {
        super.onCreate()

        baseLibraryApplication = this // 赋值
        appApplication = this // 赋值
        EmojiManager.install(GoogleEmojiProvider())//va 表情初始化
        setDatabase()// 数据库初始化

        LogUtils.getConfig().setLogSwitch(true)// 设置log总开关，默认开
                .setConsoleSwitch(true)// 设置log开关，默认开
                .setGlobalTag(TAG)// 设置log全局标签，默认为空

    }

    // 创建数据库jijiamessage
    private fun setDatabase() {
        helper = Helper(getBaseLibraryApplication(), "jijiamessage")
        //获取可写数据库
        db = helper?.writableDatabase
        LogUtils.d("版本===" + db?.version)
    }

    /**
     * 获取数据库对象
     */
    fun getDaoSession(): DaoSession {
        // Goes through Helper's static accessor, not the helper field held by this class.
        return Helper.getDaoSession(getBaseLibraryApplication())
    }

    fun getDb(): SQLiteDatabase {
        // Throws NullPointerException if called before onCreate has run setDatabase.
        return db!!
    }

    companion object {
        // 创建一个全局的对象和全局的Context
        private var baseLibraryApplication: BaseLibraryApplication? = null

        fun getBaseLibraryApplication(): BaseLibraryApplication {
            return baseLibraryApplication!!
        }

        val baseApplication: Application
            get() = appApplication!!// 全局静态获取Application方法

        private var appApplication: Application? = null
    }

    /**
     * 适应5.0以下的打包，分包
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so classes in secondary dex files can be loaded
        // by the time onCreate runs.
        MultiDex.install(this)
    }
}
