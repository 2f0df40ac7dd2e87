/*
 * Wraps a JTable whose model is a DynamicTableModel in a panel with a navigation bar, and fetches
 * one page of rows at a time from a DataProvider. The static create methods build the decorator,
 * then style the table, build the bar and scroll pane, attach button-column renderers and load
 * page 1, in that order. Each load asks the provider for the total count and reads the first
 * active sort key. It then fetches a page slice or all rows, pushes them into the model, reapplies
 * column widths and rewrites the page button and status text. The userResizing and applyingWidths
 * flags are shared by the header mouse listener, the show-time layout pass and applyColumnWidths.
 */
package com.bellerel.desktop.pagination.ui;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.quantity.DesktopUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.ListSelectionModel;
import javax.swing.RowSorter;
import javax.swing.ScrollPaneConstants;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableColumnModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;
import javax.swing.table.TableModel;

public class PaginatedTableDecorator<T> {

    private static final Color TABLE_BACKGROUND = new Color(84, 113, 126);
    private static final Color HEADER_BACKGROUND = new Color(55, 65, 71);
    private static final Color HEADER_FOREGROUND = Color.ORANGE;
    private static final Color ROW_EVEN_BACKGROUND = new Color(164, 188, 199);
    private static final Color ROW_ODD_BACKGROUND = new Color(113, 143, 156);
    private static final Color ROW_FOREGROUND = new Color(31, 30, 30);
    private static final Color ROW_SELECTED_BACKGROUND = new Color(243, 163, 121);
    private static final Color BAR_BACKGROUND = new Color(40, 55, 62);
    private static final Color PANEL_BACKGROUND = new Color(84, 113, 126);
    private static final Color BUTTON_BACKGROUND = new Color(53, 86, 99);
    private static final Color BUTTON_FOREGROUND = Color.WHITE;

    private static final Font BUTTON_FONT = new Font("Arial", Font.BOLD, 16);
    private static final Insets BUTTON_MARGIN = new Insets(1, 3, 1, 3);
    private static final Dimension BUTTON_SIZE = new Dimension(50, 36);

    /**
     * Defaults used by the short create method; the header height is not configurable and always
     * starts at DEFAULT_HEADER_HEIGHT.
     */
    private static final int DEFAULT_ROW_HEIGHT = 30;
    private static final int DEFAULT_HEADER_HEIGHT = 60;
    private static final int DEFAULT_HEADER_FONT_SIZE = 14;
    private static final int DEFAULT_ROW_FONT_SIZE = 14;

    private final JTable table;
    private final DynamicTableModel<T> model;
    private DataProvider<T> dataProvider;

    private int[] pageSizes;
    private JPanel contentPanel;
    private JPanel navBar;
    private JPanel pageButtonsPanel;
    private JLabel statusLabel;
    private JScrollPane scrollPane;
    private JButton addButton;
    private JButton showAllButton;
    /**
     * Lets the hierarchy listener queue its deferred width pass a single time; nothing in the
     * class clears it.
     */
    private boolean layoutScheduled = false;

    private int pageSize;
    /**
     * One-based page number; load clamps it into the range 1 to the computed page count before
     * fetching.
     */
    private int currentPage = 1;
    /**
     * When true, load fetches every row and the status reports a single page; only the Refresh
     * button sets it back to false.
     */
    private boolean showAll = false;
    private int rowFontSize;
    private int headerFontSize;
    private int rowHeight;
    private int headerHeight;

    /**
     * Set by installHeaderResizeListener at the end of the first styleTable call, which also stops
     * styleTable from adding its column model listener again.
     */
    private boolean headerListenerAdded = false;
    /**
     * True after the user presses on a header border; it keeps applyColumnWidths from turning
     * automatic resizing back on until the show-time pass resets it.
     */
    private boolean userResizing = false;
    /**
     * True only while applyColumnWidths runs, so the column margin listener can tell those width
     * changes apart from others.
     */
    private boolean applyingWidths = false;

    /**
     * Uses a header and row font size of 14 and a row height of 30.
     */
    public static <T> PaginatedTableDecorator<T> create(JTable table, DataProvider<T> dataProvider, int[] pageSizes, int defaultPageSize) {
        return create(table, dataProvider, pageSizes, defaultPageSize,
                DEFAULT_HEADER_FONT_SIZE, DEFAULT_ROW_FONT_SIZE, DEFAULT_ROW_HEIGHT);
    }

    /**
     * The constructor is private, so these factories are the only way to get an instance, and
     * initialize always runs before it is returned.
     */
    public static <T> PaginatedTableDecorator<T> create(JTable table, DataProvider<T> dataProvider,
            int[] pageSizes, int defaultPageSize, int headerFontSize, int rowFontSize, int rowHeight) {
        PaginatedTableDecorator<T> decorator = new PaginatedTableDecorator<>(table, dataProvider,
                pageSizes, defaultPageSize, headerFontSize, rowFontSize, rowHeight);
        decorator.initialize();
        return decorator;
    }

    private PaginatedTableDecorator(JTable table, DataProvider<T> dataProvider, int[] pageSizes,
            int defaultPageSize, int headerFontSize, int rowFontSize, int rowHeight) {

        this.table = table;
        this.dataProvider = dataProvider;
        this.pageSizes = pageSizes;
        this.pageSize = defaultPageSize;
        this.headerFontSize = headerFontSize;
        this.rowFontSize = rowFontSize;
        this.rowHeight = rowHeight;
        this.headerHeight = DEFAULT_HEADER_HEIGHT;
       

        // Any other model type fails at once with IllegalArgumentException; the cast below is
        // unchecked, so the row type T is not verified.
        if (!(table.getModel() instanceof DynamicTableModel)) {
            throw new IllegalArgumentException("TableModel must be a DynamicTableModel");
        }

        this.model = (DynamicTableModel<T>) table.getModel();
    }

    private void initialize() {
       

        styleTable();
        buildNavigation();
        installColumnRenderers();

        // The initial load resets to page 1 and needs buildNavigation to have run first, because
        // updatePageStatus fills the page button panel and status label created there.
        load(true);
    }

    /**
     * This runs again on every rebuildColumns, so anything it adds is applied again. The header
     * mouse listener and the column model listener are the parts guarded against repeats.
     */
    private void styleTable() {
        table.setBackground(TABLE_BACKGROUND);
        table.setFont(new Font("Monospaced", Font.BOLD, rowFontSize));
        table.setRowHeight(rowHeight);
       

        table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        table.getTableHeader().setReorderingAllowed(false);
        // No row sorter is created here, so load only passes a sort column when a sorter has been
        // set on the table.
        table.setAutoCreateRowSorter(false);

        // headerListenerAdded is still false on the first call, so this listener is added only
        // once; installHeaderResizeListener sets the flag at the end of that same call.
        if (!headerListenerAdded) table.getColumnModel().addColumnModelListener(new TableColumnModelListener() {
            @Override public void columnAdded(TableColumnModelEvent event) {}
            @Override public void columnRemoved(TableColumnModelEvent event) {}
            @Override public void columnMoved(TableColumnModelEvent event) {}
            @Override public void columnSelectionChanged(ListSelectionEvent event) {}
            @Override public void columnMarginChanged(ChangeEvent event) {
                if (!applyingWidths && !userResizing) { }
            }
        });

        JTableHeader th = table.getTableHeader();
        // Keeps the header's current width and fixes only its height to headerHeight.
        th.setPreferredSize(new Dimension(th.getWidth(), headerHeight));
        // The renderer reads headerFontSize every time a header cell is painted.
        th.setDefaultRenderer(new DefaultTableCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value,
                    boolean isSelected, boolean hasFocus, int row, int column) {
                JLabel lbl = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                lbl.setBackground(HEADER_BACKGROUND);
                lbl.setForeground(HEADER_FOREGROUND);
                lbl.setFont(new Font("Monospaced", Font.BOLD, headerFontSize));
                lbl.setHorizontalAlignment(SwingConstants.CENTER);
                lbl.setBorder(BorderFactory.createCompoundBorder(
                        BorderFactory.createMatteBorder(0, 0, 1, 1, new Color(70, 80, 86)),
                        BorderFactory.createEmptyBorder(4, 6, 4, 6)));
                lbl.setOpaque(true);
                return lbl;
            }
        });

        // One shared renderer is registered for the common value classes so every cell gets the
        // alternating row colours.
        ZebraCellRenderer zebraRenderer = new ZebraCellRenderer();
        table.setDefaultRenderer(Object.class, zebraRenderer);
        table.setDefaultRenderer(String.class, zebraRenderer);
        table.setDefaultRenderer(Integer.class, zebraRenderer);
        table.setDefaultRenderer(Long.class, zebraRenderer);
        table.setDefaultRenderer(Double.class, zebraRenderer);
        table.setDefaultRenderer(Number.class, zebraRenderer);

 

        installHeaderResizeListener();
    }

    private void installHeaderResizeListener() {
        if (headerListenerAdded) return;
        headerListenerAdded = true;

        JTableHeader header = table.getTableHeader();
        // Pressing near a column border starts a manual resize, so automatic column fitting is switched off
        header.addMouseListener(new MouseAdapter() {
            @Override
            public void mousePressed(MouseEvent event) {
                // columnAtPoint gives -1 outside any column, for example right of the last header,
                // and such presses are ignored.
                int column = header.columnAtPoint(event.getPoint());
                if (column < 0) return;

                Rectangle rect = header.getHeaderRect(column);
                int x = event.getX();
                // A border press is one within 4 pixels of either edge: for a header rect at x 100
                // with width 80, a press at x 178 is 2 pixels from the right edge at 180.
                boolean nearRightEdge = Math.abs(x - (rect.x + rect.width)) <= 4;
                boolean nearLeftEdge = Math.abs(x - rect.x) <= 4;

                if (nearRightEdge || nearLeftEdge) {
                    userResizing = true;
                    // With automatic resizing off, dragging a border changes only that column, and
                    // the scroll pane may then show its horizontal bar.
                    table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
                }
            }
        });
    }

    private static class ZebraCellRenderer extends DefaultTableCellRenderer {
        ZebraCellRenderer() {
            setHorizontalAlignment(SwingConstants.CENTER);
        }

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            Component comp = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            // The colour depends on the view row index: the selected row takes the selection
            // colour, otherwise rows 0, 2, 4 take the even colour and the rest the odd one; the
            // foreground is the same in all states.
            comp.setBackground(table.isRowSelected(row) ? ROW_SELECTED_BACKGROUND
                    : (row % 2 == 0 ? ROW_EVEN_BACKGROUND : ROW_ODD_BACKGROUND));
            comp.setForeground(ROW_FOREGROUND);
            return comp;
        }
    }

    private void buildNavigation() {
        contentPanel = new JPanel(new BorderLayout());
        contentPanel.setBackground(PANEL_BACKGROUND);

        navBar = new JPanel(new FlowLayout(FlowLayout.LEFT, 6, 4));
        navBar.setBackground(BAR_BACKGROUND);

        // Previous does nothing on page 1; next compares against a page count built from a fresh
        // provider total.
        navBar.add(createButton("<", "Previous page", event -> {
            if (currentPage > 1) {
                currentPage--;
                load(false);
            }
        }));

        pageButtonsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));
        pageButtonsPanel.setBackground(BAR_BACKGROUND);
        navBar.add(pageButtonsPanel);

        navBar.add(createButton(">", "Next page", event -> {
            if (currentPage < getPageCount()) {
                currentPage++;
                load(false);
            }
        }));

        navBar.add(createSeparator());

        // The size label and selector are built only when page sizes were supplied.
        if (pageSizes != null && pageSizes.length > 0) {

            // The label text is looked up in AppContext under the key size, and any exception
            // during the lookup falls back to the literal Size.
            String lbl;
			try {
				lbl = AppContext.getInstance().getString("size");
			} catch (Exception ex) {
				lbl = "Size";
			}
            JLabel lblSz = new JLabel(lbl + ":");
            lblSz.setFont(new Font("Arial", Font.BOLD, 18));
            lblSz.setForeground(Color.WHITE);
            navBar.add(lblSz);

            JComboBox<Integer> cmb = new JComboBox<>();
            cmb.setFont(new Font("Arial", Font.BOLD, 18));
            for (int size : pageSizes) cmb.addItem(size);
            // The selection is set before the listener is attached, so it does not trigger a load
            // during construction.
            cmb.setSelectedItem(pageSize);
            cmb.addActionListener(event -> {
                // Keeps the first row of the old page on screen. Page 3 at size 10 starts at
                // offset 20, and at size 25 that gives page 20 / 25 + 1 = 1, showing rows 1–25.
                // Page 5 at size 10 (offset 40) becomes page 2 at size 25.
                int previousStart = (currentPage - 1) * pageSize;
                pageSize = (Integer) cmb.getSelectedItem();
                currentPage = (previousStart / pageSize) + 1;
                load(false);
            });
            navBar.add(cmb);
        }

        navBar.add(createSeparator());

		// This placeholder listener is removed by setAddAction, which is also what makes the
		// button visible.
		addButton = createButton("+", "Add new record", event -> {
            
        });
        // Clearing the fixed sizes set by createButton lets the layout size this button from its
        // larger font.
        addButton.setPreferredSize(null);
        addButton.setMinimumSize(null);
        addButton.setMaximumSize(null);
        addButton.setFont(new Font("Arial", Font.BOLD, 20));
        addButton.setVisible(false);
        navBar.add(addButton);

        
        JButton btnCol = createButton(null, "Choose columns", event -> showColumnChooser());
        // If the image resource cannot be turned into an icon, the catch shows a short text label
        // instead; the two icon buttons below use the same fallback.
        try { btnCol.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/list-25.png"))); btnCol.setText(null); }
catch (Exception ex) { btnCol.setText("Col"); }
        navBar.add(btnCol);
        
        // Turns show-all off and reloads the current page without resetting to page 1.
        JButton btnRefresh = createButton(null, "Refresh", event -> {
            showAll = false;
            load(false);
        });
        try { btnRefresh.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/refresh_25.png"))); btnRefresh.setText(null); }
catch (Exception ex) { btnRefresh.setText("R"); }
        navBar.add(btnRefresh);

        
        // Show-all stays on across page and size changes until Refresh clears it.
        showAllButton = createButton(null, "Show all records", event -> {
            showAll = true;
            load(false);
        });
        try { showAllButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/allrecord.png"))); showAllButton.setText(null); }
catch (Exception ex) { showAllButton.setText("∞"); }
        navBar.add(showAllButton);
        
        
       
        statusLabel = new JLabel();
        statusLabel.setFont(new Font("Arial", Font.BOLD, 14));
        statusLabel.setForeground(Color.WHITE);
        navBar.add(Box.createHorizontalStrut(12));
        navBar.add(statusLabel);

        contentPanel.add(navBar, BorderLayout.NORTH);

        scrollPane = new JScrollPane(table, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        contentPanel.add(scrollPane, BorderLayout.CENTER);

        installHierarchyListener();
    DesktopUtils.resizeScrollPanes(contentPanel, 40);
    }

    // Applies the column widths once, when the panel is first shown
    private void installHierarchyListener() {
        contentPanel.addHierarchyListener(event -> {
            // SHOWING_CHANGED together with isShowing true means the panel has just become visible
            // on screen.
            if ((event.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && contentPanel.isShowing() && !layoutScheduled) {
                layoutScheduled = true;
                // Deferred to the event queue so it runs after the current hierarchy event; it
                // clears userResizing and restores automatic resizing before applying the
                // configured widths.
                SwingUtilities.invokeLater(() -> {
                    userResizing = false;
                    table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
                    applyColumnWidths();
                    table.doLayout();
                    if (scrollPane != null) scrollPane.revalidate();
                });
            }
        });
    }

    private void installColumnRenderers() {
        TableColumnModel tcm = table.getColumnModel();
        List<ColumnBuilder<T>> active = model.getActiveColumns();
        boolean has = false;
        // Active column i is matched to column model index i by position, and the loop stops at
        // the shorter of the two lists.
        for (int index = 0; index < active.size() && index < tcm.getColumnCount(); index++) {
            ColumnBuilder<T> column = active.get(index);
            if (column.isButtonColumn()) {
                TableColumn tc = tcm.getColumn(index);
                tc.setCellRenderer(new ButtonColumnRenderer<>(column));
                tc.setCellEditor(new ButtonColumnEditor<>(model, column));
                has = true;
            }
        }
        // Button columns need at least 32 pixels of row height, so a height of 30 is raised to 32
        // while larger values stay.
        if (has && table.getRowHeight() < 32) table.setRowHeight(32);
    }

    
    public JPanel getContentPanel() { return contentPanel; }
    public JTable getTable() { return table; }
    public DynamicTableModel<T> getTableModel() { return model; }
    public int getCurrentPage() { return currentPage; }
    public int getCurrentPageSize() { return pageSize; }

    public void setDataProvider(DataProvider<T> provider) { this.dataProvider = provider; }

    /**
     * Does nothing for a null action; otherwise every existing listener, the placeholder included,
     * is removed so only this action runs.
     */
    public void setAddAction(Runnable action) {
        if (addButton != null && action != null) {
            for (ActionListener listener : addButton.getActionListeners()) addButton.removeActionListener(listener);
            addButton.addActionListener(event -> action.run());
            addButton.setVisible(true);
        }
    }

    public void hideAddButton() {
        if (addButton != null) addButton.setVisible(false);
    }

    
    public void setShowAllVisible(boolean visible) {
        if (showAllButton != null) showAllButton.setVisible(visible);
    }
    
    
    /**
     * Goes back to page 1 and fetches again, keeping the current page size and show-all setting.
     */
    public void reload() { load(true); }

    /**
     * Shows rows supplied by the caller without consulting the data provider. The update is queued
     * on the event dispatch thread, currentPage is left as it is, and totalRows only drives the
     * status text.
     */
    public void showRows(List<T> rows, int totalRows) {
        SwingUtilities.invokeLater(() -> {
            model.setRows(rows);
            model.fireTableDataChanged();
            applyColumnWidths();
            updatePageStatus(totalRows);
        });
    }

    /**
     * Runs on the caller's thread and queries the provider synchronously; reset forces page 1
     * first.
     */
    private void load(boolean reset) {
        if (dataProvider == null) return;
        if (reset) currentPage = 1;

        int total = dataProvider.getTotalRowCount();
        List<T> rows;

        String sortCol = null;
        boolean desc = false;
        // Only the first sort key that is not UNSORTED is used, and its column index is turned
        // into a column id by the model.
        RowSorter<? extends TableModel> rs = table.getRowSorter();
        if (rs != null) {
            for (RowSorter.SortKey sk : rs.getSortKeys()) {
                if (sk.getSortOrder() != SortOrder.UNSORTED) {
                    sortCol = model.getColumnId(sk.getColumn());
                    desc = sk.getSortOrder() == SortOrder.DESCENDING;
                    break;
                }
            }
        }

        if (showAll) {
            rows = dataProvider.getAllRows(sortCol, desc);
        } else {
            // Clamps the page in case the total has shrunk. With 95 rows at size 10 there are 10
            // pages, so page 10 fetches start 90 to end 95; with 0 rows the page becomes 1 and the
            // range is 0 to 0.
            currentPage = Math.min(currentPage, computePageCount(total));
            int start = (currentPage - 1) * pageSize;
            rows = dataProvider.getRows(start, Math.min(start + pageSize, total), sortCol, desc);
        }

        model.setRows(rows);
        model.fireTableDataChanged();
        applyColumnWidths();
        updatePageStatus(total);
    }

    private void updatePageStatus(int totalRows) {
        pageButtonsPanel.removeAll();
        int totalPages = showAll ? 1 : computePageCount(totalRows);

        // Only the current page gets a button
        addPageButton(currentPage);

        // With 95 rows, page 10 and size 10 this gives rows 91–95 and Page 10 / 10. With no rows,
        // r1 is capped from 1 to 0, so the text reads 0–0 of 0 and Page 1 / 1.
        int r1 = showAll ? 1 : (currentPage - 1) * pageSize + 1;
        int r2 = showAll ? totalRows : Math.min(currentPage * pageSize, totalRows);

        statusLabel.setText(String.format("Showing %d–%d of %d  |  Page %d / %d",
                Math.min(r1, totalRows), Math.min(r2, totalRows), totalRows, showAll ? 1 : currentPage, Math.max(totalPages, 1)));

        pageButtonsPanel.revalidate();
        pageButtonsPanel.repaint();
        navBar.revalidate();
        navBar.repaint();
    }

    private void addPageButton(int page) {
        JToggleButton button = createPageToggle(String.valueOf(page));
        button.setSelected(page == currentPage);
        // The button always stands for the current page, so clicking it reloads that same page.
        button.addActionListener(event -> {
            currentPage = page;
            load(false);
        });
        pageButtonsPanel.add(button);
    }

    private int getPageCount() {
        // Asks the provider for a fresh total on every call.
        return dataProvider == null ? 1 : computePageCount(dataProvider.getTotalRowCount());
    }

    private int computePageCount(int totalRows) {
        // Rounds up and never returns less than 1: 95 rows at size 10 give 10 pages, and 0 rows
        // give 1.
        return Math.max(1, (int) Math.ceil((double) totalRows / pageSize));
    }

    private void showColumnChooser() {
        // getWindowAncestor gives null when the panel is not yet inside a window, and that null
        // becomes the dialog owner.
        Window owner = SwingUtilities.getWindowAncestor(contentPanel);
        ColumnChooserDialog<T> dialog = new ColumnChooserDialog<>(owner, model.getRegistry());
        dialog.setVisible(true);
        // The registry and the columns change only when the dialog reports confirmation.
        if (dialog.isConfirmed()) {
            model.getRegistry().setActiveColumnIds(dialog.getSelectedColumnIds());
            rebuildColumns();
        }
    }

    public void rebuildColumns() {
        // Renderers, editors and widths are set on TableColumn objects, so all are applied again
        // after the structure change; load(false) then refetches the current page for the new
        // columns.
        model.refreshActiveColumns();
        model.fireTableStructureChanged();
        styleTable();
        installColumnRenderers();
        applyColumnWidths();
        load(false);
    }

    public void applyColumnWidths() {
        applyingWidths = true;
        try {
            TableColumnModel tcm = table.getColumnModel();
            List<ColumnBuilder<T>> active = model.getActiveColumns();

            for (int index = 0; index < active.size() && index < tcm.getColumnCount(); index++) {
                ColumnBuilder<T> def = active.get(index);
                TableColumn tc = tcm.getColumn(index);

                // Only positive preferred and minimum widths and a maximum below Integer.MAX_VALUE
                // are applied, so a zero or unbounded value leaves the column's current setting.
                if (def.getPreferredWidth() > 0) tc.setPreferredWidth(def.getPreferredWidth());
                if (def.getMinWidth() > 0) tc.setMinWidth(def.getMinWidth());
                if (def.getMaxWidth() < Integer.MAX_VALUE) tc.setMaxWidth(def.getMaxWidth());
            }

            // After a border press the AUTO_RESIZE_OFF mode set by the header listener is kept.
            if (!userResizing) {
                table.setAutoResizeMode(JTable.AUTO_RESIZE_ALL_COLUMNS);
            }
        } finally {
            // Cleared in finally so an exception while applying does not leave the flag set.
            applyingWidths = false;
        }
    }

    /**
     * An unknown id changes nothing in the registry but still reapplies the widths of the active
     * columns.
     */
    public void setColumnWidth(String id, int pref, int min, int max) {
        ColumnBuilder<T> column = model.getRegistry().getColumn(id);
        if (column != null) {
            column.setPreferredWidth(pref);
            column.setMinWidth(min);
            column.setMaxWidth(max);
        }
        applyColumnWidths();
    }

    /**
     * Every navigation button gets the same fixed size, margin, colours and font.
     */
    private JButton createButton(String text, String tip, ActionListener listener) {
        JButton button = new JButton(text);
        button.setMargin(BUTTON_MARGIN);
        button.setPreferredSize(BUTTON_SIZE);
        button.setMinimumSize(BUTTON_SIZE);
        button.setMaximumSize(BUTTON_SIZE);
        button.setBackground(BUTTON_BACKGROUND);
        button.setForeground(BUTTON_FOREGROUND);
        button.setFont(BUTTON_FONT);
        button.setFocusPainted(false);
        button.setToolTipText(tip);
        button.addActionListener(listener);
        return button;
    }

    private JToggleButton createPageToggle(String text) {
        JToggleButton button = new JToggleButton(text);
        button.setMargin(BUTTON_MARGIN);
        button.setPreferredSize(BUTTON_SIZE);
        button.setMinimumSize(BUTTON_SIZE);
        button.setMaximumSize(BUTTON_SIZE);
        button.setBackground(BUTTON_BACKGROUND);
        button.setForeground(BUTTON_FOREGROUND);
        button.setFont(BUTTON_FONT);
        button.setFocusPainted(false);
        return button;
    }

    private Component createSeparator() {
        JSeparator separator = new JSeparator(SwingConstants.VERTICAL);
        separator.setPreferredSize(new Dimension(2, 30));
        separator.setForeground(new Color(100, 120, 130));
        return separator;
    }
}
