/*
 * Shows a 1000 by 400 panel that asks for a produced quantity and then asks InputVariableService
 * to divide or clone a job order operation, depending on the type string passed in. The
 * constructor builds the widgets, registers with the language manager and, when the type is
 * "clone", fills the planned, current and remaining labels. Continue reads the text field, fetches
 * the operation again, builds a RequestDivisionJobOrderDto with a quantity list and, for valid
 * input and a matching status, sends it. Close only closes. Both paths end in close(), which
 * unregisters the panel and disposes its window, and the caller then reads the outcome from
 * getValue().
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto2.DialogCallback;
import com.bellerel.desktop.events.FormEventListener;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.quantity.VirtualKeyboardLauncher;
import com.bellerel.desktop.webservice.InputVariableService;
import com.bellerel.dto.JobOrderOperationDto;
import com.bellerel.dto.RequestDivisionJobOrderDto;
import com.bellerel.enums.JobOrderOperationStatusEnum;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DivideJobOrderPanel extends javax.swing.JPanel implements Refreshable {

    Logger logger = LoggerFactory.getLogger(DivideJobOrderPanel.class);
    /**
     * Stays 1 after the close button, after the two warning returns in onContinueClicked and after
     * an exception there, such as a failed service call or an invalid number. Every other Continue
     * outcome sets it to 0, including empty input.
     */
    private int result = 1;

    /**
     * Replaces the English texts set in initComponents with the strings AppContext returns for
     * each key, so it must run after initComponents has created the components; refresh() calls it
     * again.
     */
    void updateTexts() {
        titleLabel.setText(AppContext.getInstance().getString("panelSetUp_lbl_DivideJob"));
        continueButton.setText(AppContext.getInstance().getString("CONTINUE"));
        closeButton.setText(AppContext.getInstance().getString("close"));
        currentQuantityLabel.setText(AppContext.getInstance().getString("current-quantity"));
        plannedQuantityLabel.setText(AppContext.getInstance().getString("planned-quantity"));
        remainingQuantityLabel.setText(AppContext.getInstance().getString("remaining-quantity"));
    }

    /**
     * Shared keyboard launcher; both field listeners below pass it ownerDialog as the window the
     * calculator keyboard belongs to.
     */
    VirtualKeyboardLauncher eventHandler = VirtualKeyboardLauncher.getInstance();

    /**
     * type must be non-null because type.equals is called on it. jobOrderOperationId is kept for
     * onContinueClicked, which fetches the operation again instead of reusing what is read here.
     */
    public DivideJobOrderPanel(JFrame anaContainer, FormEventListener changeFormEventListener, LanguageManager subject, JDialog diyalogSetUp2, int jobOrderOperationId, String type) {

        initComponents();
        ownerDialog = diyalogSetUp2;
        // Paired with removeObserver in close().
        LanguageManager.getInstance().addObserver(this);
        updateTexts();
        // A JTextField fires its ActionListener on Enter, so both Enter and a mouse click open the
        // calculator keyboard for this field.
        quantityField.addActionListener(new FieldActionListener());
        quantityField.addMouseListener(new FieldMouseListener());

        this.jobOrderOperationId = jobOrderOperationId;
        result = 1;
        operationType = type;

        // Only the exact string "clone" shows the summary panel; onContinueClicked compares
        // against "clone" and "divide" the same way.
        if (type.equals("clone")) {
            infoPanel.setVisible(true);
            JobOrderOperationDto detail = null;
            try {
                detail = InputVariableService.getInstance().getJobOrderOperation(jobOrderOperationId);
                if (detail != null && detail.getJobOrderStockProduceList() != null && !detail.getJobOrderStockProduceList().isEmpty()) {
                    // Reads only the first produce entry. An empty list leaves the fields as
                    // they are.
                    plannedQuantityValue.setText(String.valueOf(detail.getJobOrderStockProduceList().get(0).getNeededQuantity()));
                    currentQuantityValue.setText(String.valueOf(detail.getJobOrderStockProduceList().get(0).getQuantity()));
                    // Remaining is planned minus current, parsed back from the label texts just
                    // set: planned 120 and current 20 give the text "100.0". A text that does not
                    // parse as a number throws NumberFormatException, which the IOException catch
                    // below does not handle, so it leaves the constructor.
                    remainingQuantityValue.setText(String.valueOf(Double.parseDouble(plannedQuantityValue.getText()) - Double.parseDouble(currentQuantityValue.getText())));
                    // Prefills the input with the full planned quantity, so pressing Continue at
                    // once requests that amount.
                    quantityField.setText(String.valueOf(detail.getJobOrderStockProduceList().get(0).getNeededQuantity()));
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed lookup aborts the constructor, so no panel is returned to the caller.
                throw new RuntimeException(e);
            }

        } else {
            infoPanel.setVisible(false);
        }

    }

    /**
     * The panel must already sit inside a window: getWindowAncestor returns null otherwise and
     * dispose would throw NullPointerException. Disposing the ancestor closes whichever dialog
     * hosts this panel.
     */
    public void close() {
        LanguageManager.getInstance().removeObserver(this);
        Window w = SwingUtilities.getWindowAncestor(this);
        w.dispose();

    }

    /**
     * Dialogun sonucunu getirir.
     *
     * @return dialog sonucu
     */
    public int getValue() {
        return result;
    }

    /**
     * Opens the calculator keyboard on Enter; the cast needs the event source to be a text
     * component, which holds because the listener is only added to quantityField.
     */
    public class FieldActionListener implements ActionListener {

        @Override
        public void actionPerformed(final ActionEvent e) {
            eventHandler.openCalcKeyboard(ownerDialog, e, (JTextComponent) e.getSource());
        }
    }

    /**
     * Same as FieldActionListener, but for mouse clicks on the field.
     */
    public class FieldMouseListener extends MouseAdapter {

        @Override
        public void mouseClicked(MouseEvent e) {
            eventHandler.openCalcKeyboard(ownerDialog, e, (JTextComponent) e.getSource());
        }
    }

    /**
     * Set from the constructor's dialog argument and handed to the keyboard launcher by both field
     * listeners.
     */
    JDialog ownerDialog = null;
    /**
     * Used by onContinueClicked to fetch a current copy of the operation.
     */
    private int jobOrderOperationId;
    /**
     * Only "clone" and "divide" lead to a request in onContinueClicked; any other value sends
     * nothing.
     */
    private String operationType;

    /**
     * This method is called from within the constructor to initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is always
     * regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        titleLabel = new javax.swing.JLabel();
        continueButton = new javax.swing.JButton();
        quantityField = new javax.swing.JTextField();
        closeButton = new javax.swing.JButton();
        infoPanel = new javax.swing.JPanel();
        remainingQuantityLabel = new javax.swing.JLabel();
        plannedQuantityLabel = new javax.swing.JLabel();
        currentQuantityLabel = new javax.swing.JLabel();
        remainingQuantityValue = new javax.swing.JLabel();
        plannedQuantityValue = new javax.swing.JLabel();
        currentQuantityValue = new javax.swing.JLabel();

        setBackground(new java.awt.Color(0, 0, 0));
        setMaximumSize(new java.awt.Dimension(1000, 400));
        setMinimumSize(new java.awt.Dimension(1000, 400));
        setPreferredSize(new java.awt.Dimension(1000, 400));
        // AbsoluteLayout places each child at the fixed x, y, width and height given in its
        // AbsoluteConstraints, all within the 1000 by 400 panel.
        setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        titleLabel.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        titleLabel.setForeground(new java.awt.Color(255, 255, 0));
        titleLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // This and the other label and button texts set here are overwritten by updateTexts right
        // after initComponents returns.
        titleLabel.setText("HOW MANY PIECES WILL YOU PRODUCE?");
        titleLabel.setToolTipText("");
        add(titleLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 20, 1000, 80));

        continueButton.setBackground(new java.awt.Color(0, 153, 153));
        continueButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        continueButton.setForeground(new java.awt.Color(255, 255, 255));
        continueButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/Accept.png"))); // NOI18N
        continueButton.setText("CONTINUE");
        continueButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onContinueClicked(evt);
            }
        });
        add(continueButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(510, 320, 220, 60));

        quantityField.setFont(new java.awt.Font("Tahoma", 1, 24)); // NOI18N
        quantityField.setHorizontalAlignment(javax.swing.JTextField.CENTER);
        add(quantityField, new org.netbeans.lib.awtextra.AbsoluteConstraints(410, 120, 200, 50));

        closeButton.setBackground(new java.awt.Color(0, 102, 102));
        closeButton.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        closeButton.setForeground(new java.awt.Color(255, 255, 255));
        closeButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/close-icon.png"))); // NOI18N
        closeButton.setText("CLOSE");
        closeButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                onCloseClicked(evt);
            }
        });
        add(closeButton, new org.netbeans.lib.awtextra.AbsoluteConstraints(750, 320, 220, 60));

        infoPanel.setOpaque(false);
        infoPanel.setLayout(new org.netbeans.lib.awtextra.AbsoluteLayout());

        remainingQuantityLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        remainingQuantityLabel.setForeground(new java.awt.Color(51, 204, 0));
        remainingQuantityLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        remainingQuantityLabel.setText("Remaining Quantity");
        remainingQuantityLabel.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 255, 255), 1, true));
        remainingQuantityLabel.setFocusable(false);
        remainingQuantityLabel.setIconTextGap(10);
        infoPanel.add(remainingQuantityLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 130, 240, 60));

        plannedQuantityLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        plannedQuantityLabel.setForeground(new java.awt.Color(255, 255, 0));
        plannedQuantityLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        plannedQuantityLabel.setText("Job Planned Quantity");
        plannedQuantityLabel.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 255, 255), 1, true));
        plannedQuantityLabel.setFocusable(false);
        plannedQuantityLabel.setIconTextGap(10);
        infoPanel.add(plannedQuantityLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 10, 240, 60));

        currentQuantityLabel.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        currentQuantityLabel.setForeground(new java.awt.Color(255, 51, 51));
        currentQuantityLabel.setHorizontalAlignment(javax.swing.SwingConstants.LEFT);
        currentQuantityLabel.setText("Current Quantity");
        currentQuantityLabel.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 255, 255), 1, true));
        currentQuantityLabel.setFocusable(false);
        currentQuantityLabel.setIconTextGap(10);
        infoPanel.add(currentQuantityLabel, new org.netbeans.lib.awtextra.AbsoluteConstraints(10, 70, 240, 60));

        remainingQuantityValue.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        remainingQuantityValue.setForeground(new java.awt.Color(51, 204, 0));
        remainingQuantityValue.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        // In clone mode these three texts are replaced once the first produce entry is read; with
        // no entries they stay as set here, and outside clone mode the whole infoPanel is hidden.
        remainingQuantityValue.setText("100");
        remainingQuantityValue.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 255, 255), 1, true));
        infoPanel.add(remainingQuantityValue, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 130, 110, 60));

        plannedQuantityValue.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        plannedQuantityValue.setForeground(new java.awt.Color(255, 255, 0));
        plannedQuantityValue.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        plannedQuantityValue.setText("123");
        plannedQuantityValue.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 255, 255), 1, true));
        infoPanel.add(plannedQuantityValue, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 10, 110, 60));

        currentQuantityValue.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        currentQuantityValue.setForeground(new java.awt.Color(255, 51, 51));
        currentQuantityValue.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        currentQuantityValue.setText("23");
        currentQuantityValue.setBorder(new javax.swing.border.LineBorder(new java.awt.Color(255, 255, 255), 1, true));
        infoPanel.add(currentQuantityValue, new org.netbeans.lib.awtextra.AbsoluteConstraints(250, 70, 110, 60));

        add(infoPanel, new org.netbeans.lib.awtextra.AbsoluteConstraints(0, 190, 370, 200));
    }// </editor-fold>//GEN-END:initComponents

    private void onCloseClicked(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onCloseClicked

        close();
    }//GEN-LAST:event_onCloseClicked

    /**
     * Every path ends in the finally block's close(). Empty text sends nothing; text parsing to
     * zero, a negative number or NaN is logged as invalid and sends nothing; non-numeric text
     * throws NumberFormatException into the catch; a null operation or produce list sends nothing.
     * A clone request goes out only for status PROCESSING or COMPLETED, a divide request only for
     * a status other than PROCESSING, and a clone with any other status sends nothing yet still
     * sets result to 0.
     */
    private void onContinueClicked(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_onContinueClicked
        try {

            if (StringUtils.isEmpty(quantityField.getText())) {
                // Boş giriş: işlem yapılmaz
            } else if (quantityField.getText().equals("0") || !(Double.parseDouble(quantityField.getText()) > 0)) {
                logger.info("divideJobOrder-STEP7  number is not valid..");
            } else {
                logger.info("divideJobOrder-STEP1 planned divide produced quantity {}", quantityField);
                double plannedProducedQuantity = Double.parseDouble(quantityField.getText());
                RequestDivisionJobOrderDto requestDto = new RequestDivisionJobOrderDto();
                // The operation is fetched again here, so the status and quantities checked below
                // are those at click time, not those the constructor showed.
                JobOrderOperationDto detail = InputVariableService.getInstance().getJobOrderOperation(jobOrderOperationId);

                if (detail != null && detail.getJobOrderStockProduceList() != null) {
                    requestDto.setJobOrderId(detail.getJobOrderId());
                    List<Double> quantityList = new ArrayList<>();
                    logger.info("divideJobOrder-STEP2 Job Status {}", detail.getOperationStatus());
                    // Rate 1 and the typed quantity stay in force for divide and for a clone whose
                    // first entry has no cycle rate.
                    double cycleProduceRate = 1;
                    double cyclePlannedProducedQuantity = plannedProducedQuantity;
                    if (operationType.equals("clone") && (detail.getOperationStatus().equals(JobOrderOperationStatusEnum.PROCESSING) || detail.getOperationStatus().equals(JobOrderOperationStatusEnum.COMPLETED))) {
                        if (detail.getJobOrderStockProduceList() != null && !detail.getJobOrderStockProduceList().isEmpty() && detail.getJobOrderStockProduceList().get(0) != null && detail.getJobOrderStockProduceList().get(0).getCycleProducedRate() != null) {
                            // The typed value is divided by the cycle rate: 50 typed with a rate
                            // of 2.5 gives 20, and that 20 is what is compared and sent.
                            cycleProduceRate = detail.getJobOrderStockProduceList().get(0).getCycleProducedRate();
                            cyclePlannedProducedQuantity = plannedProducedQuantity / cycleProduceRate;
                        }
                        logger.info("divideJobOrder-STEP3 Clone starting Job Quantity {}, Current Quantity {}", detail.getQuantity(), detail.getCurrentQuantity());
                        // Remaining is the operation's quantity minus its current quantity, e.g.
                        // 100 - 60 = 40; a cycle quantity of 20 fits and is cloned, 50 does not.
                        if ((detail.getQuantity() - detail.getCurrentQuantity()) >= cyclePlannedProducedQuantity) {
                            quantityList.add(cyclePlannedProducedQuantity);
                            requestDto.setQuantityList(quantityList);
                            logger.info("divideJobOrder-STEP3 Clone requestDto {}", requestDto);
                            InputVariableService.getInstance().cloneJobOrder(requestDto);
                        } else if (detail.getOperationStatus().equals(JobOrderOperationStatusEnum.COMPLETED)) {
                            quantityList.add(cyclePlannedProducedQuantity);
                            requestDto.setQuantityList(quantityList);
                            logger.info("divideJobOrder-STEP3.1 Clone completed job requestDto {}", requestDto);
                            InputVariableService.getInstance().cloneJobOrder(requestDto);
                        } else {
                            logger.warn("divideJobOrder-STEP4 Clone else block requestDto Job Quantity {} - Current Quantity {} >= plannedProducedQuantity {})", detail.getQuantity(), detail.getCurrentQuantity(), plannedProducedQuantity);
                            MessageDialogs.showMessage((Component) this, (Object) "YOU CANT CLONE THIS JOB. PLANNED PRODUCED QUANTITY CANNOT BIGGER THAN REMAINING QUANTITY", JOptionPane.WARNING_MESSAGE, (DialogCallback) null);
                            // Returning here skips result = 0, so the caller sees 1; the finally
                            // block still closes the panel.
                            return;
                        }
                    } else if (operationType.equals("divide")) {
                        logger.info("divideJobOrder-STEP5 divide starting requestDto {}", requestDto);
                        // Every status other than PROCESSING, COMPLETED included, may be divided.
                        if (!detail.getOperationStatus().equals(JobOrderOperationStatusEnum.PROCESSING)) {
                            quantityList.add(plannedProducedQuantity);
                            // The request holds two quantities that sum to the first entry's
                            // needed quantity: needed 120 and 50 typed give [50.0, 70.0]. The
                            // first entry is read without an emptiness check, so an empty produce
                            // list throws here and ends in the catch.
                            double leftQuantity = detail.getJobOrderStockProduceList().get(0).getNeededQuantity() - plannedProducedQuantity;
                            quantityList.add(leftQuantity);
                            requestDto.setQuantityList(quantityList);
                            InputVariableService.getInstance().divideJobOrder(requestDto);
                            logger.info("divideJobOrder-STEP6 divide completed requestDto {}", requestDto);
                        } else {
                            MessageDialogs.showMessage((Component) this, (Object) "YOU CANT DIVIDE PROCESSING JOB. FIRST END-JOB AND THAN DIVIDE AND THAN LOAD AGAIN", JOptionPane.WARNING_MESSAGE, (DialogCallback) null);
                            // As with the clone refusal, result stays 1.
                            return;
                        }

                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed and no message reaches the user; result stays 1, so the
            // caller does not take the failure for success.
            e.printStackTrace();
            return;
        } finally {
            close();
        }

        // Reached unless a warning or an exception returned, and close() then runs a second time.
        result = 0;
        close();
    }//GEN-LAST:event_onContinueClicked

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JButton closeButton;
    private javax.swing.JButton continueButton;
    private javax.swing.JLabel currentQuantityValue;
    private javax.swing.JLabel currentQuantityLabel;
    private javax.swing.JLabel titleLabel;
    private javax.swing.JPanel infoPanel;
    private javax.swing.JLabel plannedQuantityLabel;
    private javax.swing.JLabel plannedQuantityValue;
    private javax.swing.JLabel remainingQuantityValue;
    private javax.swing.JLabel remainingQuantityLabel;
    private javax.swing.JTextField quantityField;
    // End of variables declaration//GEN-END:variables

    @Override
    public void refresh() {
        // Refreshable callback; re-reads all six localized texts through updateTexts.
        updateTexts();
    }

    @Override
    public Container getFontContainer() {
        return this.getAutoContainer();
    }
}
