/*
 * Lets the user pick one stock-tracking record for a maintenance order. A combo box lists each
 * distinct stock item among the order's components, and a paginated table shows the records that
 * StockSearchModel finds for the chosen component or for a typed or scanned barcode. The
 * constructor builds the form, table model and paginator, loads the components, which also sets
 * the search model's default material, and then starts a background task that connects a barcode
 * scanner and loads the table. Choosing a row enables Select, which copies the barcode, the
 * quantity and, for an input stock change, the chosen component into fields read through getters.
 * Close clears the chosen record. Both buttons stop the barcode listener and the executor before
 * the dialog is disposed.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.service.barcode.BarcodeListener;
import com.bellerel.desktop.service.barcode.BarcodeListenerManager;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.NumericFieldActionListener;
import com.bellerel.desktop.quantity.NumericFieldMouseAdapter;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.config.ComboBoxHelper;
import com.bellerel.desktop.dao.TableStyler;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto2.DialogCallback;
import com.bellerel.desktop.pagination.ObjectTableModel;
import com.bellerel.desktop.pagination.StockSearchModel;
import com.bellerel.desktop.pagination.TablePaginator;
import com.bellerel.desktop.serial.PortRegistry;
import com.bellerel.desktop.webservice.MaintenanceWebService;
import com.bellerel.dto.EquipmentDto;
import com.bellerel.dto.maintenance.order.component.RequestMaintenanceOrderComponentFilterDto;
import com.bellerel.dto.maintenance.order.component.ResponseMaintenanceOrderComponentDto;
import com.bellerel.dto.stock.ResponseStockTrackingDto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableColumnModel;

import jssc.SerialPortException;

import org.apache.commons.lang3.StringUtils;
import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementing Refreshable lets LanguageManager call refresh() when texts must be translated
 * again. Implementing BarcodeListener lets BarcodeListenerManager pass scanned codes in.
 */
public class StockSelectionDialog extends JDialog implements Refreshable, BarcodeListener {

    private static final Logger logger = LoggerFactory.getLogger(StockSelectionDialog.class);
    private JTable stockTable;
    private StockSearchModel searchModel;
    private ObjectTableModel<ResponseStockTrackingDto> tableModel;
    private TablePaginator<ResponseStockTrackingDto> paginator;
    /**
     * A single worker thread runs the scanner start-up task from initBarcodeScanner. closeDialog
     * shuts it down.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Translates the three texts that depend on the language. It runs once during construction and
     * again on every refresh().
     */
    void refreshTexts() {
        closeButton.setText(AppContext.getInstance().translate("Close"));
        selectButton.setText(AppContext.getInstance().translate("select"));
        inputLabel.setText(AppContext.getInstance().translate("component"));
    }

    /**
     * Equipment scans are only logged. This dialog searches only on plain barcode events.
     */
    @Override
    public void onAddBarcodeEquipmentEvent(String eventObject, EquipmentDto equipmentDto) {
        logger.info("LoadJobForm onAddBarcodeEvent barcode {}", eventObject);
    }


    /**
     * True while loadInputComponents fills the combo box. Removing and adding items fires action
     * events, and this flag makes onInputSelected ignore them.
     */
    private boolean loading = false;

    // --- result / state ---
    private ResponseStockTrackingDto selectedInputStock;
    /**
     * selectedBarcode and selectedStockQuantity are set only by onSelectClicked.
     * selectedInputStock follows the table selection and is cleared by Close.
     */
    private String selectedBarcode;
    private double selectedStockQuantity;
    /**
     * Decides whether Select also records the combo's component, and it is passed to the search
     * model on every barcode search.
     */
    private boolean forInputStockChange;

    /**
     * Set by onSelectClicked only when forInputStockChange is true.
     */
    private JobOrderStockState selectedComponent;
    private final int maintenanceOrderId;
    private final int plantId;
    private JButton addStockButton;
    private JButton closeButton;
    private JButton barcodeSearchButton;
    private JButton selectButton;
    private JComboBox<JobOrderStockState> inputComboBox;
    private JLabel inputLabel;
    private JPanel bottomPanel;
    private JPanel topPanel;
    private JPanel tablePanel;
    private JTextField barcodeField;

    /**
     * The steps must run in this order. The table model and paginator need the built form,
     * searchModel must exist before loadInputComponents sets its default material, and the scanner
     * task reloads the paginator, so it comes last.
     */
    public StockSelectionDialog(JDialog parentFrame, int maintenanceOrderId, int plantId, boolean forInputStockChange) {
        super(parentFrame);
        this.maintenanceOrderId = maintenanceOrderId;
        this.plantId = plantId;
        this.forInputStockChange = forInputStockChange;

        // Any exception during setup is only logged, so the constructor returns normally even if
        // later steps were skipped.
        try {

            // No pack() is called, so this size holds. The form's top, table and bottom panels
            // stack as 80 + 610 + 80 = 770 pixels high and 1280 wide.
            this.setSize(new Dimension(1280, 770));
            initComponents();
            LanguageManager.getInstance().addObserver(this);
            bindInputListeners(false, barcodeField);
            refreshTexts();

            // Create table model with six stock tracking columns
            this.tableModel = createTableModel();
            this.stockTable = new JTable(tableModel);
            TableStyler.applyStyle(stockTable);
            // The column indices match the cases of getCellValue in createTableModel, and the
            // equal preferred widths give every column the same starting share.
            TableColumnModel columnModel = stockTable.getColumnModel();

            // Column widths
            columnModel.getColumn(0).setPreferredWidth(50);  // warehouse
            columnModel.getColumn(1).setPreferredWidth(50);  // location
            columnModel.getColumn(2).setPreferredWidth(50);  // material no
            columnModel.getColumn(3).setPreferredWidth(50);  // material
            columnModel.getColumn(4).setPreferredWidth(50);  // barcode
            columnModel.getColumn(5).setPreferredWidth(50);  // quantity

            this.stockTable.setAutoCreateRowSorter(true);
            // Attach paginator to the table + model
            int workstationId = resolveWorkstationId();
            // Falls back to workstation 0 when no positive id is found.
            searchModel = new StockSearchModel(tableModel, plantId, workstationId);
            paginator = TablePaginator.create(stockTable, searchModel, new int[]{5, 10, 20, 50, 75, 100}, 10);
            // The quantity column sorts as numbers but keeps the paginator's row renderer.
            stockTable.setDefaultRenderer(Double.class, stockTable.getDefaultRenderer(Object.class));
            tablePanel.setLayout(new BorderLayout());
            tablePanel.add(paginator.getContentPanel(), BorderLayout.CENTER);

            // Listener for single selection
            stockTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                @Override
                public void valueChanged(ListSelectionEvent e) {
                    // Adjusting events are skipped so a drag selection is handled once, when it
                    // ends. The view row is converted to a model index because the row sorter can
                    // reorder rows. For example, after a sort, view row 0 may be model row 7, and
                    // the DTO must come from index 7.
                    if (!e.getValueIsAdjusting()) {
                        if (stockTable.getSelectedRow() > -1) {

                            int selectedEmployeeRow = stockTable.convertRowIndexToModel(stockTable.getSelectedRow());
                            selectedInputStock = tableModel.getObjectRows().get(selectedEmployeeRow);
                            selectButton.setEnabled(true);
                        } else {
                            // With no row selected, Select is disabled, which keeps
                            // onSelectClicked from running without a record.
                            selectedInputStock = null;
                            selectButton.setEnabled(false);
                        }
                    }
                }
            });

            loadInputComponents();
            // Each item shows as stock number, " || ", stock name. For example, number A1 and name
            // Bolt give "A1 || Bolt", and a null part shows as the text null.
            ComboBoxHelper.applyRenderer(inputComboBox, 60, item -> item.getStockNo() + " || " + item.getStockName());
            DesktopUtils.resizeComboScrollBar(inputComboBox, 40);

            // The first table load comes from this task, not from loadInputComponents.
            this.initBarcodeScanner();
        } catch (Exception ex) {
            logger.error("Exception", ex);
        }
    }

    /**
     * Tries the current workstation id first and then the general one, and accepts only a positive
     * value. Exceptions and non-positive ids fall through, so the result is never negative. For
     * example, if the current id is 0 and the general id is 12, it returns 12. If both calls
     * throw, it returns 0.
     */
    private int resolveWorkstationId() {
        // önce açık bir "current workstation" değeri varsa onu kullan
        try {
            int id = AppContext.getInstance().getCurrentWorkstationId();
            if (id > 0) {
                return id;
            }
        } catch (Exception ignore) {
        }
        // yoksa mevcut app status'tan üret
        try {
            int id = AppContext.getInstance().getWorkstationId();
            if (id <= 0) {
                return 0;
            }
            return id;
        } catch (Exception ignore) {
        }
        return 0;
    }

    /**
     * Shared by Close and Select. shutdown() accepts no new tasks but lets a running one finish.
     */
    private void closeDialog() {
        BarcodeListenerManager.getInstance().stop();
        executor.shutdown();
        this.dispose();
    }

    @Override
    public void onAddBarcodeEvent(String eventObject) {
        // Blank scans are ignored. Otherwise the trimmed code goes into the field and the same
        // search as the search button runs, with a null event.
        if (StringUtils.isBlank(eventObject)) {
            logger.info("MaintenanceTransferNotificationListForm actionBarcodeEvent LEVEL-0.1 barcode NULL");
            return;
        }

        barcodeField.setText(eventObject.trim());
        onBarcodeSearch(null);
    }

    private void initBarcodeScanner() {
        executor.submit(() -> {
            // Runs on the executor thread. The scanner listener starts only if a port name
            // contains the marker text, and only the first such port triggers it.
            Set<String> ports = PortRegistry.getInstance().getPortNames();
            ports.stream()
                    .filter(k -> k.contains("msfbarcode"))
                    .findFirst()
                    .ifPresent(p -> {
                        try {
                            // This dialog receives the scanned codes through onAddBarcodeEvent.
                            // Serial and interrupt failures are logged, and the table still loads
                            // through the reload below.
                            BarcodeListenerManager.getInstance().start(this);
                            SwingUtilities.invokeLater(() -> paginator.reload());

                        } catch (SerialPortException | InterruptedException e) {
                            logger.error("MaintenanceStockSearchListDialog initValues BarcodeService Exception e: {}", e.getMessage(), e);
                        }
                    });
            // Runs whether or not a scanner port was found, so the table is filled even without a
            // scanner. Swing components are touched only through invokeLater on the event thread.
            SwingUtilities.invokeLater(() -> paginator.reload());
        });
    }

    /**
     * Adds numeric-input listeners to the barcode field, with this dialog as their owner and
     * onlyNumber false.
     */
    private void bindInputListeners(boolean onlyNumber, JTextField textFields) {
        NumericFieldActionListener actionListener = new NumericFieldActionListener(this, onlyNumber);
        NumericFieldMouseAdapter mouseAdapter = new NumericFieldMouseAdapter(this, onlyNumber);
        textFields.addActionListener(actionListener);
        textFields.addMouseListener(mouseAdapter);
    }

    public void setSelectedStockQuantity(double selectedStockQuantity) {
        this.selectedStockQuantity = selectedStockQuantity;
    }

    public ResponseStockTrackingDto getSelectedInputStock() {
        return selectedInputStock;
    }

    public void setSelectedInputStock(ResponseStockTrackingDto selectedInputStock) {
        this.selectedInputStock = selectedInputStock;
    }

    public void setSelectedBarcode(String selectedBarcode) {
        this.selectedBarcode = selectedBarcode;
    }

    public String getSelectedBarcode() {
        return selectedBarcode;
    }

    public double getSelectedStockQuantity() {
        return selectedStockQuantity;
    }

    public JobOrderStockState getSelectedComponent() {
        return selectedComponent;
    }

    public void setSelectedComponent(JobOrderStockState selectedComponent) {
        this.selectedComponent = selectedComponent;
    }


    /**
     * İş emri bileşenlerini yükler, stok bazında tekilleştirerek combobox'a ekler
     * ve ilk bileşeni searchModel için varsayılan olarak ayarlar.
     */
    private void loadInputComponents() {
        // The loading flag is set before removeAllItems, because that call and the first addItem
        // fire action events that would otherwise reload the table.
        loading = true;
        try {
            inputComboBox.removeAllItems();

            RequestMaintenanceOrderComponentFilterDto req = new RequestMaintenanceOrderComponentFilterDto();
            req.setPlantId(plantId);
            req.setMaintenanceOrderId(maintenanceOrderId);
            // Only one page of up to 1000 components is requested, newest maintenanceMaterialId
            // first.
            req.setPageNumber(1);
            req.setPageSize(1000);
            req.setOrderByDirection("desc");
            req.setOrderByProperty("maintenanceMaterialId");
            List<ResponseMaintenanceOrderComponentDto> components =
                    MaintenanceWebService.getInstance().filterMaintenanceOrderComponents(req);

            // NPE engelle
            if (components == null) {
                components = Collections.emptyList();
            }

            // Aynı stokId ile tekrar etmesin
            Map<Integer, JobOrderStockState> uniq = new LinkedHashMap<>(); // preserve order
            // Nulls, components without stock and stock ids that are null or not positive are
            // skipped. The LinkedHashMap keeps the first component per stock id in the order
            // returned. For example, ids 7, 3, 7, 0 produce combo items 7 then 3.
            for (ResponseMaintenanceOrderComponentDto c : components) {
                if (c == null || c.getStock() == null) {
                    continue;
                }
                Integer stockId = getStockId2(c); // aşağıdaki yardımcı
                if (stockId == null || stockId <= 0) {
                    continue;
                }
                if (!uniq.containsKey(stockId)) {
                    JobOrderStockState x1 = new JobOrderStockState();
                    x1.setStockId(stockId);
                    x1.setStockNo(getStockNo2(c));
                    x1.setStockName(getStockName2(c));
                    uniq.put(stockId, x1);
                }
            }

            List<JobOrderStockState> list = new ArrayList<>(uniq.values());
            if (list.isEmpty()) {
                logger.warn("MaintenanceStockSearchListDialog|loadCbInputList no components/stock found maintenanceOrderId={}",
                        maintenanceOrderId);
            }

            for (JobOrderStockState j : list) {
                inputComboBox.addItem(j);
            }

            // The first item is set directly on the search model without a reload. The scanner
            // task loads the table afterwards.
            if (!list.isEmpty()) {
                searchModel.setDefaultMaterialId(list.get(0).getStockId());
                searchModel.setSelectedComponent(list.get(0));
            }

        } catch (Exception e) {
            logger.error("MaintenanceStockSearchListDialog|loadCbInputList error", e);
        } finally {
            // Cleared in finally so combo events work again even when loading failed.
            loading = false;
        }
    }


    // --- helpers --------------------------------------------------------------

    private Integer getStockId2(ResponseMaintenanceOrderComponentDto c) {
        // Any exception, such as a null stock, becomes null, and the caller skips that component.
        // The two helpers below do the same for number and name.
        try {
            return c.getStock().getStockId();
        } catch (Exception ignore) {
            return null;
        }
    }

    private String getStockNo2(ResponseMaintenanceOrderComponentDto c) {
        try {
            return c.getStock().getStockNo();
        } catch (Exception ignore) {
            return null;
        }
    }

    private String getStockName2(ResponseMaintenanceOrderComponentDto c) {
        try {
            return c.getStock().getStockName();
        } catch (Exception ignore) {
            return null;
        }
    }


    // Table model for the stock tracking table
    private ObjectTableModel<ResponseStockTrackingDto> createTableModel() {
        // Supplies six columns. Column 5 reports Double so the row sorter compares quantities as
        // numbers, and every other column reports String.
        return new ObjectTableModel<ResponseStockTrackingDto>() {
            @Override
            public Object getCellValue(ResponseStockTrackingDto stockTrackingDto, int columnIndex) {
                switch (columnIndex) {
                    case 0:
                        return stockTrackingDto.getWarehouseName();
                    case 1:
                        return stockTrackingDto.getLocationNo();
                    case 2:
                        return stockTrackingDto.getMaterialNo();
                    case 3:
                        return stockTrackingDto.getMaterialName();
                    case 4:
                        return stockTrackingDto.getBarcode();
                    case 5:
                        return stockTrackingDto.getQuantity();
                    default:
                        return null;
                }
            }

            @Override
            public Class<?> getColumnClass(int columnIndex) {
                if (columnIndex == 5) {
                    return Double.class;
                }
                return String.class;
            }

            @Override
            public int getColumnCount() {
                return 6;
            }

              @Override
              public String getColumnName(int column) {
                // Header names come from the translation lookup for each column. Indices outside 0
                // to 5 return null.
                switch (column) {
                    case 0: return AppContext.getInstance().translate("warehouse");
                    case 1: return  AppContext.getInstance().translate("location");
                    case 2:return AppContext.getInstance().translate("material-no");
                    case 3:return AppContext.getInstance().translate("material");
                    case 4: return  AppContext.getInstance().translate("barcode");
                    case 5: return AppContext.getInstance().translate("quantity");
                    default:
                        return null;
                }

            }

            @Override
            public String getDbColumnName(int column) {
                return null;
            }
        };
    }


    @Override
    public void refresh() {
        refreshTexts();
    }

    @Override
    public Container getFontContainer() {
        return this.getAutoContainer();
    }


    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bottomPanel = new JPanel();
        closeButton = new JButton();
        selectButton = new JButton();
        addStockButton = new JButton();
        tablePanel = new JPanel();
        topPanel = new JPanel();
        inputLabel = new JLabel();
        inputComboBox = new JComboBox<>();
        barcodeField = new JTextField();
        barcodeSearchButton = new JButton();

        // The absolute layout places the panels at top 0 to 80, table 80 to 690 and bottom 690 to
        // 770.
        setBackground(new Color(18, 21, 32));
        setUndecorated(true);
        setResizable(false);
        getContentPane().setLayout(new AbsoluteLayout());

        bottomPanel.setBackground(new Color(18, 21, 32));
        bottomPanel.setLayout(new AbsoluteLayout());

        closeButton.setBackground(new Color(53, 86, 99));
        closeButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        closeButton.setForeground(new Color(255, 255, 255));
        closeButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/backarrow.png"))); // NOI18N
        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                StockSelectionDialog.this.onCloseClicked(evt);
            }
        });
        bottomPanel.add(closeButton, new AbsoluteConstraints(1070, 10, 200, 60));

        selectButton.setBackground(new Color(204, 0, 204));
        selectButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        selectButton.setForeground(new Color(255, 255, 255));
        selectButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/select-40.png"))); // NOI18N
        selectButton.setText("Select");
        // Select starts disabled until the table selection listener enables it.
        selectButton.setEnabled(false);
        selectButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                StockSelectionDialog.this.onSelectClicked(evt);
            }
        });
        bottomPanel.add(selectButton, new AbsoluteConstraints(850, 10, 200, 60));

        addStockButton.setBackground(new Color(255, 204, 51));
        addStockButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        addStockButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/plus.png"))); // NOI18N
        addStockButton.setText("Add Stock with a Barcode");
        // Add Stock starts disabled. onBarcodeSearch enables it when a search returns no rows.
        addStockButton.setEnabled(false);
        addStockButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                StockSelectionDialog.this.onAddStockClicked(evt);
            }
        });
        bottomPanel.add(addStockButton, new AbsoluteConstraints(10, 10, 460, 60));

        getContentPane().add(bottomPanel, new AbsoluteConstraints(0, 690, 1280, 80));

        tablePanel.setPreferredSize(new Dimension(1000, 435));
        tablePanel.setLayout(new AbsoluteLayout());
        getContentPane().add(tablePanel, new AbsoluteConstraints(0, 80, 1280, 610));

        topPanel.setBackground(new Color(18, 21, 32));
        topPanel.setLayout(new AbsoluteLayout());

        inputLabel.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        inputLabel.setForeground(new Color(255, 255, 255));
        inputLabel.setHorizontalAlignment(SwingConstants.CENTER);
        inputLabel.setText("Input");
        inputLabel.setBorder(BorderFactory.createLineBorder(new Color(255, 255, 255)));
        topPanel.add(inputLabel, new AbsoluteConstraints(10, 10, 240, 60));

        inputComboBox.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        inputComboBox.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                StockSelectionDialog.this.onInputSelected(evt);
            }
        });
        topPanel.add(inputComboBox, new AbsoluteConstraints(270, 10, 560, 60));

        barcodeField.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        topPanel.add(barcodeField, new AbsoluteConstraints(850, 10, 350, 60));

        barcodeSearchButton.setBackground(new Color(255, 204, 0));
        barcodeSearchButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/search-barcode-2-40.png"))); // NOI18N
        barcodeSearchButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                StockSelectionDialog.this.onBarcodeSearch(evt);
            }
        });
        topPanel.add(barcodeSearchButton, new AbsoluteConstraints(1210, 10, 60, 60));

        getContentPane().add(topPanel, new AbsoluteConstraints(0, 0, 1280, 80));
    }// </editor-fold>//GEN-END:initComponents

    private void onCloseClicked(ActionEvent evt) {//GEN-FIRST:event_onCloseClicked
        // Clearing the record lets a caller see through getSelectedInputStock that nothing was
        // chosen. The barcode, quantity and component keep their earlier values.
        this.selectedInputStock = null;
        closeDialog();
    }//GEN-LAST:event_onCloseClicked

    private void onSelectClicked(ActionEvent evt) {//GEN-FIRST:event_onSelectClicked
        // Barcode and quantity are copied from the chosen table row. For an input stock change the
        // component chosen in the combo box is kept too.
        this.setSelectedBarcode(this.selectedInputStock.getBarcode());
        // selectedInputStock is non-null here because Select is enabled only while a row is
        // selected.
        this.setSelectedStockQuantity(this.selectedInputStock.getQuantity());
        if(this.forInputStockChange)
            this.setSelectedComponent((JobOrderStockState)this.inputComboBox.getSelectedItem());
        closeDialog();
        
    }//GEN-LAST:event_onSelectClicked

    private void onBarcodeSearch(ActionEvent evt) {//GEN-FIRST:event_onBarcodeSearch
        // The typed barcode and the input-change flag go to the search model before the reload.
        // The row list is read right after the reload, and a search that finds rows leaves Add
        // Stock as it was.
        searchModel.setBarcode(barcodeField.getText());
        searchModel.setForInputStockChange(forInputStockChange);
        paginator.reload();
        if (tableModel.getObjectRows().isEmpty()){
           addStockButton.setEnabled(true);
        }
    }//GEN-LAST:event_onBarcodeSearch

    private void onInputSelected(ActionEvent evt) {//GEN-FIRST:event_onInputSelected
        // Ignores events fired while loadInputComponents fills the combo. A null selection, as
        // with an empty combo, does nothing.
        if (loading) {
            return;
        }
        JobOrderStockState sel = (JobOrderStockState) inputComboBox.getSelectedItem();
        if (sel != null) {
            // The barcode filter is cleared so the reload searches by component only, and the
            // field is emptied to match.
            searchModel.setBarcode("");
            searchModel.setSelectedComponent(sel);
            paginator.reload();
            if(!barcodeField.getText().isEmpty())
                barcodeField.setText("");
        }
    }//GEN-LAST:event_onInputSelected

    private void onAddStockClicked(ActionEvent evt) {//GEN-FIRST:event_onAddStockClicked
        // A new stock is offered only when a component is chosen, a barcode is entered and the
        // last search found no rows. Otherwise a warning asks for a barcode search first.
        if(this.inputComboBox.getSelectedIndex()>=0 && !this.barcodeField.getText().isEmpty() && tableModel.getObjectRows().isEmpty()) {
            AddNewStockDialog addNewStockDialog = new AddNewStockDialog(this, true, this.barcodeField.getText(), (JobOrderStockState)this.inputComboBox.getSelectedItem(), null);
            addNewStockDialog.setVisible(true);
        }else{
            MessageDialogs.showMessage((Component)this, (Object)"Search for a barcode first", JOptionPane.WARNING_MESSAGE, (DialogCallback)null);
        }
        // The button is disabled in either case, so another search with no rows is needed to
        // enable it again.
        this.addStockButton.setEnabled(false);
        
    }//GEN-LAST:event_onAddStockClicked

}
