/*
 * Wraps a JTable whose model must be an ObjectTableModel in a panel that holds page buttons, an
 * optional page-size combo box, a refresh button and an all-records button, and it pages
 * server-side through a PageDataProvider. Each navigation action sets currentPage and calls
 * loadData, which computes the row range and the first active sort key, asks the provider for
 * rows, swaps them into the model and fires a data-changed event. That event makes
 * updatePageButtons rebuild the bar from the provider's total, so the provider must update its
 * total during its load call.
 */
package com.bellerel.desktop.pagination;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.List;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToggleButton;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.event.TableModelEvent;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableModel;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.quantity.DesktopUtils;

/**
 * This is generic table paginator
 */
public class TablePaginator<T> {

    private JTable table;
    private PageDataProvider<T> dataProvider;
    private int[] pageSizes;
    private JPanel contentPanel;
    /**
     * Rows per page; it is the divisor for the page count and the offset step, so it must stay
     * positive.
     */
    private int pageSize;
    /**
     * The page index is 1-based.
     */
    private int currentPage = 1;
    private JPanel paginationPanel;
    /**
     * True after the all-records button is pressed; it routes loadData to loadAllRows until the
     * refresh button clears it, and page navigation keeps it on.
     */
    private boolean totalRecordEvent=false;
    private ObjectTableModel objectTableModel;

    /**
     * Above this many pages the bar shows only the first page, one middle page and the last page.
     */
    private static final int MAX_PAGE_BUTTONS = 3;
    private static final String SEPARATOR = ".";

    /**
     * Styles the table and installs the header and cell renderers; instances come only from
     * create, which calls initialize right after this.
     */
    private TablePaginator(JTable table, PageDataProvider<T> dataProvider, int[] pageSizes, int defaultPageSize, int rowFontSize, int headerFontSize, int rowHeight) {
        this.table = table;
        this.dataProvider = dataProvider;
        this.pageSizes = pageSizes;
        this.pageSize = defaultPageSize;
        table.setBackground(new Color(84, 113, 126));
        table.setFont(new Font("Monospaced", Font.BOLD, rowFontSize));

        final JTableHeader tableHeader = table.getTableHeader();
        table.setRowHeight(rowHeight);
        tableHeader.setPreferredSize(new Dimension(tableHeader.getWidth(), 60));

        tableHeader.setDefaultRenderer(new HeaderCellRenderer(headerFontSize) {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                component.setBackground(new Color(55, 65, 71));
                component.setForeground(Color.orange);
                component.setFont(new Font("Monospaced", Font.BOLD, headerFontSize));
                return component;
            }
        });

        // Alternates two row shades by view row parity, and selection overrides both; only columns
        // whose class resolves to Object.class use it, since JTable keeps its own defaults for
        // classes such as Number and Boolean.
        table.setDefaultRenderer(Object.class, new BaseCellRenderer() {
            @Override
            public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
                Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
                component.setBackground(row % 2 == 0 ? new Color(164, 188, 199) : new Color(113, 143, 156));                       
                component.setForeground(new Color(31, 30, 30));
                if (table.isRowSelected(row)){                   
                     component.setBackground(new Color(243, 163, 121));                        
                }
                return component;
            }

        });
    }
    
    public static <T> TablePaginator<T> create(JTable table, PageDataProvider<T> dataProvider, int[] pageSizes, int defaultPageSize) {
        // Defaults to font size 15 for rows and header and a row height of 50 pixels.
        return create(table, dataProvider, pageSizes, defaultPageSize, 15,15,50);
    }

    /**
     * No data is fetched here; the table stays empty until reload or a button triggers loadData.
     */
    public static <T> TablePaginator<T> create(JTable table, PageDataProvider<T> dataProvider, int[] pageSizes, int defaultPageSize, int rowFontSize, int headerFontSize, int rowHeight) {
       
        TablePaginator<T> paginator = new TablePaginator<>(table, dataProvider, pageSizes, defaultPageSize, rowFontSize, headerFontSize, rowHeight);
        paginator.initialize();
        return paginator;
    }

 
    public JPanel getContentPanel() {
        return contentPanel;
    }

    /**
     * The order matters: bindListeners attaches to the objectTableModel set by resolveModel, and
     * its listener rebuilds the paginationPanel created by buildLayout.
     */
    private void initialize() {
        resolveModel();
        buildLayout();
        bindListeners();
    }

    private void bindListeners() {
        // Every model change, including the one loadData fires, rebuilds the page buttons.
        objectTableModel.addTableModelListener(this::updatePageButtons);

        if (table.getRowSorter() != null) {
            table.getRowSorter().addRowSorterListener(new RowSorterListener() {
                public void sorterChanged(RowSorterEvent event) {
                    // A new sort order goes back to page 1 and reloads, passing the new sort key
                    // to the provider.
                    if (event.getType() == RowSorterEvent.Type.SORT_ORDER_CHANGED) {
                        currentPage = 1;
                        loadData(false);
                    }
                }
            });
        }
    }

    private void resolveModel() {
        TableModel model = table.getModel();
        // Any other model is rejected with IllegalArgumentException, so create fails for it.
        if (!(model instanceof ObjectTableModel)) {
            throw new IllegalArgumentException("TableModel must be a subclass of ObjectTableModel");
        }

        objectTableModel = (ObjectTableModel) model;
    }

    private void buildLayout() {
        contentPanel = new JPanel(new BorderLayout());

        JPanel outerPanel = buildPaginationPanel();
        outerPanel.setBackground(new Color(40, 55, 62));
        contentPanel.add(outerPanel, BorderLayout.NORTH);
        contentPanel.add(new JScrollPane(table));
        DesktopUtils.resizeScrollPanes(contentPanel,40);
        table.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
        contentPanel.setBackground(new Color(84, 113, 126));
    }

    private JPanel buildPaginationPanel() {
        JPanel outerPanel = new JPanel();
        outerPanel.setName("PaginationPanel");
        // With one row set, GridLayout ignores the column count and puts every button in a single
        // row.
        paginationPanel = new JPanel(new GridLayout(1, 3, 3, 3));
        paginationPanel.setBackground(new Color(40, 55, 62));
        outerPanel.add(paginationPanel);
        // The size selector appears only when pageSizes is given; the default size should be one
        // of its entries for it to show selected.
        if (pageSizes != null) {
            JComboBox<Integer> pageComboBox = new JComboBox<>(Arrays.stream(pageSizes).boxed().toArray(Integer[]::new));
            pageComboBox.setSelectedItem(pageSize);
            pageComboBox.addActionListener(event -> {
                int currentPageStartRow = (currentPage - 1) * pageSize + 1;
                pageSize = (Integer) pageComboBox.getSelectedItem();
                currentPage = (currentPageStartRow - 1) / pageSize + 1;
                // loadData(true) sets currentPage to 1 before loading, so after a size change the
                // table always starts from the first page.
                loadData(true);
            });
            pageComboBox.setFont(new Font("Arial", Font.BOLD, 18));
            outerPanel.add(Box.createHorizontalStrut(3));
            JLabel sz = new JLabel(AppContext.getInstance().getText("size") + ":");
            sz.setFont(new Font("Arial", Font.BOLD, 18));
            sz.setForeground(Color.white);
            outerPanel.add(sz);
            outerPanel.add(pageComboBox);
        }
        JButton btnRefresh = new JButton();
        btnRefresh.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/refresh_25.png")));
        btnRefresh.setToolTipText("");
        btnRefresh.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Refresh leaves all-records mode and reloads the current page with loadRows.
                totalRecordEvent = false;
                loadData(false);
            }
        });
        outerPanel.add(Box.createHorizontalStrut(3));
        outerPanel.add(btnRefresh);


        JButton btnAllRecord = new JButton();
        btnAllRecord.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/allrecord.png")));
        btnAllRecord.setToolTipText("");
        btnAllRecord.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Switches to all-records mode and reloads the current page through loadAllRows.
                totalRecordEvent = true;
                loadData(false);
            }
        });
        outerPanel.add(Box.createHorizontalStrut(3));
        outerPanel.add(btnAllRecord);
        return outerPanel;
    }

    private void updatePageButtons(TableModelEvent tme) {
        paginationPanel.removeAll();

        int totalRows = dataProvider.getTotalRowCount();
        // For example, 45 rows at size 20 give ceil(2.25) = 3 pages, which fits under
        // MAX_PAGE_BUTTONS and gets buttons 1 to 3; 95 rows give 5 pages and the compact form.
        int pages = (int) Math.ceil((double) totalRows / pageSize);

        ButtonGroup buttonGroup = new ButtonGroup();

        if (pages > MAX_PAGE_BUTTONS) {
            addPrevButton(paginationPanel, buttonGroup, "<");

            // first
            addPageButton(paginationPanel, buttonGroup, 1);

            // The middle button is page 2 on the first page, pages-1 on the last, and the current
            // page otherwise; with 5 pages on page 3 the bar reads < 1 3 5 >.
            if (currentPage == 1) {
                // second
                addPageButton(paginationPanel, buttonGroup, 2);
            } else if (currentPage == pages) {
                // second to last
                addPageButton(paginationPanel, buttonGroup, pages - 1);
            } else {
                addPageButton(paginationPanel, buttonGroup, currentPage);
            }

            addPageButton(paginationPanel, buttonGroup, pages);
            addNextButton(paginationPanel, buttonGroup, ">", pages);
        } else {
            addPrevButton(paginationPanel, buttonGroup, "<");
            // With zero rows there are zero pages, so the loop adds no number buttons and only the
            // arrows appear.
            addPageButtons(paginationPanel, buttonGroup, 1, pages);
            addNextButton(paginationPanel, buttonGroup, ">", pages);
        }
        // The bar is rebuilt after it is on screen, so its parent must be validated and repainted
        // to show the new buttons.
        paginationPanel.getParent().validate();
        paginationPanel.getParent().repaint();
    }

    private Component createSeparator() {
        return new JLabel(SEPARATOR, SwingConstants.CENTER);
    }

    private void addPageButtons(JPanel parentPanel, ButtonGroup buttonGroup, int start, int end) {
        for (int index = start; index <= end; index++) {
            addPageButton(parentPanel, buttonGroup, index);
        }
    }

    private void addPrevButton(JPanel parentPanel, ButtonGroup buttonGroup, String buttonText) {
        JToggleButton toggleButton = createToggleButton(buttonText);
        buttonGroup.add(toggleButton);
        parentPanel.add(toggleButton);
        // Disabled on page 1; the handler also checks, so the page never drops below 1.
        if (currentPage == 1) {
            toggleButton.setEnabled(false);
        } else {
            toggleButton.setEnabled(true);
        }

        toggleButton.addActionListener(ae -> {
            if (currentPage > 1) {
                currentPage--;
                loadData(false);
            }
        });
    }

    private JToggleButton createToggleButton(String buttonText) {
        JToggleButton toggleButton = new JToggleButton(buttonText);
        toggleButton.setMargin(new Insets(1, 3, 1, 3));
        toggleButton.setBackground(new Color(53, 86, 99));
        toggleButton.setForeground(Color.white);
        toggleButton.setFont(new Font("Arial", Font.BOLD, 16));
        return toggleButton;
    }

    private void addNextButton(JPanel parentPanel, ButtonGroup buttonGroup, String buttonText, int pages) {
        JToggleButton toggleButton = createToggleButton(buttonText);
        buttonGroup.add(toggleButton);
        parentPanel.add(toggleButton);
        // Disabled only when the current page equals the page count.
        if (currentPage == pages) {
            toggleButton.setEnabled(false);
        } else {
            toggleButton.setEnabled(true);
        }

        toggleButton.addActionListener(ae -> {
            if (currentPage < pages) {
                currentPage++;
                loadData(false);
            }
        });
    }

    private void addPageButton(JPanel parentPanel, ButtonGroup buttonGroup, int pageNumber) {
        JToggleButton toggleButton = createToggleButton(Integer.toString(pageNumber));
        buttonGroup.add(toggleButton);
        parentPanel.add(toggleButton);
        // The ButtonGroup keeps only this button selected among the rebuilt ones.
        if (pageNumber == currentPage) {
            toggleButton.setSelected(true);
        }

        toggleButton.addActionListener(ae -> {
            // The label is also the default action command, so the page number is parsed back from
            // it.
            currentPage = Integer.parseInt(ae.getActionCommand());
            loadData(false);
        });
    }

    public void reload() {
          // Always returns to page 1.
          loadData(true);

    }

    private void loadData(boolean resetIndex) {
        if (dataProvider == null) {
            return;
        }

        if (resetIndex) {
            currentPage = 1;
        }

        // A half-open range: page 3 at size 20 asks for start 40 and end 60.
        int startIndex = (currentPage - 1) * pageSize;
        int endIndex = startIndex + pageSize;

        int sortColumn = -1;
        boolean sortDescending = false;

        RowSorter<? extends TableModel> rowSorter = table.getRowSorter();
        if (rowSorter != null) {
            // Only the first key that is not UNSORTED is passed on, and later keys are ignored; -1
            // means no sort.
            for (RowSorter.SortKey sortKey : rowSorter.getSortKeys()) {
                if (sortKey.getSortOrder() == SortOrder.UNSORTED) {
                    continue;
                }

                sortColumn = sortKey.getColumn();
                sortDescending = sortKey.getSortOrder() == SortOrder.DESCENDING;
                break;
            }
        }
        List<T> rows = null;
       
            if(!totalRecordEvent) {
                rows = dataProvider.loadRows(startIndex, endIndex, sortColumn, sortDescending);
            }else {
                // The all-records mode flag is also passed on as allCondition.
                rows = dataProvider.loadAllRows(startIndex, endIndex, sortColumn, sortDescending,totalRecordEvent);
            }
            // Replacing the list and firing the event is what refreshes both the rows and, through
            // the listener bound in bindListeners, the page buttons.
            objectTableModel.setObjectRows(rows);
            objectTableModel.fireTableDataChanged();
      
    }


    public JTable getTable() {
        return table;
    }

    public ObjectTableModel getObjectTableModel() {
        return objectTableModel;
    }
    
    public boolean getTotalRecordEvent() {
        return totalRecordEvent;
    }

}
