/*
 * Opens a per-company SQLite file, named from companyId followed by _LJX.db (companyId 7 gives
 * 7_LJX.db), at schema version 1. It owns the single ReportTable that shares this helper. When the
 * file is first created, onCreate asks the table to run its CREATE statement and logs a failure.
 * onUpgrade only logs the version pair.
 */
package com.cydedor.ljx.visaclient.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.widget.Toast;

/**
 * 按编号区分的数据库文件，包含上报表
 */

public final class LjxDbHelper extends SQLiteOpenHelper {

    public ReportTable reportTable;
    private Context context;

    public LjxDbHelper(Context context,int companyId){
        super(context, companyId+"_LJX.db", null,1);
        this.context=context;
        reportTable =new ReportTable(this);
    }
    @Override
    public final void onCreate(SQLiteDatabase db) {
        if (!reportTable.createTable(db)){
            Log.d("DBService","fail to create mReportTable");
            Toast.makeText(context,"fail to create mReportTable",Toast.LENGTH_SHORT);
        }
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Log.d("ReportTable","upgradeUserInfoTable oldVersion=" +oldVersion+",newVersion="+newVersion);
    }
}
