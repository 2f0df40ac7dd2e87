/*
 * A renderer only paints a JButton held as a cell value and does not press it. This mouse listener
 * finds the clicked cell and presses the button itself.
 */
package com.bellerel.desktop.pagination;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JTable;

/**
 * A click on a cell whose value is a JButton presses that button.
 */
public class TableClickListener extends MouseAdapter {

    private final JTable table;

    public TableClickListener(JTable table) {
        this.table = table;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        int row = table.rowAtPoint(event.getPoint());
        int column = table.columnAtPoint(event.getPoint());
        // A click outside every row or column gives -1 and is ignored.
        if (row < 0 || column < 0) {
            return;
        }
        Object value = table.getValueAt(row, column);
        if (value instanceof JButton) {
            ((JButton) value).doClick();
        }
    }
}
