/*
 * Maps FriendDBInfo objects to rows of the FRIEND_DBINFO table for greenDAO. Properties fixes each
 * field's ordinal and column name, and the column order in createTable, the bind indexes in
 * bindValues (ordinal plus one) and the cursor offsets in readEntity (offset plus ordinal) all
 * follow those ordinals. Adding or moving a column therefore means changing all of them together
 * and raising SCHEMA_VERSION in DaoMaster. On insert the base DAO binds the entity through
 * bindValues and passes the new row ID to updateKeyAfterInsert; on load it rebuilds entities
 * through readKey and readEntity.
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
 * DAO for table "FRIEND_DBINFO".
*/
public class FriendDBInfoDao extends AbstractDao<FriendDBInfo, Long> {

    /**
     * greenDAO's DaoConfig reads this field and the Properties class by reflection, so neither
     * name can change.
     */
    public static final String TABLENAME = "FRIEND_DBINFO";

    /**
     * Properties of entity FriendDBInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the primary-key flag; this ordinal maps to bind index 1 and cursor offset
         * plus 0, and the key lives in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UID = new Property(1, String.class, "UID", false, "UID");
        public final static Property NickName = new Property(2, String.class, "NickName", false, "NICK_NAME");
        public final static Property Mobile = new Property(3, String.class, "Mobile", false, "MOBILE");
        public final static Property CreatDate = new Property(4, String.class, "CreatDate", false, "CREAT_DATE");
        /**
         * Primitive int, so the column is declared NOT NULL and bindValues always binds it.
         */
        public final static Property AgentID = new Property(5, int.class, "AgentID", false, "AGENT_ID");
        public final static Property HeadImg = new Property(6, String.class, "HeadImg", false, "HEAD_IMG");
        public final static Property BrandName = new Property(7, String.class, "BrandName", false, "BRAND_NAME");
        /**
         * Boolean stored as INTEGER 1 or 0, decoded in readEntity by comparing against 0.
         */
        public final static Property IsOnLine = new Property(8, boolean.class, "IsOnLine", false, "IS_ON_LINE");
        public final static Property LastSendMsg = new Property(9, String.class, "LastSendMsg", false, "LAST_SEND_MSG");
        public final static Property LastSendTime = new Property(10, String.class, "LastSendTime", false, "LAST_SEND_TIME");
        public final static Property LastSendMsgID = new Property(11, String.class, "LastSendMsgID", false, "LAST_SEND_MSG_ID");
        public final static Property MessageDraft = new Property(12, String.class, "MessageDraft", false, "MESSAGE_DRAFT");
        public final static Property LastSendMsgCode = new Property(13, int.class, "LastSendMsgCode", false, "LAST_SEND_MSG_CODE");
        public final static Property NewMsg = new Property(14, int.class, "NewMsg", false, "NEW_MSG");
        public final static Property Top = new Property(15, int.class, "Top", false, "TOP");
        public final static Property IsAgent = new Property(16, int.class, "IsAgent", false, "IS_AGENT");
        public final static Property MaliciousUser = new Property(17, boolean.class, "MaliciousUser", false, "MALICIOUS_USER");
        /**
         * Highest ordinal 18, so a row has 19 columns and bind indexes run from 1 to 19.
         */
        public final static Property ConsumeTimeList = new Property(18, String.class, "ConsumeTimeList", false, "CONSUME_TIME_LIST");
    }


    /**
     * Builds the DAO without a session; DaoSession uses the two-argument form instead.
     */
    public FriendDBInfoDao(DaoConfig config) {
        super(config);
    }
    
    public FriendDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Lets callers pick between failing on an existing table and skipping it.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"FRIEND_DBINFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"UID\" TEXT," + // 1: UID
                "\"NICK_NAME\" TEXT," + // 2: NickName
                "\"MOBILE\" TEXT," + // 3: Mobile
                "\"CREAT_DATE\" TEXT," + // 4: CreatDate
                "\"AGENT_ID\" INTEGER NOT NULL ," + // 5: AgentID
                "\"HEAD_IMG\" TEXT," + // 6: HeadImg
                "\"BRAND_NAME\" TEXT," + // 7: BrandName
                "\"IS_ON_LINE\" INTEGER NOT NULL ," + // 8: IsOnLine
                "\"LAST_SEND_MSG\" TEXT," + // 9: LastSendMsg
                "\"LAST_SEND_TIME\" TEXT," + // 10: LastSendTime
                "\"LAST_SEND_MSG_ID\" TEXT," + // 11: LastSendMsgID
                "\"MESSAGE_DRAFT\" TEXT," + // 12: MessageDraft
                "\"LAST_SEND_MSG_CODE\" INTEGER NOT NULL ," + // 13: LastSendMsgCode
                "\"NEW_MSG\" INTEGER NOT NULL ," + // 14: NewMsg
                "\"TOP\" INTEGER NOT NULL ," + // 15: Top
                "\"IS_AGENT\" INTEGER NOT NULL ," + // 16: IsAgent
                "\"MALICIOUS_USER\" INTEGER NOT NULL ," + // 17: MaliciousUser
                "\"CONSUME_TIME_LIST\" TEXT);"); // 18: ConsumeTimeList
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FRIEND_DBINFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FriendDBInfo entity) {
        // greenDAO reuses compiled statements, so clearing first ensures a column skipped by a
        // null check is bound as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves index 1 unbound, so SQLite assigns the row ID; a set id inserts or
        // updates under that exact key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String UID = entity.getUID();
        // getUID never returns null, so this branch always binds, and a null UID is stored as
        // empty text; the same holds for the other string getters that substitute an empty string.
        if (UID != null) {
            stmt.bindString(2, UID);
        }
 
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(3, NickName);
        }
 
        String Mobile = entity.getMobile();
        if (Mobile != null) {
            stmt.bindString(4, Mobile);
        }
 
        String CreatDate = entity.getCreatDate();
        if (CreatDate != null) {
            stmt.bindString(5, CreatDate);
        }
        // Column ordinal 5 plus one gives bind index 6.
        stmt.bindLong(6, entity.getAgentID());
 
        String HeadImg = entity.getHeadImg();
        if (HeadImg != null) {
            stmt.bindString(7, HeadImg);
        }
 
        String BrandName = entity.getBrandName();
        if (BrandName != null) {
            stmt.bindString(8, BrandName);
        }
        // Boolean flag becomes 1 or 0 to match the INTEGER column.
        stmt.bindLong(9, entity.getIsOnLine() ? 1L: 0L);
 
        String LastSendMsg = entity.getLastSendMsg();
        if (LastSendMsg != null) {
            stmt.bindString(10, LastSendMsg);
        }
 
        // The getter has already replaced each "T" with a space, so the stored text differs from
        // the field whenever the field held a "T".
        String LastSendTime = entity.getLastSendTime();
        if (LastSendTime != null) {
            stmt.bindString(11, LastSendTime);
        }
 
        String LastSendMsgID = entity.getLastSendMsgID();
        if (LastSendMsgID != null) {
            stmt.bindString(12, LastSendMsgID);
        }
 
        String MessageDraft = entity.getMessageDraft();
        // getMessageDraft returns the raw field, so a null draft really is skipped and stays NULL.
        if (MessageDraft != null) {
            stmt.bindString(13, MessageDraft);
        }
        // The remaining primitives are bound unconditionally; their values can never be null.
        stmt.bindLong(14, entity.getLastSendMsgCode());
        stmt.bindLong(15, entity.getNewMsg());
        stmt.bindLong(16, entity.getTop());
        stmt.bindLong(17, entity.getIsAgent());
        stmt.bindLong(18, entity.getMaliciousUser() ? 1L: 0L);
 
        String ConsumeTimeList = entity.getConsumeTimeList();
        if (ConsumeTimeList != null) {
            // Index 19 matches ordinal 18, the last column.
            stmt.bindString(19, ConsumeTimeList);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FriendDBInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String UID = entity.getUID();
        if (UID != null) {
            stmt.bindString(2, UID);
        }
 
        String NickName = entity.getNickName();
        if (NickName != null) {
            stmt.bindString(3, NickName);
        }
 
        String Mobile = entity.getMobile();
        if (Mobile != null) {
            stmt.bindString(4, Mobile);
        }
 
        String CreatDate = entity.getCreatDate();
        if (CreatDate != null) {
            stmt.bindString(5, CreatDate);
        }
        stmt.bindLong(6, entity.getAgentID());
 
        String HeadImg = entity.getHeadImg();
        if (HeadImg != null) {
            stmt.bindString(7, HeadImg);
        }
 
        String BrandName = entity.getBrandName();
        if (BrandName != null) {
            stmt.bindString(8, BrandName);
        }
        stmt.bindLong(9, entity.getIsOnLine() ? 1L: 0L);
 
        String LastSendMsg = entity.getLastSendMsg();
        if (LastSendMsg != null) {
            stmt.bindString(10, LastSendMsg);
        }
 
        String LastSendTime = entity.getLastSendTime();
        if (LastSendTime != null) {
            stmt.bindString(11, LastSendTime);
        }
 
        String LastSendMsgID = entity.getLastSendMsgID();
        if (LastSendMsgID != null) {
            stmt.bindString(12, LastSendMsgID);
        }
 
        String MessageDraft = entity.getMessageDraft();
        if (MessageDraft != null) {
            stmt.bindString(13, MessageDraft);
        }
        stmt.bindLong(14, entity.getLastSendMsgCode());
        stmt.bindLong(15, entity.getNewMsg());
        stmt.bindLong(16, entity.getTop());
        stmt.bindLong(17, entity.getIsAgent());
        stmt.bindLong(18, entity.getMaliciousUser() ? 1L: 0L);
 
        String ConsumeTimeList = entity.getConsumeTimeList();
        if (ConsumeTimeList != null) {
            stmt.bindString(19, ConsumeTimeList);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, letting the base DAO check its identity cache before building
        // an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public FriendDBInfo readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, with offset nonzero when this table's columns
        // follow others in a joined query; SQL NULLs become Java nulls, which the string getters
        // then turn into empty strings.
        FriendDBInfo entity = new FriendDBInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // NickName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Mobile
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CreatDate
            cursor.getInt(offset + 5), // AgentID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // HeadImg
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // BrandName
            cursor.getShort(offset + 8) != 0, // IsOnLine
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // LastSendMsg
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // LastSendTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // LastSendMsgID
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // MessageDraft
            cursor.getInt(offset + 13), // LastSendMsgCode
            cursor.getInt(offset + 14), // NewMsg
            cursor.getInt(offset + 15), // Top
            cursor.getInt(offset + 16), // IsAgent
            cursor.getShort(offset + 17) != 0, // MaliciousUser
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // ConsumeTimeList
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, FriendDBInfo entity, int offset) {
        // Overwrites every field of an existing object from the row, so a refresh replaces all
        // in-memory changes; online and top status go through the void setters.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNickName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMobile(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreatDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAgentID(cursor.getInt(offset + 5));
        entity.setHeadImg(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBrandName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsOnLine(cursor.getShort(offset + 8) != 0);
        entity.setLastSendMsg(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLastSendTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLastSendMsgID(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMessageDraft(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLastSendMsgCode(cursor.getInt(offset + 13));
        entity.setNewMsg(cursor.getInt(offset + 14));
        entity.setTop(cursor.getInt(offset + 15));
        entity.setIsAgent(cursor.getInt(offset + 16));
        entity.setMaliciousUser(cursor.getShort(offset + 17) != 0);
        entity.setConsumeTimeList(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(FriendDBInfo entity, long rowId) {
        // The ID SQLite assigned is written back into the entity, so a later update or delete of
        // the same object targets the new row; for example, the first insert into an empty table
        // gives rowId 1 and the entity id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(FriendDBInfo entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override    
    public boolean hasKey(FriendDBInfo entity) {
        // Unlike getKey, this dereferences the entity, so the caller must pass non-null; true once
        // an ID is set by the caller or by insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true because FriendDBInfo's fields, key included, can be set after construction,
        // as updateKeyAfterInsert and the readEntity overload that fills an existing object both
        // do.
        return true;
    }
    
}
