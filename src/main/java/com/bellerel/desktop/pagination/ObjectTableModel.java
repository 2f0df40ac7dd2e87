/*
 * Swing table model backed by a list of row objects: the row count and cell lookup go through that
 * list, and subclasses supply cell values, header names and database sort column names by
 * overriding hooks that otherwise return null.
 */
package com.bellerel.desktop.pagination;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

public abstract class ObjectTableModel<T> extends AbstractTableModel {

    private List<T> objectRows = new ArrayList<>();

    public List<T> getObjectRows() {
        return objectRows;
    }

    public void setObjectRows(List<T> objectRows) {
        this.objectRows = objectRows;
    }

    @Override
    public int getRowCount() {
        return objectRows.size();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        T t = objectRows.get(rowIndex);
        return getCellValue(t, columnIndex);
    }

    @Override
    public Class<?> getColumnClass(int columnIndex) {
        if (objectRows.isEmpty())
            return Object.class;
        // The column type is taken from row 0 only; an empty list or a null first cell falls back
        // to Object.class.
        Object result = getValueAt(0, columnIndex);
        if (result == null)
            return Object.class;
        return result.getClass();
    }

    public Object getCellValue(T t, int columnIndex) {
        return null;
    }

    public String getHeaderName(int column) {
        return null;
    }

    public String getDbColumnName(int column) {
        return null;
    }
}
