/*
 * Shows a borderless modal table of items and returns the one the user picks, or null if they
 * cancel or close it. The static select methods find the parent window, build the dialog, make it
 * application-modal and block in setVisible until a listener disposes it. The constructor then
 * builds the layout, fills one read-only row per item, attaches a live search filter and wires the
 * buttons. A selection listener keeps selectedItem in step with the highlighted row. Select or a
 * double-click sets confirmed before disposing, and select reads the two fields only after
 * setVisible returns.
 */
package com.bellerel.desktop.quantity;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.RowFilter;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

public class ItemSelectDialog<T> extends JDialog {

    private JTable table;
    private JTextField searchField;
    private JButton selectButton, cancelButton;
    private DefaultTableModel tableModel;
    private List<T> items;
    /**
     * Follows the current table selection and becomes null whenever nothing is selected, so it
     * alone does not mean the user confirmed.
     */
    private T selectedItem;
    /**
     * Set to true only by the Select button and by a double-click on a selected row; the close and
     * Cancel buttons set it back to false.
     */
    private boolean confirmed = false;
    private Function<T, String> idExtractor;
    private Function<T, String> nameExtractor;
    private Function<T, String> descriptionExtractor;
    /**
     * Each extra column appears only when both its extractor and its column name are non-null; if
     * either is null, that column is left out of both the header and the rows.
     */
    private Function<T, String> additionalExtractor1;
    private Function<T, String> additionalExtractor2;
    private String additionalColumn1Name;
    private String additionalColumn2Name;

    /**
     * Passes null for both extra extractors and names, so the table shows only the three fixed
     * columns.
     */
    public static <T> T select(
            Component parent,
            List<T> itemList,
            Function<T, String> idExtractor,
            Function<T, String> nameExtractor,
            Function<T, String> descriptionExtractor) {
        return select(parent, itemList, idExtractor, nameExtractor, descriptionExtractor, null, null, null, null);
    }

    /**
     * Blocks the caller until the dialog closes; the result is null on Cancel, on the × button, or
     * when the list is empty, because Select stays disabled without a row.
     */
    public static <T> T select(
            Component parent,
            List<T> itemList,
            Function<T, String> idExtractor,
            Function<T, String> nameExtractor,
            Function<T, String> descriptionExtractor,
            Function<T, String> additionalExtractor1,
            String additionalColumn1Name,
            Function<T, String> additionalExtractor2,
            String additionalColumn2Name) {

        // Get the window ancestor of the component
        Window parentWindow = null;
        // A Window parent is used as is, any other component is replaced by its enclosing window,
        // and a null parent leaves the dialog without an owner.
        if (parent instanceof Window) {
            parentWindow = (Window) parent;
        } else if (parent != null) {
            parentWindow = SwingUtilities.getWindowAncestor(parent);
        }

        ItemSelectDialog<T> dialog = new ItemSelectDialog<>(
                parentWindow,
                itemList,
                idExtractor,
                nameExtractor,
                descriptionExtractor,
                additionalExtractor1,
                additionalColumn1Name,
                additionalExtractor2,
                additionalColumn2Name
        );

        // Center on parent window if available, otherwise on screen
        if (parentWindow != null) {
            dialog.setLocationRelativeTo(parentWindow);
        } else {
            dialog.setLocationRelativeTo(null); // Center on screen
        }

        // Ensure dialog stays on top
        dialog.setModalityType(Dialog.ModalityType.APPLICATION_MODAL);
        dialog.setAlwaysOnTop(true);

        // Because the dialog is modal, this call returns only after dispose, and by then the
        // listeners have already written confirmed and selectedItem.
        dialog.setVisible(true);
        return dialog.confirmed ? dialog.selectedItem : null;
    }

    private ItemSelectDialog(
            Window parent,
            List<T> itemList,
            Function<T, String> idExtractor,
            Function<T, String> nameExtractor,
            Function<T, String> descriptionExtractor,
            Function<T, String> additionalExtractor1,
            String additionalColumn1Name,
            Function<T, String> additionalExtractor2,
            String additionalColumn2Name) {

        super(parent, "Select Item", ModalityType.DOCUMENT_MODAL);

        this.items = itemList;
        this.idExtractor = idExtractor;
        this.nameExtractor = nameExtractor;
        this.descriptionExtractor = descriptionExtractor;
        this.additionalExtractor1 = additionalExtractor1;
        this.additionalColumn1Name = additionalColumn1Name;
        this.additionalExtractor2 = additionalExtractor2;
        this.additionalColumn2Name = additionalColumn2Name;

        setSize(1000, 600);
        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // With no system title bar, the × button in the title panel and Cancel are the on-screen
        // ways to close the dialog.
        setUndecorated(true);
        setAlwaysOnTop(true); // Ensure dialog stays on top
        setAutoRequestFocus(true); // Request focus when shown
        getRootPane().setBorder(BorderFactory.createRaisedBevelBorder());

        // Order matters here, since buildLayout creates the table, model, search field and buttons
        // that the other three steps use; running any of them first would hit null fields.
        buildLayout();
        populateTable();
        setupSearchFilter();
        bindButtons();
    }

    private void buildLayout() {
        setLayout(new BorderLayout());

        // Title panel
        JPanel titlePanel = new JPanel(new BorderLayout());
        titlePanel.setBackground(new Color(53, 86, 99));
        titlePanel.setPreferredSize(new Dimension(0, 40));
        JLabel titleLabel = new JLabel("Select Item");
        titleLabel.setForeground(new Color(255, 153, 0));
        titleLabel.setFont(new Font("Tahoma", Font.BOLD, 16));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titlePanel.add(titleLabel, BorderLayout.CENTER);

        JButton closeButton = new JButton("×");
        closeButton.setBackground(new Color(200, 50, 50));
        closeButton.setForeground(Color.WHITE);
        closeButton.setFont(new Font("Arial", Font.BOLD, 20));
        closeButton.setBorder(null);
        closeButton.setPreferredSize(new Dimension(40, 40));
        // Behaves like Cancel, so the dialog closes and select returns null.
        closeButton.addActionListener(e -> {
            confirmed = false;
            dispose();
        });
        titlePanel.add(closeButton, BorderLayout.EAST);

        // Search panel
        JPanel searchPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
        searchPanel.setPreferredSize(new Dimension(0, 60));
        JLabel searchLabel = new JLabel("Search: ");
        searchLabel.setFont(new Font("Tahoma", Font.BOLD, 14));
        searchPanel.add(searchLabel);
        searchField = new JTextField(20);
        searchField.setFont(new Font("Tahoma", Font.PLAIN, 14));
        searchField.setPreferredSize(new Dimension(300, 40));
        searchField.addMouseListener(new NumericFieldMouseAdapter(this, false));
        searchPanel.add(searchField);

        // Table
        List<String> columnNames = new ArrayList<>();
        // These three headers sit over the id, name and description values that populateTable
        // writes into each row, in that order.
        columnNames.add("ID");
        columnNames.add("No");
        columnNames.add("Name");
        // This test matches the one in populateTable, so the header count always equals the number
        // of values in each row.
        if (additionalExtractor1 != null && additionalColumn1Name != null) {
            columnNames.add(additionalColumn1Name);
        }
        if (additionalExtractor2 != null && additionalColumn2Name != null) {
            columnNames.add(additionalColumn2Name);
        }
        // Overriding isCellEditable to return false makes every cell read-only.
        tableModel = new DefaultTableModel(columnNames.toArray(new String[0]), 0) {
            @Override
            public boolean isCellEditable(int row, int column) {
                return false;
            }
        };
        table = new JTable(tableModel);
        table.setFont(new Font("Tahoma", Font.PLAIN, 14));
        table.getTableHeader().setFont(new Font("Tahoma", Font.BOLD, 14));
        table.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JScrollPane scrollPane = new JScrollPane(table);

        // Button panel
        JPanel buttonPanel = new JPanel(new FlowLayout());
        selectButton = new JButton("Select");
        cancelButton = new JButton("Cancel");
        // Enabled only by the selection listener once a row is selected, so Select cannot confirm
        // a null item.
        selectButton.setEnabled(false); // Initially disabled
        selectButton.setBackground(new Color(204, 0, 204));
        cancelButton.setBackground(new Color(200, 50, 50));
        selectButton.setForeground(Color.WHITE);
        cancelButton.setForeground(Color.WHITE);
        selectButton.setFont(new Font("Tahoma", Font.BOLD, 14));
        cancelButton.setFont(new Font("Tahoma", Font.BOLD, 14));
        selectButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/select-40.png")));
        cancelButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/cancel-40.png")));
        selectButton.setPreferredSize(new Dimension(200, 50));
        cancelButton.setPreferredSize(new Dimension(200, 50));
        buttonPanel.add(selectButton);
        buttonPanel.add(cancelButton);

        add(titlePanel, BorderLayout.NORTH);
        JPanel centerPanel = new JPanel(new BorderLayout());
        centerPanel.add(searchPanel, BorderLayout.NORTH); // Search panel at top
        centerPanel.add(scrollPane, BorderLayout.CENTER); // Table in center
        add(centerPanel, BorderLayout.CENTER);
        add(buttonPanel, BorderLayout.SOUTH);
    }

    private void populateTable() {
        table.setRowHeight(40); // Set preferred row height
        // Rows are added in list order, so model row i holds items.get(i); the selection listener
        // relies on this. The extractors run once here, so later changes to the items do not reach
        // the table.
        for (T item : items) {
            String id = idExtractor.apply(item);
            String name = nameExtractor.apply(item);
            String description = descriptionExtractor.apply(item);
            List<Object> rowData = new ArrayList<>();
            rowData.add(id);
            rowData.add(name);
            rowData.add(description);
            if (additionalExtractor1 != null && additionalColumn1Name != null) {
                rowData.add(additionalExtractor1.apply(item));
            }
            if (additionalExtractor2 != null && additionalColumn2Name != null) {
                rowData.add(additionalExtractor2.apply(item));
            }
            tableModel.addRow(rowData.toArray());
        }

        // Add selection listener to the table
        table.getSelectionModel().addListSelectionListener(new javax.swing.event.ListSelectionListener() {
            @Override
            public void valueChanged(javax.swing.event.ListSelectionEvent e) {
                // Skips the intermediate events sent while a mouse drag is still changing the
                // selection.
                if (!e.getValueIsAdjusting()) {
                    int selectedRow = table.getSelectedRow();
                    if (selectedRow >= 0) {
                        // Convert view row index to model row index
                        selectedRow = table.convertRowIndexToModel(selectedRow);
                        selectedItem = items.get(selectedRow);
                        selectButton.setEnabled(true);
                        // Reselect the row using its view index
                        table.setRowSelectionInterval(
                                table.convertRowIndexToView(selectedRow),
                                table.convertRowIndexToView(selectedRow)
                        );
                    } else {
                        // getSelectedRow gives -1 when no row is selected, so the choice is
                        // cleared and Select is disabled again.
                        selectedItem = null;
                        selectButton.setEnabled(false);
                    }
                }

            }
        }
        );

        // Support double-click to select
        table.addMouseListener(new java.awt.event.MouseAdapter() {
            @Override
            public void mouseClicked(java.awt.event.MouseEvent e
            ) {
                // The first click of a double-click has already selected the row through the
                // listener, so the second click confirms that item; a double-click with nothing
                // selected does nothing.
                if (e.getClickCount() == 2 && selectedItem != null) {
                    confirmed = true;
                    ItemSelectDialog.this.dispose();
                }
            }
        }
        );
    }

    private void setupSearchFilter() {
        // The sorter also lets the user sort by clicking a column header, which is another reason
        // view and model indices can differ.
        TableRowSorter<DefaultTableModel> sorter = new TableRowSorter<>(tableModel);
        table.setRowSorter(sorter);

        searchField.getDocument().addDocumentListener(new DocumentListener() {
            private void applyFilter() {
                // Trimming means text made only of spaces counts as empty and removes the filter.
                String text = searchField.getText().toLowerCase().trim();
                if (text.isEmpty()) {
                    sorter.setRowFilter(null);
                } else {
                    // Pattern.quote makes the typed text match literally, so "a.b" does not match
                    // "axb", and (?i) ignores case. With no column indices the filter checks every
                    // column for the text anywhere in the value, so typing "ab" keeps a row named
                    // "Tabs".
                    sorter.setRowFilter(RowFilter.regexFilter("(?i)" + Pattern.quote(text)));
                }
            }

            // All three document events reapply the filter, so typing, deleting and pasting all
            // update the visible rows at once.
            @Override
            public void insertUpdate(DocumentEvent e) {
                applyFilter();
            }

            @Override
            public void removeUpdate(DocumentEvent e) {
                applyFilter();
            }

            @Override
            public void changedUpdate(DocumentEvent e) {
                applyFilter();
            }
        });
    }

    private void bindButtons() {
        // Select is enabled only while a row is selected, so confirmed is true here only when
        // selectedItem holds that row's item.
        selectButton.addActionListener(e -> {
            confirmed = true;
            dispose();
        });

        cancelButton.addActionListener(e -> {
            confirmed = false;
            dispose();
        });
    }

}
