/*
 * Base for one SQLite table whose rows map to BaseDbData subclasses. Subclasses supply the table
 * name and readRows, which turns a cursor into objects passed to a RowCallback. queryBySql pairs
 * readRows with a RowCollector to build a list. SQLite errors are logged under tag and turned into
 * fallback results instead of being thrown.
 */
package com.cydedor.ljx.visaclient.db;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 单张数据表的基类，每一行对应一个 BaseDbData
 */

abstract public class DbTable<T extends BaseDbData> {

    protected String tag = "AbstractTable";
    protected SQLiteOpenHelper helper;

    public DbTable(SQLiteOpenHelper helper){
        this.helper = helper;
    }

    public abstract String getTableName();

    protected abstract void readRows(RowCallback<T> rowCallback, Cursor cursor);

    private int executeDelete(String sql){
        SQLiteDatabase db= helper.getWritableDatabase();
        // Stays -1 when compiling or executing throws SQLException, so callers can tell a failure
        // from zero rows deleted.
        int affected_rows = -1;
        try (SQLiteStatement statement = db.compileStatement(sql)) {
            affected_rows = statement.executeUpdateDelete();
        }
        catch (SQLException ex){
            Log.e(tag, "deleteBySql", ex);
        }
        return affected_rows;
    }

    public final int deleteById(long id) {
        return executeDelete("DELETE FROM " + getTableName() + " where _id=" + id);
    }

    public final List<T> queryBySql(String sql) {
        List<T> list = new ArrayList<>();
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(sql, null);
            // On SQLException the returned list holds whatever rows were added before it. The
            // finally block closes the cursor on every path.
            readRows(new RowCollector<T>(this, list), cursor);
            return list;
        } catch (SQLException ex) {
            Log.e(tag, "queryBySql", ex);
            return list;
        } finally {
            if (cursor != null) cursor.close();

        }
    }

    protected final boolean execSql(SQLiteDatabase db, String sql) {
        boolean ok = false;
        try {
            db.execSQL(sql);
            ok = true;
        } catch (SQLException ex) {
            Log.e(tag, "execSQL", ex);
        }
        return ok;
    }
}
