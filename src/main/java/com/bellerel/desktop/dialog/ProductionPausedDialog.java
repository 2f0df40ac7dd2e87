/*
 * Shows a production-paused dialog over the main frame when a job order belongs to the current
 * workstation. The user can continue after RFID permission and a confirmation, end the job, or
 * close the dialog. show creates a dialog only while the static dialogOpen flag is false. close
 * resets the flag, and a JOB_CLEARED event from the job order resets it and also disposes the
 * stored instance. One static PropertyChangeListener is registered on the job order the first time
 * a dialog is built and filters events by their NAME#id property names. End-job requests run on a
 * static single-thread executor.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.JobOrderData;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.event.JobOrderEvent;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.service.AuthService;
import com.bellerel.desktop.service.PanelNotificationService;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.enums.notification.AlertMessageTypeEnum;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductionPausedDialog extends JDialog {

    private final Logger logger = LoggerFactory.getLogger(ProductionPausedDialog.class);

    /**
     * Volatile because the job-order listener may clear it from another thread. It stops show from
     * opening a second dialog; it is set in show and cleared by close or by a JOB_CLEARED event.
     */
    private static volatile boolean dialogOpen = false;
    /**
     * Only the listener uses this field to dispose the dialog. close does not null it, so after
     * Close it still refers to the disposed dialog until a new one is shown.
     */
    private static ProductionPausedDialog instance = null;
    /**
     * Static and registered once, so later dialogs reuse the first listener. The listener acts
     * through the static instance, not through the dialog that registered it.
     */
    private static PropertyChangeListener jobClearedListener;

    private JobOrderData jobOrderData;

    private JButton closeButton;
    private JButton continueButton;
    private JButton endJobButton;

    private JLabel jobInfoLabel;
    private JLabel warningLabel;
    private JLabel workstationLabel;
    private JPanel contentPanel;
    private ProductionPausedDialog(JobOrderData jobOrderData) {
        super(AppContext.getInstance().getMainFrame());

        this.jobOrderData = jobOrderData;

        initComponents();

        // Dil ayarlarını set et
        String wsName = "";
        String warningMessage = AppContext.getInstance().translate("production-completed")
                + "\n" + AppContext.getInstance().translate("continue-production-permission");

        warningLabel.setText(DesktopUtils.toCenteredHtml(warningMessage));
        endJobButton.setText(DesktopUtils.toHtml(AppContext.getInstance().translate("end-job")));
        closeButton.setText(AppContext.getInstance().translate("Close"));
        continueButton.setText(AppContext.getInstance().translate("continue"));

        jobInfoLabel.setText(DesktopUtils.toCenteredHtml(AppContext.getInstance().translate("job-order-id")
                + " : " + jobOrderData.getJobOrderId() + "<br>"
                + AppContext.getInstance().translate("job-operation") + " : "
                + jobOrderData.getJobOrderOperationId()));

        // Prefers the workstation on the operation detail. When the detail or its workstation is
        // missing, it falls back to the application's own workstation name.
        if (jobOrderData.getJobOrderOperationDetailDto() != null && jobOrderData.getJobOrderOperationDetailDto().getWorkStation() != null) {
            wsName = jobOrderData.getJobOrderOperationDetailDto().getWorkStation().getWorkStationName();
        } else {
            wsName = AppContext.getInstance().getWorkstationName();
        }

        workstationLabel.setText(AppContext.getInstance().translate("workstation") + " : " + wsName);

        // Runs after the texts are set; null centres the dialog on the screen.
        setResizable(false);
        setLocationRelativeTo(null);

        // Dialog kapatılırsa
        addWindowListener(new java.awt.event.WindowAdapter() {
            // Calls close rather than only disposing, so dialogOpen is reset and show can open a
            // dialog again.
            @Override
            public void windowClosing(java.awt.event.WindowEvent we) {
                close();
            }
        });

        // JobOrder clear listener
        registerJobListener();
    }

    /**
     * Does nothing when a dialog is already open or the job belongs to another workstation.
     */
    public static void show(JobOrderData jobOrderData) {

        boolean currentWorkstation = isCurrentWorkstation(jobOrderData);

        if (!dialogOpen && (currentWorkstation)) {
            // Set before the dialog is built, so any further show call made meanwhile is rejected.
            dialogOpen = true;

            instance = new ProductionPausedDialog(jobOrderData);
            instance.toFront();
            instance.requestFocus();
            instance.setVisible(true);
        }

    }

    /**
     * Uses the workstation id from the job's operation detail when present, and otherwise
     * AppContext.getWorkstationId(). For example, a current id of 5 with a job workstation of 5
     * gives true; a job workstation of 7 gives false.
     */
    private static boolean isCurrentWorkstation(JobOrderData jobOrderData) {

        int currentWorkstationId = AppContext.getInstance().getCurrentWorkstationId();
        int workstationId = AppContext.getInstance().getWorkstationId();

        if (jobOrderData.getJobOrderOperationDetailDto() != null && jobOrderData.getJobOrderOperationDetailDto().getWorkStation() != null) {
            workstationId = jobOrderData.getJobOrderOperationDetailDto().getWorkStation().getWorkStationId();
        }
        return workstationId == currentWorkstationId;
    }

    private void registerJobListener() {

        if (jobClearedListener == null) {
            jobClearedListener = event -> {

                JobOrderEvent eventEnum;

                if (AppContext.getInstance().isMultipleSourceMode()) {
                    PanelEmployeeDto personal = AppContext.getInstance().getActiveRfidEmployee();
                    // In multiple-source mode, an event with no property name, or received while
                    // no RFID employee is active, is ignored.
                    if (event.getPropertyName() == null || personal == null) {
                        return;
                    }
                    if (!event.getPropertyName().contains("#")) {
                        return;
                    }
                    // For example, "JOB_CLEARED#42" splits into the event name and 42, and 42 must
                    // equal the active employee's job order operation id. valueOf throws for a
                    // name that is not a JobOrderEvent constant, and parseInt throws if the part
                    // after # is not an integer.
                    String[] properties = event.getPropertyName().split("#");
                    eventEnum = JobOrderEvent.valueOf(properties[0]);

                    if (Integer.parseInt(properties[1]) != personal.getJobOrderOperationId()) {
                        return;
                    }
                } else {
                    // In single-source mode only the part before the first # is used and the id is
                    // not checked; a name without # is used whole.
                    if (event.getPropertyName() == null || event.getPropertyName().isEmpty()) {
                        return;
                    }
                    // in manual counting mode the job order fires its events as NAME#id
                    eventEnum = JobOrderEvent.valueOf(event.getPropertyName().split("#")[0]);
                }

                // Only JOB_CLEARED acts, and only while an instance exists: it clears the flag,
                // disposes the dialog and forgets the instance.
                if (eventEnum.equals(JobOrderEvent.JOB_CLEARED) && instance != null) {
                    dialogOpen = false;
                    instance.dispose();
                    instance = null;
                }
            };

            // Attached to the object returned by getJobOrder1. Because the field stays set, this
            // happens only for the first dialog built.
            AppContext.getInstance().getJobOrder1().addPropertyChangeListener(jobClearedListener);
        }
    }

    /**
     * One background thread shared by all dialogs, so end-job requests run one after another and
     * not on the event thread that handled the click.
     */
    private static ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Clears the open flag so show can open a dialog again, then disposes the window. instance is
     * left as it is.
     */
    private void close() {
        dialogOpen = false;
        dispose();
    }

    private void initComponents() {

        contentPanel = new JPanel();
        warningLabel = new JLabel();
        endJobButton = new JButton();
        closeButton = new JButton();
        workstationLabel = new JLabel();
        jobInfoLabel = new JLabel();
        continueButton = new JButton();
        // The window listener added in the constructor still runs close on closing, so the flag is
        // reset.
        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setBackground(new Color(18, 21, 32));
        setResizable(false);
        // AbsoluteLayout places each component at the fixed x, y, width and height given in its
        // AbsoluteConstraints.
        getContentPane().setLayout(new AbsoluteLayout());

        contentPanel.setBackground(new Color(18, 21, 32));
        contentPanel.setBorder(BorderFactory.createLineBorder(new Color(255, 0, 0), 2));
        contentPanel.setMinimumSize(new Dimension(600, 300));
        contentPanel.setPreferredSize(new Dimension(600, 300));
        contentPanel.setLayout(new AbsoluteLayout());

        warningLabel.setFont(new Font("Tahoma", 1, 18));
        warningLabel.setForeground(new Color(255, 255, 0));
        warningLabel.setHorizontalAlignment(SwingConstants.CENTER);
        warningLabel.setText("Workstation Component is not enough");
        warningLabel.setToolTipText("");
        contentPanel.add(warningLabel, new AbsoluteConstraints(0, 0, 600, 90));

        endJobButton.setBackground(new Color(255, 51, 51));
        endJobButton.setFont(new Font("Tahoma", 1, 18));
        endJobButton.setForeground(new Color(255, 255, 255));
        endJobButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/finish40.png")));
        endJobButton.setText("End Job");
        endJobButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onEndJob(evt);
            }
        });
        contentPanel.add(endJobButton, new AbsoluteConstraints(10, 220, 280, 70));

        closeButton.setBackground(new Color(53, 86, 99));
        closeButton.setFont(new Font("Tahoma", 1, 18));
        closeButton.setForeground(new Color(255, 255, 255));
        closeButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/close-icon.png")));
        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onClose(evt);
            }
        });
        contentPanel.add(closeButton, new AbsoluteConstraints(310, 220, 280, 70));

        workstationLabel.setFont(new Font("Tahoma", 1, 14));
        workstationLabel.setForeground(new Color(0, 153, 255));
        workstationLabel.setHorizontalAlignment(SwingConstants.CENTER);
        workstationLabel.setText("Workstation");
        contentPanel.add(workstationLabel, new AbsoluteConstraints(300, 100, 300, 30));

        jobInfoLabel.setFont(new Font("Tahoma", 1, 14));
        jobInfoLabel.setForeground(new Color(0, 204, 204));
        jobInfoLabel.setHorizontalAlignment(SwingConstants.CENTER);
        jobInfoLabel.setText("Job Order Info");
        contentPanel.add(jobInfoLabel, new AbsoluteConstraints(0, 100, 300, 30));

        continueButton.setBackground(new Color(60, 188, 0));
        continueButton.setFont(new Font("Tahoma", 1, 18));
        continueButton.setForeground(new Color(255, 255, 255));
        continueButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/play.png")));
        continueButton.setText("Continue");
        continueButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onContinue(evt);
            }
        });
        contentPanel.add(continueButton, new AbsoluteConstraints(10, 140, 580, 70));

        // The 600x300 panel fills the content pane from its origin, and pack sizes the dialog to
        // match.
        getContentPane().add(contentPanel, new AbsoluteConstraints(0, 0, 600, 300));

        pack();
    }

    /**
     * Submits the end-job call and returns at once; this handler neither closes the dialog nor
     * resets dialogOpen. Exceptions from endJob are only logged.
     */
    private void onEndJob(ActionEvent evt) {

        executor.submit(() -> {
            try {
                AuthService.getInstance().endJob(AppContext.getInstance().getJobOrder1(), AppContext.getInstance().getMainFrame().getChangeFormEventListener(), null);
            } catch (Exception ex) {
                logger.error("ProductionPausedDialog endJob error e {}", ex.getMessage(), ex);
            }
        });
    }

    private void onClose(ActionEvent evt) {
        close();
    }

    private void onContinue(ActionEvent evt) {

        // If the RFID request returns no employee, the dialog closes without continuing; otherwise
        // a confirmation follows.
        DesktopUtils.requestRfidPermission(this, (panelEmployeeDto) -> {
            if (panelEmployeeDto == null) {
                close();
            } else {
                String msg = AppContext.getInstance().translate("calendar-msg-2");
                int result = (int) MessageDialogs.showConfirmDialog(this, msg, JOptionPane.WARNING_MESSAGE, JOptionPane.YES_NO_OPTION);
                // Index 0 is Yes in a Yes/No dialog. No, or closing the confirmation, leaves this
                // dialog open.
                boolean continueProduction = (result == 0);

                if (continueProduction) {
                    // Grants master permission on the job data before the notification check and
                    // the close.
                    this.jobOrderData.setMasterPermission(true);

                    // Sends the exceeded-planned-quantity notification only for a loaded job that
                    // does not already have that alert active. A failure is only logged, and the
                    // dialog still closes.
                    if (this.jobOrderData != null && this.jobOrderData.isLoaded() && !this.jobOrderData.isAlertActive(AlertMessageTypeEnum.JOB_ORDER_EXCEEDED_PLANNED_QUANTITY)) {
                        try {
                            PanelNotificationService.getInstance().sendJobOrderNotification(this.jobOrderData, AlertMessageTypeEnum.JOB_ORDER_EXCEEDED_PLANNED_QUANTITY);
                        } catch (Exception ex) {
                            logger.error("ProductionPausedDialog PanelEmailNotificationDto error e {}", ex.getMessage(), ex);
                        }
                    }

                    close();
                }
            }
        });
    }
}
