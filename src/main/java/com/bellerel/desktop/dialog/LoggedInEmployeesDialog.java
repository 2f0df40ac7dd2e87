/*
 * Shows a modal, undecorated window with a paged, sortable table of logged-in employees and a
 * close button. The constructor builds the form widgets first. It then creates a nine-column
 * ObjectTableModel that turns each PanelEmployeeDto into row cells and wraps it in a styled
 * JTable. It hands the table, plus a DataModelProvider over the same model, to TablePaginator,
 * whose content panel fills tablePanel. The dialog registers with LanguageManager as a
 * Refreshable, and its refresh re-translates only the close button. reloadAsync loads data on a
 * fresh thread and needs the paginator that a successful constructor creates.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.core.DassCommonUtils;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.pagination.DataModelProvider;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.pagination.TablePaginator;
import com.bellerel.desktop.dao.TableStyler;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.enums.WorkStationStateEnum;
import com.google.common.base.Strings;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.util.Objects;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTable;
import javax.swing.table.TableColumnModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoggedInEmployeesDialog extends JDialog implements Refreshable {

    private static final Logger logger = LoggerFactory.getLogger(LoggedInEmployeesDialog.class);
    /**
     * Set only in the constructor; it stays null if construction throws before the paginator is
     * created, and reloadAsync's thread then logs the resulting exception.
     */
    private TablePaginator<PanelEmployeeDto> paginator;

    /**
     * Reads the translation of the "close" key on every call, so the constructor, refresh and
     * reloadAsync all pick up the language current at that moment.
     */
    void updateCloseButtonText() {

        closeButton.setText(AppContext.getInstance().translate("close"));

    }

    public LoggedInEmployeesDialog(JFrame parentFrame) {
        super(parentFrame);

        // The title is a fixed English string that is never re-translated, and with the window
        // undecorated it has no frame caption to appear in.
        setTitle("List of Logged in Employees");

        try {
            // Must come first because it creates closeButton and tablePanel, which
            // updateCloseButtonText and the later tablePanel calls dereference.
            initComponents();

            // Sizing after initComponents makes this fixed 1280x660 size the one the window keeps,
            // and setResizable(false) stops the user changing it.
            setSize(new Dimension(1280, 660));
            setResizable(false);
            setModal(true);
            // A null argument centres the dialog on the screen rather than over parentFrame.
            setLocationRelativeTo(null);
            // Registers this dialog as an observer so the LanguageManager can call refresh on it.
            LanguageManager.getInstance().addObserver(this);
            updateCloseButtonText();

            ObjectTableModel<PanelEmployeeDto> objectDataModelAllPallets = createTableModel();

            JTable tableLoginSummary = new JTable(objectDataModelAllPallets);
            TableStyler.applyStyle(tableLoginSummary);

            // Indexes 0 to 8 must match the nine columns the model reports; these are preferred
            // starting widths, with the name column (1) and status column (8) given the most room.
            TableColumnModel columnModel = tableLoginSummary.getColumnModel();
            columnModel.getColumn(0).setPreferredWidth(60);
            columnModel.getColumn(1).setPreferredWidth(100);
            columnModel.getColumn(2).setPreferredWidth(60);
            columnModel.getColumn(3).setPreferredWidth(60);
            columnModel.getColumn(4).setPreferredWidth(60);
            columnModel.getColumn(5).setPreferredWidth(60);
            columnModel.getColumn(6).setPreferredWidth(60);
            columnModel.getColumn(7).setPreferredWidth(60);
            columnModel.getColumn(8).setPreferredWidth(120);

            // The sorter reorders the rows the model currently holds; columns typed Object in
            // COLUMN_TYPES are compared by their string form through a collator, as are the String
            // columns.
            tableLoginSummary.setAutoCreateRowSorter(true);

            // The provider wraps the very model instance the JTable displays, so rows loaded
            // through the paginator show up directly in the table.
            DataModelProvider dataProviderAllPallets = new DataModelProvider(objectDataModelAllPallets);

            // The array lists the page sizes offered to the user; the remaining integers are
            // passed to TablePaginator.create unchanged.
            paginator = TablePaginator.create(tableLoginSummary, dataProviderAllPallets, new int[]{5, 10, 20, 50, 75, 100},
                    10, 22, 18, 60);

            // Replaces the placeholder GroupLayout set in initComponents so the paginator panel,
            // holding the table and its controls, fills tablePanel.
            tablePanel.setLayout(new BorderLayout());
            tablePanel.add(paginator.getContentPanel(), BorderLayout.CENTER);

        } catch (Exception ex) {
            // Any failure while building is only logged; the constructor still returns, leaving a
            // dialog that may lack the table or a paginator.
            logger.error("Exception", ex);
        }

    }

    /**
     * Each PanelEmployeeDto becomes one row whose cells, header texts and column names are all
     * picked by column index 0 to 8.
     */
    private ObjectTableModel<PanelEmployeeDto> createTableModel() {

        // One entry per column, read by getColumnClass with no bounds check, so it must stay in
        // step with getColumnCount and the switches below.
        final Class<?>[] COLUMN_TYPES = new Class<?>[]{
            Object.class,
            String.class,
            String.class,
            Object.class,
            Object.class,
            Object.class,
            Object.class,
            String.class,
            String.class
        };

        ObjectTableModel<PanelEmployeeDto> tableModel = new ObjectTableModel<PanelEmployeeDto>() {

            @Override
            public Object getCellValue(PanelEmployeeDto employeeDto, int columnIndex) {
                switch (columnIndex) {
                    case 0:
                        return employeeDto.getEmployeeId();
                    case 1:
                        // Joins the names with one space, for example "Ann" and "Lee" give "Ann
                        // Lee".
                        return employeeDto.getFirstName() + " " + employeeDto.getLastName();
                    case 2:
                        // An absent or empty job reference shows as "-" instead of a blank cell.
                        return Strings.isNullOrEmpty(employeeDto.getJobReferenceId()) ? "-" : employeeDto.getJobReferenceId();
                    case 3:
                        return employeeDto.getJobOrderOperationId();
                    case 4:
                        return employeeDto.getGoodQuantity();
                    case 5:
                        return employeeDto.getReworkQuantity();
                    case 6:
                        return employeeDto.getScrapQuantity();
                    case 7:
                        // Converted to a String so the cell matches the String type declared for
                        // column 7.
                        return String.valueOf(DassCommonUtils.getPercentage(employeeDto.getOnSchedule(), 2));
                    case 8:
                        // prefer the live stop cause of the running operation, if any
                        var jb = JobOrderRegistry.getInstance().getOperationById(employeeDto.getJobOrderOperationId());
                        // Status is resolved in two steps: a live stop recorded on the operation
                        // in JobOrderRegistry wins over anything the DTO carries.
                        Object status = "";
                        if (jb != null && jb.getCurrentStopDto() != null) {
                            status = jb.getCurrentStopDto().getStopCauseName();
                        } else {
                            // Without a live stop, a STOPPED state shows the DTO's stop reason,
                            // any other state shows the state's string form, and a null state
                            // gives a null cell value rather than the text "null".
                            status = employeeDto.getJobOrderState() == WorkStationStateEnum.STOPPED ? employeeDto.getStopReason() : Objects.toString(employeeDto.getJobOrderState(), null);
                        }
                        return status;
                }
                // Indexes outside 0 to 8 yield an empty cell.
                return null;
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                return COLUMN_TYPES[columnIndex];
            }

            @Override
            public int getColumnCount() {
                // Must equal the length of COLUMN_TYPES and the cases handled by the three
                // switches.
                return 9;
            }

            @Override
            public String getColumnName(int column) {
                // Headers are translated at every call, so their text follows the language current
                // when the table asks for them.
                switch (column) {
                    case 0:
                        return AppContext.getInstance().translate("employee-id");
                    case 1:
                        return AppContext.getInstance().translate("employee");
                    case 2:
                        return AppContext.getInstance().translate("pwo");
                    case 3:
                        return AppContext.getInstance().translate("job-order-operation");
                    case 4:
                        return AppContext.getInstance().translate("quantity");
                    case 5:
                        return AppContext.getInstance().translate("rework");
                    case 6:
                        return AppContext.getInstance().translate("scrap");
                    case 7:
                        return AppContext.getInstance().translate("on-schedule");
                    case 8:
                        return AppContext.getInstance().translate("status");

                }

                return null;
            }

            @Override
            public String getDbColumnName(int column) {
                // Gives each column a fixed name string that does not depend on the display
                // language; any index outside 0 to 8 gets an empty string.
                switch (column) {
                    case 0:
                        return "employee_id";
                    case 1:
                        return "employee_name";
                    case 2:
                        return "reference_id";
                    case 3:
                        return "job_order_operation";
                    case 4:
                        return "quantity";
                    case 5:
                        return "rework";
                    case 6:
                        return "scrap";
                    case 7:
                        return "on_schedule";
                    case 8:
                        return "status";
                }
                return "";
            }
        };
        return tableModel;
    }

    /**
     * Called through the Refreshable interface; it updates only the close button text, not the
     * column headers.
     */
    @Override
    public void refresh() {

        updateCloseButtonText();
    }

    @Override
    public Container getFontContainer() {
        return getAutoContainer();
    }

    /**
     * Each call starts a separate thread that updates the close button text and reloads the
     * paginator; any exception there, including a null paginator after a failed construction, is
     * logged.
     */
    public void reloadAsync() {
        new Thread(() -> {
            try {
                updateCloseButtonText();

                paginator.reload();
            } catch (Exception e) {
                logger.error("Exception", e);
            }
        }).start();

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        footerPanel = new javax.swing.JPanel();
        closeButton = new javax.swing.JButton();
        tablePanel = new javax.swing.JPanel();

        setBackground(new java.awt.Color(18, 21, 32));
        // With no window decorations there is no title bar or close box, so the close button is
        // the dialog's way out.
        setUndecorated(true);

        // AbsoluteLayout places the close button at the given x, y, width and height, here 150 by
        // 60 near the right edge of the footer.
        footerPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        closeButton.setBackground(new java.awt.Color(53, 86, 99));
        closeButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        closeButton.setForeground(new java.awt.Color(255, 255, 255));
        closeButton.setText("Close");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onClose(evt);
            }
        });
        footerPanel.add(closeButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1090, 0, 150, 60));

        // The GroupLayout given to tablePanel here only reserves space; the constructor swaps it
        // for a BorderLayout holding the paginator.
        tablePanel.setPreferredSize(new java.awt.Dimension(1000, 435));

        javax.swing.GroupLayout panelPalletListLayout = new javax.swing.GroupLayout(tablePanel);
        tablePanel.setLayout(panelPalletListLayout);
        panelPalletListLayout.setHorizontalGroup(
            panelPalletListLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 1244, Short.MAX_VALUE)
        );
        panelPalletListLayout.setVerticalGroup(
            panelPalletListLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 533, Short.MAX_VALUE)
        );

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(tablePanel, javax.swing.GroupLayout.DEFAULT_SIZE, 1244, Short.MAX_VALUE)
                    .addComponent(footerPanel, javax.swing.GroupLayout.DEFAULT_SIZE, 1244, Short.MAX_VALUE))
                .addContainerGap())
        );
        // The table area keeps a fixed height of 533 and the footer 62, with any extra vertical
        // space going into the trailing gap.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(tablePanel, javax.swing.GroupLayout.PREFERRED_SIZE, 533, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(footerPanel, javax.swing.GroupLayout.PREFERRED_SIZE, 62, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
    }// </editor-fold>//GEN-END:initComponents

    private void onClose(java.awt.event.ActionEvent evt)//GEN-FIRST:event_onClose
    {//GEN-HEADEREND:event_onClose
        // Disposing ends the modal wait of whoever made the dialog visible.
        this.dispose();
    }//GEN-LAST:event_onClose

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton closeButton;
    private javax.swing.JPanel footerPanel;
    private javax.swing.JPanel tablePanel;
    // End of variables declaration//GEN-END:variables
}
