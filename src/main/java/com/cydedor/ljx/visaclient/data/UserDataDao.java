/*
 * Maps UserData objects to rows of the USER_DATA SQLite table for greenDAO. Properties lists the
 * six columns in order, and createTable, both bindValues overloads (statement indices 1 to 6) and
 * both readEntity methods (cursor columns offset to offset+5) share that order. The _id key is
 * optional: a null id is left unbound so that SQLite assigns one, and updateKeyAfterInsert copies
 * the new row id back onto the entity.
 */
package com.cydedor.ljx.visaclient.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserDataDao extends AbstractDao<UserData, Long> {
    public static final String TABLENAME = "USER_DATA";

    public static class Properties {
        /**
         * The first argument is the property's ordinal and must equal its column position in
         * createTable and in the cursor reads.
         */
        public static final org.greenrobot.greendao.Property id = new org.greenrobot.greendao.Property(0, Long.class, "id", true, "_id");
        public static final org.greenrobot.greendao.Property userId = new org.greenrobot.greendao.Property(1, int.class, "UserId", false, "USER_ID");
        public static final org.greenrobot.greendao.Property userName = new org.greenrobot.greendao.Property(2, String.class, "UserName", false, "USER_NAME");
        public static final org.greenrobot.greendao.Property password = new org.greenrobot.greendao.Property(3, String.class, "Password", false, "PASSWORD");
        public static final org.greenrobot.greendao.Property groupName = new org.greenrobot.greendao.Property(4, String.class, "GroupName", false, "GROUP_NAME");
        public static final org.greenrobot.greendao.Property clientCode = new org.greenrobot.greendao.Property(5, int.class, "ClientCode", false, "CLIENT_CODE");
    }

    public UserDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * There is no IF NOT EXISTS clause, so this may run only when the table is absent, as in
     * DbOpenHelper.onCreate or after dropTable.
     */
    public static void createTable(Database db) {
        db.execSQL("CREATE TABLE \"USER_DATA\" (" +
            "\"_id\" INTEGER PRIMARY KEY ," +
            "\"USER_ID\" INTEGER NOT NULL ," +
            "\"USER_NAME\" TEXT," +
            "\"PASSWORD\" TEXT," +
            "\"GROUP_NAME\" TEXT," +
            "\"CLIENT_CODE\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db) {
        db.execSQL("DROP TABLE IF EXISTS \"USER_DATA\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserData entity) {
        // Clearing first means that a null field left unbound goes in as NULL rather than keeping
        // a value bound for an earlier entity on the same statement.
        stmt.clearBindings();

        Long id = entity.id;
        // With no id bound, the INTEGER PRIMARY KEY column gets a new row id from SQLite on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // userId and clientCode are primitives and are always bound, which matches their NOT NULL
        // columns.
        stmt.bindLong(2, entity.userId);

        String userName = entity.userName;
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String password = entity.password;
        if (password != null) {
            stmt.bindString(4, password);
        }

        String groupName = entity.groupName;
        if (groupName != null) {
            stmt.bindString(5, groupName);
        }
        stmt.bindLong(6, entity.clientCode);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserData entity) {
        stmt.clearBindings();

        Long id = entity.id;
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.userId);

        String userName = entity.userName;
        if (userName != null) {
            stmt.bindString(3, userName);
        }

        String password = entity.password;
        if (password != null) {
            stmt.bindString(4, password);
        }

        String groupName = entity.groupName;
        if (groupName != null) {
            stmt.bindString(5, groupName);
        }
        stmt.bindLong(6, entity.clientCode);
    }

    // reads the primary key from the first column
    @Override
    public final Long readKey(Cursor cursor, int offset) {
        // The NULL check runs first so that an absent key comes back as null instead of a number.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    // builds a UserData from the current row
    @Override
    public final UserData readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the same code works when the entity's columns
        // start later in a row; with offset 2 the key is column 2 and clientCode is column 7.
        UserData entity = new UserData(
            cursor.isNull(offset) ? null : cursor.getLong(offset),
            cursor.getInt(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.getInt(offset + 5)
        );
        return entity;
    }

    /**
     * Refills an existing instance in place using the same column layout; serverTime is not
     * touched.
     */
    @Override
    public final void readEntity(Cursor cursor, UserData entity, int offset) {
        entity.id = cursor.isNull(offset) ? null : cursor.getLong(offset);
        entity.userId = cursor.getInt(offset + 1);
        entity.userName = cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2);
        entity.password = cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3);
        entity.groupName = cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4);
        entity.clientCode = cursor.getInt(offset + 5);
    }

    @Override
    public final Long getKey(UserData entity) {
        // A null entity gives null rather than an exception.
        return entity != null ? entity.id : null;
    }

    @Override
    public final boolean hasKey(UserData entity) {
        return entity.id != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    protected final Long updateKeyAfterInsert(UserData entity, long rowId) {
        entity.id = rowId;
        return rowId;
    }

}
