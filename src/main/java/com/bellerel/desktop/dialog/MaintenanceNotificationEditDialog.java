/*
 * Shows one maintenance notification read-only and lets a crew member pick a new status and add a
 * comment. The constructor fills the status list and copies the notification's fields into value
 * labels. Save turns the notification id, workstation, chosen status, crew member's employee id
 * and comment into one request for the web service. Only when that call returns normally is the
 * result code set to 0 and the dialog closed. The dialog registers with LanguageManager when built
 * and unregisters in closeDialog. The captions keep their built-in English text until refresh
 * applies the translations.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config.ComboBoxHelper;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto2.DialogCallback;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.NumericFieldMouseAdapter;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.webservice.MaintenanceNotificationWebService;
import com.bellerel.dto.employee.PanelEmployeeDto;
import com.bellerel.dto.maintenance.notification.RequestCreateMaintenanceNotificationDto;
import com.bellerel.dto.maintenance.notification.ResponseMaintenanceNotificationDto;
import com.bellerel.enums.MaintenanceNotifiationStatusEnum;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Modal form in which a maintenance crew member, identified by card, moves a notification to
 * another status with a comment. getValue gives 0 after a save and 2 otherwise.
 */
public class MaintenanceNotificationEditDialog extends javax.swing.JDialog implements Refreshable {

    private static final Logger logger = LoggerFactory.getLogger(MaintenanceNotificationEditDialog.class);

    /**
     * Supplies every displayed field and the id sent on save; its current status is the one
     * preselected.
     */
    private final ResponseMaintenanceNotificationDto notification;
    /**
     * Passed unchanged into the save request; nothing here reads it otherwise.
     */
    private final int workstationId;
    /**
     * Supplies the name in crewValueLabel and the responder id on save. The constructor
     * dereferences it with no null check, so a null crew member fails construction.
     */
    private final PanelEmployeeDto maintenanceCrew;
    /**
     * 2 means not saved; only a successful save sets 0.
     */
    private int resultCode = 2;

    /**
     * A modal value of true gives APPLICATION_MODAL, which blocks every other window of the
     * application while this one shows; false gives a modeless dialog.
     */
    public MaintenanceNotificationEditDialog(Window parent, boolean modal, ResponseMaintenanceNotificationDto notification,
            int workstationId, PanelEmployeeDto maintenanceCrew) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        this.notification = notification;
        this.workstationId = workstationId;
        this.maintenanceCrew = maintenanceCrew;
        // Must come first, because every component field is null until initComponents creates it.
        initComponents();
        // Paired with removeObserver in closeDialog, which both Save and Cancel go through.
        LanguageManager.getInstance().addObserver(this);
        setLocationRelativeTo(null);

        // Rejecting has its own button in the list, so only the working states are offered here.
        for (MaintenanceNotifiationStatusEnum status : MaintenanceNotifiationStatusEnum.values()) {
            if (status != MaintenanceNotifiationStatusEnum.REJECTED) {
                statusComboBox.addItem(status);
            }
        }
        // An uneditable JComboBox keeps its current selection when the item is not in its list. If
        // the notification is REJECTED, the first status added stays selected, because
        // DefaultComboBoxModel selects the first item added to an empty list.
        statusComboBox.setSelectedItem(notification.getNotificationStatus());
        // Each status is shown by its getMessage text rather than its enum name.
        ComboBoxHelper.applyRenderer(statusComboBox, 40, MaintenanceNotifiationStatusEnum::getMessage);
        DesktopUtils.resizeComboScrollBarDefault(statusComboBox);
        commentsTextArea.addMouseListener(new NumericFieldMouseAdapter(this));

        idValueLabel.setText(String.valueOf(notification.getMaintenanceNotificationId()));
        // A null type or priority shows an empty label, while null equipment shows "-", so these
        // three fields differ on missing data.
        typeValueLabel.setText(notification.getMaintenanceNotificationType() == null ? "" : notification.getMaintenanceNotificationType().getMessage());
        equipmentValueLabel.setText(notification.getEquipment() == null ? "-" : notification.getEquipment().getEquipmentName());
        malfunctionValueLabel.setText(DesktopUtils.formatDateTime(notification.getMalfunctionStart()));
        priorityValueLabel.setText(notification.getPriority() == null ? "" : notification.getPriority().getMessage());
        problemTextArea.setText(notification.getProblemDefination());
        // First and last name are joined with one space; a null part would print as the text
        // "null".
        crewValueLabel.setText(maintenanceCrew.getFirstName() + " " + maintenanceCrew.getLastName());
    }

    /**
     * Looks up each caption by its translation key on every call, so a language change shows up
     * the next time refresh runs.
     */
    void updateButtonTexts() {
        titleLabel.setText(AppContext.getInstance().translate("notification-detail"));
        idLabel.setText(AppContext.getInstance().translate("notification-id"));
        typeLabel.setText(AppContext.getInstance().translate("notification-type"));
        equipmentLabel.setText(AppContext.getInstance().translate("equipment"));
        malfunctionLabel.setText(AppContext.getInstance().translate("malfunction-start"));
        priorityLabel.setText(AppContext.getInstance().translate("priority"));
        crewLabel.setText(AppContext.getInstance().translate("employee"));
        statusLabel.setText(AppContext.getInstance().translate("status"));
        commentsLabel.setText(AppContext.getInstance().translate("comments"));
        saveButton.setText(AppContext.getInstance().translate("save"));
        cancelButton.setText(AppContext.getInstance().translate("cancel"));
    }

    /**
     * Read after the dialog closes; while modal, setVisible(true) does not return until dispose,
     * so the value is final by then.
     */
    public int getValue() {
        return resultCode;
    }

    @Override
    public void refresh() {
        updateButtonTexts();
    }

    @Override
    public Container getFontContainer() {
        return getAutoContainer();
    }

    /**
     * Unregisters before disposing so the language manager stops notifying a disposed dialog.
     */
    private void closeDialog() {
        LanguageManager.getInstance().removeObserver(this);
        dispose();
    }

    /**
     * Adds a bold 18 pt caption at (x, y), 200 by 30 pixels, in the caption colour. It needs
     * contentPanel to exist already.
     */
    private JLabel newCaption(String text, int x, int y) {
        JLabel label = new JLabel();
        label.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        label.setForeground(new Color(125, 159, 186));
        label.setText(text);
        contentPanel.add(label, new AbsoluteConstraints(x, y, 200, 30));
        return label;
    }

    /**
     * Places the value 210 pixels right of its caption. A caption at x 40 gives a value at 250,
     * and one at 530 gives a value at 740, 250 wide, so it ends at 990 inside the 1010-pixel
     * panel.
     */
    private JLabel newValue(int x, int y) {
        JLabel label = new JLabel();
        label.setFont(new Font("Tahoma", 0, 18)); // NOI18N
        label.setForeground(new Color(255, 255, 255));
        contentPanel.add(label, new AbsoluteConstraints(x + 210, y, 250, 30));
        return label;
    }

    /**
     * Lays the form out with absolute pixel positions on a 1010 by 610 panel. Captions sit in two
     * columns at x 40 and 530, rows at y 85, 125 and 165. The problem text, status, comments and
     * buttons run below them.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        contentPanel = new JPanel();
        titleLabel = new JLabel();
        titleSeparator = new JSeparator();
        statusComboBox = new JComboBox<>();
        scrollPane = new JScrollPane();
        problemTextArea = new JTextArea();
        commentsScrollPane = new JScrollPane();
        commentsTextArea = new JTextArea();
        footerSeparator = new JSeparator();
        saveButton = new JButton();
        cancelButton = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // With no title bar, the user can only leave through the Save or Cancel buttons.
        setUndecorated(true);
        setResizable(false);
        setSize(new Dimension(1010, 610));

        contentPanel.setBackground(new Color(18, 21, 32));
        contentPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new Color(255, 0, 51), 2));
        contentPanel.setMinimumSize(new Dimension(1010, 610));
        contentPanel.setPreferredSize(new Dimension(1010, 610));
        contentPanel.setLayout(new AbsoluteLayout());

        titleLabel.setFont(new Font("Tahoma", 1, 24)); // NOI18N
        titleLabel.setForeground(new Color(255, 255, 255));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setText("Notification");
        contentPanel.add(titleLabel, new AbsoluteConstraints(40, 20, 930, 40));
        contentPanel.add(titleSeparator, new AbsoluteConstraints(40, 65, 930, 10));

        // The caption and value label fields are created here by the helpers, which add them to
        // contentPanel, so this must follow contentPanel's creation and layout.
        idLabel = newCaption("Notification Id", 40, 85);
        idValueLabel = newValue(40, 85);
        typeLabel = newCaption("Notification Type", 40, 125);
        typeValueLabel = newValue(40, 125);
        equipmentLabel = newCaption("Equipment", 40, 165);
        equipmentValueLabel = newValue(40, 165);
        malfunctionLabel = newCaption("Malfunction Start", 530, 85);
        malfunctionValueLabel = newValue(530, 85);
        priorityLabel = newCaption("Priority", 530, 125);
        priorityValueLabel = newValue(530, 125);
        crewLabel = newCaption("Employee", 530, 165);
        crewValueLabel = newValue(530, 165);

        // The problem description is shown only; the comments area below is the editable field
        // that gets saved.
        problemTextArea.setEditable(false);
        problemTextArea.setFont(new Font("Dialog", 0, 18)); // NOI18N
        problemTextArea.setLineWrap(true);
        problemTextArea.setWrapStyleWord(true);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        scrollPane.setViewportView(problemTextArea);
        contentPanel.add(scrollPane, new AbsoluteConstraints(40, 205, 930, 90));

        statusLabel = newCaption("Status", 40, 315);
        statusComboBox.setFont(new Font("Tahoma", Font.PLAIN, 20)); // NOI18N
        // Placed at x 250 to line up with the left value column (40 + 210).
        contentPanel.add(statusComboBox, new AbsoluteConstraints(250, 310, 300, 45));

        commentsLabel = newCaption("Comments", 40, 370);
        commentsTextArea.setColumns(20);
        commentsTextArea.setFont(new Font("Dialog", 0, 18)); // NOI18N
        commentsTextArea.setLineWrap(true);
        commentsTextArea.setRows(3);
        commentsTextArea.setWrapStyleWord(true);
        commentsScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        commentsScrollPane.setViewportView(commentsTextArea);
        // Also starts at x 250, lining up with the status combo and the left value column.
        contentPanel.add(commentsScrollPane, new AbsoluteConstraints(250, 370, 720, 120));

        contentPanel.add(footerSeparator, new AbsoluteConstraints(40, 505, 930, 20));

        saveButton.setBackground(new Color(53, 86, 99));
        saveButton.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        saveButton.setForeground(new Color(255, 255, 255));
        saveButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/Ok-icon.png"))); // NOI18N
        saveButton.setText("Save");
        saveButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onSaveClick(evt);
            }
        });
        contentPanel.add(saveButton, new AbsoluteConstraints(810, 530, 160, 57));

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
        contentPanel.add(cancelButton, new AbsoluteConstraints(630, 530, 160, 57));

        getContentPane().add(contentPanel, BorderLayout.CENTER);
    }

    /**
     * Sends the chosen status with the crew member as responder; a failed call is shown and the
     * form stays open.
     */
    private void onSaveClick(ActionEvent evt) {
        RequestCreateMaintenanceNotificationDto requestDto = new RequestCreateMaintenanceNotificationDto();
        requestDto.setMaintenanceNotificationId(notification.getMaintenanceNotificationId());
        requestDto.setWorkStationId(workstationId);
        // The cast holds because the combo is filled only with status enum values.
        requestDto.setNotificationStatus((MaintenanceNotifiationStatusEnum) statusComboBox.getSelectedItem());
        requestDto.setResponsebyId(maintenanceCrew.getEmployeeId());
        requestDto.setComments(commentsTextArea.getText());
        // Only the web call is guarded; the request is fully built before it.
        try {
            MaintenanceNotificationWebService.getInstance().changeNotificationStatus(requestDto);
            // Set only after changeNotificationStatus returns without throwing, so a failed call
            // leaves the code at 2.
            resultCode = 0;
            closeDialog();
        } catch (Exception e) {
            logger.error("MaintenanceNotificationEditDialog | onSaveClick | error", e);
            // Exceptions with no message fall back to toString, which begins with the exception's
            // class name, so the error box is never empty.
            String message = e.getMessage() == null ? e.toString() : e.getMessage();
            MessageDialogs.showMessage(this, message, JOptionPane.ERROR_MESSAGE, DialogCallback.getDetails(e));
        }
    }

    /**
     * Leaves resultCode at 2, so the caller sees "not saved".
     */
    private void onCancelClick(ActionEvent evt) {
        closeDialog();
    }

    /**
     * These fields are assigned in initComponents, or by newCaption and newValue for the labels,
     * before the constructor touches them.
     */
    private JButton cancelButton;
    private JButton saveButton;
    private JComboBox<MaintenanceNotifiationStatusEnum> statusComboBox;
    private JLabel commentsLabel;
    private JLabel crewLabel;
    private JLabel crewValueLabel;
    private JLabel equipmentLabel;
    private JLabel equipmentValueLabel;
    private JLabel idLabel;
    private JLabel idValueLabel;
    private JLabel malfunctionLabel;
    private JLabel malfunctionValueLabel;
    private JLabel priorityLabel;
    private JLabel priorityValueLabel;
    private JLabel statusLabel;
    private JLabel titleLabel;
    private JLabel typeLabel;
    private JLabel typeValueLabel;
    private JPanel contentPanel;
    private JScrollPane commentsScrollPane;
    private JScrollPane scrollPane;
    private JSeparator footerSeparator;
    private JSeparator titleSeparator;
    private JTextArea commentsTextArea;
    private JTextArea problemTextArea;
}
