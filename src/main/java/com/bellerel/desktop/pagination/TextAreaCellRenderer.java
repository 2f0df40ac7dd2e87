package com.bellerel.desktop.pagination;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellRenderer;

/**
 * The component handed to JTable is the separate textArea field, not this JTextArea itself.
 */
public class TextAreaCellRenderer extends JTextArea implements TableCellRenderer {
    JComponent textArea = new JTextArea();
    JTable table;
    int row;
    private final int rowHeight;

    public TextAreaCellRenderer(int defaultRowHeight) {
        ((JTextArea)textArea).setEditable(false);
        ((JTextArea)textArea).setLineWrap(false);
        ((JTextArea)textArea).setWrapStyleWord(false);
        this.rowHeight = defaultRowHeight;
    }

    public JComponent getComponent() {
        return textArea;
    }

    public Component getTableCellRendererComponent(JTable table, Object value,
                                                   boolean isSelected, boolean hasFocus,
                                                   int row, int column) {
        this.table = table;
        this.row = row;
        ((JTextArea)textArea).setText((String) value);
        textArea.setFont(table.getFont());
        // Every render resets this row to the fixed rowHeight, except while the row is being edited,
        // so the editor's height for that row is kept until editing ends.
        if (!(table.isEditing() && table.getEditingRow() == this.row)) {
            table.setRowHeight(this.row, rowHeight);
        }
        return textArea;
    }
}
