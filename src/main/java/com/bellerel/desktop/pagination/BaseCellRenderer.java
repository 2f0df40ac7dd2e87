/*
 * Centres the text of every body cell; all other drawing is left to DefaultTableCellRenderer.
 */
package com.bellerel.desktop.pagination;

import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Body cell for TablePaginator: centred text.
 */
public class BaseCellRenderer extends DefaultTableCellRenderer {

    public BaseCellRenderer() {
        setHorizontalAlignment(SwingConstants.CENTER);
    }
}
