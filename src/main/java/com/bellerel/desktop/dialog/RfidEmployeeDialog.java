/*
 * Waits for a card while modal and turns its uid into an employee. The constructor points
 * RFIDListener at this dialog and restores the captured RFIDService when the window closes, then
 * starts the reader. Reads arrive through onRfidEvent and are handled on the Swing event thread by
 * onCardRead. That method tries AppContext's employee list first and EmployeeDao second, then
 * applies the production check. An accepted employee is stored before dispose, and Cancel clears
 * it.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dao.EmployeeDao;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.service.rfid.RFIDListener;
import com.bellerel.desktop.service.rfid.RFIDService;
import com.bellerel.desktop.service.rfid.RfidEventListener;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.enums.EmployeeGenericGroupTypeEnum;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Modal, undecorated dialog that asks for an operator's card. While it shows, the card reader's
 * reads come here instead of to the automatic login. A card of a logged-in operator gives that
 * operator; with anyEmployee, any active employee holding the card; with productionOnly, only a
 * production employee. getEmployeeDto is null when the dialog was cancelled.
 */
public class RfidEmployeeDialog extends JDialog implements RfidEventListener {

    private static final Logger logger = LoggerFactory.getLogger(RfidEmployeeDialog.class);

    /**
     * When true, a card holder found only through EmployeeDao is accepted even though they are not
     * in the employee list.
     */
    private final boolean anyEmployee;
    /**
     * Checked after the lookup, against whichever source supplied the employee.
     */
    private final boolean productionOnly;
    /**
     * Stays null until a card is accepted; only onCardRead sets it, and onCancel clears it again.
     */
    private PanelEmployeeDto employeeDto;

    public RfidEmployeeDialog(boolean anyEmployee) {
        // Defaults productionOnly to false.
        this(anyEmployee, false);
    }

    public RfidEmployeeDialog(boolean anyEmployee, boolean productionOnly) {
        // Owned by the main frame and modal, so the caller's setVisible(true) blocks until a card
        // is accepted or the user cancels.
        super(AppContext.getInstance().getMainFrame(), true);
        this.anyEmployee = anyEmployee;
        this.productionOnly = productionOnly;

        initComponents();
        messageLabel.setText(DesktopUtils.toHtml(AppContext.getInstance().translate("PLEASE_SCAN_YOUR_CARD")));
        cancelButton.setText(AppContext.getInstance().translate("cancel"));
        setLocationRelativeTo(null);

        // The reads go to this dialog until it closes, then back to the automatic login.
        RFIDService rfidService = RFIDService.getInstance();
        RFIDListener.getInstance().setListener(this);
        // windowClosed fires after dispose, which runs both on an accepted card and on Cancel, so
        // every way out restores the login listener.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosed(WindowEvent e) {
                RFIDListener.getInstance().setListener(rfidService);
            }
        });
        try {
            // Started after the listener is switched, so no read made once the reader starts goes
            // to the automatic login.
            rfidService.startListening();
        } catch (Exception ex) {
            logger.error("RfidEmployeeDialog | card reader could not be started", ex);
            errorLabel.setText(ex.getMessage() == null ? ex.toString() : ex.getMessage());
        }
    }

    public PanelEmployeeDto getEmployeeDto() {
        return employeeDto;
    }

    @Override
    public void onRfidEvent(String uid) {
        // The reader may call on any thread, so handling is moved to the event thread, where the
        // labels and employeeDto are touched.
        SwingUtilities.invokeLater(() -> onCardRead(uid));
    }

    /**
     * A card that gives no operator leaves the dialog open for another card.
     */
    private void onCardRead(String uid) {
        logger.info("RfidEmployeeDialog | card {}", uid);
        AppContext appContext = AppContext.getInstance();
        // First pass compares the uid against each listed employee's rfid; an employee without a
        // card never matches.
        PanelEmployeeDto employee = appContext.getEmployeeList().stream()
                .filter(item -> uid.equals(item.getRfid())).findFirst().orElse(null);
        try {
            if (employee == null) {
                // Asked only when the list had no match for this card.
                PanelEmployeeDto cardHolder = EmployeeDao.getInstance().findByRfid(uid);
                if (cardHolder != null) {
                    // The card holder is matched back to the list by employee id, and the list
                    // entry wins. If the id is not listed, the DAO result is used only with
                    // anyEmployee; otherwise the result is null and the not-found message follows.
                    employee = appContext.getEmployeeList().stream()
                            .filter(item -> item.getEmployeeId() == cardHolder.getEmployeeId()).findFirst()
                            .orElse(anyEmployee ? cardHolder : null);
                }
            }
        } catch (Exception ex) {
            logger.error("RfidEmployeeDialog | card lookup failed", ex);
            errorLabel.setText(ex.getMessage() == null ? ex.toString() : ex.getMessage());
            // A failed lookup keeps the dialog open so another card can be tried.
            return;
        }

        if (employee == null) {
            // The message is formatted with the scanned uid.
            errorLabel.setText(String.format(appContext.translate("EMPLOYEE_WITH_RFID_NOT_FOUND"), uid));
            return;
        }
        // An employee of any group other than PRODUCTION is refused here, with their group type
        // put into the message.
        if (productionOnly && employee.getGenericGroupType() != EmployeeGenericGroupTypeEnum.PRODUCTION) {
            errorLabel.setText(String.format(appContext.translate("only-production-employee-allowed-to-login"), employee.getGenericGroupType()));
            return;
        }
        employeeDto = employee;
        // Stored before dispose so the caller reads the employee once setVisible returns.
        dispose();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        contentPanel = new JPanel();
        messageLabel = new JLabel();
        errorLabel = new JLabel();
        cancelButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setUndecorated(true);
        // Everything sits at fixed positions inside one 600 by 280 panel, and pack sizes the
        // dialog to it.
        getContentPane().setLayout(new AbsoluteLayout());

        contentPanel.setBackground(new Color(18, 21, 32));
        contentPanel.setLayout(new AbsoluteLayout());

        messageLabel.setFont(new Font("Tahoma", 1, 24));
        messageLabel.setForeground(new Color(255, 204, 102));
        messageLabel.setHorizontalAlignment(SwingConstants.CENTER);
        messageLabel.setText("Please scan your card");
        contentPanel.add(messageLabel, new AbsoluteConstraints(0, 20, 600, 90));

        errorLabel.setFont(new Font("Tahoma", 1, 14));
        errorLabel.setForeground(new Color(255, 102, 102));
        errorLabel.setHorizontalAlignment(SwingConstants.CENTER);
        contentPanel.add(errorLabel, new AbsoluteConstraints(0, 120, 600, 40));

        cancelButton.setBackground(new Color(53, 86, 99));
        cancelButton.setFont(new Font("Tahoma", 1, 18));
        cancelButton.setForeground(new Color(255, 255, 255));
        cancelButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/cancel-40.png")));
        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onCancel(evt);
            }
        });
        contentPanel.add(cancelButton, new AbsoluteConstraints(160, 190, 280, 70));

        getContentPane().add(contentPanel, new AbsoluteConstraints(0, 0, 600, 280));

        pack();
    }

    private void onCancel(ActionEvent evt) {
        // Cleared so a cancelled dialog always reports null.
        employeeDto = null;
        dispose();
    }

    private JButton cancelButton;
    private JPanel contentPanel;
    private JLabel errorLabel;
    private JLabel messageLabel;
}
