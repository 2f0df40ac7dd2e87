/*
 * Collects barcode, quantity and batch for the stock shown at the top. On save it sends either a
 * warehouse stock record to StockService or a waiting workstation component to
 * WorkstationWebService, depending on whether a job order was given. The constructor builds the
 * widgets, registers for language changes and fills the fields, and refreshTexts swaps the
 * built-in English captions for translations on each refresh. Saving validates first and closes
 * only after the call returns; on the job order path it also appends the new component to the
 * stock's in-memory list.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto2.DialogCallback;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.NumericFieldActionListener;
import com.bellerel.desktop.quantity.NumericFieldMouseAdapter;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.webservice.StockService;
import com.bellerel.desktop.webservice.WorkstationWebService;
import com.bellerel.dto.RequestWareHouseStockCreateDto;
import com.bellerel.dto.workstation.component.WorkStationComponentDto;
import com.bellerel.enums.WorkStationComponentStatusEnum;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Modal form that adds a stock lot by barcode for one stock: without a job order it is saved as
 * a new lot in the panel's warehouse; with a job order it is loaded as a new workstation
 * component of that job's stock.
 */
public class AddNewStockDialog extends javax.swing.JDialog implements Refreshable {

    private static final Logger logger = LoggerFactory.getLogger(AddNewStockDialog.class);

    /**
     * The stock the lot belongs to; with a job order, its component list is also extended on save.
     */
    private final JobOrderStockState stock;
    /**
     * Null selects the warehouse path in onSaveClick; otherwise its ids are written into the
     * component.
     */
    private final JobOrderData jobOrder;

    public AddNewStockDialog(Window parent, boolean modal, String barcode, JobOrderStockState stock, JobOrderData jobOrder) {
        // When modal is true, every window of the application is blocked until the dialog closes,
        // and setVisible does not return until then; ComponentDialogLauncher relies on this so its
        // finally block runs after the form closes.
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        this.stock = stock;
        this.jobOrder = jobOrder;
        // The widgets must exist before refreshTexts and the setText calls below use them.
        initComponents();
        // Registered here and removed in closeDialog, so every close path that should stop the
        // refreshes has to go through closeDialog.
        LanguageManager.getInstance().addObserver(this);
        // Passing null centres the dialog on the screen rather than on the parent.
        setLocationRelativeTo(null);
        refreshTexts();

        // Shown as number || name, e.g. S-10 || Bolt.
        stockValueLabel.setText(stock.getStockNo() + " || " + stock.getStockName());
        barcodeField.setText(barcode);
        bindInputListeners(false, barcodeField);
        bindInputListeners(false, batchField);
        // Only the quantity field is bound with onlyNumber set.
        bindInputListeners(true, quantityField);
    }

    /**
     * Looks up each caption through AppContext.translate with a fixed key; the English texts from
     * initComponents show only until this runs.
     */
    void refreshTexts() {
        titleLabel.setText(AppContext.getInstance().translate("add-stock"));
        stockLabel.setText(AppContext.getInstance().translate("material"));
        barcodeLabel.setText(AppContext.getInstance().translate("barcode"));
        quantityLabel.setText(AppContext.getInstance().translate("quantity"));
        batchLabel.setText(AppContext.getInstance().translate("batch"));
        saveButton.setText(AppContext.getInstance().translate("save"));
        cancelButton.setText(AppContext.getInstance().translate("cancel"));
    }

    @Override
    public void refresh() {
        refreshTexts();
    }

    @Override
    public Container getFontContainer() {
        return getAutoContainer();
    }

    /**
     * Adds both an action listener and a mouse listener, each given this dialog and the numeric
     * flag.
     */
    private void bindInputListeners(boolean onlyNumber, JTextField textField) {
        textField.addActionListener(new NumericFieldActionListener(this, onlyNumber));
        textField.addMouseListener(new NumericFieldMouseAdapter(this, onlyNumber));
    }

    /**
     * Unregisters before dispose, so the language manager stops refreshing a dialog that is gone.
     */
    private void closeDialog() {
        LanguageManager.getInstance().removeObserver(this);
        dispose();
    }

    /**
     * Captions sit at x 40 and are 250 wide, while fields from newField sit at x 300 on the same
     * y, so each caption and field form one row; rows are 65 px apart, from 90 to 285.
     */
    private JLabel newCaption(String text, int y) {
        JLabel label = new JLabel();
        label.setFont(new Font("Tahoma", 1, 20)); // NOI18N
        label.setForeground(new Color(255, 255, 255));
        label.setText(text);
        contentPanel.add(label, new AbsoluteConstraints(40, y, 250, 45));
        return label;
    }

    /**
     * Adds an empty field 500 by 45 at x 300; the caller passes the same y as its caption.
     */
    private JTextField newField(int y) {
        JTextField field = new JTextField();
        field.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        contentPanel.add(field, new AbsoluteConstraints(300, y, 500, 45));
        return field;
    }

    /**
     * Places every widget at absolute pixel positions inside an undecorated 840 by 480 panel, so
     * moving one widget means editing its constraints by hand.
     */
    private void initComponents() {

        contentPanel = new JPanel();
        titleLabel = new JLabel();
        titleSeparator = new JSeparator();
        stockValueLabel = new JLabel();
        footerSeparator = new JSeparator();
        saveButton = new JButton();
        cancelButton = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setUndecorated(true);
        setResizable(false);
        setSize(new Dimension(840, 480));

        contentPanel.setBackground(new Color(18, 21, 32));
        contentPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 204, 51), 2));
        contentPanel.setPreferredSize(new Dimension(840, 480));
        contentPanel.setLayout(new AbsoluteLayout());

        titleLabel.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        titleLabel.setForeground(new Color(255, 255, 255));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // A placeholder until refreshTexts runs; the same holds for every caption and button text
        // set here.
        titleLabel.setText("Add Stock");
        contentPanel.add(titleLabel, new AbsoluteConstraints(40, 20, 760, 40));
        contentPanel.add(titleSeparator, new AbsoluteConstraints(40, 65, 760, 10));

        stockLabel = newCaption("Material", 90);
        stockValueLabel.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        stockValueLabel.setForeground(new Color(255, 204, 51));
        contentPanel.add(stockValueLabel, new AbsoluteConstraints(300, 90, 500, 45));

        barcodeLabel = newCaption("Barcode", 155);
        barcodeField = newField(155);
        quantityLabel = newCaption("Quantity", 220);
        quantityField = newField(220);
        batchLabel = newCaption("Batch", 285);
        batchField = newField(285);

        contentPanel.add(footerSeparator, new AbsoluteConstraints(40, 370, 760, 20));

        saveButton.setBackground(new Color(53, 86, 99));
        saveButton.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        saveButton.setForeground(new Color(255, 255, 255));
        // Icons load from the classpath, with paths absolute from the resource root.
        saveButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/save-icon40.png"))); // NOI18N
        saveButton.setText("Save");
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onSaveClick(evt);
            }
        });
        // Save at x 620 and cancel at x 420 share the row at y 395 along the right side of the
        // panel.
        contentPanel.add(saveButton, new AbsoluteConstraints(620, 395, 180, 60));

        cancelButton.setBackground(new Color(53, 86, 99));
        cancelButton.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        cancelButton.setForeground(new Color(255, 255, 255));
        cancelButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/cancel-40.png"))); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onCancelClick(evt);
            }
        });
        contentPanel.add(cancelButton, new AbsoluteConstraints(420, 395, 180, 60));

        getContentPane().add(contentPanel, BorderLayout.CENTER);
    }

    /**
     * A blank barcode or a quantity that is not above 0 is refused with a warning. A failed call
     * is shown and the form stays open.
     */
    private void onSaveClick(ActionEvent evt) {
        // The barcode is trimmed, so a field holding only spaces counts as blank.
        String barcode = barcodeField.getText().trim();
        double quantity = DesktopUtils.parseLocalizedDouble(quantityField.getText());
        if (barcode.isEmpty() || quantity <= 0) {
            MessageDialogs.showMessage(this, AppContext.getInstance().translate("barcode-and-quantity-required"), JOptionPane.WARNING_MESSAGE, (DialogCallback) null);
            return;
        }
        try {
            // Without a job order the lot goes straight into the plant and warehouse that
            // AppContext holds.
            if (jobOrder == null) {
                RequestWareHouseStockCreateDto dto = new RequestWareHouseStockCreateDto();
                dto.setPlantId(AppContext.getInstance().getPlantId());
                dto.setWarehouseId(AppContext.getInstance().getWareHouseId());
                dto.setStockId(stock.getStockId());
                dto.setBarcode(barcode);
                dto.setBatch(batchField.getText().trim());
                dto.setQuantity(quantity);
                StockService.getInstance().saveWareHouseStock(dto);
            } else {
                // With a job order the lot becomes a component in WAITING state, active, stamped
                // with the current time and tied to this workstation and to the job's operation.
                WorkStationComponentDto component = new WorkStationComponentDto();
                component.setStockId(stock.getStockId());
                component.setStockNo(stock.getStockNo());
                component.setStockName(stock.getStockName());
                component.setBarcode(barcode);
                component.setBatch(batchField.getText().trim());
                component.setQuantity(quantity);
                component.setUsedStatus(WorkStationComponentStatusEnum.WAITING);
                component.setActive(true);
                component.setCreateDate(new Date());
                component.setWorkStationId(AppContext.getInstance().getWorkstationId());
                component.setJobOrderId(jobOrder.getJobOrderId());
                component.setJobOrderOperationId(jobOrder.getJobOrderOperationId());
                // Sent as a list of one, since the service takes a list of components.
                WorkstationWebService.getInstance().updateWorkstationComponents(Collections.singletonList(component));
                // The counting side picks the next component from the stock's list.
                if (stock.getWorkStationComponentList() == null) {
                    stock.setWorkStationComponentList(new ArrayList<>());
                }
                stock.getWorkStationComponentList().add(component);
            }
            // Reached only when the chosen call did not throw.
            closeDialog();
        } catch (Exception e) {
            logger.error("AddNewStockDialog | onSaveClick | error", e);
            // An exception without a message falls back to toString, which gives at least the
            // exception's class name.
            String message = e.getMessage() == null ? e.toString() : e.getMessage();
            MessageDialogs.showMessage(this, message, JOptionPane.ERROR_MESSAGE, DialogCallback.getDetails(e));
        }
    }

    /**
     * Discards the input without making any call.
     */
    private void onCancelClick(ActionEvent evt) {
        closeDialog();
    }

    /**
     * Widgets built in initComponents; the label and button texts follow the language through
     * refreshTexts.
     */
    private JButton cancelButton;
    private JButton saveButton;
    private JLabel barcodeLabel;
    private JLabel batchLabel;
    private JLabel quantityLabel;
    private JLabel stockLabel;
    private JLabel stockValueLabel;
    private JLabel titleLabel;
    private JPanel contentPanel;
    private JSeparator footerSeparator;
    private JSeparator titleSeparator;
    private JTextField barcodeField;
    private JTextField batchField;
    private JTextField quantityField;
}
