/*
 * Base for rows stored through DbTable; rowId holds the database _id and, being transient, is left
 * out of Java serialization.
 */
package com.cydedor.ljx.visaclient.db;

import java.io.Serializable;

/**
 * DbTable对象
 */

abstract public class BaseDbData implements Serializable {

    //对应DB中的 _id ,
    //0 表示新创建的数据，>0表示数据库自增ID
    protected transient long rowId;

    protected BaseDbData(){}

    public final long getRowId() {
        return rowId;
    }

    public final void setRowId(long rowId) {
        this.rowId = rowId;
    }

}
