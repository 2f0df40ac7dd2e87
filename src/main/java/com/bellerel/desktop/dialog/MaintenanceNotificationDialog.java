/*
 * Shows a modal, undecorated dialog that lists one workstation's maintenance notifications in a
 * paged, sortable table and lets the operator add, open or reject them. The constructor builds the
 * fixed form and registers the dialog as a language observer. The caller then runs
 * loadDataInBackground, which builds the table on the event thread and loads the first page.
 * Selecting a row stores selectedNotification and enables or disables the detail and reject
 * buttons. Both actions first need an employee returned by the RFID prompt, and then reload the
 * paginator so the list shows the changed state.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dao.TableStyler;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.pagination.PaginationRequest;
import com.bellerel.desktop.pagination.TableClickListener;
import com.bellerel.desktop.pagination.TablePaginator;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.quantity.VirtualKeyboardLauncher;
import com.bellerel.desktop.service.DataService;
import com.bellerel.desktop.webservice.MaintenanceNotificationWebService;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.maintenance.notification.RequestCreateMaintenanceNotificationDto;
import com.bellerel.dto.maintenance.notification.ResponseMaintenanceNotificationDto;
import com.bellerel.dto.maintenance.order.ResponseMaintenanceOrderDto;
import com.bellerel.enums.MaintenanceNotifiationStatusEnum;
import com.bellerel.enums.MaintenanceOrderNotificationTypeEnum;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumnModel;
import javax.swing.text.JTextComponent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MaintenanceNotificationDialog extends javax.swing.JDialog implements Refreshable {

    private static final Logger LOGGER = LoggerFactory.getLogger(MaintenanceNotificationDialog.class);

    /**
     * Kept so the keyboard launchers below can anchor to the owning frame; the constructor stores
     * it only after initComponents has run.
     */
    private JFrame parentFrame;
    VirtualKeyboardLauncher textContextMenu = VirtualKeyboardLauncher.getInstance();
    /**
     * Passed to the pagination request and to both child dialogs, so every page and every new or
     * edited notification is scoped to this workstation.
     */
    private int workstationId;

    JTable table;
    PaginationRequest paginationRequest;
    ObjectTableModel<ResponseMaintenanceNotificationDto> tableModel;
    TablePaginator<ResponseMaintenanceNotificationDto> paginator;
    /**
     * Shared between the selection listener, which writes it, and the detail and reject handlers,
     * which read it. Clearing the selection disables the buttons but leaves the last value here.
     */
    ResponseMaintenanceNotificationDto selectedNotification;
    
    /**
     * Relabels the back, detail and add buttons through the current translation. The reject button
     * keeps the text set in initComponents.
     */
    void updateButtonTexts() {
        backButton.setText(AppContext.getInstance().translate("back"));
        detailButton.setText(AppContext.getInstance().translate("Detail"));
        addButton.setText(AppContext.getInstance().translate("add"));
    }



    /**
     * Creates new form MaintenanceNotificationDialog
     */
    public MaintenanceNotificationDialog(JFrame parentFrame, int workstationId) {
        // The boolean true makes the dialog modal, so setVisible(true) blocks its caller until the
        // dialog is disposed.
        super(parentFrame, true);
        try {
            // Must run before setLocationRelativeTo, because pack() at the end of initComponents
            // gives the dialog its size, and centring uses that size.
            initComponents();
            setLocationRelativeTo(parentFrame);
            this.parentFrame = parentFrame;
            this.workstationId = workstationId;

            LanguageManager languageSubject = LanguageManager.getInstance();
            languageSubject.addObserver(this); // Dialog olu≈üturulduƒüunda Observer olarak eklendi
        } catch (Exception ex) {
            LOGGER.error("Exception", ex);
        }
    }

    /**
     * Called only from loadDataInBackground, through invokeAndWait, so it runs on the event
     * thread. The paginator field is not set until it returns; a failure is only logged and leaves
     * paginator null.
     */
    private void initTable() {
        try {
            // TableModel olu≈üturuluyor
            tableModel = createTableModel();

            table = new JTable(tableModel);
            TableStyler.applyStyle(table);
            // Registered before the selection listener is added, so click handling and selection
            // handling stay separate listeners on the same table.
            table.addMouseListener(new TableClickListener(table));

            CheckIconRenderer iconRenderer = new CheckIconRenderer();

            TableColumnModel columnModel = table.getColumnModel();
            // The nine widths follow the column order of createTableModel. Adding or moving a
            // column means updating these indexes and the renderer index together.
            columnModel.getColumn(0).setPreferredWidth(30);
            columnModel.getColumn(1).setPreferredWidth(150);
            columnModel.getColumn(2).setPreferredWidth(150);
            columnModel.getColumn(3).setPreferredWidth(30);
            // Column 3 holds the Boolean from isBreakdown. Since getColumnClass reports Object for
            // every column, this renderer must be set explicitly for column 3 to show icons.
            columnModel.getColumn(3).setCellRenderer(iconRenderer);
            columnModel.getColumn(4).setPreferredWidth(60);
            columnModel.getColumn(5).setPreferredWidth(30);
            columnModel.getColumn(6).setPreferredWidth(30);
            columnModel.getColumn(7).setPreferredWidth(100);
            columnModel.getColumn(8).setPreferredWidth(100);

            // Enabling the row sorter makes view and model row indexes differ, which is why the
            // listener below converts the index before reading the row.
            table.setAutoCreateRowSorter(true); // Sƒ±ralamayƒ± etkinle≈ütir

            // Tek tƒ±klama (Selection) olayƒ± i√ßin Listener
            table.getSelectionModel().addListSelectionListener(event -> {
                // Skips the intermediate events fired while a drag selection is still changing, so
                // the buttons update once per final selection.
                if (!event.getValueIsAdjusting()) {
                    // Se√ßili satƒ±r i≈ülemleri buraya gelecek
                    if (table.getSelectedRow() > -1) {
                        int selectedRow = table.getSelectedRow();
                        // get row id converted to model
                        selectedRow = table.convertRowIndexToModel(selectedRow);

                        selectedNotification = tableModel.getObjectRows().get(selectedRow);
                        // Detail and reject are enabled only for a row whose notification id is
                        // non-null. Rows without an id disable both buttons.
                        if (selectedNotification.getMaintenanceNotificationId() != null) {
                            detailButton.setEnabled(true);
                            // The magenta background is set on enable and is not reset when the
                            // button is disabled again.
                            detailButton.setBackground(Color.MAGENTA);
                            rejectButton.setEnabled(true);
                        } else {
                            detailButton.setEnabled(false);
                            rejectButton.setEnabled(false);
                        }

                    } else {
                        // Eƒüer bir Maintenance Order se√ßili deƒüilse bazƒ± i≈ülemleri otomatik yap
                        detailButton.setEnabled(false);
                        rejectButton.setEnabled(false);

                    }
                }
            });

            // The request is built on the same table model, so the rows it fetches land in the
            // model this table shows. The workstation id must be set before the first reload.
            paginationRequest = new PaginationRequest(tableModel);
            paginationRequest.setWorkstationId(workstationId);

            // The array lists the page sizes offered to the user. The remaining numeric arguments
            // go straight to TablePaginator and are not read anywhere else in this class.
            paginator = TablePaginator.create(table, paginationRequest, new int[]{10, 20, 50, 75, 100}, 10, 14, 16, 50);

            // Replaces the GroupLayout that initComponents installed on listPanel, so the
            // paginator's panel fills the area placed at 5,5 with size 1270 by 575.
            listPanel.setLayout(new java.awt.BorderLayout());
            listPanel.add(paginator.getContentPanel(), BorderLayout.CENTER);

        } catch (Exception ex) {
            LOGGER.error("Error initializing table", ex);
        }
    }

    /**
     * Builds an anonymous model whose nine columns are defined by four parallel switches. Index n
     * must mean the same field in getCellValue, getColumnName and getDbColumnName, or headers,
     * values and field names fall out of step.
     */
    private ObjectTableModel<ResponseMaintenanceNotificationDto> createTableModel() {
        return new ObjectTableModel<ResponseMaintenanceNotificationDto>() {

            @Override
            public Object getCellValue(ResponseMaintenanceNotificationDto maintenanceOrder, int columnIndex) {
                switch (columnIndex) {
                    case 0:
                        return maintenanceOrder.getMaintenanceNotificationId();
                    case 1:
                        // A null type shows as an empty string rather than null. The same applies
                        // to a missing order in column 6, and a missing equipment shows as "-".
                        MaintenanceOrderNotificationTypeEnum type = maintenanceOrder.getMaintenanceNotificationType();
                        return type == null ? "" : type.getMessage();
                    case 2:
                        return DesktopUtils.formatDateTime(maintenanceOrder.getMalfunctionStart());
                    case 3:
                        // Returns the raw Boolean, unformatted, so CheckIconRenderer can recognise
                        // it with instanceof and draw an icon in place of text.
                        return maintenanceOrder.isBreakdown();
                    case 4:
                        return maintenanceOrder.getNotificationStatus();
                    case 5:
                        return maintenanceOrder.getPriority();
                    case 6:
                        ResponseMaintenanceOrderDto order = maintenanceOrder.getMaintenanceOrder();
                        return order == null ? "" : order.getMaintenanceId();
                    case 7:
                        return maintenanceOrder.getEquipment() != null ? 
                            maintenanceOrder.getEquipment().getEquipmentName() : "-";
                    case 8:
                        return maintenanceOrder.getProblemDefination();
                    default:
                        return null;
                }
            }

            @Override
            public int getColumnCount() {
                // Must equal the number of cases in each switch. The column model calls in
                // initTable assume nine columns, indexes 0 to 8.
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
                    default:
                        return null;
                }
            }

            /**
             * üîπ Tablodaki s√ºtunlara kar≈üƒ±lƒ±k veritabanƒ± kolon adlarƒ±nƒ± d√∂nd√ºr√ºr.
             *
             * @param column Tablo s√ºtun indeksi
             * @return Veritabanƒ± kolon adƒ±
             */
            @Override
            public String getDbColumnName(int column) {
                // The strings differ from the getter names in places, for example column 8 reads
                // getProblemDefination but reports "problemDefinition", and column 6 reports
                // "maintenance" for the nested order id. Keep these exactly as the consumer of
                // this method expects.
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
                    default:
                        return null;
                }
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                // All columns are reported as Object, so the sorter compares their text form
                return Object.class;
            }
        };
    }

    // Boolean deƒüerler i√ßin ikon ve arka plan deƒüi≈üimi
    public class CheckIconRenderer extends DefaultTableCellRenderer {

        /**
         * Each renderer instance loads both images once, from the classpath, when it is
         * constructed; they are not loaded again for each cell.
         */
        private ImageIcon checkIcon = new ImageIcon(getClass().getResource("/com/bellerel/image/check-25.png"));
        private ImageIcon falseIcon = new ImageIcon(getClass().getResource("/com/bellerel/image/false-25.png"));

        @Override
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
                boolean hasFocus, int row, int column) {
            // Varsayƒ±lan hizalamayƒ± koru
            JLabel label = (JLabel) super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

            // Values that are not Boolean, including null, keep the default text and get no icon;
            // only the background below changes.
            if (value instanceof Boolean) {
                boolean val = (Boolean) value;
                label.setIcon(val ? checkIcon : falseIcon);
                // Clears the "true"/"false" text that the superclass set, so only the icon shows.
                label.setText(""); // Yazƒ±yƒ± kaldƒ±r
            }

            // Arka plan rengini deƒüi≈ütir
            if (isSelected) {
                label.setBackground(new Color(243, 163, 121)); // ORANGE√ßimsi S√ºper Vurgulu Renk
            } else {
                // Uses the view row index, so the stripes stay alternating after sorting: rows 0,
                // 2, 4 get the lighter blue-grey and rows 1, 3, 5 the darker one.
                label.setBackground(row % 2 == 0 ? new Color(164, 188, 199) : new Color(113, 143, 156));
            }

            return label;
        }
    }

    /**
     * Opens the edit dialog only when the RFID prompt returns an employee; if it returns null,
     * nothing happens. The employee is passed on as the crew performing the edit.
     */
    private void editNotification(ResponseMaintenanceNotificationDto maintenanceNotificationDto) {
        int result = -1;
        PanelEmployeeDto maintenanceCrew = DesktopUtils.fetchRfidEmployee(this);
        if (maintenanceCrew != null) {
            MaintenanceNotificationEditDialog panelNotificationEdit = new MaintenanceNotificationEditDialog(this, true, maintenanceNotificationDto, workstationId, maintenanceCrew);
            panelNotificationEdit.updateButtonTexts();
            panelNotificationEdit.setVisible(true);
            // Read after setVisible returns. Only a result of 0 triggers the reload; any other
            // value leaves the list and shared data unchanged.
            result = panelNotificationEdit.getValue();

            if (result == 0) {
                this.paginator.reload();
                try {
                    // Runs after the local reload, and a failure here is only printed, so the
                    // table is already refreshed even if the shared data refresh fails.
                    DataService.getInstance().refreshData();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }

    /**
     * Sends a status change, not a create, even though a create request type carries it. Only the
     * id, the REJECTED status, the responding employee and the comments are filled in.
     */
    private void rejectNotification(ResponseMaintenanceNotificationDto maintenanceNotificationDto,
            int responseByUserId, String comments) {

        RequestCreateMaintenanceNotificationDto requestDto = new RequestCreateMaintenanceNotificationDto();
        requestDto.setMaintenanceNotificationId(maintenanceNotificationDto.getMaintenanceNotificationId());
        requestDto.setNotificationStatus(MaintenanceNotifiationStatusEnum.REJECTED);
        requestDto.setResponsebyId(responseByUserId);
        requestDto.setComments(comments);

        try {
            // The reload runs only if the web service call returns without an IOException. On
            // failure the row keeps its old status and the error is only logged.
            MaintenanceNotificationWebService.getInstance().changeNotificationStatus(requestDto);
            // realoaded table
            this.paginator.reload();
        } catch (IOException ex) {
            LOGGER.error("MaintenanceNotificationDialog | rejectNotification | e {}", ex.getMessage(), ex);
        }

    }

    @Override
    public void refresh() {

    }

    /**
     * Delegates to getAutoContainer, whose result is handed to callers of this observer method.
     */
    @Override
    public java.awt.Container getFontContainer() {
        return getAutoContainer();
    }

    /**
     * Opens the keyboard for the text component that fired the action. It must only be registered
     * on JTextComponent sources, or the cast throws ClassCastException.
     */
    public class ContextMenuActionListener implements ActionListener {

        @Override
        public void actionPerformed(ActionEvent e) {
            // Get the invoking JTextComponent
            JTextComponent textComponent = (JTextComponent) e.getSource();
            textContextMenu.openRealKeyboard(parentFrame, e, textComponent);
        }
    }

    /**
     * Does the same as the action listener above, but on any mouse click. It is bound to the same
     * rule that its source must be a JTextComponent.
     */
    public class ContextMenuMouseAdapter extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            textContextMenu.openRealKeyboard((Frame) parentFrame, e, (JTextComponent) e.getSource());
        }
    }

    // ‚úÖ Veri y√ºkleme i√ßin threading eklenmi≈ü versiyon
    public void loadDataInBackground() {
        new Thread(() -> {
            try {
                // invokeAndWait blocks this worker thread until the table and paginator exist on
                // the event thread. Without it, the reload below could see a null paginator.
                SwingUtilities.invokeAndWait(this::initTable);
                updateButtonTexts(); // Dil g√ºncellemesi
                // Runs on the worker thread, not the event thread. If initTable failed, paginator
                // is null and the resulting exception is caught and logged below.
                paginator.reload(); // Ba≈ülangƒ±√ß verilerini y√ºkle
            } catch (Exception ex) {
                LOGGER.error("Exception", ex);
            }
        }).start();
    }


    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The layout uses fixed pixel sizes. The dialog is 1280 by 660 minimum, is not resizable
        // and is undecorated, so the back button is the visible way to close it.
        basePanel = new javax.swing.JPanel();
        listPanel = new javax.swing.JPanel();
        buttonPanel = new javax.swing.JPanel();
        detailButton = new javax.swing.JButton();
        backButton = new javax.swing.JButton();
        addButton = new javax.swing.JButton();
        rejectButton = new javax.swing.JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setMinimumSize(new java.awt.Dimension(1280, 660));
        setUndecorated(true);
        setPreferredSize(new java.awt.Dimension(1282, 672));
        setResizable(false);

        basePanel.setBackground(new java.awt.Color(18, 21, 32));
        basePanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(255, 0, 51), 2));
        basePanel.setName("pnlBase"); // NOI18N
        basePanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        listPanel.setName("panelMaintenanceOrderList"); // NOI18N
        listPanel.setPreferredSize(new java.awt.Dimension(1000, 435));

        javax.swing.GroupLayout panelMaintenanceOrderListLayout = new javax.swing.GroupLayout(listPanel);
        listPanel.setLayout(panelMaintenanceOrderListLayout);
        panelMaintenanceOrderListLayout.setHorizontalGroup(
            panelMaintenanceOrderListLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 1270, Short.MAX_VALUE)
        );
        panelMaintenanceOrderListLayout.setVerticalGroup(
            panelMaintenanceOrderListLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 575, Short.MAX_VALUE)
        );

        // Sets listPanel's absolute position. initTable later swaps its inner layout, but this
        // position stays the same.
        basePanel.add(listPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(5, 5, 1270, 575));

        buttonPanel.setName("pnlButtons"); // NOI18N
        buttonPanel.setOpaque(false);
        buttonPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        detailButton.setBackground(new java.awt.Color(53, 86, 99));
        detailButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        detailButton.setForeground(new java.awt.Color(255, 255, 255));
        detailButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/detail40.png"))); // NOI18N
        detailButton.setText("Detail");
        // Detail and reject start disabled. Only the table's selection listener enables them, for
        // a row that has a notification id.
        detailButton.setEnabled(false);
        detailButton.setName("btnDetail"); // NOI18N
        detailButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDetailClick(evt);
            }
        });
        buttonPanel.add(detailButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(270, 10, 250, 60));

        backButton.setBackground(new java.awt.Color(53, 86, 99));
        backButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        backButton.setForeground(new java.awt.Color(255, 255, 255));
        backButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png"))); // NOI18N
        backButton.setText("Back");
        backButton.setName("btnBack"); // NOI18N
        backButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onBackClick(evt);
            }
        });
        buttonPanel.add(backButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1020, 10, 250, 60));

        addButton.setBackground(new java.awt.Color(53, 86, 99));
        addButton.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        addButton.setForeground(new java.awt.Color(255, 255, 255));
        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/add-notification-40.png"))); // NOI18N
        addButton.setText("Add");
        addButton.setName("btnAdd"); // NOI18N
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onAddClick(evt);
            }
        });
        // The four buttons sit at x 10, 270, 770 and 1020 inside the 1280-wide button panel, in
        // the order add, detail, reject, back; widths are 250 except reject at 240.
        buttonPanel.add(addButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 250, 60));

        rejectButton.setBackground(new java.awt.Color(255, 102, 102));
        rejectButton.setFont(new java.awt.Font("Tahoma", 1, 16)); // NOI18N
        rejectButton.setForeground(new java.awt.Color(255, 255, 255));
        rejectButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/cancel-40.png"))); // NOI18N
        rejectButton.setText("Reject");
        rejectButton.setEnabled(false);
        rejectButton.setName("btnReject"); // NOI18N
        rejectButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onRejectClick(evt);
            }
        });
        buttonPanel.add(rejectButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 10, 240, 60));

        // The button strip starts at y 580, just below the list area, which ends at 5 + 575.
        basePanel.add(buttonPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 580, 1280, 80));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 1280, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(basePanel, javax.swing.GroupLayout.PREFERRED_SIZE, 1280, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, Short.MAX_VALUE)))
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGap(0, 672, Short.MAX_VALUE)
            .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(basePanel, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                    .addContainerGap(javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void onDetailClick(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onDetailClick
        // Reached only while the button is enabled, which the selection listener allows only for a
        // stored row with a non-null id.
        editNotification(selectedNotification);
    }//GEN-LAST:event_onDetailClick

    private void onBackClick(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onBackClick
        // With DISPOSE_ON_CLOSE set and the dialog modal, disposing it returns control to whoever
        // called setVisible(true).
        dispose();
    }//GEN-LAST:event_onBackClick

    private void onAddClick(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onAddClick
        // The new-notification dialog is scoped to the same workstation as this list.
        NewMaintenanceNotificationDialog panelNotification = new NewMaintenanceNotificationDialog(this, true, workstationId);
        panelNotification.updateButtonTexts();
        panelNotification.setVisible(true);
        // Reloads whenever the add dialog closes, whether or not a notification was created.
        paginator.reload();
    }//GEN-LAST:event_onAddClick

    private void onRejectClick(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onRejectClick
        // The employee is requested first, so the operator is prompted even if no notification is
        // stored.
        PanelEmployeeDto employeeDto = DesktopUtils.fetchRfidEmployee(this);
        if (selectedNotification != null && employeeDto != null) {
            // Whatever the input dialog returns is passed unchanged as the rejection comments.
            String comments = MessageDialogs.showInputDialog(this, AppContext.getInstance().translate("reject-reason"), JOptionPane.QUESTION_MESSAGE, "");
            rejectNotification(selectedNotification, employeeDto.getEmployeeId(), comments);
        }
    }//GEN-LAST:event_onRejectClick


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton addButton;
    private javax.swing.JPanel basePanel;
    private javax.swing.JButton backButton;
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JButton detailButton;
    private javax.swing.JPanel listPanel;
    private javax.swing.JButton rejectButton;
    // End of variables declaration//GEN-END:variables
}
