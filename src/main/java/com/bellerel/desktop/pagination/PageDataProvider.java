/*
 * Contract for fetching a page of rows and the total row count; every method except
 * getTotalRowCount has a default returning false, an empty list, or doing nothing.
 */
package com.bellerel.desktop.pagination;

import java.util.ArrayList;
import java.util.List;

public interface PageDataProvider<T> {

    int getTotalRowCount();
    
    default boolean getTotalRecordEvent() {
        return false;
    }

    default List<T> loadRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending) {
        return new ArrayList<>();
    }
    default List<T> loadAllRows(int startIndex, int endIndex, int sortColumnIndex, boolean sortDescending,boolean allCondition) {
        return new ArrayList<>();
    }
    default void setRows(List<T> newRow) {
         
    }
}
