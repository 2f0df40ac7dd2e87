/*
 * One panel serves every cell of the column. Its buttons are built once from the definitions, and
 * only its background changes with the row's selection. createButton is shared with
 * ButtonColumnEditor, so the drawn buttons and the pressable ones look the same.
 */
package com.bellerel.desktop.pagination.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Draws the buttons of an actions column; ButtonColumnEditor makes them pressable.
 */
class ButtonColumnRenderer<T> implements TableCellRenderer {

    private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.CENTER, 4, 2));

    ButtonColumnRenderer(ColumnBuilder<T> column) {
        for (ActionButtonBuilder<T> definition : column.getButtons()) {
            panel.add(createButton(definition));
        }
    }

    static <T> JButton createButton(ActionButtonBuilder<T> definition) {
        JButton button = new JButton();
        // The icon takes the place of the text: a definition with both shows only the icon, and
        // its text appears only when there is no icon.
        if (definition.getIcon() != null) {
            button.setIcon(definition.getIcon());
        } else {
            button.setText(definition.getText());
        }
        if (definition.getColor() != null) {
            button.setBackground(definition.getColor());
        }
        // White text is set on every button, whether or not a background colour was given.
        button.setForeground(Color.WHITE);
        button.setToolTipText(definition.getTooltip());
        button.setFocusPainted(false);
        return button;
    }

    @Override
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        // The panel follows the row's selection colour so it matches the other cells of that row.
        panel.setBackground(isSelected ? table.getSelectionBackground() : table.getBackground());
        return panel;
    }
}
