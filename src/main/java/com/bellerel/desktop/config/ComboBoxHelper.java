package com.bellerel.desktop.config;

import java.awt.Component;
import java.awt.Dimension;
import java.util.List;
import java.util.function.Function;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.SwingUtilities;

/**
 * Fills combo boxes and shows their items as text of the given row height.
 */
public final class ComboBoxHelper {

    private ComboBoxHelper() {
    }

    /**
     * Off the event thread the items are added there, after the changes already queued.
     */
    public static <T> void populate(JComboBox<T> comboBox, List<T> items) {
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(() -> populate(comboBox, items));
            return;
        }
        for (T item : items) {
            comboBox.addItem(item);
        }
    }

    /**
     * Shows each item as text(item); a null item shows as an empty row.
     */
    public static <T> void applyRenderer(JComboBox<T> comboBox, int rowHeight, Function<T, String> text) {
        comboBox.setRenderer(new DefaultListCellRenderer() {
            @Override
            @SuppressWarnings("unchecked")
            public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                Component component = super.getListCellRendererComponent(list, value == null ? "" : text.apply((T) value), index, isSelected, cellHasFocus);
                component.setPreferredSize(new Dimension(component.getPreferredSize().width, rowHeight));
                return component;
            }
        });
    }

    public static <T> void applyDisplayRenderer(JComboBox<T> comboBox, int rowHeight, Function<T, String> text) {
        applyRenderer(comboBox, rowHeight, text);
    }

    public static <T> void installRenderer(JComboBox<T> comboBox, int rowHeight, Function<T, String> text) {
        applyRenderer(comboBox, rowHeight, text);
    }
}
