/*
 * Presents a modal, always-on-top dialog with four buttons that move the selected workstation into
 * one of four waiting states, plus a close button. The static showDialog builds a dialog only
 * while the static opened flag is clear, and closeDialog clears that flag and disposes the window,
 * so a later call can open a fresh one. Each waiting-state handler first checks that the current
 * state is one of the other three waiting states, read from the panel workstation entry in manual
 * counting mode or from the first job order otherwise, then calls setState to persist the new
 * state through WorkstationService. setState reports success in the stateSaved field, and the
 * handler closes the dialog, and in the job-order branch updates the job order, only when that
 * flag is true. The static selectedWorkStationId must be set before a button is pressed, since
 * every lookup and write uses it.
 */
package com.bellerel.desktop.dcdnet;

import com.bellerel.desktop.Main;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.service.WorkstationService;
import com.bellerel.enums.WorkStationStateEnum;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.WindowConstants;

/**
 * Dialog for choosing the waiting state of the selected workstation.
 */
public class WorkstationStatusDialog extends JDialog {

    /**
     * Set by showDialog before the dialog is built and cleared by closeDialog; while true, further
     * showDialog calls do nothing. Static, so it is shared by every instance.
     */
    private static volatile boolean opened = false;
    /**
     * Identifies the workstation being changed: it is the key for the panelWorkStationList lookups
     * and the id passed to both service updates. Static and public, so the value set last applies
     * to every dialog; main fills it from the app context.
     */
    public static int selectedWorkStationId;
    /**
     * Holds the dialog most recently created by showDialog; nothing in this class reads it back.
     */
    private static WorkstationStatusDialog instance;
    private JButton closeButton;
    private JButton operatorButton;
    private JButton jobButton;
    private JButton maintenanceButton;
    private JButton qualityButton;
    /**
     * Result of the most recent setState call: true only when both database updates returned
     * without an SQLException. Handlers read it right after setState to decide whether to close.
     */
    private boolean stateSaved;

    /**
     * Creates new form WorkstationStatusDialog
     */
    public WorkstationStatusDialog(java.awt.Frame parent, boolean modal) {
        // Used by main; unlike the no-argument constructor it neither translates the labels nor
        // installs the closing listener, so the buttons keep the texts from initComponents and
        // closing relies on DISPOSE_ON_CLOSE alone.
        super(parent, modal);
        initComponents();
    }

    public WorkstationStatusDialog() {
        // Parented to the application's main frame. initComponents must run before the translation
        // block below, because it creates the buttons whose texts are replaced.
        super(AppContext.getInstance().getMainFrame());

        initComponents();

        /*TranslateText*/
        this.jobButton.setText(AppContext.getInstance().translate("WAITING_FOR_JOB"));
        // The operator button uses the WAITING_FOR_LABOR key, matching the state its handler
        // writes.
        this.operatorButton.setText(AppContext.getInstance().translate("WAITING_FOR_LABOR").toUpperCase());
        this.qualityButton.setText(AppContext.getInstance().translate("WAITING_FOR_QUALITY").toUpperCase());
        this.maintenanceButton.setText(AppContext.getInstance().translate("WAITING_FOR_MAINTENANCE").toUpperCase());
        this.closeButton.setText(AppContext.getInstance().translate("CLOSE").toUpperCase());
        /*End*/

        setResizable(false);
        // Modal, so the setVisible(true) call in showDialog does not return until the dialog is
        // disposed; a null argument to setLocationRelativeTo centers it on the screen.
        setModal(true);
        setAlwaysOnTop(true);
        setLocationRelativeTo(null);

        // Routes the title-bar close through closeDialog so the opened flag is cleared;
        // DISPOSE_ON_CLOSE alone would dispose the window but leave opened true, and every later
        // showDialog call would then do nothing.
        addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent we) {
                closeDialog();
            }
        });
    }

    /**
     * The flag is set before construction, and because the dialog is modal, setVisible blocks
     * until the dialog is disposed; a call made while a dialog is open returns immediately without
     * creating another.
     */
    public static void showDialog() {
        if (!opened) {
            opened = true;

            instance = new WorkstationStatusDialog();
            instance.toFront();
            instance.requestFocus();
            instance.setVisible(true);
        }
    }

    /**
     * Clears opened before disposing so the next showDialog call builds a new dialog; the close
     * button, the title-bar close listener and each successful state change all end here.
     */
    private void closeDialog() {
        opened = false;
        dispose();
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        // Creates the five buttons, their styles and listeners, and a GroupLayout. The texts set
        // here stay on screen only when the two-argument constructor is used.
        jobButton = new JButton();
        operatorButton = new JButton();
        maintenanceButton = new JButton();
        qualityButton = new JButton();
        closeButton = new JButton();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("WORKSTATION STATUS");
        setBackground(new Color(0, 102, 102));

        jobButton.setBackground(new Color(204, 204, 204));
        jobButton.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        jobButton.setForeground(new Color(50, 50, 240));
        jobButton.setText("WAITING_FOR_JOB");
        jobButton.setMaximumSize(new Dimension(229, 25));
        jobButton.setMinimumSize(new Dimension(229, 25));
        // Each waiting-state button forwards to its own handler; the handler, not the listener,
        // decides whether the click has any effect.
        jobButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onJobClicked(evt);
            }
        });


        operatorButton.setBackground(new Color(204, 204, 204));
        operatorButton.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        operatorButton.setForeground(new Color(50, 50, 240));
        operatorButton.setText("WAITING_FOR_OPERATOR");
        operatorButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onOperatorClicked(evt);
            }
        });


        maintenanceButton.setBackground(new Color(204, 204, 204));
        maintenanceButton.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        maintenanceButton.setForeground(new Color(50, 50, 240));
        maintenanceButton.setText("WAITING_FOR_MAINTENANCE");
        maintenanceButton.setMaximumSize(new Dimension(229, 25));
        maintenanceButton.setMinimumSize(new Dimension(229, 25));
        maintenanceButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onMaintenanceClicked(evt);
            }
        });

        qualityButton.setBackground(new Color(204, 204, 204));
        qualityButton.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        qualityButton.setForeground(new Color(50, 50, 240));
        qualityButton.setText("WAITING_FOR_QUALITY");
        qualityButton.setMaximumSize(new Dimension(229, 25));
        qualityButton.setMinimumSize(new Dimension(229, 25));
        qualityButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onQualityClicked(evt);
            }
        });

        // The close button gets no background or foreground override, so it keeps the
        // look-and-feel colours.
        closeButton.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        closeButton.setText("Close");
        closeButton.setToolTipText("");
        closeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onCloseClicked(evt);
            }
        });

        // Two columns of fixed-width buttons: job and quality at 263 px on the left, operator and
        // maintenance at 294 px on the right, with a stretchable gap of at least 48 px between
        // them. The close button, 136 px wide, sits right-aligned 46 px from the edge.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGap(31, 31, 31)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(jobButton, GroupLayout.PREFERRED_SIZE, 263, GroupLayout.PREFERRED_SIZE)
                                .addComponent(qualityButton, GroupLayout.PREFERRED_SIZE, 263, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 48, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(maintenanceButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 294, GroupLayout.PREFERRED_SIZE)
                                .addComponent(operatorButton, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 294, GroupLayout.PREFERRED_SIZE))
                        .addGap(27, 27, 27))
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(closeButton, GroupLayout.PREFERRED_SIZE, 136, GroupLayout.PREFERRED_SIZE)
                        .addGap(46, 46, 46))
        );
        // Rows are placed by fixed gaps from the top: operator and job start at 36 px and quality
        // and maintenance at 168 px, each 101 px tall, so the first row ends at 137 and leaves 31
        // px before the second. The close button starts 18 px below the second row, at 168 + 101 +
        // 18 = 287, and is 51 px tall.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(36, 36, 36)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(operatorButton, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(jobButton, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)))
                                .addGroup(layout.createSequentialGroup()
                                        .addGap(168, 168, 168)
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                                .addComponent(qualityButton, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE)
                                                .addComponent(maintenanceButton, GroupLayout.PREFERRED_SIZE, 101, GroupLayout.PREFERRED_SIZE))))
                        .addGap(18, 18, 18)
                        .addComponent(closeButton, GroupLayout.PREFERRED_SIZE, 51, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );

        getAccessibleContext().setAccessibleName("WORKSTATIONSTATUS");
        getAccessibleContext().setAccessibleDescription("");

        // Sizes the dialog from the layout above; this runs before the constructor calls
        // setLocationRelativeTo, so centering uses the final size.
        pack();
    }

    private void onJobClicked(ActionEvent evt) {
        // Taken only in manual counting mode with the panel entry in one of the other three
        // waiting states. Otherwise, including manual mode with a non-matching panel state, the
        // job-order check below runs, and if that fails too nothing is written and the dialog
        // stays open. Example: in manual mode with panel state WAITING_FOR_QUALITY,
        // WAITING_FOR_JOB is written and the dialog closes on success without touching the job
        // order.
        if (AppContext.getInstance().isManuelCountingMode() && (AppContext.panelWorkStationList.get(selectedWorkStationId).getWorkstationState().equals(WorkStationStateEnum.WAITING_FOR_LABOR)
                || AppContext.panelWorkStationList.get(selectedWorkStationId).getWorkstationState().equals(WorkStationStateEnum.WAITING_FOR_QUALITY)
                || AppContext.panelWorkStationList.get(selectedWorkStationId).getWorkstationState().equals(WorkStationStateEnum.WAITING_FOR_MAINTENANCE))) {

            setState(WorkStationStateEnum.WAITING_FOR_JOB);

            if (stateSaved) {
                closeDialog();
            }

        } else if (AppContext.getInstance().getJobOrder1().getProductionState().equals(WorkStationStateEnum.WAITING_FOR_LABOR)
                || AppContext.getInstance().getJobOrder1().getProductionState().equals(WorkStationStateEnum.WAITING_FOR_QUALITY)
                || AppContext.getInstance().getJobOrder1().getProductionState().equals(WorkStationStateEnum.WAITING_FOR_MAINTENANCE)) {

            // The job order is updated only after the database write succeeds.
            setState(WorkStationStateEnum.WAITING_FOR_JOB);

            if (stateSaved) {
                AppContext.getInstance().getJobOrder1().setProductionState(WorkStationStateEnum.WAITING_FOR_JOB);
                closeDialog();
            }
        }


    }

    private void onOperatorClicked(ActionEvent evt) {
        // Same pattern as onJobClicked with WAITING_FOR_LABOR as the target. The target is left
        // out of the accepted current states, so pressing the button for the state already held
        // does nothing.
        if (AppContext.getInstance().isManuelCountingMode() && (AppContext.panelWorkStationList.get(selectedWorkStationId).getWorkstationState().equals(WorkStationStateEnum.WAITING_FOR_JOB)
                || AppContext.panelWorkStationList.get(selectedWorkStationId).getWorkstationState().equals(WorkStationStateEnum.WAITING_FOR_QUALITY)
                || AppContext.panelWorkStationList.get(selectedWorkStationId).getWorkstationState().equals(WorkStationStateEnum.WAITING_FOR_MAINTENANCE))) {

            setState(WorkStationStateEnum.WAITING_FOR_LABOR);

            if (stateSaved) {
                closeDialog();
            }

        } else if (AppContext.getInstance().getJobOrder1().getProductionState().equals(WorkStationStateEnum.WAITING_FOR_JOB)
                || AppContext.getInstance().getJobOrder1().getProductionState().equals(WorkStationStateEnum.WAITING_FOR_QUALITY)
                || AppContext.getInstance().getJobOrder1().getProductionState().equals(WorkStationStateEnum.WAITING_FOR_MAINTENANCE)) {

            setState(WorkStationStateEnum.WAITING_FOR_LABOR);

            if (stateSaved) {
                // Only the job-order branch sets the job order's production state; the manual
                // branch changes nothing in memory and relies on the two database updates alone.
                AppContext.getInstance().getJobOrder1().setProductionState(WorkStationStateEnum.WAITING_FOR_LABOR);
                closeDialog();
            }
        }
    }

    private void onQualityClicked(ActionEvent evt) {

        // Accepts job, labor or maintenance as the current state and moves to WAITING_FOR_QUALITY,
        // using the same two-branch check as the other handlers.
        if (AppContext.getInstance().isManuelCountingMode() && (AppContext.panelWorkStationList.get(selectedWorkStationId).getWorkstationState().equals(WorkStationStateEnum.WAITING_FOR_JOB)
                || AppContext.panelWorkStationList.get(selectedWorkStationId).getWorkstationState().equals(WorkStationStateEnum.WAITING_FOR_LABOR)
                || AppContext.panelWorkStationList.get(selectedWorkStationId).getWorkstationState().equals(WorkStationStateEnum.WAITING_FOR_MAINTENANCE))) {

            setState(WorkStationStateEnum.WAITING_FOR_QUALITY);

            if (stateSaved) {
                closeDialog();
            }

        } else if (AppContext.getInstance().getJobOrder1().getProductionState().equals(WorkStationStateEnum.WAITING_FOR_JOB)
                || AppContext.getInstance().getJobOrder1().getProductionState().equals(WorkStationStateEnum.WAITING_FOR_LABOR)
                || AppContext.getInstance().getJobOrder1().getProductionState().equals(WorkStationStateEnum.WAITING_FOR_MAINTENANCE)) {

            setState(WorkStationStateEnum.WAITING_FOR_QUALITY);

            if (stateSaved) {
                AppContext.getInstance().getJobOrder1().setProductionState(WorkStationStateEnum.WAITING_FOR_QUALITY);
                closeDialog();
            }
        }
    }

    private void onMaintenanceClicked(ActionEvent evt) {

        // Moves to WAITING_FOR_MAINTENANCE from any of the other three waiting states. With any
        // other current state, in both branches, the click is ignored.
        if (AppContext.getInstance().isManuelCountingMode() && (AppContext.panelWorkStationList.get(selectedWorkStationId).getWorkstationState().equals(WorkStationStateEnum.WAITING_FOR_JOB)
                || AppContext.panelWorkStationList.get(selectedWorkStationId).getWorkstationState().equals(WorkStationStateEnum.WAITING_FOR_LABOR)
                || AppContext.panelWorkStationList.get(selectedWorkStationId).getWorkstationState().equals(WorkStationStateEnum.WAITING_FOR_QUALITY))) {

            setState(WorkStationStateEnum.WAITING_FOR_MAINTENANCE);

            if (stateSaved) {
                closeDialog();
            }

        } else if (AppContext.getInstance().getJobOrder1().getProductionState().equals(WorkStationStateEnum.WAITING_FOR_JOB)
                || AppContext.getInstance().getJobOrder1().getProductionState().equals(WorkStationStateEnum.WAITING_FOR_LABOR)
                || AppContext.getInstance().getJobOrder1().getProductionState().equals(WorkStationStateEnum.WAITING_FOR_QUALITY)) {

            setState(WorkStationStateEnum.WAITING_FOR_MAINTENANCE);

            if (stateSaved) {
                AppContext.getInstance().getJobOrder1().setProductionState(WorkStationStateEnum.WAITING_FOR_MAINTENANCE);
                closeDialog();
            }
        }
    }

    /**
     * The workstation row is written first, then the panel row. An SQLException in the first call
     * skips the second. On an exception the error is shown and the caller keeps the dialog open.
     */
    private void setState(WorkStationStateEnum state) {
        // Reset first so that a failure leaves false rather than the result of an earlier click;
        // otherwise the caller could close the dialog after a failed write.
        stateSaved = false;
        try {
            WorkstationService.getInstance().updateWorkstationState(selectedWorkStationId, state, "STEP11");
            WorkstationService.getInstance().updatePanelWorkstationState(selectedWorkStationId, AppContext.getInstance().getPanelId(), state);
            // Reached only when both calls return normally. An exception other than SQLException
            // is not caught here and leaves the flag false.
            stateSaved = true;
        } catch (SQLException e) {
            e.printStackTrace();
            // The message box is parented to this dialog so it appears over it. The caller then
            // finds stateSaved false, and the user can try again.
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    private void onCloseClicked(ActionEvent evt) {
        // Closes without writing anything.
        closeDialog();
    }

    /**
     * @param args the command line arguments
     */
    public static void main(String args[]) {
        // Initializes the application, then takes the workstation id from the app context so the
        // handlers have a target.
        Main.init();
        selectedWorkStationId = AppContext.getInstance().getWorkstationId();
    /*
     * Set the Nimbus look and feel
     */
    /*
     * If Nimbus is not available, stay with the default look and feel.
     */
        try {
            // Switches to Nimbus when it is installed; any of the four failures is logged and the
            // default look and feel stays.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if ("Nimbus".equals(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(WorkstationStatusDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(WorkstationStatusDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(WorkstationStatusDialog.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(WorkstationStatusDialog.class.getName()).log(Level.SEVERE, null, ex);
        }

        /* Create and display the dialog */
        EventQueue.invokeLater(new Runnable() {
            public void run() {
                // Built on the event dispatch thread with the two-argument constructor and a new,
                // never-shown JFrame as owner, so the buttons keep the untranslated texts from
                // initComponents.
                WorkstationStatusDialog dialog = new WorkstationStatusDialog(new JFrame(), true);
                // Closing from the title bar here ends the JVM, while the close button only
                // disposes the dialog through closeDialog.
                dialog.addWindowListener(new WindowAdapter() {
                    @Override
                    public void windowClosing(WindowEvent e) {
                        System.exit(0);
                    }
                });
                dialog.setVisible(true);
            }
        });
    }

    /**
     * Instance accessors over the static field: a value set through any instance applies to all
     * instances and to showDialog.
     */
    public int getSelectedWorkStationId() {
        return selectedWorkStationId;
    }

    public void setSelectedWorkStationId(int selectedWorkStationId) {
        WorkstationStatusDialog.selectedWorkStationId = selectedWorkStationId;
    }
}
