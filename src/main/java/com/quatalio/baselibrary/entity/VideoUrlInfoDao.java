/*
 * Maps VideoUrlInfo objects to a three-column SQLite table for greenDAO, with nullable TEXT
 * columns for video id, name and URL. Writes go through bindValues and reads through readEntity.
 * Both work by column position, so the order in Properties, in createTable, in the 1-based bind
 * indexes and in the cursor offsets must stay the same. The table has no primary key, so every key
 * method returns null or false.
 */
package com.quatalio.baselibrary.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "VIDEO_URL_INFO".
*/
public class VideoUrlInfoDao extends AbstractDao<VideoUrlInfo, Void> {

    /**
     * Must match the quoted table name written literally in createTable and dropTable.
     */
    public static final String TABLENAME = "VIDEO_URL_INFO";

    /**
     * Properties of entity VideoUrlInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position (0 to 2), matching the cursor offsets in
         * readEntity, and false marks the column as not a primary key.
         */
        public final static Property VideoId = new Property(0, String.class, "videoId", false, "VIDEO_ID");
        public final static Property VideoName = new Property(1, String.class, "videoName", false, "VIDEO_NAME");
        public final static Property VideoUrl = new Property(2, String.class, "videoUrl", false, "VIDEO_URL");
    }


    public VideoUrlInfoDao(DaoConfig config) {
        super(config);
    }
    
    public VideoUrlInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // on a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_URL_INFO\" (" + //
                "\"VIDEO_ID\" TEXT," + // 0: videoId
                "\"VIDEO_NAME\" TEXT," + // 1: videoName
                "\"VIDEO_URL\" TEXT);"); // 2: videoUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_URL_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoUrlInfo entity) {
        // Clearing first matters because the statement is reused: a null field skips its bind, and
        // without the clear the previous entity's value would stay in that slot instead of NULL.
        stmt.clearBindings();
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            // Statement slots are 1-based while cursor columns are 0-based, so videoId is bound at
            // 1 and read back at offset + 0.
            stmt.bindString(1, videoId);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(2, videoName);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(3, videoUrl);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoUrlInfo entity) {
        stmt.clearBindings();
 
        String videoId = entity.getVideoId();
        if (videoId != null) {
            stmt.bindString(1, videoId);
        }
 
        String videoName = entity.getVideoName();
        if (videoName != null) {
            stmt.bindString(2, videoName);
        }
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(3, videoUrl);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is never a key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public VideoUrlInfo readEntity(Cursor cursor, int offset) {
        // The offset is the cursor column where this entity's fields start; with offset 0 it reads
        // columns 0, 1 and 2. The isNull checks turn SQL NULL into a Java null rather than reading
        // a value from it.
        VideoUrlInfo entity = new VideoUrlInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // videoId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // videoName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // videoUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VideoUrlInfo entity, int offset) {
        // Fills an existing instance in place from the same column positions, instead of building
        // a new one.
        entity.setVideoId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVideoName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVideoUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(VideoUrlInfo entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Without a key column, no entity yields a key and hasKey always reports false.
     */
    @Override
    public Void getKey(VideoUrlInfo entity) {
        return null;
    }
    
    @Override
    public boolean hasKey(VideoUrlInfo entity) {
        return false;
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
