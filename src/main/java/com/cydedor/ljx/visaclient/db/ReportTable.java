/*
 * Maps ReportData objects to and from the REPORT table. toContentValues copies every stored field
 * except _id into column values and is used by both insertReport and updateReport. readRows does
 * the reverse: it looks up each column index once, then builds one ReportData per cursor row.
 * Updates match rows by SERVER_ID, not by the local _id. createTable runs CREATE_TABLE, which is
 * assembled from the column-name constants, and LjxDbHelper.onCreate calls it.
 */
package com.cydedor.ljx.visaclient.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.cydedor.ljx.visaclient.data.ReportData;

public final class ReportTable extends DbTable<ReportData>{
    public ReportTable(SQLiteOpenHelper helper) {
        super(helper);
        tag="ReportTable";
    }


    /**
     * Holds 31 columns, which is all of them except _id. SQLite assigns _id on insert, so the same
     * map serves both insert and update without touching the local row id.
     */
    private static ContentValues toContentValues(ReportData report) {
        ContentValues values = new ContentValues();
        values.put(SERVER_ID, report.id);
        values.put(SHIP_NAME, report.shipName);
        values.put(SHIP_ID, report.shipId);
        values.put(INOUT_PORT_ID, report.inoutPortId);
        values.put(NOL_PORT_ID, report.nextOrLastPortId);
        values.put(TOTAL_PERSON_NUM, report.totalPersonNum);
        values.put(PASSENGER_NUM, report.passengerNum);
        values.put(CAPTAIN_ID, report.captainCrewLicenseNum);
        values.put(CAPTAIN_NAME, report.captainCrewName);
        values.put(CHIEF_ID, report.chieftEngineerCrewLicenseNum);
        values.put(CHIEF_NAME, report.chieftEngineerCrewName);
        values.put(DRIVER_ID, report.driverCrewLicenseNum);
        values.put(DRIVER_NAME, report.driverCrewName);
        values.put(ENGINEER_ID, report.engineerCrewLicenseNum);
        values.put(ENGINEER_NAME, report.engineerCrewName);
        values.put(SAILOR1_ID, report.sailor1CrewLicenseNum);
        values.put(SAILOR1_NAME, report.sailor1CrewName);
        values.put(SAILOR2_ID, report.sailor2CrewLicenseNum);
        values.put(SAILOR2_NAME, report.sailor2CrewName);
        values.put(CARGO, report.cargo);
        values.put(INOUT_TYPE, report.inoutType);
        values.put(INOUT_TIME, report.inoutTime);
        values.put(PHONE_NUM, report.phoneNum);
        values.put(REPORT_TIME, report.reportTime);
        values.put(APPROVAL_USER_ID, report.approvalUserId);
        values.put(APPROVAL_STATUS, report.approvalStatus);
        values.put(APPROVAL_TIME, report.approvalTime);
        values.put(APPROVAL_TIPS, report.approvalTips);
        values.put(PARK_PLACE, report.parkingPlace);
        values.put(REQUEST_TIPS, report.requestTips);
        values.put(REQUEST_PERSON, report.requestPerson);

        return values;

    }

    /**
     * Returns the new _id, or -1 if the insert fails, since SQLiteDatabase.insert reports errors
     * that way rather than throwing. The returned id is not written back into report, so the
     * caller must call setRowId itself. SERVER_ID is passed as the null-column hack, which only
     * matters when values is empty, and here it never is.
     */
    public final long insertReport(ReportData report) {
        ContentValues values = toContentValues(report);
        SQLiteDatabase db = helper.getWritableDatabase();
        return db.insert(TABLE_NAME, SERVER_ID, values);
    }

    /**
     * Matches rows where SERVER_ID equals report.id, not by _id, so every local row sharing that
     * server id is overwritten. Returns how many rows changed, which is 0 when no row has that id.
     * The id is turned into a string for the bound argument.
     */
    public final int updateReport(ReportData report) {
        ContentValues values = toContentValues(report);
        SQLiteDatabase db = helper.getWritableDatabase();
        return db.update(TABLE_NAME, values, SERVER_ID+"=?", new String[]{""+report.id});
    }

    @Override
    public final String getTableName() {
        return TABLE_NAME;
    }

    @Override
    protected final void readRows(RowCallback<ReportData> rowCallback, Cursor cursor) {
        // Column indexes are looked up once, before the loop. getColumnIndex gives -1 for a column
        // absent from the query, so the cursor should come from a query selecting every column,
        // such as SELECT * FROM REPORT.
        int rowIdIndex = cursor.getColumnIndex(ROW_ID);
        int serverIdIndex = cursor.getColumnIndex(SERVER_ID);
        int nameIndex = cursor.getColumnIndex(SHIP_NAME);
        int shipIdIndex = cursor.getColumnIndex(SHIP_ID);
        int inoutPortIdIndex = cursor.getColumnIndex(INOUT_PORT_ID);
        int nextOrLastPortId = cursor.getColumnIndex(NOL_PORT_ID);
        int totalPersonNum = cursor.getColumnIndex(TOTAL_PERSON_NUM);
        int passengerNum = cursor.getColumnIndex(PASSENGER_NUM);
        int captainId = cursor.getColumnIndex(CAPTAIN_ID);
        int captainName = cursor.getColumnIndex(CAPTAIN_NAME);
        int chiefId = cursor.getColumnIndex(CHIEF_ID);
        int chiefName = cursor.getColumnIndex(CHIEF_NAME);
        int driverId = cursor.getColumnIndex(DRIVER_ID);
        int driverName = cursor.getColumnIndex(DRIVER_NAME);
        int engineerId = cursor.getColumnIndex(ENGINEER_ID);
        int engineerName = cursor.getColumnIndex(ENGINEER_NAME);
        int sailor1Id = cursor.getColumnIndex(SAILOR1_ID);
        int sailor1Name = cursor.getColumnIndex(SAILOR1_NAME);
        int sailor2Id = cursor.getColumnIndex(SAILOR2_ID);
        int sailor2Name = cursor.getColumnIndex(SAILOR2_NAME);
        int cargoId = cursor.getColumnIndex(CARGO);
        int inOutType = cursor.getColumnIndex(INOUT_TYPE);
        int inOutTime = cursor.getColumnIndex(INOUT_TIME);
        int phoneNum = cursor.getColumnIndex(PHONE_NUM);
        int reportTime = cursor.getColumnIndex(REPORT_TIME);
        int approvalUserId = cursor.getColumnIndex(APPROVAL_USER_ID);
        int approvalStatus = cursor.getColumnIndex(APPROVAL_STATUS);
        int approvalTime = cursor.getColumnIndex(APPROVAL_TIME);
        int approvalTips = cursor.getColumnIndex(APPROVAL_TIPS);
        int parkingPlace = cursor.getColumnIndex(PARK_PLACE);
        int requestTips = cursor.getColumnIndex(REQUEST_TIPS);
        int requestPerson = cursor.getColumnIndex(REQUEST_PERSON);

        // On a fresh cursor, moveToNext starts before the first row and returns false once past
        // the last, so an empty result calls the callback zero times.
        while (cursor.moveToNext()) {
            ReportData data = new ReportData();

            // Records the local _id, so deleteById can later target this exact row.
            data.setRowId(cursor.getInt(rowIdIndex));
            // Server-side identifier from SERVER_ID, which updateReport matches on.
            data.id = cursor.getInt(serverIdIndex);
            data.shipName = cursor.getString(nameIndex);
            data.shipId = cursor.getString(shipIdIndex);
            data.inoutPortId = cursor.getInt(inoutPortIdIndex);
            data.nextOrLastPortId = cursor.getInt(nextOrLastPortId);
            data.totalPersonNum = cursor.getInt(totalPersonNum);
            data.passengerNum = cursor.getInt(passengerNum);
            data.captainCrewLicenseNum = cursor.getString(captainId);
            data.captainCrewName = cursor.getString(captainName);
            data.chieftEngineerCrewLicenseNum = cursor.getString(chiefId);
            data.chieftEngineerCrewName = cursor.getString(chiefName);
            data.driverCrewLicenseNum = cursor.getString(driverId);
            data.driverCrewName = cursor.getString(driverName);
            data.engineerCrewLicenseNum = cursor.getString(engineerId);
            data.engineerCrewName = cursor.getString(engineerName);
            data.sailor1CrewLicenseNum = cursor.getString(sailor1Id);
            data.sailor1CrewName = cursor.getString(sailor1Name);
            data.sailor2CrewLicenseNum = cursor.getString(sailor2Id);
            data.sailor2CrewName = cursor.getString(sailor2Name);
            data.cargo = cursor.getString(cargoId);
            // The (byte) cast keeps only the low 8 bits, so a stored 300 comes back as 44. Values
            // from -128 to 127 round-trip unchanged; the same holds for approvalStatus below.
            data.inoutType = (byte)cursor.getInt(inOutType);
            data.inoutTime = cursor.getInt(inOutTime);
            data.phoneNum = cursor.getString(phoneNum);
            data.reportTime = cursor.getInt(reportTime);
            data.approvalUserId = cursor.getInt(approvalUserId);
            data.approvalStatus = (byte)cursor.getInt(approvalStatus);
            data.approvalTime = cursor.getInt(approvalTime);
            data.approvalTips = cursor.getString(approvalTips);
            data.parkingPlace = cursor.getString(parkingPlace);
            data.requestTips = cursor.getString(requestTips);
            data.requestPerson = cursor.getString(requestPerson);
            // Each finished object is handed over at once, and the callback decides what to keep.
            // RowCollector appends it to the list.
            rowCallback.accept(data);


        }
    }



    /**
     * Returns false, after logging, if execSQL throws, for example when REPORT already exists,
     * since the statement has no IF NOT EXISTS.
     */
    public final boolean createTable(SQLiteDatabase db) {
        Log.d("ReportTable","createReportTable");
        return execSql(db, CREATE_TABLE);

    }

    /**
     * These names are shared by CREATE_TABLE, toContentValues and readRows. Renaming one changes
     * all three, but a file created earlier keeps the old column name.
     */
    private static String TABLE_NAME = "REPORT";
    private static String ROW_ID = "_id";
    //serverId
    private static String SERVER_ID = "SERVER_ID";

    private static String SHIP_NAME = "SHIP_NAME";

    private static String SHIP_ID = "SHIP_ID";

    //进出港口
    private static String INOUT_PORT_ID = "INOUT_PORT_ID";

    private static String NOL_PORT_ID = "NOL_PORT_ID";

    private static String TOTAL_PERSON_NUM = "TOTAL_PERSON_NUM";

    private static String PASSENGER_NUM = "PASSENGER_NUM";

    /**
     * The *_ID crew columns hold license-number strings stored as TEXT, not numeric ids.
     */
    private static String CAPTAIN_ID = "CAPTAIN_ID";

    private static String CAPTAIN_NAME = "CAPTAIN_NAME";

    private static String CHIEF_ID = "CHIEF_ID";

    private static String CHIEF_NAME = "CHIEF_NAME";

    private static String DRIVER_ID = "DRIVER_ID";

    private static String DRIVER_NAME = "DRIVER_NAME";

    private static String ENGINEER_ID = "ENGINEER_ID";

    private static String ENGINEER_NAME = "ENGINEER_NAME";

    private static String SAILOR1_ID = "SAILOR1_ID";

    private static String SAILOR1_NAME = "SAILOR1_NAME";

    private static String SAILOR2_ID = "SAILOR2_ID";

    private static String SAILOR2_NAME = "SAILOR2_NAME";

    private static String CARGO = "CARGO";

    /**
     * Stored as INTEGER but read back into a byte, so only the low 8 bits survive a round trip.
     */
    private static String INOUT_TYPE = "INOUT_TYPE";

    //进出时间
    private static String INOUT_TIME = "INOUT_TIME";

    private static String PHONE_NUM = "PHONE_NUM";

    private static String REPORT_TIME = "REPORT_TIME";

    private static String APPROVAL_USER_ID = "APPROVAL_USER_ID";

    private static String APPROVAL_STATUS = "APPROVAL_STATUS";

    private static String APPROVAL_TIME = "APPROVAL_TIME";

    private static String APPROVAL_TIPS = "APPROVAL_TIPS";

    private static String PARK_PLACE = "PARK_PLACE";

    private static String REQUEST_TIPS = "REQUEST_TIPS";

    private static String REQUEST_PERSON = "REQUEST_PERSON";

    /**
     * Type and constraint fragments concatenated into CREATE_TABLE; they are the only final
     * column-building strings here.
     */
    private static final String INTEGER = "INTEGER";

    private static final String TEXT = "TEXT";

    private static final String NOT_NULL = "NOT NULL";


    /**
     * Static fields initialize in textual order, and the name strings above are not final, so they
     * are not compile-time constants. This declaration must stay below them, or the concatenation
     * would read null and produce column names "null". _id uses AUTOINCREMENT, so SQLite never
     * reuses ids of deleted rows. SERVER_ID, INOUT_PORT_ID, NOL_PORT_ID and TOTAL_PERSON_NUM are
     * NOT NULL; the other columns accept null.
     */
    private final static String CREATE_TABLE =
            "CREATE TABLE " + TABLE_NAME + " (" +
            "_id " +INTEGER + " PRIMARY KEY AUTOINCREMENT," +
            SERVER_ID + " " + INTEGER + " " + NOT_NULL + "," +
            SHIP_NAME + " " + TEXT + "," +
            SHIP_ID + " " + TEXT + "," +
            INOUT_PORT_ID + " " + INTEGER + " " + NOT_NULL + "," +
            NOL_PORT_ID + " " + INTEGER + " " + NOT_NULL + "," +
            TOTAL_PERSON_NUM + " " + INTEGER + " " + NOT_NULL + "," +
            PASSENGER_NUM + " " + INTEGER + "," +
            CAPTAIN_ID + " " + TEXT + "," +
            CAPTAIN_NAME + " " + TEXT + ", " +
            CHIEF_ID + " " + TEXT + ", " +
            CHIEF_NAME + " " + TEXT + ", " +
            DRIVER_ID + " " + TEXT + ", " +
            DRIVER_NAME + " " + TEXT + ", " +
            ENGINEER_ID + " " + TEXT + ", " +
            ENGINEER_NAME + " " + TEXT + ", " +
            SAILOR1_ID + " " + TEXT + ", " +
            SAILOR1_NAME + " " + TEXT + "," +
            SAILOR2_ID + " " + TEXT + ", " +
            SAILOR2_NAME + " " + TEXT + "," +
            CARGO + " " + TEXT+ ", " +
            INOUT_TYPE + " " + INTEGER +","+
            INOUT_TIME + " " + INTEGER +","+
            PHONE_NUM + " " + TEXT + ", " +
            REPORT_TIME + " " + INTEGER + "," +
            APPROVAL_USER_ID + " " + INTEGER + ", " +
            APPROVAL_STATUS + " " + INTEGER + "," +
            APPROVAL_TIME + " " + INTEGER + ", " +
            APPROVAL_TIPS + " " + TEXT + "," +
            PARK_PLACE + " " + TEXT + ", " +
            REQUEST_TIPS + " " + TEXT + "," +
            REQUEST_PERSON + " "+ TEXT + " )";


}
