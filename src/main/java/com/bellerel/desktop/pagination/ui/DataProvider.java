package com.bellerel.desktop.pagination.ui;

import java.util.List;

/**
 * Row source for PaginatedTableDecorator. sortColumn is a column's sort key, or null for the
 * source's own order.
 */
public interface DataProvider<T> {

    int getTotalRowCount();

    /**
     * Rows from start (inclusive) to end (exclusive) of the whole sorted list.
     */
    List<T> getRows(int start, int end, String sortColumn, boolean descending);

    List<T> getAllRows(String sortColumn, boolean descending);
}
