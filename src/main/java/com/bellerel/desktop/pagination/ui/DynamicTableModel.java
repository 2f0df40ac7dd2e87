package com.bellerel.desktop.pagination.ui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.table.AbstractTableModel;

/**
 * Table model over the active columns of a ColumnRegistry and the rows of the current page.
 * Button columns are editable so their buttons can be pressed.
 */
public class DynamicTableModel<T> extends AbstractTableModel {

    private final ColumnRegistry<T> registry;
    private List<ColumnBuilder<T>> activeColumns;
    private List<T> rows = new ArrayList<>();

    public DynamicTableModel(ColumnRegistry<T> registry) {
        this.registry = registry;
        this.activeColumns = registry.getActiveColumns();
    }

    public ColumnRegistry<T> getRegistry() {
        return registry;
    }

    public List<ColumnBuilder<T>> getActiveColumns() {
        return activeColumns;
    }

    /**
     * Reads the active columns from the registry again; the caller fires the structure change.
     */
    public void refreshActiveColumns() {
        activeColumns = registry.getActiveColumns();
    }

    /**
     * A null list empties the table; the caller fires the data change.
     */
    public void setRows(List<T> rows) {
        this.rows = rows == null ? new ArrayList<>() : rows;
    }

    public T getRow(int rowIndex) {
        return rows.get(rowIndex);
    }

    /**
     * The sort key of the column, or its id when it has none.
     */
    public String getColumnId(int columnIndex) {
        ColumnBuilder<T> column = activeColumns.get(columnIndex);
        return column.getSortKey() != null ? column.getSortKey() : column.getId();
    }

    @Override
    public int getRowCount() {
        return rows.size();
    }

    @Override
    public int getColumnCount() {
        return activeColumns.size();
    }

    @Override
    public String getColumnName(int columnIndex) {
        return activeColumns.get(columnIndex).getHeader();
    }

    @Override
    public Object getValueAt(int rowIndex, int columnIndex) {
        return activeColumns.get(columnIndex).getValue(rows.get(rowIndex));
    }

    @Override
    public boolean isCellEditable(int rowIndex, int columnIndex) {
        return activeColumns.get(columnIndex).isButtonColumn();
    }
}
