/*
 * Shows the maintenance notifications for the current workstation in a paged, sortable table, with
 * buttons to add a notification, open the selected one for editing, or go back to the maintenance
 * screen. The constructor only builds the widgets and registers with the language manager. The
 * table, its model and the paginator are created later by loadDataAsync, which runs initTable and
 * then the first reload on the Swing event thread. The add and detail actions both reload through
 * the paginator, so loadDataAsync has to run before either is used. Picking a row stores it in
 * selectedNotification, and Detail hands that row to a card-scan-then-edit flow.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.events.FormEvent;
import com.bellerel.desktop.events.FormEventListener;
import com.bellerel.desktop.enums.FormTarget;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.pagination.PaginationRequest;
import com.bellerel.desktop.pagination.TableClickListener;
import com.bellerel.desktop.pagination.TablePaginator;
import com.bellerel.desktop.dao.TableStyler;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.quantity.VirtualKeyboardLauncher;
import com.bellerel.desktop.service.DataService;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.maintenance.notification.ResponseMaintenanceNotificationDto;
import com.bellerel.dto.maintenance.order.ResponseMaintenanceOrderDto;
import com.bellerel.enums.MaintenanceOrderNotificationTypeEnum;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.text.JTextComponent;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements Refreshable so that a language change can re-apply the translated button captions
 * through refresh.
 */
public class MaintenanceNotificationPanel extends javax.swing.JPanel implements Refreshable  {
    
    private static Logger logger = LoggerFactory.getLogger(MaintenanceNotificationPanel.class);
 
    private JFrame parentFrame;
    private FormEventListener changeFormListener;
    /**
     * Shared by TextActionListener and TextMouseListener to open the keyboard for the text
     * component that raised the event.
     */
    VirtualKeyboardLauncher inputHelper = VirtualKeyboardLauncher.getInstance();
    private LanguageManager subject;
    JTable table;
    /**
     * Bound to tableModel and holds the workstation filter; the paginator builds its page requests
     * from it.
     */
    PaginationRequest tableSorter;
    ObjectTableModel<ResponseMaintenanceNotificationDto> tableModel;
    TablePaginator paginator;
    /**
     * Last row chosen in the table. Clearing the selection disables Detail but leaves this value
     * in place.
     */
    ResponseMaintenanceNotificationDto selectedNotification;

    /**
     * Sets only the three button captions. It is called from refresh and once more after the table
     * is built.
     */
    void refreshLabels() {
        backButton.setText(AppContext.getInstance().translate("back"));
        detailButton.setText(AppContext.getInstance().translate("Detail"));
        addButton.setText(AppContext.getInstance().translate("add"));
    }

    
    /**
     * initComponents must run before the fields are used, because it creates every button and
     * panel. Any exception is logged and swallowed, so a partly built panel can still be returned.
     */
    public MaintenanceNotificationPanel(JFrame parentFrame,
        FormEventListener changeFormEventListener, LanguageManager subject) {
        try {

            initComponents();
            this.parentFrame = parentFrame;
            this.changeFormListener = changeFormEventListener;
            this.subject = subject;
            this.subject.addObserver(this);

        } catch (Exception ex) {
            logger.error("Exception", ex);

        }

    }
    
    /**
     * Builds the model, table, column widths, selection handling and paginator, then puts the
     * paginator's content into listPanel. It touches Swing components, so it runs on the event
     * thread; loadDataAsync ensures this through invokeAndWait. A failure is only logged and
     * leaves paginator null.
     */
    private void initTable() {
        try {
            // Table Model
            tableModel = createTableModel();
            table = new JTable(tableModel);
            
            TableStyler.applyStyle(table);
            table.addMouseListener(new TableClickListener(table));

            BooleanIconRenderer iconRenderer = new BooleanIconRenderer();
            TableColumnModel columnModel = table.getColumnModel();
            // Indexes 0 to 8 match the 9 columns from getColumnCount. A new column needs an entry
            // here and in every switch of createTableModel.
            columnModel.getColumn(0).setPreferredWidth(30);
            columnModel.getColumn(1).setPreferredWidth(150);
            columnModel.getColumn(2).setPreferredWidth(150);
            columnModel.getColumn(3).setPreferredWidth(30);
            // getColumnClass reports Object for every column, so the icon renderer has to be
            // attached to column 3 by hand rather than chosen by type.
            columnModel.getColumn(3).setCellRenderer(iconRenderer);
            columnModel.getColumn(4).setPreferredWidth(60);
            columnModel.getColumn(5).setPreferredWidth(30);
            columnModel.getColumn(6).setPreferredWidth(30);
            columnModel.getColumn(7).setPreferredWidth(100);
            columnModel.getColumn(8).setPreferredWidth(100);


            // With a row sorter, view and model row indexes can differ. That is why the selection
            // listener converts the index before reading getObjectRows.
            table.setAutoCreateRowSorter(true);

            table.getSelectionModel().addListSelectionListener(e -> {
                // Adjusting events are skipped, so each finished selection change is handled once.
                if (!e.getValueIsAdjusting()) {
                    if (table.getSelectedRow() > -1) {
                        int selectedRow = table.getSelectedRow();
                        // For example, after sorting by priority, view row 0 may be model row 4.
                        // Without this call, the wrong notification would be stored.
                        selectedRow = table.convertRowIndexToModel(selectedRow);
                        selectedNotification = tableModel.getObjectRows().get(selectedRow);
                        // Detail is enabled only for rows that have a notification id. Such a row
                        // also turns the button magenta, and the colour is not reset when it is
                        // disabled again.
                        if (selectedNotification.getMaintenanceNotificationId() != null) {
                            detailButton.setEnabled(true);
                            detailButton.setBackground(Color.MAGENTA);

                        }
                    } else {
                        // getSelectedRow returns -1 when nothing is selected, which disables
                        // Detail.
                        detailButton.setEnabled(false);

                    }
                }
            });
            tableSorter = new PaginationRequest(tableModel);
            // As in MaintenanceNotificationDialog, the list is limited to this panel's workstation.
            tableSorter.setWorkstationId(AppContext.getInstance().getWorkstationId());

            // The array holds the page sizes offered to the user.
            paginator = TablePaginator.create(
                            table,
                            tableSorter,
                            new int[]{10, 20, 50, 75, 100},
                            10, 14, 16, 50
                    );

            // Replaces the GroupLayout set in initComponents, so the paginator content fills the
            // whole list area.
            listPanel.setLayout(new BorderLayout());
            listPanel.add(paginator.getContentPanel(), BorderLayout.CENTER);

        } catch (Exception ex) {
            logger.error("Error initializing table", ex);
        }
    }


    /**
     * Three switches must keep the same column order: getCellValue for the shown value,
     * getColumnName for the translated header, and getDbColumnName for the field name of each
     * column.
     */
    private ObjectTableModel<ResponseMaintenanceNotificationDto> createTableModel() {
                return new ObjectTableModel<ResponseMaintenanceNotificationDto>() {

            @Override
            public Object getCellValue(ResponseMaintenanceNotificationDto maintenanceOrder, int columnIndex) {
                // An index outside 0 to 8 falls through to null.
                switch (columnIndex) {
                    case 0:
                        return maintenanceOrder.getMaintenanceNotificationId();
                    case 1:{
                        MaintenanceOrderNotificationTypeEnum type = maintenanceOrder.getMaintenanceNotificationType();
                        // A missing type shows as an empty cell rather than failing.
                        return type == null ? "" : type.getMessage();
                    }                        
                    case 2:
                        // Converts the malfunction start to display text, so sorting this column
                        // compares that text.
                        return DesktopUtils.formatDateTime(maintenanceOrder.getMalfunctionStart());
                     case 3:
                        // Returns a Boolean, which BooleanIconRenderer turns into an icon.
                        return maintenanceOrder.isBreakdown();
                    case 4:
                        return maintenanceOrder.getNotificationStatus();
                    case 5:
                        return maintenanceOrder.getPriority();
                    case 6: {
                        ResponseMaintenanceOrderDto order = maintenanceOrder.getMaintenanceOrder();
                        // With no linked order the cell is "". Otherwise it holds the order's
                        // maintenance id, so this column mixes value types.
                        return order == null ? "" : order.getMaintenanceId();
                    }
                    case 7:
                        // A missing equipment shows "-".
                        return maintenanceOrder.getEquipment() != null? maintenanceOrder.getEquipment().getEquipmentName(): "-";
                    case 8:
                        return maintenanceOrder.getProblemDefination();
                }
                return null;
            }

            @Override
            public int getColumnCount() {
                return 9;
            }

            @Override
            public String getColumnName(int column) {
                switch (column) {
                    case 0:
                        return AppContext.getInstance().translate("notification-id");
                    case 1:
                        return AppContext.getInstance().translate("notification-type");
                    case 2:
                        return AppContext.getInstance().translate("malfunction-start");
                    case 3:
                        return AppContext.getInstance().translate("breakdown");
                    case 4:
                        return AppContext.getInstance().translate("status");
                    case 5:
                        return AppContext.getInstance().translate("priority");
                    case 6:
                        return AppContext.getInstance().translate("maintenance-id");
                    case 7:
                        return AppContext.getInstance().translate("equipment");
                    case 8:
                        return AppContext.getInstance().translate("problem");
                }
                return null;
            }

            @Override
            public String getDbColumnName(int column) {
                switch (column) {
                    case 0:
                        return "maintenanceNotificationId";
                    case 1:
                        return "maintenanceNotificationType";
                    case 2:
                        return "malfunctionStart";
                    case 3:
                        return "breakdown";
                    case 4:
                        return "notificationStatus";
                    case 5:
                        return "priority";
                    case 6:
                        return "maintenance";
                    case 7:
                        return "equipment";
                    case 8:
                        return "problemDefinition";
                }
                return null;
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                // Object for every column, so the sorter compares the text form of the id, flag
                // and priority values
                return Object.class;
            }
        };
    }
    
     /**
      * Draws Boolean cells as a check or cross icon with the text cleared. Cells of any other type
      * keep their text. Each cell also gets the table's stripe or selection background. Both icons
      * are loaded from the classpath once per renderer instance.
      */
     public class BooleanIconRenderer extends DefaultTableCellRenderer {

        private ImageIcon checkIcon = new ImageIcon(getClass().getResource("/com/bellerel/image/check-25.png"));
        private ImageIcon falseIcon = new ImageIcon(getClass().getResource("/com/bellerel/image/false-25.png"));

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value,
                boolean isSelected, boolean hasFocus, int row, int column) {

            JLabel label = (JLabel) super.getTableCellRendererComponent(table, value,
                    isSelected, hasFocus, row, column);

            if (value instanceof Boolean) {
                boolean val = (Boolean) value;
                label.setIcon(val ? checkIcon : falseIcon);
                label.setText(""); // Hide text
            }
            // The background is set for every cell this renderer draws. The row is the view row,
            // so stripes follow the sorted order: rows 0 and 2 get the lighter blue, and rows 1
            // and 3 the darker one.
            if (isSelected) {
                label.setBackground(new Color(243, 163, 121));
            } else {
                label.setBackground(
                        (row % 2 == 0) ? new Color(164, 188, 199) : new Color(113, 143, 156)
                );
            }
            return label;
        }
    }
    
    /**
     * If the scan gives no employee, nothing is opened. Only a dialog result of 0 reloads the
     * table and the data service.
     */
    private void handleNotification(ResponseMaintenanceNotificationDto maintenanceNotificationDto) {
        // Same flow as MaintenanceNotificationDialog: a card scan identifies the crew member,
        // and a saved edit reloads the list.
        PanelEmployeeDto maintenanceCrew = DesktopUtils.fetchRfidEmployee(this);
        if (maintenanceCrew != null) {
            MaintenanceNotificationEditDialog panelNotificationEdit = new MaintenanceNotificationEditDialog(parentFrame, true, maintenanceNotificationDto, AppContext.getInstance().getWorkstationId(), maintenanceCrew);
            // The dialog is modal, so setVisible blocks until it closes. getValue is therefore
            // read after the user has finished.
            panelNotificationEdit.updateButtonTexts();
            panelNotificationEdit.setVisible(true);
            if (panelNotificationEdit.getValue() == 0) {
                paginator.reload();
                try {
                    // The table has already been reloaded before this call, so a failure here is
                    // only logged.
                    DataService.getInstance().refreshData();
                } catch (Exception ex) {
                    logger.error("MaintenanceNotificationPanel | handleNotification | refreshData", ex);
                }
            }
        }
    }

    @Override
    public void refresh() {
            refreshLabels();
    }

    @Override
    public Container getFontContainer() {
        return getAutoContainer();

    }

    /**
     * Opens the keyboard for the text field that fired the action. The event source must be a
     * JTextComponent, otherwise the cast fails.
     */
    public class TextActionListener implements java.awt.event.ActionListener {
        @Override
        public void actionPerformed(java.awt.event.ActionEvent e) {
            inputHelper.openRealKeyboard(parentFrame, e, (JTextComponent) e.getSource());
        }
    }

    /**
     * Mouse-click version of TextActionListener, with the same JTextComponent requirement.
     */
    public class TextMouseListener extends java.awt.event.MouseAdapter {
        @Override
        public void mouseClicked(MouseEvent e) {
            inputHelper.openRealKeyboard((Frame) parentFrame, e, (JTextComponent) e.getSource());
        }
    }

    /**
     * The worker thread only sequences two blocking steps on the event thread. The reload runs
     * after initTable has fully finished. If either step throws, invokeAndWait reports it as an
     * exception, which is logged here.
     */
    public void loadDataAsync() {
        new Thread(() -> {

            try {
                SwingUtilities.invokeAndWait(() -> {
                   initTable();
                });
                
                SwingUtilities.invokeAndWait(() -> {
                    refreshLabels();
                    paginator.reload();
                });
            } catch (Exception e) {
                logger.error("Exception", e);
            }

        }).start();
    }
    
    
    /**
     * Absolute layout: the list area is 1280x570 at the top, and the button strip is 1280x90
     * starting at y=570. Together they fill the 1280x660 preferred size.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        listPanel = new JPanel();
        buttonPanel = new JPanel();
        detailButton = new JButton();
        backButton = new JButton();
        addButton = new JButton();

        setBackground(new Color(18, 21, 32));
        setPreferredSize(new Dimension(1280, 660));
        setLayout(new AbsoluteLayout());

        listPanel.setPreferredSize(new Dimension(1000, 435));

        GroupLayout panelMaintenanceOrderListLayout = new GroupLayout(listPanel);
        listPanel.setLayout(panelMaintenanceOrderListLayout);
        panelMaintenanceOrderListLayout.setHorizontalGroup(
            panelMaintenanceOrderListLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 1280, Short.MAX_VALUE)
        );
        panelMaintenanceOrderListLayout.setVerticalGroup(
            panelMaintenanceOrderListLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGap(0, 570, Short.MAX_VALUE)
        );

        add(listPanel, new AbsoluteConstraints(0, 0, 1280, 570));

        buttonPanel.setOpaque(false);
        buttonPanel.setLayout(new AbsoluteLayout());

        detailButton.setBackground(new Color(53, 86, 99));
        detailButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        detailButton.setForeground(new Color(255, 255, 255));
        detailButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/detail40.png"))); // NOI18N
        detailButton.setText("Detail");
        // Starts disabled; the table's selection listener enables it once a row with an id is
        // picked.
        detailButton.setEnabled(false);
        detailButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onDetailClick(evt);
            }
        });
        buttonPanel.add(detailButton, new AbsoluteConstraints(240, 5, 200, 80));

        backButton.setBackground(new Color(53, 86, 99));
        backButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        backButton.setForeground(new Color(255, 255, 255));
        backButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png"))); // NOI18N
        backButton.setText("Back");
        backButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                goBack(evt);
            }
        });
        buttonPanel.add(backButton, new AbsoluteConstraints(1070, 5, 200, 80));

        addButton.setBackground(new Color(53, 86, 99));
        addButton.setFont(new Font("Tahoma", 1, 16)); // NOI18N
        addButton.setForeground(new Color(255, 255, 255));
        addButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/add-notification-40.png"))); // NOI18N
        addButton.setText("Add");
        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onAddClick(evt);
            }
        });
        buttonPanel.add(addButton, new AbsoluteConstraints(10, 5, 200, 80));

        add(buttonPanel, new AbsoluteConstraints(0, 570, 1280, 90));
    }

    /**
     * Asks the form listener to switch to the maintenance screen.
     */
    private void goBack(ActionEvent evt) {
        FormEvent changeFormEvent = new FormEvent(this, FormTarget.MAINTENANCE);
        changeFormListener.onFormEvent(changeFormEvent);
    }

    /**
     * Passes on the last stored row, which may still be set after the selection was cleared.
     */
    private void onDetailClick(ActionEvent evt) {
       handleNotification(selectedNotification);
    }

    /**
     * The modal dialog blocks until it is closed. The table reloads afterwards whether or not a
     * notification was added.
     */
    private void onAddClick(ActionEvent evt) {
        NewMaintenanceNotificationDialog panelNotification = new NewMaintenanceNotificationDialog(parentFrame, true, AppContext.getInstance().getWorkstationId());
        panelNotification.updateButtonTexts();
        panelNotification.setVisible(true);
        paginator.reload();
    }

    private JButton addButton;
    private JButton backButton;
    private JButton detailButton;
    private JPanel listPanel;
    private JPanel buttonPanel;

}
