/*
 * Builds a dialog that shows one stock transfer notification's material number, name, barcode,
 * batch and location, and lets the user confirm a quantity. The confirmed quantity is written back
 * into that same notification object. The constructor picks one of three entry modes from the base
 * unit and dimensions. For M2 or M units with suitable dimensions, the quantity is derived from a
 * used count times width times height and shown in a locked field. Otherwise the quantity field is
 * edited directly, prefilled from the notification's quantity when it has one. Confirm and Cancel
 * both dispose the dialog, and callers read the outcome from isCancel and from the quantity now
 * set on the notification.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.core.DassCommonUtils;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.NumericDocumentFilter;
import com.bellerel.desktop.quantity.NumericFieldActionListener;
import com.bellerel.desktop.quantity.NumericFieldMouseAdapter;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.dto.stocktransfer.notification.ResponseStockTransferNotificationDetailDto;

import java.awt.Container;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.PlainDocument;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements Refreshable through refresh, which reapplies translations, and getFontContainer; the
 * numeric field listeners are constructed with this dialog as their Refreshable.
 */
public class ConfirmMaintenanceTransferNotificationDialog extends javax.swing.JDialog implements Refreshable {

    private static final Logger logger = LoggerFactory.getLogger(ConfirmMaintenanceTransferNotificationDialog.class);

    /**
     * The notification being confirmed, held by reference, so the width default and confirmed
     * quantity written by this class land on the caller's object. It is package-private and can be
     * replaced through setSelectedNotification.
     */
    ResponseStockTransferNotificationDetailDto notification;

    /**
     * Last positive quantity accepted by onConfirm; it keeps its previous value, initially 0, when
     * confirm sees a non-positive value or fails.
     */
    private double quantity = 0;
    /**
     * Set true only by onCancel, a failed onConfirm or setCancel(true); it starts false, so a
     * close by any other route reads as not cancelled.
     */
    private boolean cancelled;
    /**
     * These hold the listeners from the latest bindTextFieldListeners call. Each call replaces
     * them, and every constructor path makes exactly one such call.
     */
    private NumericFieldActionListener actionListener;
    private NumericFieldMouseAdapter mouseListener;
    private javax.swing.JButton cancelButton;
    private javax.swing.JButton confirmButton;
    private javax.swing.JLabel barcodeValue;
    private javax.swing.JLabel batchValue;
    private javax.swing.JLabel heightLabel;
    private javax.swing.JLabel quantityChangeLabel;
    private javax.swing.JLabel locationValue;
    private javax.swing.JLabel materialNameValue;
    private javax.swing.JLabel quantityConfirmLabel;

    private javax.swing.JLabel usedQuantityLabel;
    private javax.swing.JLabel materialNoValue;
    private javax.swing.JLabel orLabel;
    private javax.swing.JLabel barcodeLabel;
    private javax.swing.JLabel batchLabel;
    private javax.swing.JLabel locationLabel;
    private javax.swing.JLabel nameLabel;
    private javax.swing.JLabel noLabel;
    private javax.swing.JLabel qtyLabel;
    private javax.swing.JLabel widthLabel;
    private javax.swing.JPanel mainPanel;
    private javax.swing.JPanel infoPanel;
    private javax.swing.JPanel quantityPanel;
    /**
     * Holds the text onConfirm parses; it is locked in dimension mode, where the used-count
     * listener writes it.
     */
    private javax.swing.JTextField quantityField;

    /**
     * Used count that drives quantityField; it gets a filter and listeners only in dimension mode.
     */
    private javax.swing.JTextField usedQuantityField;

    /**
     * Order matters here: initComponents must run first so every component field exists, and
     * applyTranslations runs last so it overwrites the designer's default texts.
     * selectedNotification and its base unit must be non-null, because both are dereferenced
     * below.
     */
    public ConfirmMaintenanceTransferNotificationDialog(JDialog parent, boolean modal, ResponseStockTransferNotificationDetailDto selectedNotification) {
        super(parent, modal);
        initComponents();
        // Passing null centres the dialog on the screen rather than over the parent.
        setLocationRelativeTo(null);
        notification = selectedNotification;
        // Hidden by default; only dimension mode shows the used-count panel.
        quantityPanel.setVisible(false);
        qtyLabel.setText(selectedNotification.getBaseUnit());
        showNotification(selectedNotification);
        // Dimension mode covers unit M2 with width at least 0 and height above 0, or unit M with
        // height above 0 and any width. For example, M2 with width 0 and height 3 enters here,
        // while M2 with height 0, or any other unit, falls through to direct entry.
        if((selectedNotification.getBaseUnit().equals("M2") && selectedNotification.getWidth() >= 0 && selectedNotification.getHeight() > 0)
                || (selectedNotification.getBaseUnit().equals("M") && selectedNotification.getHeight() > 0)) {
            // A width of exactly 0 becomes 1.0 on the caller's notification, so the product
            // reduces to count times height. A nonzero width, including a negative one for M,
            // still multiplies in.
            if(selectedNotification.getWidth() == 0){
                selectedNotification.setWidth(1.0);
            }
            // The confirmed quantity is derived here, not typed, so its field is locked.
            quantityField.setEnabled(false);
            quantityPanel.setVisible(true);
            // This text is set before the document listener is attached, so no event fires and the
            // initial value has to be computed explicitly on the next line.
            usedQuantityField.setText("1");
            // Example: count 1, width 2 and height 3 give 1 × (2 × 3) = 6.0, which goes through
            // round2Scale with 4 and is written as text.
            double confirmedQuantity = DesktopUtils.parseLocalizedDouble(usedQuantityField.getText()) * (selectedNotification.getWidth() * selectedNotification.getHeight());
            quantityField.setText(String.valueOf(DassCommonUtils.round2Scale(confirmedQuantity, 4)));
            // Confirm is enabled only for a positive product; for unit M a negative width keeps it
            // disabled.
            confirmButton.setEnabled(confirmedQuantity > 0.0);
            // The dimension labels are set once, here, with translated prefixes. applyTranslations
            // does not touch them, so refresh leaves them in the language used at construction.
            widthLabel.setText(AppContext.getInstance().translate("width") + " : " + selectedNotification.getWidth());
            heightLabel.setText(AppContext.getInstance().translate("height") + " : " + selectedNotification.getHeight());

            // Only the used-count field gets listeners in this mode; quantityField gets none.
            bindTextFieldListeners(true, usedQuantityField);
            // The cast holds because a JTextField's default document is a PlainDocument. The
            // filter and listener are installed after the initial "1", so that text is neither
            // filtered nor reported.
            PlainDocument newDocument = (PlainDocument) usedQuantityField.getDocument();
            newDocument.setDocumentFilter(new NumericDocumentFilter());
            // The listener reads width and height from the DTO captured by the constructor, not
            // from the notification field, so setSelectedNotification does not change the
            // dimensions used here.
            newDocument.addDocumentListener(new DocumentListener() {
                @Override public void insertUpdate(DocumentEvent e) {
                    // Only a positive used count recomputes. Entering 0 leaves the last computed
                    // quantity and the confirm button state as they were.
                    if(DesktopUtils.parseLocalizedDouble(usedQuantityField.getText()) > 0) {
                        // Example: typing 3 after the 1 makes the count 13, so with width 2 and
                        // height 3 the product is 78.0 before round2Scale.
                        double confirmedQuantity = DesktopUtils.parseLocalizedDouble(usedQuantityField.getText()) * (selectedNotification.getWidth() * selectedNotification.getHeight());
                        quantityField.setText(String.valueOf(DassCommonUtils.round2Scale(confirmedQuantity, 4)));
                        confirmButton.setEnabled(confirmedQuantity > 0.0);
                    }
                }
                // deleting characters changes the used quantity as well; a cleared count disables
                // confirm
                @Override public void removeUpdate(DocumentEvent e) {
                    // Unlike insertUpdate there is no positive check. Deleting from 10 down to 0
                    // shows a product of 0 and turns confirm off.
                    double confirmedQuantity = DesktopUtils.parseLocalizedDouble(usedQuantityField.getText()) * (selectedNotification.getWidth() * selectedNotification.getHeight());
                    quantityField.setText(String.valueOf(DassCommonUtils.round2Scale(confirmedQuantity, 4)));
                    confirmButton.setEnabled(confirmedQuantity > 0.0);
                }
                // A plain text document does not report attribute changes, so there is nothing to
                // recompute.
                @Override public void changedUpdate(DocumentEvent e) {}
            });

        } else if(selectedNotification.getQuantity() != null){
            // Direct entry is prefilled with the notification's own quantity. The field stays
            // editable and confirm starts enabled, so checking the value is left to onConfirm.
            quantityField.setText(String.valueOf(selectedNotification.getQuantity()));
            // No document filter is put on quantityField in either direct-entry branch; the only
            // filter in this class is on usedQuantityField.
            bindTextFieldListeners(true, quantityField);
            confirmButton.setEnabled(true);
        } else {
            // With no quantity, direct entry starts from an empty field, as editable and
            // confirmable as above.
            quantityField.setText("");
            bindTextFieldListeners(true, quantityField);
            confirmButton.setEnabled(true);
        }
        applyTranslations();
    }

    /**
     * Copies the five identifying values to the info panel only during construction, so later
     * changes to the notification are not reflected.
     */
    private void showNotification(ResponseStockTransferNotificationDetailDto selectedNotification) {
        materialNoValue.setText(selectedNotification.getMaterialNo());
        materialNameValue.setText(selectedNotification.getMaterialName());
        barcodeValue.setText(selectedNotification.getBarcode());
        batchValue.setText(selectedNotification.getBatch());
        locationValue.setText(selectedNotification.getLocationNo());

    }

    /**
     * Returns the same notification object, carrying any quantity onConfirm stored on it.
     */
    public ResponseStockTransferNotificationDetailDto getSelectedNotification() {
        return notification;
    }
    /**
     * Replacing the notification changes where onConfirm writes the quantity. The info labels,
     * dimension labels and used-count listener keep the constructor's object.
     */
    public void setSelectedNotification(ResponseStockTransferNotificationDetailDto selectedNotification) {
        this.notification = selectedNotification;
    }


    /**
     * A false result does not by itself mean a quantity was stored, since onConfirm also closes
     * with false when the value is 0 or less.
     */
    public boolean isCancel() {
        return cancelled;
    }
    public void setCancel(boolean cancel) { cancelled = cancel; }

    /**
     * Each key is looked up through the AppContext singleton on every call, so a language change
     * shows up on refresh. Button texts are upper-cased with Locale.ROOT, so the result does not
     * depend on the default locale.
     */
    private void applyTranslations() {
        quantityChangeLabel.setText(AppContext.getInstance().translate("quantity-change"));
        quantityConfirmLabel.setText(AppContext.getInstance().translate("notification-confirm-quantity"));
        usedQuantityLabel.setText(AppContext.getInstance().translate("notification-confirm-used"));
        confirmButton.setText(AppContext.getInstance().translate("confirm").toUpperCase(Locale.ROOT));
        cancelButton.setText(AppContext.getInstance().translate("cancel").toUpperCase(Locale.ROOT));
        orLabel.setText(AppContext.getInstance().translate("or"));
        noLabel.setText(AppContext.getInstance().translate("no"));
        nameLabel.setText(AppContext.getInstance().translate("name"));
        barcodeLabel.setText(AppContext.getInstance().translate("barcode"));
        locationLabel.setText(AppContext.getInstance().translate("location"));
        batchLabel.setText(AppContext.getInstance().translate("batch"));
    }

    /**
     * onlyNumber is passed unchanged to both listeners, and every call in this class passes true.
     * Each call adds fresh listeners, so binding the same field twice would attach two of each.
     */
    private void bindTextFieldListeners(boolean onlyNumber, JTextField textFields){
        actionListener = new NumericFieldActionListener(this, onlyNumber);
        mouseListener = new NumericFieldMouseAdapter(this, onlyNumber);
        textFields.addActionListener(actionListener);
        textFields.addMouseListener(mouseListener);
    }

    /**
     * Refreshes only the texts set by applyTranslations; the info values and the width and height
     * labels keep their current text.
     */
    @Override
    public void refresh() {
        applyTranslations();
    }

    @Override
    public Container getFontContainer() {
        return getAutoContainer();
    }

    /**
     * Generated absolute layout: each component sits at fixed pixel coordinates inside a 1000×600
     * main panel with a 15-pixel border, and pack() sizes the undecorated, non-resizable dialog
     * from it. Moving a component means editing its AbsoluteConstraints. Texts set here are only
     * defaults until applyTranslations overwrites them.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        mainPanel = new javax.swing.JPanel();
        quantityChangeLabel = new javax.swing.JLabel();
        confirmButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        qtyLabel = new javax.swing.JLabel();
        infoPanel = new javax.swing.JPanel();
        noLabel = new javax.swing.JLabel();
        materialNoValue = new javax.swing.JLabel();
        nameLabel = new javax.swing.JLabel();
        materialNameValue = new javax.swing.JLabel();
        barcodeLabel = new javax.swing.JLabel();
        barcodeValue = new javax.swing.JLabel();
        batchLabel = new javax.swing.JLabel();
        batchValue = new javax.swing.JLabel();
        locationLabel = new javax.swing.JLabel();
        locationValue = new javax.swing.JLabel();
        quantityPanel = new javax.swing.JPanel();
        usedQuantityLabel = new javax.swing.JLabel();
        usedQuantityField = new javax.swing.JTextField();
        heightLabel = new javax.swing.JLabel();
        widthLabel = new javax.swing.JLabel();
        orLabel = new javax.swing.JLabel();
        quantityConfirmLabel = new javax.swing.JLabel();
        quantityField = new javax.swing.JTextField();

        // Disposing on close does not change cancelled.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new java.awt.Color(40, 55, 62));
        // Undecorated, so there is no title-bar close button; Cancel and Confirm are the on-screen
        // ways to close.
        setUndecorated(true);
        setResizable(false);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        mainPanel.setBackground(new java.awt.Color(18, 21, 32));
        mainPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(40, 55, 62), 15));
        mainPanel.setForeground(new java.awt.Color(18, 21, 32));
        mainPanel.setMinimumSize(new java.awt.Dimension(1000, 600));
        mainPanel.setPreferredSize(new java.awt.Dimension(1000, 600));
        mainPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        quantityChangeLabel.setFont(new java.awt.Font("Tahoma", 1, 18));
        quantityChangeLabel.setForeground(new java.awt.Color(255, 255, 0));
        quantityChangeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        quantityChangeLabel.setText("Maintenance Notification Confirm");
        mainPanel.add(quantityChangeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(15, 15, 970, 70));

        confirmButton.setBackground(new java.awt.Color(51, 204, 0));
        confirmButton.setFont(new java.awt.Font("Tahoma", 1, 14));
        confirmButton.setForeground(new java.awt.Color(255, 255, 255));
        confirmButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/Ok-icon.png")));
        confirmButton.setText("CONFIRM");
        // Disabled until the constructor enables it.
        confirmButton.setEnabled(false);
        confirmButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onConfirm(evt);
            }
        });
        mainPanel.add(confirmButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 510, 200, 60));

        cancelButton.setBackground(new java.awt.Color(235, 61, 64));
        cancelButton.setFont(new java.awt.Font("Tahoma", 1, 14));
        cancelButton.setForeground(new java.awt.Color(255, 255, 255));
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/cancel-40.png")));
        cancelButton.setText("CANCEL");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCancel(evt);
            }
        });
        mainPanel.add(cancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(30, 510, 200, 60));

        qtyLabel.setFont(new java.awt.Font("Segoe UI", 1, 14));
        qtyLabel.setForeground(new java.awt.Color(51, 204, 0));
        qtyLabel.setToolTipText("");
        // Shows the base unit just right of the quantity row, which ends at x 760.
        mainPanel.add(qtyLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(770, 260, 70, 60));

        infoPanel.setBackground(new java.awt.Color(0, 51, 51));
        infoPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        noLabel.setFont(new java.awt.Font("Tahoma", 1, 14));
        noLabel.setForeground(new java.awt.Color(255, 255, 255));
        noLabel.setText("No");
        noLabel.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), javax.swing.BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        infoPanel.add(noLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 0, 200, 30));

        materialNoValue.setFont(new java.awt.Font("Tahoma", 1, 14));
        materialNoValue.setForeground(new java.awt.Color(255, 255, 255));
        materialNoValue.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), javax.swing.BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        infoPanel.add(materialNoValue, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 0, 730, 30));

        nameLabel.setFont(new java.awt.Font("Tahoma", 1, 14));
        nameLabel.setForeground(new java.awt.Color(255, 255, 255));
        nameLabel.setText("Name");
        nameLabel.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), javax.swing.BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        infoPanel.add(nameLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 30, 200, 30));

        materialNameValue.setFont(new java.awt.Font("Tahoma", 1, 14));
        materialNameValue.setForeground(new java.awt.Color(255, 255, 255));
        materialNameValue.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), javax.swing.BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        infoPanel.add(materialNameValue, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 30, 730, 30));

        barcodeLabel.setFont(new java.awt.Font("Tahoma", 1, 14));
        barcodeLabel.setForeground(new java.awt.Color(255, 255, 255));
        barcodeLabel.setText("Barcode");
        barcodeLabel.setToolTipText("");
        barcodeLabel.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), javax.swing.BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        infoPanel.add(barcodeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 60, 200, 30));

        barcodeValue.setFont(new java.awt.Font("Tahoma", 1, 14));
        barcodeValue.setForeground(new java.awt.Color(255, 255, 255));
        barcodeValue.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), javax.swing.BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        infoPanel.add(barcodeValue, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 60, 730, 30));

        batchLabel.setFont(new java.awt.Font("Tahoma", 1, 14));
        batchLabel.setForeground(new java.awt.Color(255, 255, 255));
        batchLabel.setText("Batch");
        batchLabel.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), javax.swing.BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        infoPanel.add(batchLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 90, 200, 30));

        batchValue.setFont(new java.awt.Font("Tahoma", 1, 14));
        batchValue.setForeground(new java.awt.Color(255, 255, 255));
        batchValue.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), javax.swing.BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        infoPanel.add(batchValue, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 90, 730, 30));

        locationLabel.setFont(new java.awt.Font("Tahoma", 1, 14));
        locationLabel.setForeground(new java.awt.Color(255, 255, 255));
        locationLabel.setText("Location");
        locationLabel.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), javax.swing.BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        infoPanel.add(locationLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 120, 200, 30));

        locationValue.setFont(new java.awt.Font("Tahoma", 1, 14));
        locationValue.setForeground(new java.awt.Color(255, 255, 255));
        locationValue.setBorder(javax.swing.BorderFactory.createCompoundBorder(javax.swing.BorderFactory.createEtchedBorder(), javax.swing.BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        infoPanel.add(locationValue, new org.netbeans.lib.awtextra.AbsoluteConstraints(220, 120, 730, 30));

        // Five 30-pixel rows at y 0 to 120 exactly fill the 150-pixel-high info panel, so another
        // row would need a taller panel.
        mainPanel.add(infoPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 100, 960, 150));

        quantityPanel.setBackground(new java.awt.Color(18, 21, 32));
        quantityPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        usedQuantityLabel.setFont(new java.awt.Font("Tahoma", 1, 18));
        usedQuantityLabel.setForeground(new java.awt.Color(51, 204, 0));
        usedQuantityLabel.setText("Quantity to be Used");
        usedQuantityLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        quantityPanel.add(usedQuantityLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 40, 360, 60));

        usedQuantityField.setFont(new java.awt.Font("Tahoma", 1, 18));
        usedQuantityField.setHorizontalAlignment(SwingConstants.CENTER);
        usedQuantityField.setText("1");
        quantityPanel.add(usedQuantityField, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 40, 160, 60));

        heightLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        heightLabel.setForeground(new java.awt.Color(51, 255, 255));
        heightLabel.setText("Height");
        // A width or height of -1 in AbsoluteConstraints means the component's preferred size. The
        // width row sits at y 100, above the height row at y 120.
        quantityPanel.add(heightLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 120, 180, -1));

        widthLabel.setFont(new java.awt.Font("Tahoma", 0, 14));
        widthLabel.setForeground(new java.awt.Color(51, 255, 255));
        widthLabel.setText("Width");
        quantityPanel.add(widthLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 100, 180, -1));

        orLabel.setFont(new java.awt.Font("Tahoma", 1, 18));
        orLabel.setForeground(new java.awt.Color(255, 255, 0));
        orLabel.setHorizontalAlignment(SwingConstants.CENTER);
        orLabel.setText("OR");
        quantityPanel.add(orLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 520, 40));

        // Sits below the quantity row and stays hidden unless the constructor chose dimension
        // mode, which reveals the OR heading, used-count field and dimension labels.
        mainPanel.add(quantityPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 350, 520, 140));

        quantityConfirmLabel.setFont(new java.awt.Font("Tahoma", 1, 18));
        quantityConfirmLabel.setForeground(new java.awt.Color(51, 204, 0));
        quantityConfirmLabel.setText("Quantity to be Confirm");
        quantityConfirmLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        mainPanel.add(quantityConfirmLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(240, 280, 360, 60));

        quantityField.setFont(new java.awt.Font("Tahoma", 1, 18));
        quantityField.setHorizontalAlignment(SwingConstants.CENTER);
        // Starts empty; the constructor fills it according to the chosen mode.
        mainPanel.add(quantityField, new org.netbeans.lib.awtextra.AbsoluteConstraints(600, 280, 160, 60));

        // -1 for both sizes lets the main panel take its preferred 1000×600, which pack() then
        // applies.
        getContentPane().add(mainPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, -1, -1));

        pack();
    }// </editor-fold>

    /**
     * cancelled is cleared first, so only an exception in this method leaves it true afterwards. A
     * value of 0 or less stores nothing but still closes. For example, "0" leaves quantity and the
     * notification untouched, while "4.5" sets both to 4.5.
     */
    private void onConfirm(java.awt.event.ActionEvent evt) {
        try{
            cancelled = false;
            double enteredQuantity = DesktopUtils.parseLocalizedDouble(quantityField.getText());
            if(enteredQuantity <= 0){
            } else {
                quantity = enteredQuantity;
                // Null is possible only after setSelectedNotification(null), because the
                // constructor already dereferenced its argument.
                if(notification != null){
                    notification.setQuantity(quantity);
                }
            }
        } catch (Exception e){
            // Parse failures and other errors are logged and the dialog reports as cancelled; no
            // message is shown to the user.
            cancelled = true;
            logger.error("ConfirmMaintenanceTransferNotificationDialog confirm error", e);
        } finally {
            // dispose runs in every outcome, so the dialog closes even when nothing was stored.
            dispose();
        }
    }

    /**
     * The notification is left as the constructor left it, including any width changed from 0 to
     * 1.0.
     */
    private void onCancel(java.awt.event.ActionEvent evt) {
        setCancel(true);
        dispose();
    }



}
