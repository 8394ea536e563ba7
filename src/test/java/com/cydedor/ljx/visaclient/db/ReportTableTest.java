/*
 * Fills every public field of ReportData with a distinct value of its type and stores it in the
 * report table of user 7. It then checks that a read-back matches field for field, and that update
 * and delete each affect exactly one row.
 */
package com.cydedor.ljx.visaclient.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cydedor.ljx.visaclient.TestEnv;
import com.cydedor.ljx.visaclient.data.ReportData;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

public class ReportTableTest extends TestEnv {
    @Test
    public void writesAndReadsBackEveryColumn() throws Exception {
        ReportTable table = new LjxDbHelper(RuntimeEnvironment.getApplication(), 7).reportTable;
        ReportData report = new ReportData();
        int n = 1;
        // n counts every field, so each one gets its own value. For example, an int field at the
        // third position gets 1003.
        for (Field field : ReportData.class.getFields()) {
            Class<?> type = field.getType();
            if (type == String.class) field.set(report, field.getName() + "值");
            else if (type == int.class) field.setInt(report, 1000 + n);
            else if (type == long.class) field.setLong(report, 2000 + n);
            else if (type == byte.class) field.setByte(report, (byte) n);
            n++;
        }
        long rowId = table.insertReport(report);
        assertTrue(rowId > 0);

        List<ReportData> rows = table.queryBySql("SELECT * FROM REPORT");
        assertEquals(1, rows.size());
        assertEquals(rowId, rows.get(0).getRowId());
        Gson gson = new Gson();
        JsonObject written = gson.toJsonTree(report).getAsJsonObject();
        // Gson leaves out null fields, so a key count equal to the field count shows that every
        // field was filled.
        assertEquals(ReportData.class.getFields().length, written.size());
        // Comparing the JSON trees checks every column's round trip in a single assertion.
        assertEquals(written, gson.toJsonTree(rows.get(0)));

        report.approvalStatus = 2;
        report.approvalTips = "驳回";
        assertEquals(1, table.updateReport(report));
        assertEquals("驳回", table.queryBySql("SELECT * FROM REPORT").get(0).approvalTips);
        assertEquals(1, table.deleteById(rowId));
        assertEquals(0, table.queryBySql("SELECT * FROM REPORT").size());
    }
}
