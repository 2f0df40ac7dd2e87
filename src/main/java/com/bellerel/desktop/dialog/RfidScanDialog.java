package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto2.DialogCallback;
import com.bellerel.desktop.service.barcode.BarcodeListener;
import com.bellerel.desktop.service.rfid.RFIDService;
import com.bellerel.dto.EquipmentDto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.LineBorder;

import jssc.SerialPortException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * RFID Scan Dialog Component
 * 
 * Reusable dialog for scanning RFID cards. Handles:
 * - RF service initialization (opening RFID listener)
 * - Waiting for and receiving RFID UID
 * - Error handling during scanning
 * - Cleanup of RF service on close
 * - Callback mechanism to notify parent of scan results
 */
public class RfidScanDialog extends JDialog implements BarcodeListener {

    private static final Logger logger = LoggerFactory.getLogger(RfidScanDialog.class);

    // Styling constants
    private static final int DIALOG_WIDTH = 600;
    private static final int DIALOG_HEIGHT = 400;
    private static final Color ACCENT_COLOR = new Color(255, 204, 0);
    private static final Color BACKGROUND_COLOR = new Color(51, 51, 51);
    private static final Color BORDER_COLOR = new Color(255, 0, 255);
    private static final String FONT_NAME = "Tahoma";
    private static final int LARGE_FONT_SIZE = 24;
    private static final int BORDER_THICKNESS = 2;

    // Components
    private JLabel messageLabel;
    private JButton cancelButton;
    
    // State
    private String scannedRfid;
    private boolean cancelled = false;
    private boolean listenerFailed = false;
    private RfidScanCallback callback;
    private String message;

    /**
     * Callback interface for RFID scan results
     */
    public interface RfidScanCallback {
        void onRfidScanned(String uid);
    }

    /**
     * Constructor for RfidScanDialog with parent JFrame
     * 
     * @param parent The parent JFrame
     * @param message The message to display
     */
    public RfidScanDialog(JFrame parent, String message) {
        super(parent, true);
        this.message = message;
        buildUi();
        // Listening starts here, during construction, not when the dialog is shown. Creating the
        // dialog already starts the RFID service.
        registerListener();
    }

    /**
     * Constructor for RfidScanDialog with parent JDialog
     * 
     * @param parent The parent JDialog
     * @param message The message to display
     */
    public RfidScanDialog(JDialog parent, String message) {
        super(parent, true);
        this.message = message;
        buildUi();
        registerListener();
    }

    /**
     * Constructor for RfidScanDialog with generic parent
     * 
     * @param parent The parent Window
     * @param message The message to display
     */
    public RfidScanDialog(Window parent, String message) {
        // Unlike the other two constructors, this one sets a title and application-wide modality.
        super(parent, "RFID Scan", ModalityType.APPLICATION_MODAL);
        this.message = message;
        buildUi();
        registerListener();
    }

    /**
     * Build the UI components
     */
    private void buildUi() {
       
        setUndecorated(true);
        setSize(DIALOG_WIDTH, DIALOG_HEIGHT);
        setLayout(new BorderLayout());

        // Main panel with border
        JPanel mainPanel = new JPanel(new BorderLayout());
        mainPanel.setBackground(BACKGROUND_COLOR);
        mainPanel.setBorder(new LineBorder(BORDER_COLOR, BORDER_THICKNESS));

        // Center panel for message
        JPanel centerPanel = new JPanel(new GridBagLayout());
        centerPanel.setBackground(BACKGROUND_COLOR);
        
        messageLabel = new JLabel(message);
        messageLabel.setFont(new Font(FONT_NAME, Font.BOLD, LARGE_FONT_SIZE));
        messageLabel.setForeground(ACCENT_COLOR);
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.gridx = 0;
        gbc.gridy = 0;
        gbc.anchor = GridBagConstraints.CENTER;
        centerPanel.add(messageLabel, gbc);

        // Bottom panel for cancel button
        JPanel bottomPanel = new JPanel(new BorderLayout());
        bottomPanel.setBackground(BACKGROUND_COLOR);
        bottomPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));

        // Cancel button
        JPanel buttonContainer = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 0));
        buttonContainer.setBackground(BACKGROUND_COLOR);
        
        cancelButton = new JButton(AppContext.getInstance().translate("Cancel"));
        cancelButton.setFont(new Font(FONT_NAME, Font.BOLD, 18));
        cancelButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/cancel-40.png")));
        cancelButton.setBackground(new Color(235, 61, 64));
        cancelButton.setPreferredSize(new Dimension(200, 60));
        cancelButton.addActionListener(this::onCancelClicked);
        
        buttonContainer.add(cancelButton);
        bottomPanel.add(buttonContainer, BorderLayout.EAST);

        // Add components
        mainPanel.add(centerPanel, BorderLayout.CENTER);
        mainPanel.add(bottomPanel, BorderLayout.SOUTH);
        add(mainPanel);
    }

    /**
     * Register RFID listener on dialog open
     */
    private void registerListener() {
        // Centers on the owner using the size set in buildUi; a null owner centers it on the
        // screen.
        setLocationRelativeTo(getOwner());
        // The window-close button does nothing by itself. The listener below routes closing
        // through stopListening, so the service is stopped on every close path.
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        setResizable(false);

        // Register window listener to stop listening on close
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                stopListening();
            }
        });

        // Start RFID listening
        try {
            RFIDService.getInstance().startListening(this);
            logger.info("RFIDScanDialog | setupDialog | Level - 1 | RFID listener started");
        } catch (SerialPortException | InterruptedException ex) {
            logger.error("RFIDScanDialog | setupDialog | Level - 2 | Error starting RFID listener: {}", 
                ex.getMessage(), ex);
            MessageDialogs.showMessage(this, "Error starting RFID listener: " + ex.getMessage(), JOptionPane.ERROR_MESSAGE,
                DialogCallback.stackTraceOf(ex));
            cancelled = true;
            listenerFailed = true;
            stopListening();
        }
    }

    /**
     * Does not show the dialog again when the RFID listener could not be started
     */
    @Override
    public void setVisible(boolean b) {
        if (b && listenerFailed) {
            return;
        }
        super.setVisible(b);
    }

    /**
     * Set the callback to be invoked when RFID is scanned
     * 
     * @param callback The callback function
     */
    public void setCallback(RfidScanCallback callback) {
        // Set this before a card is read, because listening is already running from the
        // constructor. A scan that arrives while no callback is set is stored in scannedRfid but
        // not passed on.
        this.callback = callback;
    }

    /**
     * Get the scanned RFID UID
     * 
     * @return The scanned UID or null if none was scanned
     */
    public String getScannedRfid() {
        return scannedRfid;
    }

    /**
     * Check if user cancelled the scan
     * 
     * @return true if cancelled
     */
    public boolean isCancelled() {
        return cancelled;
    }

    /**
     * Handle cancel button click
     */
    private void onCancelClicked(ActionEvent evt) {
        logger.info("RFIDScanDialog | btnCancelActionPerformed | Level - 1 | cancel clicked");
        // Set before stopListening, so isCancelled is already true when the caller's modal wait
        // ends.
        cancelled = true;
        stopListening();
    }

    /**
     * Stop RFID listening and close dialog
     */
    private void stopListening() {
        try {
            logger.info("RFIDScanDialog | handleClose | Level - 1 | stopping RFID listener");
            RFIDService.getInstance().stopListening();
        } catch (Exception ex) {
            logger.error("RFIDScanDialog | handleClose | Level - 2 | Error stopping listener: {}", 
                ex.getMessage());
        } finally {
            // Disposes even when stopping the service fails, so the dialog always closes and the
            // caller's modal wait ends.
            dispose();
        }
    }

    /**
     * BarcodeListener callback when RFID is received
     */
    @Override
    public void onAddBarcodeEvent(String uid) {
        // The callback and the close are both queued on the event thread with invokeLater. The
        // callback is queued first, so it runs before dispose. A callback exception is logged and
        // does not prevent the close.
        logger.info("RFIDScanDialog | onAddRfidEvent | Level - 1 | RFID scanned: {}", uid);
        
        // Stored before the close is queued, so getScannedRfid returns the UID once the dialog is
        // gone.
        scannedRfid = uid;
        
        // Invoke callback if set
        if (callback != null) {
            SwingUtilities.invokeLater(() -> {
                try {
                    callback.onRfidScanned(uid);
                } catch (Exception ex) {
                    logger.error("RFIDScanDialog | onAddRfidEvent | Level - 2 | Callback error: {}", 
                        ex.getMessage(), ex);
                }
            });
        }
        
        // Close dialog
        SwingUtilities.invokeLater(() -> stopListening());
    }

    /**
     * BarcodeListener callback for equipment RFID; only logged here
     */
    @Override
    public void onAddBarcodeEquipmentEvent(String rfidValue, EquipmentDto equipment) {
        // Equipment reads neither store a value nor close the dialog, so it keeps waiting for a
        // plain RFID read or Cancel.
        logger.info("RFIDScanDialog | onAddRfidEvent | Level - 1 | Equipment RFID scanned");
    }
}
