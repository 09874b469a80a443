/*
 * Reads and writes greenDAO video records keyed by file name. The path-based lookups first cut the
 * path down to its file name, then query the same VideoName column as the name-based ones. A
 * missing record gives an empty string, not null. One lazy instance holds the DAO from the
 * application's DaoSession.
 */
package com.quatalio.agentport.utils

import com.blankj.utilcode.util.FileUtils
import com.quatalio.baselibrary.base.BaseLibraryApplication
import com.quatalio.baselibrary.entity.VideoUrlInfo
import com.quatalio.baselibrary.entity.VideoUrlInfoDao

class VideoUrlUntils {
    var videoUrlInfoDao: VideoUrlInfoDao = BaseLibraryApplication.getBaseLibraryApplication().getDaoSession().videoUrlInfoDao
    companion object{
        /**
         * Renames the JVM getter so it does not clash with the explicit getInstance() below.
         */
        @get:JvmName("instanceValue")
        val instance by lazy { VideoUrlUntils() }

        /** 供写成 getInstance() 的调用处使用 */
        @JvmStatic
        fun getInstance(): VideoUrlUntils = instance
    }

    fun getVideoIdFormVideoPath(videoPath:String):String{
        var videoName = FileUtils.getFileName(videoPath)
        return getVideoId(videoName)
    }

    fun getVideoId(videoName:String):String{
        // unique() gives null when no row matches and throws if several rows share this name.
        var videoUrlInfo = videoUrlInfoDao.queryBuilder().where(VideoUrlInfoDao.Properties.VideoName.eq(videoName)).unique()
        return if (videoUrlInfo!=null){
            videoUrlInfo.videoId
        }else{
            ""
        }
    }

    fun getVideoUrlFormVideoPath(videoPath:String):String{
        var videoName = FileUtils.getFileName(videoPath)
        return getVideoUrl(videoName)
    }

    fun getVideoUrl(videoName:String):String{
        var videoUrlInfo = videoUrlInfoDao.queryBuilder().where(VideoUrlInfoDao.Properties.VideoName.eq(videoName)).unique()
        return if (videoUrlInfo!=null){
            videoUrlInfo.videoUrl
        }else{
            ""
        }
    }
    /**
     * greenDAO save inserts when the entity has no key and updates otherwise.
     */
    fun saveVideoInfo(videoUrlInfo: VideoUrlInfo){
        videoUrlInfoDao.save(videoUrlInfo)
    }
}
