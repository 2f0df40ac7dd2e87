package com.bellerel.desktop.dialog;

import com.bellerel.core.DassCommonUtils;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.config2.JobOrderRegistry;
import com.bellerel.desktop.config2.JobOrderStockState;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.NumericDocumentFilter;
import com.bellerel.desktop.quantity.NumericFieldActionListener;
import com.bellerel.desktop.quantity.NumericFieldMouseAdapter;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.dto.stocktransfer.notification.RequestDivisionNotificationDto;
import com.bellerel.dto.stocktransfer.notification.ResponseStockTransferNotificationDetailDto;
import com.bellerel.enums.GoodsMovementNotificationStatusEnum;

import java.awt.Color;
import java.awt.Container;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.PlainDocument;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @class DivideNotificationDialog
 * @brief Dialog for dividing notifications into smaller quantities.
 *
 * @details This class provides functionality for dividing notifications either equally or by specifying
 * quantities. It supports language refresh and font container management.
 */
public class DivideNotificationDialog extends javax.swing.JDialog implements Refreshable {
    
    // Logger for logging events and errors in the DivideNotificationDialog.
    private static Logger logger = LoggerFactory.getLogger(DivideNotificationDialog.class);

    // Notification details for the selected notification.
    private ResponseStockTransferNotificationDetailDto selectedNotification; // Selected notification
    
   
    // Request object for division details.
    private RequestDivisionNotificationDto requestDto;
    
    // Flag to track if the dialog is canceled.
    private boolean cancelled; // Cancellation status

    // Components for UI.
    private javax.swing.JButton cancelButton; // Cancel button
    private javax.swing.JButton divideButton; // Divide button
    private javax.swing.JCheckBox equallyCheckBox; // Equally checkbox
    private javax.swing.JCheckBox quantityCheckBox; // Quantity checkbox
    private javax.swing.JLabel quantityToDivideLabel; // Label for quantity to divide
    private javax.swing.JLabel numberOfPiecesLabel; // Label for number of pieces
    private javax.swing.JLabel heightLabel; // Height label
    private javax.swing.JLabel newQuantityLabel; // Label for new quantity
    private javax.swing.JLabel newQuantityAlternativeLabel; // Alternative label for new quantity
    private javax.swing.JLabel orLabel; // Label for "OR" statement
    private javax.swing.JLabel divideByLabel; // Label for divide statement
    private javax.swing.JLabel unitLabel; // Unit label
    private javax.swing.JLabel widthLabel; // Width label
    private javax.swing.JPanel alternativePanel; // Panel for alternative quantity input
    private javax.swing.JPanel contentPanel; // Main content panel
    private javax.swing.JPanel numberOfPiecesPanel; // Panel for number of pieces input
    private javax.swing.JPanel quantityPanel; // Panel for quantity input
    private javax.swing.JTextField quantityToDivideField; // Field for quantity to divide
    private javax.swing.JTextField newQuantityField; // Field for new quantity
    private javax.swing.JTextField newQuantityAlternativeField; // Alternative field for new quantity
    private javax.swing.JTextField numberOfPiecesField; // Field for number of pieces

    /**
     * Constructor for creating the DivideNotificationDialog.
     *
     * @param parent The parent dialog.
     * @param modal Whether the dialog is modal.
     * @param selectedNotification The notification to be divided.
     * @brief Initializes the dialog with the necessary details and components.
     * @details Sets up the UI components and initializes the dialog with the selected notification.
     */
    public DivideNotificationDialog(javax.swing.JDialog parent, boolean modal, ResponseStockTransferNotificationDetailDto selectedNotification) {
        super(parent, modal);
        // Runs first because every later step reads the component fields.
        initComponents();
        // Must be assigned before initValues, which reads it.
        this.selectedNotification = selectedNotification;
        this.cancelled = false;
        this.setLocationRelativeTo(null);
        LanguageManager.getInstance().addObserver(this);
        // Must run before initValues, because initValues overwrites divideByLabel and divideButton
        // for completed movements. The reverse order would restore the divide texts.
        refreshTexts();
        initValues();
        addNumberFilter(true, newQuantityField);
        addNumberFilter(true, numberOfPiecesField);

    }

    /**
     * Initializes the dialog values based on the selected notification.
     *
     * @brief Sets initial values and UI states based on the selected notification.
     * @details For completed movements, limits the quantity to the amount not yet used by the job order.
     */
    private void initValues() {
        // Starts with the full quantity. For completed movements, the code below may narrow it to
        // the part not yet entered.
        quantityToDivideField.setText(String.valueOf(selectedNotification.getQuantity()));
        // Both mode panels occupy the same area, so both start hidden until a mode is chosen.
        numberOfPiecesPanel.setVisible(false);
        quantityPanel.setVisible(false);
        equallyCheckBox.setSelected(false);
        quantityCheckBox.setSelected(false);
        logger.info("TransferNotificationListForm DivideNotificationDialog LEVEL-1 initValues GoodsMovementStatus {}", selectedNotification.getGoodsMovementStatus().name());
        if (selectedNotification.getGoodsMovementStatus().equals(GoodsMovementNotificationStatusEnum.COMPLETED)) {
            divideByLabel.setText("");
            divideButton.setText(AppContext.getInstance().translate("send-back"));
            try {
                JobOrderData jobOrderData;
                logger.info("TransferNotificationListForm DivideNotificationDialog LEVEL-2 selectedNotification {}", selectedNotification.toString());
                // Without a positive operation id no limit is applied. The field keeps the full
                // quantity and the quantity panel stays hidden, though the button already reads
                // send-back.
                if (selectedNotification.getJobOrderOperationId() != null && selectedNotification.getJobOrderOperationId() > 0) {
                    logger.info("TransferNotificationListForm DivideNotificationDialog LEVEL-3 selectedNotification materialId {}, JobOrderOperationId {}", selectedNotification.getMaterialId(), selectedNotification.getJobOrderOperationId());
                    jobOrderData = JobOrderRegistry.getInstance().getOperationById(selectedNotification.getJobOrderOperationId());
                    if (jobOrderData != null && !jobOrderData.getStockToUseList().isEmpty()) {
                        JobOrderStockState stockData = jobOrderData.getStockToUseList()
                                .stream()
                                .filter(k -> k.getStockId() == selectedNotification.getMaterialId())
                                .findFirst()
                                .orElse(null);
                        if (stockData != null) {
                            // Only the first workstation component's entered amount counts. With a
                            // quantity of 10 and 4 already entered, the field shows 6. An empty
                            // component list throws here and ends in the catch below, which
                            // reports the error and disposes the dialog.
                            if (stockData.getWorkStationComponentList().get(0).getUserTotalEnteredAmount() < selectedNotification.getQuantity()) {

                                quantityToDivideField.setText(String.valueOf(selectedNotification.getQuantity() - stockData.getWorkStationComponentList().get(0).getUserTotalEnteredAmount()));
                                // In this case the remainder can only be given by amount. The
                                // equal split option is hidden and quantity mode is preset.
                                equallyCheckBox.setVisible(false);
                                quantityCheckBox.setSelected(true);
                                quantityPanel.setVisible(true);
                                // The grouping reads as (M2 with a width of zero or more and a
                                // height above zero) or (M with a height above zero). For M the
                                // width is not checked, so the alternative input is offered
                                // whenever a height is set.
                                if (
                                        (selectedNotification.getBaseUnit().equals("M2") && selectedNotification.getWidth() >= 0.0) && (selectedNotification.getHeight() > 0.0)
                                        || (selectedNotification.getBaseUnit().equals("M")) && (selectedNotification.getHeight() > 0.0)) {
                                    // A zero width becomes 1.0 so that width times height in the
                                    // listener below is not zero. This writes into the
                                    // notification object the caller passed in, so the change is
                                    // visible outside the dialog.
                                    if (selectedNotification.getWidth() == 0.0) {
                                        selectedNotification.setWidth(1.0);
                                    }
                                    alternativePanel.setVisible(true);
                                    unitLabel.setText(selectedNotification.getBaseUnit());
                                    widthLabel.setText(AppContext.getInstance().translate("width") + " : " + selectedNotification.getWidth());
                                    heightLabel.setText(AppContext.getInstance().translate("height") + " : " + selectedNotification.getHeight());
                                    addNumberFilter(true, newQuantityAlternativeField);
                                    // The cast relies on JTextField's default document being a
                                    // PlainDocument.
                                    PlainDocument newDocument = (PlainDocument) newQuantityAlternativeField.getDocument();
                                    newDocument.setDocumentFilter(new NumericDocumentFilter());
                                    newDocument.addDocumentListener(new DocumentListener(){
                                        @Override
                                        public void insertUpdate(DocumentEvent e) {
                                            if(DesktopUtils.parseLocalizedDouble(newQuantityAlternativeField.getText())>0){
                                                // Converts the alternative entry into the base unit.
                                                // For example, 3 entered with width 1.0 and height
                                                // 2.5 gives 3 × 1.0 × 2.5 = 7.5 in newQuantityField,
                                                // passed through round2Scale with scale 4. Only
                                                // positive values are copied over.
                                                double sendBackQuantity = DesktopUtils.parseLocalizedDouble(newQuantityAlternativeField.getText()) * (selectedNotification.getWidth() * selectedNotification.getHeight());
                                                newQuantityField.setText(String.valueOf(DassCommonUtils.round2Scale(sendBackQuantity, 4)));
                                            }
                                        }
                                        @Override
                                        public void removeUpdate(DocumentEvent de) {
                                            if (DesktopUtils.parseLocalizedDouble(newQuantityAlternativeField.getText()) <= 0) {
                                                newQuantityField.setText("0");
                                            } else {
                                                insertUpdate(de);
                                            }
                                        }
                                        @Override
                                        public void changedUpdate(DocumentEvent de) {

                                        }
                                    });
                                 
                                }
                            } else {
                                MessageDialogs.showMessage(this, "All quantity has already been used!", JOptionPane.ERROR_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
                                // This dispose runs inside the constructor, before the caller can
                                // show the dialog. cancelled stays false and requestDto stays
                                // null.
                                DivideNotificationDialog.this.dispose();
                            }
                        }else{
                            MessageDialogs.showMessage(this, "An error occurred while dividing the quantity! \n stockData is null", JOptionPane.ERROR_MESSAGE, JOptionPane.YES_NO_OPTION);
                            DivideNotificationDialog.this.dispose();
                        }
                    } else {
                        MessageDialogs.showMessage(this, "An error occurred while dividing the quantity! \n jobOrderData is null or jobOrderData.getStockToUseList().isEmpty()", JOptionPane.ERROR_MESSAGE, JOptionPane.YES_NO_OPTION);
                        DivideNotificationDialog.this.dispose();
                    }
                }
            } catch (Exception e) {
                // Any exception during the lookup ends the same way: a message, then dispose with
                // cancelled false and requestDto null.
                e.printStackTrace();
                MessageDialogs.showMessage(this, "An error occurred while dividing the quantity! \n " + e.getMessage(), JOptionPane.ERROR_MESSAGE, JOptionPane.YES_NO_OPTION);
                DivideNotificationDialog.this.dispose();
            }
        }
    }

    /**
     * Attaches only the action and mouse listeners, both built with the same onlyNumber flag. A
     * document filter is set separately where one is needed.
     */
    private void addNumberFilter(boolean onlyNumber, JTextField textFields) {
        NumericFieldActionListener actionListener  =  new NumericFieldActionListener(this, onlyNumber);
        NumericFieldMouseAdapter mouseAdapter = new NumericFieldMouseAdapter(this, onlyNumber);

        textFields.addActionListener(actionListener);
        textFields.addMouseListener(mouseAdapter);


    }

    /**
     * Refreshes text labels based on the current language setting.
     *
     * @brief Updates UI text elements to reflect the current language.
     * @details Fetches localized strings from `AppContext` for all relevant labels.
     */
    private void refreshTexts() {
        cancelButton.setText(AppContext.getInstance().translate("Cancel"));
        divideButton.setText(AppContext.getInstance().translate("divide"));
        equallyCheckBox.setText(AppContext.getInstance().translate("equally"));
        quantityCheckBox.setText(AppContext.getInstance().translate("quantity"));
        quantityToDivideLabel.setText(AppContext.getInstance().translate("quantity-to-be-divided"));
        divideByLabel.setText(AppContext.getInstance().translate("divide-by"));
        newQuantityLabel.setText(AppContext.getInstance().translate("new-quantity"));
        numberOfPiecesLabel.setText(AppContext.getInstance().translate("number-of-pieces"));
    }

    /**
     * Refreshes the dialog to reflect any changes in the UI or data.
     *
     * @brief Updates the dialog's text elements.
     * @details Calls `refreshTexts` to ensure all labels are up-to-date.
     */
    @Override
    public void refresh() {
        // Reapplies every text, including divideButton and divideByLabel. A language change after
        // opening therefore replaces the send-back texts set by initValues.
        refreshTexts();
    }

    /**
     * Provides the container used for font settings.
     *
     * @return The auto-container for UI appearance settings.
     */
    @Override
    public Container getFontContainer() {
        return getAutoContainer();
    }
    /**
     * Retrieves the request DTO containing division details.
     *
     * @return The RequestDivisionNotificationDto object.
     * @brief Returns the request data for notification division.
     * @details Contains information about how the notification should be divided.
     */
    public RequestDivisionNotificationDto getRequestDto() {
        return requestDto;
    }
    /**
     * Sets the request DTO for the notification division.
     *
     * @param requestDto The RequestDivisionNotificationDto object to set.
     * @brief Assigns division details to the dialog.
     * @details Used to store the configuration for how the notification should be divided.
     */
    public void setRequestDto(RequestDivisionNotificationDto requestDto) {
        this.requestDto = requestDto;
    }
    /**
     * Checks if the dialog was canceled.
     *
     * @return True if the dialog was canceled, false otherwise.
     * @brief Indicates if the dialog's operation was canceled.
     * @details Used to handle cancellation scenarios.
     */
    public boolean isCancel() {
        return cancelled;
    }
    /**
     * Sets the cancellation status of the dialog.
     *
     * @param cancel True to mark the dialog as canceled, false otherwise.
     * @brief Updates the cancellation state.
     */

    public void setCancel(boolean cancel) {
        this.cancelled = cancel;
    }

    /**
     * Initializes UI components for the dialog.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Initialize contentPanel
        contentPanel = new javax.swing.JPanel();
        divideByLabel = new javax.swing.JLabel();
        cancelButton = new javax.swing.JButton();
        divideButton = new javax.swing.JButton();
        quantityToDivideLabel = new javax.swing.JLabel();
        quantityToDivideField = new javax.swing.JTextField();
        quantityCheckBox = new javax.swing.JCheckBox();
        equallyCheckBox = new javax.swing.JCheckBox();
        quantityPanel = new javax.swing.JPanel();
        newQuantityLabel = new javax.swing.JLabel();
        newQuantityField = new javax.swing.JTextField();
        alternativePanel = new javax.swing.JPanel();
        newQuantityAlternativeField = new javax.swing.JTextField();
        newQuantityAlternativeLabel = new javax.swing.JLabel();
        orLabel = new javax.swing.JLabel();
        widthLabel = new javax.swing.JLabel();
        heightLabel = new javax.swing.JLabel();
        unitLabel = new javax.swing.JLabel();
        numberOfPiecesPanel = new javax.swing.JPanel();
        numberOfPiecesLabel = new javax.swing.JLabel();
        numberOfPiecesField = new javax.swing.JTextField();

        // Frame settings
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setUndecorated(true);
        getContentPane().setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        contentPanel.setBackground(new java.awt.Color(18, 21, 32));
        contentPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        // Divide by label
        divideByLabel.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        divideByLabel.setForeground(new java.awt.Color(255, 204, 0));
        divideByLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        divideByLabel.setText("Divide by ...");
        contentPanel.add(divideByLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 90, 800, 70));

        // Cancel button
        cancelButton.setBackground(new java.awt.Color(53, 86, 99));
        cancelButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        cancelButton.setForeground(new java.awt.Color(255, 255, 255));
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/cancel-40.png"))); // NOI18N
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCancel(evt);
            }
        });
        contentPanel.add(cancelButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(580, 520, 200, 60));

        // Divide button
        divideButton.setBackground(new java.awt.Color(51, 51, 255));
        divideButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        divideButton.setForeground(new java.awt.Color(255, 255, 255));
        divideButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/divide40.png"))); // NOI18N
        divideButton.setText("Divide");
        divideButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onDivide(evt);
            }
        });
        contentPanel.add(divideButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(360, 520, 200, 60));

        // Quantity to be divided label
        quantityToDivideLabel.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        quantityToDivideLabel.setForeground(new java.awt.Color(255, 0, 51));
        quantityToDivideLabel.setText("Quantity to be Divided");
        quantityToDivideLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder());
        contentPanel.add(quantityToDivideLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 30, 360, 50));

        // Quantity to be divided field
        quantityToDivideField.setEditable(false);
        quantityToDivideField.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        quantityToDivideField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        quantityToDivideField.setText("0");
        contentPanel.add(quantityToDivideField, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 30, 150, 50));

        // Quantity checkbox
        quantityCheckBox.setFont(new java.awt.Font("Tahoma", 1, 20)); // NOI18N
        quantityCheckBox.setForeground(new java.awt.Color(255, 255, 255));
        quantityCheckBox.setText("Quantity");
        quantityCheckBox.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        quantityCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onQuantityChanged(evt);
            }
        });
        contentPanel.add(quantityCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(430, 160, 350, 50));

        // Equally checkbox
        equallyCheckBox.setFont(new java.awt.Font("Tahoma", 1, 20)); // NOI18N
        equallyCheckBox.setForeground(new java.awt.Color(255, 255, 255));
        equallyCheckBox.setText("Equally");
        equallyCheckBox.setBorder(javax.swing.BorderFactory.createBevelBorder(javax.swing.border.BevelBorder.RAISED));
        equallyCheckBox.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onEquallyChanged(evt);
            }
        });
        contentPanel.add(equallyCheckBox, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 160, 350, 50));

        // Quantity panel
        quantityPanel.setBackground(new java.awt.Color(51, 51, 51));
        quantityPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        newQuantityLabel.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        newQuantityLabel.setForeground(new java.awt.Color(51, 204, 0));
        newQuantityLabel.setText("New Quantity");
        newQuantityLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(java.awt.Color.white, java.awt.Color.white));
        quantityPanel.add(newQuantityLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 360, 50));

        newQuantityField.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        newQuantityField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        newQuantityField.setText("0");
        quantityPanel.add(newQuantityField, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 10, 150, 50));

        // Alternative panel
        alternativePanel.setOpaque(false);
        // Hidden by default. initValues shows it only for completed movements in M or M2 that have
        // a height.
        alternativePanel.setVisible(false);
        alternativePanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        newQuantityAlternativeField.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        newQuantityAlternativeField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        newQuantityAlternativeField.setText("0");
        alternativePanel.add(newQuantityAlternativeField, new org.netbeans.lib.awtextra.AbsoluteConstraints(370, 60, 150, 50));

        newQuantityAlternativeLabel.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        newQuantityAlternativeLabel.setForeground(new java.awt.Color(51, 204, 0));
        newQuantityAlternativeLabel.setText("New Quantity Alternative");
        newQuantityAlternativeLabel.setBorder(BorderFactory.createEtchedBorder(java.awt.Color.white, java.awt.Color.white));
        alternativePanel.add(newQuantityAlternativeLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 60, 360, 50));

        orLabel.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        orLabel.setForeground(new java.awt.Color(255, 255, 0));
        orLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        orLabel.setText("OR");
        alternativePanel.add(orLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 10, 520, 40));

        widthLabel.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        widthLabel.setForeground(new java.awt.Color(51, 255, 255));
        widthLabel.setText("Width");
        alternativePanel.add(widthLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 110, 180, -1));

        heightLabel.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        heightLabel.setForeground(new java.awt.Color(51, 255, 255));
        heightLabel.setText("Height");
        alternativePanel.add(heightLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 130, 180, -1));

        // alternativePanel sits inside quantityPanel, so hiding quantityPanel also hides the
        // alternative input.
        quantityPanel.add(alternativePanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 60, 580, 160));

        unitLabel.setFont(new java.awt.Font("Tahoma", 0, 14)); // NOI18N
        unitLabel.setForeground(new java.awt.Color(51, 204, 0));
        unitLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        quantityPanel.add(unitLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(540, 10, 50, 50));

        contentPanel.add(quantityPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 220, 800, 220));

        // Number of pieces panel
        numberOfPiecesPanel.setBackground(new java.awt.Color(102, 102, 102));
        numberOfPiecesPanel.setForeground(new java.awt.Color(30, 30, 30));
        numberOfPiecesPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        numberOfPiecesLabel.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        numberOfPiecesLabel.setForeground(new java.awt.Color(0, 153, 255));
        numberOfPiecesLabel.setText("Number of Pieces");
        numberOfPiecesLabel.setBorder(javax.swing.BorderFactory.createEtchedBorder(java.awt.Color.white, java.awt.Color.white));
        numberOfPiecesPanel.add(numberOfPiecesLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(20, 10, 360, 50));

        numberOfPiecesField.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        numberOfPiecesField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        numberOfPiecesField.setText("0");
        numberOfPiecesPanel.add(numberOfPiecesField, new org.netbeans.lib.awtextra.AbsoluteConstraints(390, 10, 150, 50));

        // Shares the area at y 220 with quantityPanel. The checkbox handlers keep at most one of
        // the two visible.
        contentPanel.add(numberOfPiecesPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 220, 800, 110));

        getContentPane().add(contentPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 0, 800, 600));

        pack();
    }// </editor-fold>//GEN-END:initComponents
  
    /**
     * Handles the "Cancel" button click event.
     *
     * @param evt The action event triggered by clicking the "Cancel" button.
     * @brief Cancels the division process and closes the dialog.
     * @details Sets the cancellation flag to true and disposes of the dialog.
     */
    private void onCancel(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnCancelActionPerformed
        setCancel(true);
        dispose();
    }

    /**
     * Handles the "Divide" button click event.
     *
     * @param evt The action event triggered by clicking the "Divide" button.
     * @brief Divides the selected notification based on the specified quantity.
     * @details Validates input values and creates a `RequestDivisionNotificationDto` object for division.
     */
    private void onDivide(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_btnDivideActionPerformed
        logger.info("DivideNotificationDialog btnDivideActionPerformed LEVEL-1 selectedNotification : {}", selectedNotification);
        ArrayList<Double> quantityList = new ArrayList<>();
        // A new request replaces the previous one on every click. When validation fails, the
        // method returns with this request still lacking a quantity list, and the dialog stays
        // open.
        requestDto = new RequestDivisionNotificationDto();
        requestDto.setStockTransferNotificationDetailId(selectedNotification.getStockTransferNotificationDetailId());
        // Completed movements take this branch whatever the checkboxes show. The list order is
        // [kept, new]. With a quantity of 10, an unused remainder of 6 and 4 entered, it becomes
        // [6.0, 4.0]. The new amount is checked against quantityToDivideField, which holds the
        // unused remainder when initValues narrowed it.
        if (selectedNotification.getGoodsMovementStatus().equals(GoodsMovementNotificationStatusEnum.COMPLETED)) {
            logger.info("DivideNotificationDialog btnDivideActionPerformed LEVEL-100 selectedNotification status : {}", selectedNotification.getGoodsMovementStatus());

            // The typed amount may use a decimal comma; an empty field reads as 0 and is refused
            // below. quantityToDivideField is only set by this dialog, always with a dot decimal.
            double newQuantity = DesktopUtils.parseLocalizedDouble(newQuantityField.getText());
            double dividedQuantity = Double.parseDouble(quantityToDivideField.getText());

            if (newQuantity > 0 && dividedQuantity > 0) {

                if (newQuantity <= dividedQuantity) {
                    double keptQuantity = selectedNotification.getQuantity() - newQuantity;
                    quantityList.add(keptQuantity);
                    quantityList.add(newQuantity);
                    requestDto.setQuantityList(quantityList);
                    logger.info("DivideNotificationDialog btnDivideActionPerformed LEVEL-101 checkBoxByQuantity selectedNotification : {}, newQuantity : {}", selectedNotification, newQuantity);
                } else {
                    MessageDialogs.showMessage(this, "The new quantity cannot be greater than the original quantity!", JOptionPane.ERROR_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
                    return;
                }
            } else {
                MessageDialogs.showMessage(this, "Please enter a number greater than zero!", JOptionPane.ERROR_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
                return;
            }
        } else if (equallyCheckBox.isSelected()) {
            logger.info("DivideNotificationDialog btnDivideActionPerformed LEVEL-2 checkBoxByEqually selectedNotification : {}", selectedNotification);

            double numberOfPieces = DesktopUtils.parseLocalizedDouble(numberOfPiecesField.getText());
            if (numberOfPieces > 0) {

                // Splits only when the count is whole and the floating remainder is exactly zero.
                // 10 into 5 pieces gives five entries of 2.0, while 10 into 4 leaves 2 and is rejected.
                if (numberOfPieces == Math.rint(numberOfPieces) && selectedNotification.getQuantity() % numberOfPieces == 0) {
                    double newQuantity = selectedNotification.getQuantity() / numberOfPieces;
                    for (int i = 0; i < numberOfPieces; i++) {
                        quantityList.add(newQuantity);
                    }
                    requestDto.setQuantityList(quantityList);
                    logger.info("DivideNotificationDialog btnDivideActionPerformed LEVEL-3 checkBoxByEqually selectedNotification : {}, newQuantity : {}", selectedNotification, newQuantity);
                } else {
                    MessageDialogs.showMessage(this, "The quantity cannot be divided equally!", JOptionPane.ERROR_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
                    return;
                }
            } else {
                MessageDialogs.showMessage(this, "Please enter a number greater than zero!", JOptionPane.ERROR_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
                return;
            }
        } else {
            // Reached when the quantity box is selected and also when neither box is selected.
            // newQuantityField is read even if its panel is hidden.
            logger.info("DivideNotificationDialog btnDivideActionPerformed LEVEL-4 checkBoxByQuantity selectedNotification : {}", selectedNotification);

            requestDto = new RequestDivisionNotificationDto();
            requestDto.setStockTransferNotificationDetailId(selectedNotification.getStockTransferNotificationDetailId());

            double newQuantity = DesktopUtils.parseLocalizedDouble(newQuantityField.getText());

            if (newQuantity > 0) {

                // The limit here is the full notification quantity, and an equal value passes. 10
                // entered against 10 gives [10.0, 0.0]. The order is [new, remaining], the reverse
                // of the completed branch.
                if (newQuantity <= selectedNotification.getQuantity()) {
                    quantityList.add(newQuantity);
                    double remainingQuantity = selectedNotification.getQuantity() - newQuantity;
                    quantityList.add(remainingQuantity);
                    requestDto.setQuantityList(quantityList);
                    logger.info("DivideNotificationDialog btnDivideActionPerformed LEVEL-5 checkBoxByQuantity selectedNotification : {}, newQuantity : {}", selectedNotification, newQuantity);
                } else {
                    MessageDialogs.showMessage(this, "The new quantity cannot be greater than the original quantity!", JOptionPane.ERROR_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
                    return;
                }
            } else {
                MessageDialogs.showMessage(this, "Please enter a number greater than zero!", JOptionPane.ERROR_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
                return;
            }
        }
        // Only a successful split reaches this point. cancelled is reset and the dialog closes
        // with requestDto holding the list.
        this.setCancel(false);
        dispose();
    }//GEN-LAST:event_btnDivideActionPerformed

    /**
     * Handles the event when the "Equally" checkbox is changed.
     *
     * @param evt The action event triggered by checking or unchecking the "Equally" checkbox.
     * @brief Updates the visibility of panels and checkbox states based on the "Equally" checkbox status.
     * @details Makes the number of pieces panel visible and adjusts checkbox colors accordingly.
     */
    private void onEquallyChanged(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkBoxByEquallyChanged
        // The two checkboxes act as a mutually exclusive pair. Unchecking leaves neither selected,
        // which onDivide treats as quantity mode.
        if (equallyCheckBox.isSelected()) {
            numberOfPiecesPanel.setVisible(true);
            quantityPanel.setVisible(false);
            quantityCheckBox.setSelected(false);
            equallyCheckBox.setForeground(new Color(51, 204, 0));
            quantityCheckBox.setForeground(new Color(255, 255, 255));

        } else {
            numberOfPiecesPanel.setVisible(false);
            equallyCheckBox.setSelected(false);
            equallyCheckBox.setForeground(new Color(255, 255, 255));

        }
    }//GEN-LAST:event_checkBoxByEquallyChanged

    /**
     * Handles the event when the "Quantity" checkbox is changed.
     *
     * @param evt The action event triggered by checking or unchecking the "Quantity" checkbox.
     * @brief Updates the visibility of panels and checkbox states based on the "Quantity" checkbox status.
     * @details Makes the quantity panel visible and adjusts checkbox colors accordingly.
     */
    private void onQuantityChanged(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_checkBoxByQuantityChanged
        // Mirrors onEquallyChanged. Selecting one mode clears the other and swaps the highlighted
        // colour.
        if (quantityCheckBox.isSelected()) {
            numberOfPiecesPanel.setVisible(false);
            quantityPanel.setVisible(true);
            equallyCheckBox.setSelected(false);
            quantityCheckBox.setForeground(new Color(51, 204, 0));
            equallyCheckBox.setForeground(new Color(255, 255, 255));

        } else {
            quantityPanel.setVisible(false);
            quantityCheckBox.setSelected(false);
            quantityCheckBox.setForeground(new Color(255, 255, 255));
        }
    }//GEN-LAST:event_checkBoxByQuantityChanged
}
