/*
 * Lets the user pick stock transfer notifications from a paginated table that the caller owns and
 * confirm them together in one web service call. The caller's table and model fill the upper area.
 * Picked rows go into a separate, sortable, paginated model below: they enter through the add
 * button, the barcode search field or a scanner event, and leave through the remove button. Each
 * add path checks contains first, so the pick list holds no duplicates. Combine maps the picked
 * rows to confirm requests and sends them, and closes the dialog on success.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.service.barcode.BarcodeListener;
import com.bellerel.desktop.service.barcode.BarcodeListenerManager;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.pagination.TablePaginator;
import com.bellerel.desktop.pagination.PaginationDataProvider;
import com.bellerel.desktop.dao.TableStyler;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.serial.PortRegistry;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto2.DialogCallback;
import com.bellerel.desktop.webservice.MaintenanceWebService;
import com.bellerel.dto.EquipmentDto;
import com.bellerel.dto.stocktransfer.notification.RequestConfirmStockTransferNotificationDetailDto;
import com.bellerel.dto.stocktransfer.notification.ResponseStockTransferNotificationDetailDto;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;

import jssc.SerialPortException;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Takes scanner input through BarcodeListener and language changes through Refreshable; the
 * constructor subscribes to both and dispose ends both subscriptions.
 */
public class CombineNotificationsDialog extends JDialog implements Refreshable, BarcodeListener {

    private static final Logger logger = LoggerFactory.getLogger(CombineNotificationsDialog.class);

    /**
     * Model of the caller's table; this dialog only reads its rows, by barcode or by the selected
     * row of allNotificationsTable, so that table must show this model.
     */
    private ObjectTableModel<ResponseStockTransferNotificationDetailDto> allNotificationsModel;
    /**
     * Rows picked for combining, in the order they were added; toConfirmRequests keeps that order
     * in the requests it sends.
     */
    private ObjectTableModel<ResponseStockTransferNotificationDetailDto> notificationsToCombineModel;
    private TablePaginator<ResponseStockTransferNotificationDetailDto> paginationDecorator;
    private JTable combineTable;
    private JTable allNotificationsTable;

    private PaginationDataProvider paginationHelper;
    private ResponseStockTransferNotificationDetailDto notification;
    private javax.swing.JButton addButton;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton combineButton;
    private javax.swing.JButton removeButton;
    private javax.swing.JButton searchBarcodeButton;
    private javax.swing.JPanel buttonsPanel;
    private javax.swing.JPanel addRemovePanel;
    private javax.swing.JPanel notificationsPanel;
    private javax.swing.JPanel combinePanel;
    private javax.swing.JPanel wrapperPanel;
    private javax.swing.JTextField barcodeSearchField;

    /**
     * The caller's paginator panel, table and model are used as given, so the upper area shows
     * whatever page and selection the caller's objects hold.
     */
    public CombineNotificationsDialog(final JDialog parent, final boolean modal,
                                      final TablePaginator<ResponseStockTransferNotificationDetailDto> paginatedDecoratorAllNotifications,
                                      final JTable tableAllNotifications,
                                      final ObjectTableModel<ResponseStockTransferNotificationDetailDto> objectDataModelAllNotifications) {

        super(parent, modal);
        initComponents();
        // Comes after initComponents has packed the dialog, so its size is known and a null
        // argument centres it on the screen.
        this.setLocationRelativeTo(null);

        LanguageManager.getInstance().addObserver(this);

        this.allNotificationsTable = tableAllNotifications;
        this.allNotificationsModel = objectDataModelAllNotifications;
        // Replaces the placeholder GroupLayout from initComponents so the caller's paginator panel
        // fills the whole 1280 by 310 area.
        notificationsPanel.setLayout(new BorderLayout());
        notificationsPanel.add(paginatedDecoratorAllNotifications.getContentPanel(), BorderLayout.CENTER);

        notificationsToCombineModel = createNotificationsModel();
        combineTable = new JTable(notificationsToCombineModel);
        TableStyler.applyStyle(combineTable);
        // With a sorter the view order can differ from the list order, which is why
        // onRemoveClicked converts the selected index before reading the list.
        combineTable.setAutoCreateRowSorter(true);
        paginationHelper = new PaginationDataProvider(notificationsToCombineModel);
        // Page sizes offered for the combine table; the remaining numbers are passed to
        // TablePaginator as they are.
        paginationDecorator = TablePaginator.create(combineTable, paginationHelper,
                new int[]{10, 50, 100, 400, 1000}, 1000,
                13,
                14,
                50
        );

        combinePanel.setLayout(new BorderLayout());
        combinePanel.add(paginationDecorator.getContentPanel(), BorderLayout.CENTER);

        // Comes last, so a scan arriving right after registration finds both models already set.
        startBarcodeService();
    }

    /**
     * Subscribes to scans only when some listed port name contains msfbarcode. Without such a port
     * the dialog still works through the search field and the add button. A failure to register is
     * logged, and the dialog opens anyway.
     */
    private void startBarcodeService() {
        final Set<String> ports = PortRegistry.getInstance().getPortNames();
        ports.stream()
                .filter(k -> k.contains("msfbarcode"))
                .findFirst()
                .ifPresent(foundedPort -> {
                    try {
                        BarcodeListenerManager.getInstance().addListener(this);
                    } catch (SerialPortException | InterruptedException e) {
                        logger.error("CombineNotificationsDialog showDialog BarcodeService Exception e: {}", e.getMessage(), e);
                    }
                });
    }

    /**
     * Every way of closing ends here, so a closed dialog takes no more scans or language changes.
     */
    @Override
    public void dispose() {
        BarcodeListenerManager.getInstance().removeListener(this);
        LanguageManager.getInstance().removeObserver(this);
        super.dispose();
    }

    /**
     * Reached through refresh on each language change; both texts are fixed strings, so they do
     * not follow the language.
     */
    private void setButtonLabels() {
        cancelButton.setText("Cancel");
        combineButton.setText("combine");
    }

    @Override
    public void onAddBarcodeEquipmentEvent(String barcode, EquipmentDto equipmentDto) {
        // Scans that come with equipment data are only logged and add no rows.
        logger.info("LoadJobForm onAddBarcodeEvent barcode {}", barcode);
    }

    /**
     * Builds one confirm request per picked row, in list order, copying the row's detail id,
     * dispatching status, quantity, sizes, document, location, description, barcode, batch, target
     * warehouse, quality flag and combine task code. An empty list gives an empty result, though
     * onCombineClicked never passes one.
     */
    private List<RequestConfirmStockTransferNotificationDetailDto> toConfirmRequests(
            List<ResponseStockTransferNotificationDetailDto> notificationListToCombine) {
        List<RequestConfirmStockTransferNotificationDetailDto> confirmRequestList = notificationListToCombine.stream()
                .map(item -> {
                    RequestConfirmStockTransferNotificationDetailDto request = new RequestConfirmStockTransferNotificationDetailDto();
                    request.setStockTransferNotificationDetailId(item.getStockTransferNotificationDetailId());
                    request.setDispatchingStatus(item.getDispatchingStatusEnum());
                    request.setQuantity(item.getQuantity());
                    request.setHeight(item.getHeight());
                    request.setWidth(item.getWidth());
                    request.setDocumentNo(item.getDocumentNo());
                    request.setLocationNo(item.getLocationNo());
                    request.setDescription(item.getDescription());
                    request.setBarcode(item.getBarcode());
                    request.setBatch(item.getBatch());
                    request.setWareHouseToId(item.getWareHouseToId());
                    request.setSkipQuality(item.getSkipQuality());
                    request.setCombineTaskCode(item.getCombineTaskCode());

                    // JobOrderRegistry'den job order ID'sini al ve set et
                    if (item.getJobOrderOperationId() != null && item.getJobOrderOperationId() > 0) {
                        JobOrderData jobOrderData = JobOrderRegistry.getInstance()
                                .getOperationById(item.getJobOrderOperationId());
                        if (jobOrderData != null && jobOrderData.getJobOrderId() > 0) {
                            request.setTargetJobOrderId(jobOrderData.getJobOrderId());
                        }
                    }

                    return request;
                })
                .collect(Collectors.toList());
        return confirmRequestList;
    }

    /**
     * Ten columns, from index 0 for the detail id through 9 for the active status; getCellValue,
     * getColumnCount and getColumnName must agree on this count and order.
     */
    private ObjectTableModel<ResponseStockTransferNotificationDetailDto> createNotificationsModel() {
        return new ObjectTableModel<ResponseStockTransferNotificationDetailDto>() {
            @Override
            public Object getCellValue(ResponseStockTransferNotificationDetailDto transferNotification, int columnIndex) {
                switch (columnIndex) {
                    case 0:
                        return transferNotification.getStockTransferNotificationDetailId();
                    case 1:
                        return transferNotification.getMaterialName();
                    case 2:
                        return transferNotification.getMaterialNo();
                    case 3:
                        return transferNotification.getQuantity();
                    case 4:
                        return transferNotification.getBaseUnit();
                    case 5:
                        return transferNotification.getBatch();
                    case 6:
                        return transferNotification.getBarcode();
                    case 7:
                        return transferNotification.getLocationNo();
                    case 8:
                        return transferNotification.getGoodsMovementStatus().getMessage();
                    case 9:
                        // Column 9 shows empty text when the active status is missing.
                        return transferNotification.getActiveStatus() != null ?
                                transferNotification.getActiveStatus().getMessage() : "";
                    default:
                        return null;
                }
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                // Object for every column, so the sorter compares the text form of the id and
                // quantity values
                return Object.class;
            }

            @Override
            public int getColumnCount() {
                return 10;
            }

            @Override
            public String getColumnName(int column) {
                // Headers are translated through AppContext on each call, with keys in the same
                // order as the cells; column 9 uses the position key while showing the active
                // status.
                switch (column) {
                    case 0:
                        return AppContext.getInstance().translate("id");
                    case 1:
                        return AppContext.getInstance().translate("component");
                    case 2:
                        return AppContext.getInstance().translate("component-no");
                    case 3:
                        return AppContext.getInstance().translate("quantity");
                    case 4:
                        return AppContext.getInstance().translate("unit");
                    case 5:
                        return AppContext.getInstance().translate("batch");
                    case 6:
                        return AppContext.getInstance().translate("barcode");
                    case 7:
                        return AppContext.getInstance().translate("location");
                    case 8:
                        return AppContext.getInstance().translate("status");
                    case 9:
                        return AppContext.getInstance().translate("position");
                    default:
                        return null;
                }
            }
        };
    }

    @Override
    public void onAddBarcodeEvent(String barcode) {
        logger.info("CombineNotificationsDialog onAddBarcodeEvent barcode {}", barcode);

        // Scans take the same path as the search button, so both follow one lookup and one
        // duplicate rule.
        findAndAddBarcode(barcode);
    }

    /**
     * Adds the first notification from the caller's model whose barcode matches, with both sides
     * trimmed. Blank input, no match and an already picked row all leave the picks unchanged.
     * Example: a scan of " A100" matches a row whose barcode is "A100 ". Any exception is logged
     * and printed rather than rethrown, so a bad scan does not reach the listener's caller.
     */
    private void findAndAddBarcode(final String barcode) {
        try {
            // StringUtils.isBlank treats null, empty and whitespace-only input alike, and it keeps
            // the trim below from running on null.
            if (StringUtils.isBlank(barcode)) {
                logger.info("CombineNotificationsDialog getBarcodeEvent LEVEL-0.1 barcode NULL");
                return;
            }

            logger.info("CombineNotificationsDialog getBarcodeEvent LEVEL-1 barcode {}", barcode);
            final List<ResponseStockTransferNotificationDetailDto> list = allNotificationsModel.getObjectRows();

            logger.info("CombineNotificationsDialog getBarcodeEvent LEVEL-2 barcode-list {}", list);

            final ResponseStockTransferNotificationDetailDto optionalNotification = list.
                    stream().
                    filter(item -> item.getBarcode() != null && item.getBarcode().trim().equals(barcode.trim())).
                    findFirst().
                    orElse(null);
            if (optionalNotification == null) {
                return;
            }
            // contains relies on the notification's equals, so all add paths judge duplicates the
            // same way.
            if (!notificationsToCombineModel.getObjectRows().contains(optionalNotification)) {
                notificationsToCombineModel.getObjectRows().add(optionalNotification);
                // Tells the combine table to redraw from the whole list, since the list was
                // changed directly.
                notificationsToCombineModel.fireTableDataChanged();
            }
        } catch (final Exception e) {
            logger.info("CombineNotificationsDialog getBarcodeEvent LEVEL-EXCEPTION barcode {}", barcode, e);
            e.printStackTrace();
        }
    }

    @Override
    public void refresh() {
        // Language-change callback; it only resets the two button texts.
        setButtonLabels();
    }

    @Override
    public java.awt.Container getFontContainer() {
        return getAutoContainer();
    }

    /**
     * Builds a fixed 1280 by 770 layout stacked top to bottom: the caller's table area at y 0 with
     * height 310, the add, remove and search strip at 310 with height 50, the combine table at 360
     * with height 310, and the action buttons at 670 with height 100. The heights add up as 310 +
     * 50 + 310 + 100 = 770, which matches the wrapper's minimum size.
     */
    private void initComponents() {

        wrapperPanel = new javax.swing.JPanel();
        notificationsPanel = new javax.swing.JPanel();
        addRemovePanel = new javax.swing.JPanel();
        removeButton = new javax.swing.JButton();
        addButton = new javax.swing.JButton();
        barcodeSearchField = new javax.swing.JTextField();
        searchBarcodeButton = new javax.swing.JButton();
        buttonsPanel = new javax.swing.JPanel();
        cancelButton = new javax.swing.JButton();
        combineButton = new javax.swing.JButton();
        combinePanel = new javax.swing.JPanel();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // An undecorated window has no title bar, so Cancel and Combine are the on-screen ways to
        // close it.
        setUndecorated(true);
        setResizable(false);

        wrapperPanel.setBackground(new java.awt.Color(51, 51, 51));
        wrapperPanel.setForeground(new java.awt.Color(153, 153, 153));
        wrapperPanel.setMinimumSize(new java.awt.Dimension(1280, 770));
        wrapperPanel.setName("pnlWrapper"); // NOI18N
        wrapperPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        notificationsPanel.setBackground(new java.awt.Color(204, 204, 204));
        notificationsPanel.setName("pnlNotifications"); // NOI18N
        notificationsPanel.setOpaque(false);

        // Placeholder layout sized 1280 by 310; the constructor replaces it with a BorderLayout
        // holding the caller's paginator.
        javax.swing.GroupLayout pnlNotificationsLayout = new javax.swing.GroupLayout(notificationsPanel);
        notificationsPanel.setLayout(pnlNotificationsLayout);
        pnlNotificationsLayout.setHorizontalGroup(
                pnlNotificationsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 1280, Short.MAX_VALUE)
        );
        pnlNotificationsLayout.setVerticalGroup(
                pnlNotificationsLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 310, Short.MAX_VALUE)
        );

        wrapperPanel.add(notificationsPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 1280, 310));

        addRemovePanel.setBackground(new java.awt.Color(51, 51, 51));
        addRemovePanel.setName("pnlButtonsOfAddRemove"); // NOI18N
        addRemovePanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        removeButton.setBackground(new java.awt.Color(53, 86, 99));
        removeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/Arrow_Up36.png"))); // NOI18N
        removeButton.setName("btnRemove"); // NOI18N
        // Remove acts on the selected row of the lower combine table.
        removeButton.addActionListener(this::onRemoveClicked);
        addRemovePanel.add(removeButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 0, 50, 50));

        addButton.setBackground(new java.awt.Color(53, 86, 99));
        addButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/Arrow_Down36.png"))); // NOI18N
        addButton.setName("btnAdd"); // NOI18N
        // Add copies the selected row of the upper table into the combine list below.
        addButton.addActionListener(this::onAddClicked);
        addRemovePanel.add(addButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(650, 0, 50, 50));

        barcodeSearchField.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        barcodeSearchField.setName("txtFldSearchBarcode"); // NOI18N
        addRemovePanel.add(barcodeSearchField, new org.netbeans.lib.awtextra.AbsoluteConstraints(960, 0, 250, 50));

        searchBarcodeButton.setBackground(new java.awt.Color(255, 204, 0));
        searchBarcodeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/search-barcode-2-40.png"))); // NOI18N
        searchBarcodeButton.setName("btnSearchBarcode"); // NOI18N
        // Searches with the field text, so a barcode typed by hand takes the same path as a scan.
        searchBarcodeButton.addActionListener(this::onSearchBarcodeClicked);
        addRemovePanel.add(searchBarcodeButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1220, 0, 50, 50));

        wrapperPanel.add(addRemovePanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 310, 1280, 50));

        buttonsPanel.setBackground(new java.awt.Color(51, 51, 51));
        buttonsPanel.setName("pnlButtons"); // NOI18N
        buttonsPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        cancelButton.setBackground(new java.awt.Color(53, 86, 99));
        cancelButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        cancelButton.setForeground(new java.awt.Color(255, 255, 255));
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/cancel-40.png"))); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.setMargin(new java.awt.Insets(2, 2, 2, 2));
        cancelButton.setName("btnCancel"); // NOI18N
        cancelButton.addActionListener(this::onCancelClicked);
        buttonsPanel.add(cancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(1070, 10, 200, 80));

        combineButton.setBackground(new java.awt.Color(153, 0, 255));
        combineButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        combineButton.setForeground(new java.awt.Color(255, 255, 255));
        combineButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/merge-40.png"))); // NOI18N
        combineButton.setText("Combine");
        combineButton.setName("btnCombine"); // NOI18N
        combineButton.addActionListener(this::onCombineClicked);
        buttonsPanel.add(combineButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 200, 80));

        wrapperPanel.add(buttonsPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 670, 1280, 100));

        combinePanel.setBackground(new java.awt.Color(102, 102, 102));
        combinePanel.setName("pnlNotificationsToCombine"); // NOI18N

        // Placeholder layout like the upper one; the constructor replaces it with a BorderLayout
        // holding the combine paginator.
        javax.swing.GroupLayout pnlNotificationsToCombineLayout = new javax.swing.GroupLayout(combinePanel);
        combinePanel.setLayout(pnlNotificationsToCombineLayout);
        pnlNotificationsToCombineLayout.setHorizontalGroup(
                pnlNotificationsToCombineLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 1280, Short.MAX_VALUE)
        );
        pnlNotificationsToCombineLayout.setVerticalGroup(
                pnlNotificationsToCombineLayout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addGap(0, 310, Short.MAX_VALUE)
        );

        wrapperPanel.add(combinePanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 360, 1280, 310));

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(wrapperPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                        .addComponent(wrapperPanel, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
        );

        pack();
    }

    private void onCancelClicked(ActionEvent evt) {
        dispose();
    }

    /**
     * Confirms the picked notifications together and closes; a failed call is shown and the
     * dialog stays open.
     */
    private void onCombineClicked(ActionEvent evt) {
        List<ResponseStockTransferNotificationDetailDto> notificationListToCombine = notificationsToCombineModel.getObjectRows();
        // An empty pick list sends nothing and shows no message.
        if (notificationListToCombine.isEmpty()) {
            return;
        }
        try {
            MaintenanceWebService.getInstance().confirmStockTransferNotifications(toConfirmRequests(notificationListToCombine));
            // Closing only after the call returns keeps the picks in place when the call throws.
            dispose();
        } catch (Exception e) {
            logger.error("CombineNotificationsDialog onCombineClicked error", e);
            // Some exceptions carry no message, so toString is shown instead to avoid displaying
            // null text.
            MessageDialogs.showMessage(this, e.getMessage() == null ? e.toString() : e.getMessage(), JOptionPane.ERROR_MESSAGE, DialogCallback.getDetails(e));
        }
    }

    private void onAddClicked(ActionEvent evt) {
        // getSelectedRow gives -1 when no row is selected, and then nothing happens.
        int selectedRow = allNotificationsTable.getSelectedRow();
        if (selectedRow != -1) {
            // The view index is converted to a model index so that a sorted caller table still
            // picks the row the user sees; this holds only while allNotificationsTable shows
            // allNotificationsModel.
            ResponseStockTransferNotificationDetailDto selectedData = allNotificationsModel.getObjectRows().get(allNotificationsTable.convertRowIndexToModel(selectedRow));
            if (notificationsToCombineModel.getObjectRows().contains(selectedData))
                return;
            notificationsToCombineModel.getObjectRows().add(selectedData);
            notificationsToCombineModel.fireTableDataChanged();
        }
    }

    private void onRemoveClicked(ActionEvent evt) {
        // -1 means no row is selected in the combine table, and then nothing is removed.
        int selectedRow = combineTable.getSelectedRow();
        if (selectedRow != -1) {
            // combineTable sorts its rows, so the view index is converted before reading the list.
            ResponseStockTransferNotificationDetailDto selectedData = notificationsToCombineModel.getObjectRows().get(combineTable.convertRowIndexToModel(selectedRow));
            // remove takes the first equal element; since every add checks contains first, there
            // is only one.
            notificationsToCombineModel.getObjectRows().remove(selectedData);
            notificationsToCombineModel.fireTableDataChanged();
        }
    }

    private void onSearchBarcodeClicked(ActionEvent evt) {
        // Blank text is ignored and surrounding spaces are trimmed in the lookup, so stray spaces
        // typed into the field do not stop a match.
        findAndAddBarcode(barcodeSearchField.getText());
    }

}
