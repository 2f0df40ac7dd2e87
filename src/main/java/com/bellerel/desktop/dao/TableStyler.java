/*
 * Applies a shared look to Swing tables: fonts, row height, optional header height, and centered
 * text in both header and cells. One overload uses fixed Arial sizes, and the other takes the
 * fonts and heights from the caller.
 */
package com.bellerel.desktop.dao;

import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;

public class TableStyler {
    private TableStyler() {}

    /**
     * General method to style any JTable
     */
    public static void applyStyle(JTable table) {
        table.setFont(new Font("Arial", Font.PLAIN, 18));
        table.setRowHeight(25);

        Font headerFont = new Font("Arial", Font.BOLD, 16);
        JTableHeader header = table.getTableHeader();
        header.setFont(headerFont);

        // The cast assumes the header's default renderer is a DefaultTableCellRenderer and throws
        // ClassCastException otherwise. Centering changes that renderer instance, so it affects
        // every column of this header.
        DefaultTableCellRenderer renderer = (DefaultTableCellRenderer) table.getTableHeader().getDefaultRenderer();
        renderer.setHorizontalAlignment(SwingConstants.CENTER);

        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        // Registered for Object.class, so it applies only to columns whose class resolves to
        // Object. Columns reporting Number, Boolean or other classes with their own default
        // renderers keep their existing alignment.
        table.setDefaultRenderer(Object.class, centerRenderer);
    }

    public static void applyStyle(JTable table, Font headerFont, int headerHeight, Font tableFont, int rowHeight) {
        // Set table fonts and row height
        table.setFont(tableFont);
        table.setRowHeight(rowHeight);

        // Header font and height
        JTableHeader header = table.getTableHeader();
        header.setFont(headerFont);
        // Keeps the header's current preferred width and overrides only the height.
        header.setPreferredSize(new Dimension(header.getPreferredSize().width, headerHeight));

        // Center-align header text
        DefaultTableCellRenderer renderer = (DefaultTableCellRenderer) table.getTableHeader().getDefaultRenderer();
        renderer.setHorizontalAlignment(SwingConstants.CENTER);

        // Center-align table cell values
        DefaultTableCellRenderer centerRenderer = new DefaultTableCellRenderer();
        centerRenderer.setHorizontalAlignment(SwingConstants.CENTER);
        table.setDefaultRenderer(Object.class, centerRenderer);
    }
}
