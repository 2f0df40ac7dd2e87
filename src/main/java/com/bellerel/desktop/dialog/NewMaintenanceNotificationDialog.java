/*
 * Builds a form for raising a new maintenance notification on one workstation. The constructor
 * loads the type and priority lists from web services and the equipment list from EquipmentCache
 * for the given workstation. It then applies their renderers, all inside one try block. Save packs
 * the selections, the plant id from AppContext and the current time into a request with status
 * OUTSTANDING and sends it through saveNotification. Success closes the dialog, and a failure
 * shows the error and keeps the form open. The dialog registers with LanguageManager when built,
 * and closeDialog unregisters it.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config.ComboBoxHelper;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.config2.EquipmentCache;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto2.DialogCallback;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.NumericFieldMouseAdapter;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.desktop.webservice.MaintenanceNotificationWebService;
import com.bellerel.desktop.webservice.MaintenancePriorityWebService;
import com.bellerel.dto.EquipmentDto;
import com.bellerel.dto.maintenance.notification.RequestCreateMaintenanceNotificationDto;
import com.bellerel.enums.MaintenanceNotifiationStatusEnum;
import com.bellerel.enums.MaintenanceOrderNotificationTypeEnum;
import com.bellerel.enums.MaintenancePriorityEnum;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Date;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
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
 * Modal form for a new maintenance notification of one workstation: type, priority, equipment,
 * breakdown flag and the problem, saved as an outstanding notification starting now.
 */
public class NewMaintenanceNotificationDialog extends javax.swing.JDialog implements Refreshable {

    private static final Logger logger = LoggerFactory.getLogger(NewMaintenanceNotificationDialog.class);

    /**
     * Picks which equipment is offered and is sent as the request's workstation id.
     */
    private final int workstationId;

    /**
     * A modal value of true blocks every other window of the application until the dialog is
     * disposed.
     */
    public NewMaintenanceNotificationDialog(Window parent, boolean modal, int workstationId) {
        super(parent, modal ? ModalityType.APPLICATION_MODAL : ModalityType.MODELESS);
        this.workstationId = workstationId;
        // Must precede the loading below, which fills combos that initComponents creates.
        initComponents();
        try {
            LanguageManager.getInstance().addObserver(this);
            setLocationRelativeTo(null);

            // The lists load in a fixed order: type, priority, then equipment. If one throws, the
            // ones after it stay empty. The first item added to an empty combo becomes its
            // selection.
            MaintenanceNotificationWebService.getInstance().getNotificationTypes().forEach(typeComboBox::addItem);
            MaintenancePriorityWebService.getInstance().getMaintenanceNotificationPriorityEnum().forEach(priorityComboBox::addItem);
            ComboBoxHelper.populate(equipmentComboBox, EquipmentCache.getInstance().getWorkstationEquipments(workstationId));

            // The renderers and the mouse listener come after all three loads, so a failed load
            // also leaves them unset.
            ComboBoxHelper.applyRenderer(typeComboBox, 40, MaintenanceOrderNotificationTypeEnum::getMessage);
            ComboBoxHelper.applyRenderer(priorityComboBox, 40, MaintenancePriorityEnum::getMessage);
            ComboBoxHelper.applyRenderer(equipmentComboBox, 40, EquipmentDto::getEquipmentName);
            problemTextArea.addMouseListener(new NumericFieldMouseAdapter(this));
        } catch (Exception e) {
            // A failed list fetch is only logged; the form still opens with what was loaded.
            logger.error("Exception", e);
        }
        // Runs outside the try block, so the scroll bars are sized even when loading failed.
        DesktopUtils.resizeComboScrollBarDefault(typeComboBox);
        DesktopUtils.resizeComboScrollBarDefault(priorityComboBox);
        DesktopUtils.resizeComboScrollBarDefault(equipmentComboBox);
    }

    /**
     * Looks up each caption by translation key; refresh calls it, and the constructor does not, so
     * the English defaults show until then.
     */
    void updateButtonTexts() {
        titleLabel.setText(AppContext.getInstance().translate("new-notification"));
        typeLabel.setText(AppContext.getInstance().translate("notification-type"));
        priorityLabel.setText(AppContext.getInstance().translate("priority"));
        equipmentLabel.setText(AppContext.getInstance().translate("equipment"));
        breakdownCheckBox.setText(AppContext.getInstance().translate("breakdown"));
        problemLabel.setText(AppContext.getInstance().translate("problem"));
        saveButton.setText(AppContext.getInstance().translate("save"));
        cancelButton.setText(AppContext.getInstance().translate("cancel"));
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
     * Both a successful save and Cancel close through here, so the language observer is always
     * removed before dispose.
     */
    private void closeDialog() {
        LanguageManager.getInstance().removeObserver(this);
        dispose();
    }

    /**
     * Lays out two 440-pixel columns at x 40 and 530 (ending at 480 and 970). Full-width parts run
     * 930 pixels from 40 to 970 on the 1010 by 610 panel.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        contentPanel = new JPanel();
        titleLabel = new JLabel();
        titleSeparator = new JSeparator();
        typeLabel = new JLabel();
        typeComboBox = new JComboBox<>();
        priorityLabel = new JLabel();
        priorityComboBox = new JComboBox<>();
        equipmentLabel = new JLabel();
        equipmentComboBox = new JComboBox<>();
        breakdownCheckBox = new JCheckBox();
        problemLabel = new JLabel();
        scrollPane = new JScrollPane();
        problemTextArea = new JTextArea();
        footerSeparator = new JSeparator();
        saveButton = new JButton();
        cancelButton = new JButton();

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // Without a title bar, the Save and Cancel buttons are the only way to close the form.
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
        titleLabel.setText("New Notification");
        contentPanel.add(titleLabel, new AbsoluteConstraints(40, 20, 930, 40));
        contentPanel.add(titleSeparator, new AbsoluteConstraints(40, 65, 930, 10));

        typeLabel.setFont(new Font("Tahoma", 1, 20)); // NOI18N
        typeLabel.setForeground(new Color(255, 255, 255));
        typeLabel.setText("Notification Type");
        contentPanel.add(typeLabel, new AbsoluteConstraints(40, 90, 440, 30));

        typeComboBox.setFont(new Font("Tahoma", Font.PLAIN, 20)); // NOI18N
        contentPanel.add(typeComboBox, new AbsoluteConstraints(40, 125, 440, 45));

        priorityLabel.setFont(new Font("Tahoma", 1, 20)); // NOI18N
        priorityLabel.setForeground(new Color(255, 255, 255));
        priorityLabel.setText("Priority");
        contentPanel.add(priorityLabel, new AbsoluteConstraints(530, 90, 440, 30));

        priorityComboBox.setFont(new Font("Tahoma", Font.PLAIN, 20)); // NOI18N
        contentPanel.add(priorityComboBox, new AbsoluteConstraints(530, 125, 440, 45));

        equipmentLabel.setFont(new Font("Tahoma", 1, 20)); // NOI18N
        equipmentLabel.setForeground(new Color(255, 255, 255));
        equipmentLabel.setText("Equipment");
        contentPanel.add(equipmentLabel, new AbsoluteConstraints(40, 190, 440, 30));

        equipmentComboBox.setFont(new Font("Tahoma", Font.PLAIN, 20)); // NOI18N
        contentPanel.add(equipmentComboBox, new AbsoluteConstraints(40, 225, 440, 45));

        breakdownCheckBox.setFont(new Font("Tahoma", 1, 20)); // NOI18N
        breakdownCheckBox.setForeground(new Color(255, 255, 255));
        // Not opaque, so the dark panel background shows through behind the checkbox text.
        breakdownCheckBox.setOpaque(false);
        breakdownCheckBox.setText("Breakdown");
        contentPanel.add(breakdownCheckBox, new AbsoluteConstraints(530, 225, 440, 45));

        problemLabel.setFont(new Font("Tahoma", 1, 20)); // NOI18N
        problemLabel.setForeground(new Color(255, 255, 255));
        problemLabel.setText("Problem");
        contentPanel.add(problemLabel, new AbsoluteConstraints(40, 290, 930, 30));

        // Problems wrap at word boundaries instead of scrolling sideways.
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        problemTextArea.setColumns(20);
        problemTextArea.setFont(new Font("Dialog", 0, 18)); // NOI18N
        problemTextArea.setLineWrap(true);
        // Five visible rows before the scroll pane starts scrolling vertically.
        problemTextArea.setRows(5);
        problemTextArea.setWrapStyleWord(true);
        scrollPane.setViewportView(problemTextArea);

        contentPanel.add(scrollPane, new AbsoluteConstraints(40, 325, 930, 160));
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
     * Saves the notification and closes; a failed save is shown and the form stays open.
     */
    private void onSaveClick(ActionEvent evt) {
        // Built from the current selections. An empty type or priority list yields a null
        // selection that is sent as null; only equipment is checked for null below.
        RequestCreateMaintenanceNotificationDto requestDto = new RequestCreateMaintenanceNotificationDto();
        // The plant comes from the application context, not from the form.
        requestDto.setPlantId(AppContext.getInstance().getPlantId());
        requestDto.setWorkStationId(workstationId);
        requestDto.setMaintenanceNotificationType((MaintenanceOrderNotificationTypeEnum) typeComboBox.getSelectedItem());
        requestDto.setPriority((MaintenancePriorityEnum) priorityComboBox.getSelectedItem());
        EquipmentDto equipment = (EquipmentDto) equipmentComboBox.getSelectedItem();
        // With no equipment chosen, the equipment id is sent as null rather than failing on the
        // cast result.
        requestDto.setEquipmentId(equipment == null ? null : equipment.getEquipmentId());
        requestDto.setBreakdown(breakdownCheckBox.isSelected());
        // The malfunction start is the moment Save is clicked, not when the dialog opened.
        requestDto.setMalfunctionStart(new Date());
        requestDto.setProblemDefination(problemTextArea.getText());
        // New notifications always start as OUTSTANDING, whatever was chosen on the form.
        requestDto.setNotificationStatus(MaintenanceNotifiationStatusEnum.OUTSTANDING);
        try {
            MaintenanceNotificationWebService.getInstance().saveNotification(requestDto);
            // Reached only when saveNotification returned without throwing.
            closeDialog();
        } catch (Exception e) {
            logger.error("NewMaintenanceNotificationDialog | onSaveClick | error", e);
            // Exceptions with no message fall back to toString, so the error box always has text.
            String message = e.getMessage() == null ? e.toString() : e.getMessage();
            MessageDialogs.showMessage(this, message, JOptionPane.ERROR_MESSAGE, DialogCallback.getDetails(e));
        }
    }

    /**
     * Closes without sending anything; no result is recorded for the caller.
     */
    private void onCancelClick(ActionEvent evt) {
        closeDialog();
    }

    private JButton cancelButton;
    private JButton saveButton;
    private JCheckBox breakdownCheckBox;
    private JComboBox<EquipmentDto> equipmentComboBox;
    private JComboBox<MaintenancePriorityEnum> priorityComboBox;
    private JComboBox<MaintenanceOrderNotificationTypeEnum> typeComboBox;
    private JLabel equipmentLabel;
    private JLabel priorityLabel;
    private JLabel problemLabel;
    private JLabel titleLabel;
    private JLabel typeLabel;
    private JPanel contentPanel;
    private JScrollPane scrollPane;
    private JSeparator footerSeparator;
    private JSeparator titleSeparator;
    private JTextArea problemTextArea;
}
