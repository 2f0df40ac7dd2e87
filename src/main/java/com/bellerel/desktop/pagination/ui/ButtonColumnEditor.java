/*
 * Builds one panel of live buttons from the column's definitions and reuses it for whichever row
 * is being edited. getTableCellEditorComponent stores the model row in editedRow, and each
 * button's listener reads that shared field when it is pressed. The editor holds no value of its
 * own, so getCellEditorValue returns null.
 */
package com.bellerel.desktop.pagination.ui;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.AbstractCellEditor;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

/**
 * Makes the buttons of an actions column pressable: a press ends the edit and runs the button's
 * action with the row object of the edited row.
 */
class ButtonColumnEditor<T> extends AbstractCellEditor implements TableCellEditor {

    private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 2));
    private final DynamicTableModel<T> model;
    private int editedRow = -1;

    ButtonColumnEditor(DynamicTableModel<T> model, ColumnBuilder<T> column) {
        this.model = model;
        for (ActionButtonBuilder<T> definition : column.getButtons()) {
            JButton button = ButtonColumnRenderer.createButton(definition);
            button.addActionListener(event -> {
                int row = editedRow;
                fireEditingStopped();
                // The check skips the action when no cell has been edited yet (-1), when the model
                // has shrunk since editing began, or when the definition has no action.
                if (row >= 0 && row < model.getRowCount() && definition.getAction() != null) {
                    definition.getAction().accept(model.getRow(row));
                }
            });
            panel.add(button);
        }
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // Converting to a model index keeps the action on the right row object when the view is
        // sorted or filtered.
        editedRow = table.convertRowIndexToModel(row);
        panel.setBackground(table.getSelectionBackground());
        return panel;
    }

    @Override
    public Object getCellEditorValue() {
        return null;
    }
}
