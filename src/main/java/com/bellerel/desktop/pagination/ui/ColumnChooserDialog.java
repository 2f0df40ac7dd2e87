/*
 * One check box is built per registered column, in registry order, and ticked when that column is
 * active. The dialog is application-modal, so showing it blocks until OK, Cancel or closing ends
 * it. Afterwards isConfirmed tells whether OK was pressed, and getSelectedColumnIds reads the
 * ticked ids.
 */
package com.bellerel.desktop.pagination.ui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Window;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Modal list of the registry's columns with a check box each; key columns cannot be switched off.
 */
class ColumnChooserDialog<T> extends JDialog {

    /**
     * Insertion order is kept, so the returned ids follow the order of the boxes in the dialog.
     */
    private final Map<String, JCheckBox> checkBoxes = new LinkedHashMap<>();
    private boolean confirmed = false;

    ColumnChooserDialog(Window owner, ColumnRegistry<T> registry) {
        super(owner, "Columns", ModalityType.APPLICATION_MODAL);
        // A grid of 0 rows and 1 column stacks any number of boxes vertically, and the scroll pane
        // takes care of long lists.
        JPanel list = new JPanel(new GridLayout(0, 1, 2, 2));
        list.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
        for (ColumnBuilder<T> column : registry.getColumns()) {
            JCheckBox checkBox = new JCheckBox(column.getHeader(), registry.isActive(column.getId()));
            checkBox.setFont(new Font("Arial", Font.BOLD, 16));
            // A disabled box keeps its tick, so an active key column is still among the returned
            // ids.
            checkBox.setEnabled(!column.isKeyColumn());
            checkBoxes.put(column.getId(), checkBox);
            list.add(checkBox);
        }

        JButton okButton = new JButton("OK");
        okButton.addActionListener(event -> {
            // Only OK sets confirmed. Cancel and closing the window both leave it false, and
            // dispose ends the modal wait.
            confirmed = true;
            dispose();
        });
        JButton cancelButton = new JButton("Cancel");
        cancelButton.addActionListener(event -> dispose());
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttons.add(okButton);
        buttons.add(cancelButton);

        setLayout(new BorderLayout());
        add(new JScrollPane(list), BorderLayout.CENTER);
        add(buttons, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(owner);
    }

    boolean isConfirmed() {
        return confirmed;
    }

    List<String> getSelectedColumnIds() {
        List<String> ids = new ArrayList<>();
        checkBoxes.forEach((id, checkBox) -> {
            if (checkBox.isSelected()) {
                ids.add(id);
            }
        });
        return ids;
    }
}
