/*
 * Receives each object built from a cursor row, one call per row.
 */
package com.cydedor.ljx.visaclient.db;

public interface RowCallback<T> {
    void accept(T t);
}
