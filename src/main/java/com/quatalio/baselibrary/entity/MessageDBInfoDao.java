/*
 * Maps MessageDBInfo objects to rows of the MESSAGE_DBINFO SQLite table through greenDAO's
 * AbstractDao, which calls these hooks whenever it inserts, updates or queries. createTable and
 * dropTable manage the schema. The two bindValues overloads write an entity's fifteen fields to
 * statement parameters 1 to 15. readKey and the two readEntity methods read the same fields back
 * from a cursor, starting at an offset the caller gives. Bind index n+1 and cursor column offset+n
 * must name the field with Properties ordinal n. After an insert, updateKeyAfterInsert copies the
 * new row id into the entity so later updates and deletes can find it by key.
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
 * DAO for table "MESSAGE_DBINFO".
 */
public class MessageDBInfoDao extends AbstractDao<MessageDBInfo, Long> {

    /**
     * createTable and dropTable spell this name out in their SQL instead of reading this constant,
     * so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "MESSAGE_DBINFO";

    /**
     * Properties of entity MessageDBInfo.<br/>
     * Ordinals match the column order in createTable and the cursor offsets in readEntity.
     */
    public static class Properties {
        /**
         * This is the only property flagged as primary key (fourth argument true). It is a boxed
         * Long, so an entity that has not been saved can hold null and let SQLite assign the row
         * id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MsgID = new Property(1, String.class, "MsgID", false, "MSG_ID");
        /**
         * The int-typed properties (Code, SendDevice, IsRead, UserType, Status) map to NOT NULL
         * INTEGER columns and are bound and read without null checks. The String properties map to
         * nullable TEXT columns.
         */
        public final static Property Code = new Property(2, int.class, "Code", false, "CODE");
        public final static Property Content = new Property(3, String.class, "Content", false, "CONTENT");
        public final static Property SendUserID = new Property(4, String.class, "SendUserID", false, "SEND_USER_ID");
        public final static Property SendUserName = new Property(5, String.class, "SendUserName", false, "SEND_USER_NAME");
        public final static Property SendUserIP = new Property(6, String.class, "SendUserIP", false, "SEND_USER_IP");
        public final static Property ReceiveUserID = new Property(7, String.class, "ReceiveUserID", false, "RECEIVE_USER_ID");
        public final static Property ReceiveUserName = new Property(8, String.class, "ReceiveUserName", false, "RECEIVE_USER_NAME");
        public final static Property SendDevice = new Property(9, int.class, "SendDevice", false, "SEND_DEVICE");
        public final static Property Time = new Property(10, String.class, "Time", false, "TIME");
        public final static Property IsRead = new Property(11, int.class, "IsRead", false, "IS_READ");
        public final static Property ReadTime = new Property(12, String.class, "ReadTime", false, "READ_TIME");
        public final static Property UserType = new Property(13, int.class, "UserType", false, "USER_TYPE");
        public final static Property Status = new Property(14, int.class, "Status", false, "STATUS");
    }

    /**
     * Forwards the config, which carries the database and the table metadata AbstractDao works
     * from.
     */
    public MessageDBInfoDao(DaoConfig config) {
        super(config);
    }

    /**
     * Also passes the owning DaoSession, which AbstractDao keeps alongside the config.
     */
    public MessageDBInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing with an
        // SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id INTEGER PRIMARY KEY" makes the column an alias for SQLite's rowid, so an insert
        // that leaves it unbound gets a fresh id. Each NOT NULL column backs a primitive int field
        // on the entity.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE_DBINFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MSG_ID\" TEXT," + // 1: MsgID
                "\"CODE\" INTEGER NOT NULL ," + // 2: Code
                "\"CONTENT\" TEXT," + // 3: Content
                "\"SEND_USER_ID\" TEXT," + // 4: SendUserID
                "\"SEND_USER_NAME\" TEXT," + // 5: SendUserName
                "\"SEND_USER_IP\" TEXT," + // 6: SendUserIP
                "\"RECEIVE_USER_ID\" TEXT," + // 7: ReceiveUserID
                "\"RECEIVE_USER_NAME\" TEXT," + // 8: ReceiveUserName
                "\"SEND_DEVICE\" INTEGER NOT NULL ," + // 9: SendDevice
                "\"TIME\" TEXT," + // 10: Time
                "\"IS_READ\" INTEGER NOT NULL ," + // 11: IsRead
                "\"READ_TIME\" TEXT," + // 12: ReadTime
                "\"USER_TYPE\" INTEGER NOT NULL ," + // 13: UserType
                "\"STATUS\" INTEGER NOT NULL );"); // 14: Status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is absent raises an SQL error. In either case
        // every stored message row is deleted along with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE_DBINFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MessageDBInfo entity) {
        // greenDAO reuses compiled statements across entities, so leftover bindings must be
        // cleared. Otherwise a null field here would silently keep the previous entity's value
        // instead of being written as NULL.
        stmt.clearBindings();
        // A null id leaves parameter 1 unbound, which inserts NULL and lets SQLite pick the key. A
        // non-null id writes that exact key.
        Long idValue = entity.getId();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }
        // Each nullable String is bound only when present. An unbound parameter is written as
        // NULL, and readEntity turns it back into null.
        String msgIDValue = entity.getMsgID();
        if (msgIDValue != null) {
            stmt.bindString(2, msgIDValue);
        }
        // The bind index is the Properties ordinal plus one. Code has ordinal 2, so it binds at
        // index 3.
        stmt.bindLong(3, entity.getCode());
        String contentValue = entity.getContent();
        if (contentValue != null) {
            stmt.bindString(4, contentValue);
        }
        String sendUserIDValue = entity.getSendUserID();
        if (sendUserIDValue != null) {
            stmt.bindString(5, sendUserIDValue);
        }
        String sendUserNameValue = entity.getSendUserName();
        if (sendUserNameValue != null) {
            stmt.bindString(6, sendUserNameValue);
        }
        String sendUserIPValue = entity.getSendUserIP();
        if (sendUserIPValue != null) {
            stmt.bindString(7, sendUserIPValue);
        }
        String receiveUserIDValue = entity.getReceiveUserID();
        if (receiveUserIDValue != null) {
            stmt.bindString(8, receiveUserIDValue);
        }
        String receiveUserNameValue = entity.getReceiveUserName();
        if (receiveUserNameValue != null) {
            stmt.bindString(9, receiveUserNameValue);
        }
        stmt.bindLong(10, entity.getSendDevice());
        String timeValue = entity.getTime();
        if (timeValue != null) {
            stmt.bindString(11, timeValue);
        }
        stmt.bindLong(12, entity.getIsRead());
        String readTimeValue = entity.getReadTime();
        if (readTimeValue != null) {
            stmt.bindString(13, readTimeValue);
        }
        stmt.bindLong(14, entity.getUserType());
        // Status is the last of the fifteen parameters. Adding a column means adding index 16
        // here, in the other overload, in createTable, in Properties and in both readEntity
        // methods.
        stmt.bindLong(15, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MessageDBInfo entity) {
        // Writes the same bindings as the DatabaseStatement overload, but on the raw Android
        // statement. The two overloads must change together, or the two write paths will store
        // different rows for the same entity.
        stmt.clearBindings();
        Long idValue = entity.getId();
        if (idValue != null) {
            stmt.bindLong(1, idValue);
        }
        String msgIDValue = entity.getMsgID();
        if (msgIDValue != null) {
            stmt.bindString(2, msgIDValue);
        }
        stmt.bindLong(3, entity.getCode());
        String contentValue = entity.getContent();
        if (contentValue != null) {
            stmt.bindString(4, contentValue);
        }
        String sendUserIDValue = entity.getSendUserID();
        if (sendUserIDValue != null) {
            stmt.bindString(5, sendUserIDValue);
        }
        String sendUserNameValue = entity.getSendUserName();
        if (sendUserNameValue != null) {
            stmt.bindString(6, sendUserNameValue);
        }
        String sendUserIPValue = entity.getSendUserIP();
        if (sendUserIPValue != null) {
            stmt.bindString(7, sendUserIPValue);
        }
        String receiveUserIDValue = entity.getReceiveUserID();
        if (receiveUserIDValue != null) {
            stmt.bindString(8, receiveUserIDValue);
        }
        String receiveUserNameValue = entity.getReceiveUserName();
        if (receiveUserNameValue != null) {
            stmt.bindString(9, receiveUserNameValue);
        }
        stmt.bindLong(10, entity.getSendDevice());
        String timeValue = entity.getTime();
        if (timeValue != null) {
            stmt.bindString(11, timeValue);
        }
        stmt.bindLong(12, entity.getIsRead());
        String readTimeValue = entity.getReadTime();
        if (readTimeValue != null) {
            stmt.bindString(13, readTimeValue);
        }
        stmt.bindLong(14, entity.getUserType());
        stmt.bindLong(15, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits in the first column of this row's block. Checking isNull first keeps a NULL
        // _id as null rather than whatever getLong would return for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public MessageDBInfo readEntity(Cursor cursor, int offset) {
        // The offset lets a query that joins tables place this table's columns after other
        // columns. With offset 3, for example, MsgID comes from cursor column 4. The values are
        // passed to the MessageDBInfo constructor in ordinal order, so that constructor's
        // parameter order must match this list.
        MessageDBInfo entity = new MessageDBInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.getInt(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
            cursor.getInt(offset + 9),
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),
            cursor.getInt(offset + 11),
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),
            cursor.getInt(offset + 13),
            cursor.getInt(offset + 14)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, MessageDBInfo entity, int offset) {
        // Fills an existing object, as AbstractDao does when refreshing an entity, using the same
        // column reads as the constructor path. Every field is overwritten, including the id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMsgID(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // The int columns are read without an isNull check because the schema declares them NOT
        // NULL.
        entity.setCode(cursor.getInt(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSendUserID(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSendUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSendUserIP(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setReceiveUserID(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setReceiveUserName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSendDevice(cursor.getInt(offset + 9));
        entity.setTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIsRead(cursor.getInt(offset + 11));
        entity.setReadTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setUserType(cursor.getInt(offset + 13));
        entity.setStatus(cursor.getInt(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(MessageDBInfo entity, long rowId) {
        // rowId is the value SQLite returned for the insert. Because _id is an alias for rowid,
        // that value is the row's key, and writing it back lets the same object be updated or
        // deleted afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(MessageDBInfo entity) {
        // A null entity yields a null key here instead of throwing.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MessageDBInfo entity) {
        // Unlike getKey, this dereferences the entity without a null check, so callers must pass a
        // non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao it may write the new key back into the entity after an
        // insert, through updateKeyAfterInsert.
        return true;
    }
}
