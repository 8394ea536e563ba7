/*
 * Callback that appends each row object to the list given at construction; DbTable.queryBySql uses
 * it to gather query results.
 */
package com.cydedor.ljx.visaclient.db;

import java.util.List;

final class RowCollector<T extends BaseDbData> implements RowCallback<T> {
    private final DbTable abstractTable;
    final List<T> list;

    RowCollector(DbTable abstractTable, List<T> list) {
        this.abstractTable = abstractTable;
        this.list = list;
    }

    @Override
    public final void accept(T t) {
        list.add(t);
    }
}
