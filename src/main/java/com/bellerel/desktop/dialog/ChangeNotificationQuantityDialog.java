/*
 * Shows one stock-transfer notification detail in a dialog and lets the user confirm a quantity,
 * which is written back into the same DTO. For base unit "M2" or "M" with a positive height, the
 * user types a count and the quantity field, now read-only, shows count × width × height. In every
 * other case the user edits the quantity field directly. Confirm stores a positive parsed quantity
 * with setQuantity and closes the dialog, while Cancel sets a flag and closes it. The caller then
 * reads getSelectedNotification and isCancel, and all labels come from AppContext translations,
 * applied at construction and again by refresh.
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

import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.PlainDocument;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements Refreshable, so outside code can re-apply translated texts through refresh. All
 * widget state is built once, in the constructor.
 */
public class ChangeNotificationQuantityDialog extends JDialog implements Refreshable {

    /**
     * Used by onConfirm to log the raw field text before and after the positive-quantity check.
     */
    private static final Logger logger = LoggerFactory.getLogger(ChangeNotificationQuantityDialog.class);

    /**
     * The DTO being edited; onConfirm writes the confirmed quantity straight into it, so the
     * caller sees the change on the same object. It can be replaced through
     * setSelectedNotification, but the document listeners keep using the constructor argument.
     */
    ResponseStockTransferNotificationDetailDto notification;
    /**
     * Set by onConfirm to the parsed content of the quantity field, before the positive check.
     */
    private double enteredQuantity = 0;
    /**
     * Becomes true only when Cancel is pressed. A confirm with a non-positive value also closes
     * the dialog but leaves this false.
     */
    private boolean cancelled;

    @Override
    public Container getFontContainer() {
        return this.getAutoContainer();
    }

    /**
     * Hold the most recently created listeners, and each attachInputListeners call overwrites
     * both. The constructor calls it exactly once, so they belong to whichever field is editable.
     */
    private NumericFieldActionListener actionListener;
    private NumericFieldMouseAdapter mouseListener;

    @Override
    public void refresh() {
        applyTranslations();
    }

    /**
     * Precondition: selectedNotification and its base unit must be non-null, because both are
     * dereferenced before any check. The zero-width case changes the DTO that was passed in.
     */
    public ChangeNotificationQuantityDialog(JDialog parent, boolean modal, ResponseStockTransferNotificationDetailDto selectedNotification) {
        super(parent, modal);
        initComponents();
        // Passing null centres the dialog on the screen rather than over parent.
        setLocationRelativeTo(null);

        notification = selectedNotification;
        // Hidden by default and shown only in the derived case below, so the plain case shows just
        // the quantity field.
        usedPanel.setVisible(false);
        unitLabel.setText(selectedNotification.getBaseUnit());
        showNotificationDetails(selectedNotification);

        // The derived mode applies to base unit "M2" with width at least 0 and height above 0, or
        // to "M" with height above 0, where width is not checked. For example, "M2" with width 2
        // and height 3 qualifies, while "M2" with height 0 falls to the else branch.
        if ((selectedNotification.getBaseUnit().equals("M2") && selectedNotification.getWidth() >= 0.0 && selectedNotification.getHeight() > 0.0) || (selectedNotification.getBaseUnit().equals("M") && selectedNotification.getHeight() > 0.0)) {

            if (selectedNotification.getWidth() == 0) {

                // A zero width is replaced by 1.0 on the DTO itself, so the product reduces to
                // height; "M" with width 0 and height 2.5 gives 2.5 per counted unit. Without this
                // the product would be 0 and Confirm would stay disabled.
                selectedNotification.setWidth(1.0);
            }

            // Read-only here; its value always comes from the count typed into usedQuantityField.
            confirmQuantityField.setEnabled(false);
            usedPanel.setVisible(true);

            // The count is seeded with 1 before the document listener exists, so the initial
            // quantity is computed explicitly on the next line. With width 2 and height 3 this
            // gives 1 × 6 = 6.0.
            usedQuantityField.setText("1");
            double confirmedQuantity = DesktopUtils.parseLocalizedDouble(usedQuantityField.getText()) * (selectedNotification.getWidth() * selectedNotification.getHeight());

            confirmQuantityField.setText(String.valueOf(DassCommonUtils.round2Scale(confirmedQuantity, 4)));
            // Confirm is enabled only when the product exceeds zero.
            confirmButton.setEnabled(confirmedQuantity > 0);
            widthLabel.setText(AppContext.getInstance().translate("width") + " : " + selectedNotification.getWidth());
            heightLabel.setText(AppContext.getInstance().translate("height") + " : " + selectedNotification.getHeight());

            // Only the count field gets the numeric action and mouse listeners, and the disabled
            // quantity field gets none.
            this.attachInputListeners(true, usedQuantityField);

            // JTextField's default document is a PlainDocument, which this cast relies on.
            PlainDocument newDocument = (PlainDocument) usedQuantityField.getDocument();

            // NumericDocumentFilter screens each edit to the count field before it reaches the
            // document, and so before the listener below runs.
            newDocument.setDocumentFilter(new NumericDocumentFilter());

            // Insertions recompute the confirmed quantity only when the value parses above zero.
            // Deletions always recompute it, so a shortened count updates the quantity and a
            // cleared count disables Confirm.
            newDocument.addDocumentListener(new DocumentListener() {
                @Override
                public void insertUpdate(DocumentEvent e) {
                    // Reads the constructor's selectedNotification, not the notification field, so
                    // setSelectedNotification does not change the width and height used here.
                    if (DesktopUtils.parseLocalizedDouble(usedQuantityField.getText()) > 0) {

                        // Uses the same formula as the initial value: typing 4 with width 2 and
                        // height 3 gives 4 × 6 = 24.0.
                        double confirmedQuantity = DesktopUtils.parseLocalizedDouble(usedQuantityField.getText()) * (selectedNotification.getWidth() * selectedNotification.getHeight());
                        confirmQuantityField.setText(String.valueOf(DassCommonUtils.round2Scale(confirmedQuantity, 4)));
                        confirmButton.setEnabled(confirmedQuantity > 0);
                    }
                }

                @Override
                public void removeUpdate(DocumentEvent e) {
                    // Deleting the 4 from a count of 24 leaves 2, which gives 2 × 6 = 12.0 with
                    // the same dimensions.
                    double confirmedQuantity = DesktopUtils.parseLocalizedDouble(usedQuantityField.getText()) * (selectedNotification.getWidth() * selectedNotification.getHeight());
                    confirmQuantityField.setText(String.valueOf(DassCommonUtils.round2Scale(confirmedQuantity, 4)));
                    confirmButton.setEnabled(confirmedQuantity > 0);
                }

                @Override
                public void changedUpdate(DocumentEvent e) {

                }
            });

        } else {

            // Without a stored quantity the field is left empty, and with one it is prefilled.
            // Either way it stays editable and Confirm is enabled.
            if (selectedNotification.getQuantity() != null) {
                confirmQuantityField.setText(String.valueOf(selectedNotification.getQuantity()));

                attachInputListeners(true, confirmQuantityField);
                confirmButton.setEnabled(true);

            } else {
                confirmQuantityField.setText("");
                attachInputListeners(true, confirmQuantityField);
                confirmButton.setEnabled(true);
            }

        }

        // Runs last, so translated texts replace the placeholder texts set in initComponents.
        applyTranslations();

    }

    /**
     * Copies the five identifying values into the detail panel. These are not translated, so
     * refresh leaves them untouched.
     */
    private void showNotificationDetails(ResponseStockTransferNotificationDetailDto selectedNotification) {
        materialNoValue.setText(selectedNotification.getMaterialNo());
        materialNameValue.setText(selectedNotification.getMaterialName());
        barcodeValue.setText(selectedNotification.getBarcode());
        batchValue.setText(selectedNotification.getBatch());
        locationValue.setText(selectedNotification.getLocationNo());
    }

    /**
     * Returns the same DTO instance the dialog edits, read after close to get the confirmed
     * quantity.
     */
    public ResponseStockTransferNotificationDetailDto getSelectedNotification() {
        return notification;
    }

    public void setSelectedNotification(ResponseStockTransferNotificationDetailDto selectedNotification) {
        this.notification = selectedNotification;
    }

    /**
     * Read by the caller after close to tell Cancel apart from Confirm.
     */
    public boolean isCancel() {
        return cancelled;
    }

    public void setCancel(boolean cancel) {
        this.cancelled = cancel;
    }

    /**
     * Each text comes from AppContext's translate by key. Button texts are upper-cased with
     * Locale.ROOT, so the result does not depend on the default locale's casing rules.
     */
    private void applyTranslations() {

        quantityChangeLabel.setText(AppContext.getInstance().translate("quantity-change"));
        confirmQuantityLabel.setText(AppContext.getInstance().translate("notification-confirm-quantity"));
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
     * Creates a new listener pair bound to this dialog and the onlyNumber flag, then adds it to
     * the given field. Only the latest pair is kept in the fields.
     */
    private void attachInputListeners(boolean onlyNumber, JTextField textFields) {
        actionListener = new NumericFieldActionListener(this, onlyNumber);
        mouseListener = new NumericFieldMouseAdapter(this, onlyNumber);

        //Add action Listener for each fields
        textFields.addActionListener(actionListener);

        //Add mouse listener for each fields
        textFields.addMouseListener(mouseListener);

    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    // <editor-fold defaultstate="collapsed" desc="Generated Code">
    private void initComponents() {

        mainPanel = new JPanel();
        quantityChangeLabel = new JLabel();
        confirmButton = new JButton();
        confirmQuantityLabel = new JLabel();
        confirmQuantityField = new JTextField();
        cancelButton = new JButton();
        usedPanel = new JPanel();
        usedQuantityLabel = new JLabel();
        usedQuantityField = new JTextField();
        heightLabel = new JLabel();
        widthLabel = new JLabel();
        orLabel = new JLabel();
        unitLabel = new JLabel();
        detailPanel = new JPanel();
        nameLabel = new JLabel();
        barcodeLabel = new JLabel();
        locationLabel = new JLabel();
        noLabel = new JLabel();
        locationValue = new JLabel();
        materialNoValue = new JLabel();
        materialNameValue = new JLabel();
        barcodeValue = new JLabel();
        batchValue = new JLabel();
        batchLabel = new JLabel();

        // Undecorated, so there is no title bar; Confirm and Cancel are the on-screen ways to
        // close the dialog, and each ends in dispose.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new Color(40, 55, 62));
        setUndecorated(true);
        setResizable(false);
        // AbsoluteLayout places each child at the x, y, width and height in its
        // AbsoluteConstraints, where -1 means the child's preferred size.
        getContentPane().setLayout(new AbsoluteLayout());

        mainPanel.setBackground(new Color(18, 21, 32));
        mainPanel.setBorder(BorderFactory.createLineBorder(new Color(40, 55, 62), 15));
        mainPanel.setForeground(new Color(18, 21, 32));
        // 1000×600 minus the 15-pixel border on each side leaves a 970-wide interior, which
        // matches the title label at x 15 and width 970.
        mainPanel.setMinimumSize(new Dimension(1000, 600));
        mainPanel.setPreferredSize(new Dimension(1000, 600));
        mainPanel.setLayout(new AbsoluteLayout());

        quantityChangeLabel.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        quantityChangeLabel.setForeground(new Color(255, 255, 0));
        quantityChangeLabel.setHorizontalAlignment(SwingConstants.CENTER);
        // Placeholder text, replaced by applyTranslations at the end of the constructor.
        quantityChangeLabel.setText("jLabel1");
        mainPanel.add(quantityChangeLabel, new AbsoluteConstraints(15, 15, 970, 70));

        confirmButton.setBackground(new Color(51, 204, 0));
        confirmButton.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        confirmButton.setForeground(new Color(255, 255, 255));
        // The icon must exist on the classpath at this path. Otherwise getResource returns null
        // and the ImageIcon constructor throws, which aborts construction.
        confirmButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/Ok-icon.png"))); // NOI18N
        confirmButton.setText("CONFIRM");
        // Confirm starts disabled. Only the constructor enables it.
        confirmButton.setEnabled(false);
        confirmButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                // Delegates to onConfirm, which writes the quantity and closes the dialog.
                onConfirm(evt);
            }
        });
        mainPanel.add(confirmButton, new AbsoluteConstraints(770, 510, 200, 60));

        confirmQuantityLabel.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        confirmQuantityLabel.setForeground(new Color(51, 204, 0));
        confirmQuantityLabel.setText("Quantity to be Confirm");
        confirmQuantityLabel.setBorder(BorderFactory.createEtchedBorder());
        // The label spans x 240–600 and the field x 600–760 on one row at y 280. unitLabel at x
        // 770 shows the base unit beside them.
        mainPanel.add(confirmQuantityLabel, new AbsoluteConstraints(240, 280, 360, 60));

        confirmQuantityField.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        confirmQuantityField.setHorizontalAlignment(SwingConstants.CENTER);
        // Editable only in the plain case; in the derived case the constructor disables it and
        // fills it from the count.
        mainPanel.add(confirmQuantityField, new AbsoluteConstraints(600, 280, 160, 60));

        cancelButton.setBackground(new Color(235, 61, 64));
        cancelButton.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        cancelButton.setForeground(new Color(255, 255, 255));
        cancelButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/cancel-40.png"))); // NOI18N
        cancelButton.setText("CANCEL");
        cancelButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                onCancel(evt);
            }
        });
        mainPanel.add(cancelButton, new AbsoluteConstraints(30, 510, 200, 60));

        usedPanel.setBackground(new Color(18, 21, 32));
        usedPanel.setLayout(new AbsoluteLayout());

        usedQuantityLabel.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        usedQuantityLabel.setForeground(new Color(51, 204, 0));
        usedQuantityLabel.setText("Quantity to be Used");
        usedQuantityLabel.setBorder(BorderFactory.createEtchedBorder());
        usedPanel.add(usedQuantityLabel, new AbsoluteConstraints(0, 40, 360, 60));

        usedQuantityField.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        usedQuantityField.setHorizontalAlignment(SwingConstants.CENTER);
        // Same default the constructor sets, so the count starts at 1 either way.
        usedQuantityField.setText("1");
        usedPanel.add(usedQuantityField, new AbsoluteConstraints(360, 40, 160, 60));

        heightLabel.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        heightLabel.setForeground(new Color(51, 255, 255));
        heightLabel.setText("Height");
        // Height sits at y 120, below width at y 100, although it is added first.
        usedPanel.add(heightLabel, new AbsoluteConstraints(0, 120, 180, -1));

        widthLabel.setFont(new Font("Tahoma", Font.PLAIN, 14)); // NOI18N
        widthLabel.setForeground(new Color(51, 255, 255));
        widthLabel.setText("Width");
        usedPanel.add(widthLabel, new AbsoluteConstraints(0, 100, 180, -1));

        orLabel.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        orLabel.setForeground(new Color(255, 255, 0));
        orLabel.setHorizontalAlignment(SwingConstants.CENTER);
        orLabel.setText("OR");
        usedPanel.add(orLabel, new AbsoluteConstraints(0, 0, 520, 40));

        // usedPanel covers x 240–760 and y 350–490, under the quantity row, and that area stays
        // empty while the panel is hidden.
        mainPanel.add(usedPanel, new AbsoluteConstraints(240, 350, 520, 140));

        unitLabel.setFont(new Font("Segoe UI", Font.BOLD, 14)); // NOI18N
        unitLabel.setForeground(new Color(51, 204, 0));
        unitLabel.setToolTipText("");
        mainPanel.add(unitLabel, new AbsoluteConstraints(770, 260, 70, 60));

        detailPanel.setBackground(new Color(0, 51, 51));
        detailPanel.setLayout(new AbsoluteLayout());

        nameLabel.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        nameLabel.setForeground(new Color(255, 255, 255));
        nameLabel.setText("Name");
        nameLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        // Detail rows are 30 pixels high: number at y 0, name 30, barcode 60, batch 90 and
        // location 120. Each label is 200 wide, with a 730-wide value at x 220.
        detailPanel.add(nameLabel, new AbsoluteConstraints(10, 30, 200, 30));

        barcodeLabel.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        barcodeLabel.setForeground(new Color(255, 255, 255));
        barcodeLabel.setText("Barcode");
        barcodeLabel.setToolTipText("");
        barcodeLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        detailPanel.add(barcodeLabel, new AbsoluteConstraints(10, 60, 200, 30));

        locationLabel.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        locationLabel.setForeground(new Color(255, 255, 255));
        locationLabel.setText("Location");
        locationLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        detailPanel.add(locationLabel, new AbsoluteConstraints(10, 120, 200, 30));

        noLabel.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        noLabel.setForeground(new Color(255, 255, 255));
        noLabel.setText("No");
        noLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        detailPanel.add(noLabel, new AbsoluteConstraints(10, 0, 200, 30));

        locationValue.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        locationValue.setForeground(new Color(255, 255, 255));
        locationValue.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        detailPanel.add(locationValue, new AbsoluteConstraints(220, 120, 730, 30));

        materialNoValue.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        materialNoValue.setForeground(new Color(255, 255, 255));
        materialNoValue.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        detailPanel.add(materialNoValue, new AbsoluteConstraints(220, 0, 730, 30));

        materialNameValue.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        materialNameValue.setForeground(new Color(255, 255, 255));
        materialNameValue.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        detailPanel.add(materialNameValue, new AbsoluteConstraints(220, 30, 730, 30));

        barcodeValue.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        barcodeValue.setForeground(new Color(255, 255, 255));
        barcodeValue.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        detailPanel.add(barcodeValue, new AbsoluteConstraints(220, 60, 730, 30));

        batchValue.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        batchValue.setForeground(new Color(255, 255, 255));
        batchValue.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        detailPanel.add(batchValue, new AbsoluteConstraints(220, 90, 730, 30));

        batchLabel.setFont(new Font("Tahoma", Font.BOLD, 14)); // NOI18N
        batchLabel.setForeground(new Color(255, 255, 255));
        batchLabel.setText("Batch");
        batchLabel.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(), BorderFactory.createEmptyBorder(0, 5, 0, 0)));
        detailPanel.add(batchLabel, new AbsoluteConstraints(10, 90, 200, 30));

        mainPanel.add(detailPanel, new AbsoluteConstraints(20, 100, 960, 150));

        // Passing -1, -1 lets mainPanel take its 1000×600 preferred size, and pack then sizes the
        // dialog around it.
        getContentPane().add(mainPanel, new AbsoluteConstraints(0, 0, -1, -1));

        pack();
    }// </editor-fold>

    private void onConfirm(ActionEvent evt) {
        // Logs the raw text before parsing, and again only if the value passes the check.
        logger.info("ChangeNotificationQuantityDialog btnChangeActionPerformed LEVEL-1 txtFldNewQuantity = {}", confirmQuantityField.getText());
        enteredQuantity = DesktopUtils.parseLocalizedDouble(confirmQuantityField.getText());
        // Only a positive value is written, and zero or negative leaves the DTO's quantity as it
        // was. In the derived case the field holds the rounded product, such as 6.0.
        if (enteredQuantity > 0) {
            logger.info("ChangeNotificationQuantityDialog btnChangeActionPerformed LEVEL-2 txtFldNewQuantity = {}", confirmQuantityField.getText());
            notification.setQuantity(enteredQuantity);
        }

        // Runs on both outcomes. For a modal dialog, this is what lets the caller's
        // setVisible(true) return.
        dispose();
    }

    private void onCancel(ActionEvent evt) {

        // The flag is set before dispose, so it is already true when a caller blocked on a modal
        // show resumes.
        setCancel(true);
        dispose();
    }

    /**
     * Widgets are created in initComponents, so they are null until the constructor calls it. That
     * call must come before any use of them.
     */
    private JButton cancelButton;
    private JButton confirmButton;
    private JLabel barcodeValue;
    private JLabel batchValue;
    private JLabel heightLabel;
    private JLabel quantityChangeLabel;
    private JLabel locationValue;
    private JLabel materialNameValue;
    private JLabel confirmQuantityLabel;
    private JLabel usedQuantityLabel;
    private JLabel materialNoValue;
    private JLabel orLabel;
    private JLabel barcodeLabel;
    private JLabel batchLabel;
    private JLabel locationLabel;
    private JLabel nameLabel;
    private JLabel noLabel;
    private JLabel unitLabel;
    private JLabel widthLabel;
    private JPanel mainPanel;
    private JPanel detailPanel;
    private JPanel usedPanel;
    private JTextField confirmQuantityField;
    private JTextField usedQuantityField;
}
