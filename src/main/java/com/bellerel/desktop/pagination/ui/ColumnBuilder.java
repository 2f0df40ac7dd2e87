package com.bellerel.desktop.pagination.ui;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

/**
 * One column of a DynamicTableModel: id, header, cell value, widths and sort key. A column made
 * by actions() shows buttons instead of a value. The setters return the column so it can be built
 * in one chain; build() returns the finished column.
 */
public class ColumnBuilder<T> {

    /**
     * Where the column stands among the active columns; FIRST columns come before all others.
     * A column without a position goes by its order number.
     */
    public enum ColumnAlignment {
        FIRST
    }

    private final String id;
    private final String header;
    private final Function<T, ?> valueFunction;
    private final List<ActionButtonBuilder<T>> buttons;
    private ColumnAlignment position;
    private int order;
    private boolean keyColumn;
    private String sortKey;
    private int preferredWidth;
    private int minWidth;
    private int maxWidth = Integer.MAX_VALUE;

    private ColumnBuilder(String id, String header, Function<T, ?> valueFunction, List<ActionButtonBuilder<T>> buttons) {
        this.id = id;
        this.header = header;
        this.valueFunction = valueFunction;
        this.buttons = buttons;
    }

    public static <T> ColumnBuilder<T> of(String id, String header, Function<T, ?> valueFunction) {
        return new ColumnBuilder<>(id, header, valueFunction, Collections.emptyList());
    }

    @SafeVarargs
    public static <T> ColumnBuilder<T> actions(String id, String header, ActionButtonBuilder<T>... buttons) {
        return new ColumnBuilder<>(id, header, null, Arrays.asList(buttons));
    }

    public ColumnBuilder<T> position(ColumnAlignment position) {
        this.position = position;
        return this;
    }

    public ColumnBuilder<T> order(int order) {
        this.order = order;
        return this;
    }

    public ColumnBuilder<T> keyColumn(boolean keyColumn) {
        this.keyColumn = keyColumn;
        return this;
    }

    public ColumnBuilder<T> sortKey(String sortKey) {
        this.sortKey = sortKey;
        return this;
    }

    public ColumnBuilder<T> preferredWidth(int preferredWidth) {
        this.preferredWidth = preferredWidth;
        return this;
    }

    public ColumnBuilder<T> minWidth(int minWidth) {
        this.minWidth = minWidth;
        return this;
    }

    public ColumnBuilder<T> maxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    public ColumnBuilder<T> build() {
        return this;
    }

    public String getId() {
        return id;
    }

    public String getHeader() {
        return header;
    }

    /**
     * The cell value of the row; null for a button column.
     */
    public Object getValue(T row) {
        return valueFunction == null || row == null ? null : valueFunction.apply(row);
    }

    public boolean isButtonColumn() {
        return !buttons.isEmpty();
    }

    public List<ActionButtonBuilder<T>> getButtons() {
        return buttons;
    }

    public ColumnAlignment getPosition() {
        return position;
    }

    public int getOrder() {
        return order;
    }

    public boolean isKeyColumn() {
        return keyColumn;
    }

    public String getSortKey() {
        return sortKey;
    }

    public int getPreferredWidth() {
        return preferredWidth;
    }

    public void setPreferredWidth(int preferredWidth) {
        this.preferredWidth = preferredWidth;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }
}
