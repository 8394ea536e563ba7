package com.cydedor.ljx.visaclient.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class UserDataDao extends AbstractDao {
    public static final String TABLENAME = "USER_DATA";

    public UserDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db) {
        String constraint = "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DATA\" (" +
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
    protected final void bindValues(SQLiteStatement stmt, Object o) {
        UserData entity = (UserData) o;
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

    @Override
    protected final void bindValues(DatabaseStatement stmt, Object o) {
        UserData entity = (UserData) o;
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
    public final Object a(Cursor cursor) {
        return cursor.isNull(0) ? null : cursor.getLong(0);
    }

    // builds a UserData from the current row
    @Override
    public final Object b(Cursor cursor) {
        UserData entity = new UserData(
            cursor.isNull(0) ? null : cursor.getLong(0),
            cursor.getInt(1),
            cursor.isNull(2) ? null : cursor.getString(2),
            cursor.isNull(3) ? null : cursor.getString(3),
            cursor.isNull(4) ? null : cursor.getString(4),
            cursor.getInt(5)
        );
        return entity;
    }

    @Override
    public final Object getKey(Object o) {
        UserData entity = (UserData) o;
        return entity != null ? entity.id : null;
    }

    @Override
    protected final Object updateKeyAfterInsert(Object o, long rowId) {
        ((UserData) o).id = rowId;
        return rowId;
    }

}
