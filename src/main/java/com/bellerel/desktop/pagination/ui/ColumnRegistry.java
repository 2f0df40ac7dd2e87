package com.bellerel.desktop.pagination.ui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The columns a DynamicTableModel can show, and which of them are shown. Every registered column
 * starts active. Key columns stay active whatever is chosen.
 */
public class ColumnRegistry<T> {

    private final Map<String, ColumnBuilder<T>> columns = new LinkedHashMap<>();
    private final Set<String> activeIds = new LinkedHashSet<>();

    public void register(ColumnBuilder<T> column) {
        columns.put(column.getId(), column);
        activeIds.add(column.getId());
    }

    /**
     * Null for an unknown id.
     */
    public ColumnBuilder<T> getColumn(String id) {
        return columns.get(id);
    }

    public List<ColumnBuilder<T>> getColumns() {
        return new ArrayList<>(columns.values());
    }

    public boolean isActive(String id) {
        return activeIds.contains(id);
    }

    public void setActiveColumnIds(List<String> ids) {
        activeIds.clear();
        for (ColumnBuilder<T> column : columns.values()) {
            if (column.isKeyColumn() || ids.contains(column.getId())) {
                activeIds.add(column.getId());
            }
        }
    }

    /**
     * FIRST columns first, then the others by their order number; ties keep registration order.
     */
    public List<ColumnBuilder<T>> getActiveColumns() {
        List<ColumnBuilder<T>> active = new ArrayList<>();
        for (ColumnBuilder<T> column : columns.values()) {
            if (activeIds.contains(column.getId())) {
                active.add(column);
            }
        }
        active.sort(Comparator.comparing((ColumnBuilder<T> column) -> column.getPosition() != ColumnBuilder.ColumnAlignment.FIRST)
                .thenComparingInt(ColumnBuilder::getOrder));
        return active;
    }
}
