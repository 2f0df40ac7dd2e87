/*
 * Renders header cells as bold monospaced text at the font size given to the constructor, centred
 * and framed with the look and feel's header border.
 */
package com.bellerel.desktop.pagination;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Column header cell for TablePaginator: bold, centred, with the header border.
 */
public class HeaderCellRenderer extends DefaultTableCellRenderer {

    private final int fontSize;

    public HeaderCellRenderer(int fontSize) {
        this.fontSize = fontSize;
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // DefaultTableCellRenderer is a JLabel and returns itself here, so the cast holds.
        JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // A new Font is made each time a header cell is drawn.
        label.setFont(new Font("Monospaced", Font.BOLD, fontSize));
        label.setBorder(UIManager.getBorder("TableHeader.cellBorder"));
        return label;
    }
}
