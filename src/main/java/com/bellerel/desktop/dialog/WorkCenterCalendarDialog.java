/*
 * Modal, undecorated Swing form that collects a workstation, an optional reference id, a start and
 * end date-time and two flags, then packs them into a RequestCreateWorkCenterCalendarDto for the
 * caller. The constructor runs buildUi, which fills the workstation combo from
 * AppContext.panelWorkStationList, preselects the entry whose id was passed in, and keeps the
 * workcenter label in step with the combo selection. Save runs onSave, which validates the
 * selection and times and only then builds the result, sets confirmed and disposes; Cancel
 * disposes without setting either. Because the dialog is application-modal, a caller's
 * setVisible(true) blocks until disposal, after which isConfirmed and getResult can be read.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config.ComboBoxHelper;
import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.NumericFieldMouseAdapter;
import com.bellerel.dto.workCenterCalendar.RequestCreateWorkCenterCalendarDto;
import com.github.lgooddatepicker.components.DatePickerSettings;
import com.github.lgooddatepicker.components.DateTimePicker;
import com.github.lgooddatepicker.components.TimePicker;
import com.github.lgooddatepicker.components.TimePickerSettings;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

public class WorkCenterCalendarDialog extends JDialog {

    // ── Renk Sabitleri ──────────────────────────────────────────────────────
    private static final Color DARK_GRAY   = new Color(51, 51, 51);
    private static final Color PANEL_COLOR = new Color(40, 55, 62);
    private static final Color WHITE_COLOR = Color.WHITE;
    private static final Color YELLOW      = new Color(255, 204, 0);
    private static final Color GREEN       = new Color(51, 153, 0);
    private static final Color RED         = new Color(204, 51, 0);

    // ── Font Sabitleri ──────────────────────────────────────────────────────
    private static final Font TITLE_FONT  = new Font("Tahoma", Font.BOLD, 22);
    private static final Font HEADER_FONT = new Font("Tahoma", Font.BOLD, 16);
    private static final Font BODY_FONT   = new Font("Tahoma", Font.PLAIN, 16);

    // ── Bileşenler ──────────────────────────────────────────────────────────
    private JComboBox<WorkStationDto2> workStationCombo;
    private JLabel workCenterLabel;
    private JTextField referenceIdField;
    private DateTimePicker startPicker;
    private DateTimePicker endPicker;
    private JCheckBox fromErpCheckBox;
    private JCheckBox noUpdateCheckBox;

    /**
     * Used only to choose the initially selected combo entry; the DTO takes its workstation id
     * from whatever is selected at save time.
     */
    private final int workStationId;
    /**
     * Becomes true only in onSave after every check has passed, so a cancelled dialog reports
     * false.
     */
    private boolean confirmed = false;
    /**
     * Stays null until a successful save, so callers should test isConfirmed before reading it.
     */
    private RequestCreateWorkCenterCalendarDto result;

    public WorkCenterCalendarDialog(Window owner, int workStationId) {
        super(owner, "Workcenter Calendar New", ModalityType.APPLICATION_MODAL);
        this.workStationId = workStationId;
        // Must come before pack, because pack makes the dialog displayable and Swing rejects
        // setUndecorated on a displayable dialog.
        setUndecorated(true);
        buildUi();
        // Sizes the dialog to the components built just above; the minimum size is then applied on
        // top of that preferred size.
        pack();
        setMinimumSize(new Dimension(620, 560));
        setLocationRelativeTo(owner);
    }

    // ── UI Kurulum ──────────────────────────────────────────────────────────

    private void buildUi() {
        getContentPane().setBackground(DARK_GRAY);
        // With no window decorations, this root pane border is the only visible frame around the
        // dialog.
        getRootPane().setBorder(BorderFactory.createLineBorder(new Color(0, 180, 180), 3));
        setLayout(new BorderLayout(0, 0));

        // Başlık
        JPanel titleBar = new JPanel(new FlowLayout(FlowLayout.LEFT, 12, 8));
        titleBar.setBackground(DARK_GRAY);
        JLabel lblTitle = new JLabel("  Workcenter Calendar New");
        lblTitle.setFont(TITLE_FONT);
        lblTitle.setForeground(YELLOW);
        titleBar.add(lblTitle);
        add(titleBar, BorderLayout.NORTH);

        // Form alanı
        JPanel center = new JPanel(new GridBagLayout());
        center.setBackground(PANEL_COLOR);
        center.setBorder(createSectionBorder("Workcenter Calendar"));
        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(8, 10, 8, 10);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;

        // Each label/field pair uses one grid row: addFormRow puts the label in column 0 with
        // weightx 0.25, and the field goes in column 1 with weightx 0.8.
        int row = 0;

        // Workstation combo
        addFormRow(center, gbc, row, "Workstation:");
        workStationCombo = new JComboBox<>();
        workStationCombo.setFont(BODY_FONT);
        workStationCombo.setPreferredSize(new Dimension(350, 36));
        // Loaded before the listener is attached because workCenterLabel does not exist yet; the
        // label is refreshed once at the end of buildUi instead.
        loadWorkStations();
        workStationCombo.addActionListener(e -> refreshWorkCenterLabel());
        gbc.gridx = 1; gbc.gridy = row; gbc.weightx = 0.8;
        center.add(workStationCombo, gbc);
        row++;

        // Workcenter etiketi
        addFormRow(center, gbc, row, "Workcenter:");
        workCenterLabel = new JLabel("—");
        workCenterLabel.setFont(BODY_FONT);
        workCenterLabel.setForeground(YELLOW);
        gbc.gridx = 1; gbc.gridy = row; gbc.weightx = 0.8;
        center.add(workCenterLabel, gbc);
        row++;

        // Reference Id
        addFormRow(center, gbc, row, "Reference Id:");
        referenceIdField = new JTextField();
        referenceIdField.setFont(BODY_FONT);
        referenceIdField.setPreferredSize(new Dimension(350, 36));
        gbc.gridx = 1; gbc.gridy = row; gbc.weightx = 0.8;
        center.add(referenceIdField, gbc);
        row++;

        // Start Time
        addFormRow(center, gbc, row, "Start Time:");
        // The wrapper panel fixes the picker row at 40 pixels high, while its BorderLayout
        // stretches the picker to fill it.
        JPanel startPanel = new JPanel(new BorderLayout());
        startPanel.setBackground(PANEL_COLOR);
        startPanel.setPreferredSize(new Dimension(350, 40));
        startPicker = createDateTimePicker();
        startPanel.add(startPicker, BorderLayout.CENTER);
        gbc.gridx = 1; gbc.gridy = row; gbc.weightx = 0.8;
        center.add(startPanel, gbc);
        row++;

        // End Time
        addFormRow(center, gbc, row, "End Time:");
        JPanel endPanel = new JPanel(new BorderLayout());
        endPanel.setBackground(PANEL_COLOR);
        endPanel.setPreferredSize(new Dimension(350, 40));
        endPicker = createDateTimePicker();
        endPanel.add(endPicker, BorderLayout.CENTER);
        gbc.gridx = 1; gbc.gridy = row; gbc.weightx = 0.8;
        center.add(endPanel, gbc);
        row++;

        // From ERP checkbox
        addFormRow(center, gbc, row, "From ERP:");
        fromErpCheckBox = new JCheckBox();
        fromErpCheckBox.setBackground(PANEL_COLOR);
        fromErpCheckBox.setForeground(WHITE_COLOR);
        fromErpCheckBox.setFont(BODY_FONT);
        gbc.gridx = 1; gbc.gridy = row; gbc.weightx = 0.8;
        center.add(fromErpCheckBox, gbc);
        row++;

        // No Update checkbox
        addFormRow(center, gbc, row, "No Update:");
        noUpdateCheckBox = new JCheckBox();
        noUpdateCheckBox.setBackground(PANEL_COLOR);
        noUpdateCheckBox.setForeground(WHITE_COLOR);
        noUpdateCheckBox.setFont(BODY_FONT);
        gbc.gridx = 1; gbc.gridy = row; gbc.weightx = 0.8;
        center.add(noUpdateCheckBox, gbc);

        // The form sits in a scroll pane so every field stays reachable when the dialog is shown
        // smaller than the form's preferred size.
        JScrollPane scroll = new JScrollPane(center);
        scroll.setBorder(BorderFactory.createEmptyBorder(8, 20, 8, 20));
        scroll.getViewport().setBackground(DARK_GRAY);
        add(scroll, BorderLayout.CENTER);

        // Butonlar
        add(createButtonBar(), BorderLayout.SOUTH);

        // İlk workcenter etiketi yenile
        refreshWorkCenterLabel();
    }

    // ── Workstation listesini yükle ve seç ───────────────────────────────────

    private void loadWorkStations() {
        // Clears the combo so repeated loads never duplicate entries; entries keep the iteration
        // order of the map's values.
        workStationCombo.removeAllItems();
        int selectIndex = -1;
        int idx = 0;
        for (WorkStationDto2 ws : AppContext.panelWorkStationList.values()) {
            workStationCombo.addItem(ws);
            // The loop does not break, so if several entries share the id, the last one is
            // selected; with no match, the default combo model leaves its first added item
            // selected.
            if (ws.getWorkStationId() == workStationId) {
                selectIndex = idx;
            }
            idx++;
        }
        // Each entry is rendered as "id || number || name".
        ComboBoxHelper.applyDisplayRenderer(workStationCombo, 40, ws -> ws.getWorkStationId()+" || "+ws.getWorkStationNo()+" || "+ws.getWorkStationName());
        DesktopUtils.resizeComboScrollBar(workStationCombo, 20);
        if (selectIndex >= 0) {
            workStationCombo.setSelectedIndex(selectIndex);
        }
    }

    // ── Workcenter etiketini güncelle ────────────────────────────────────────

    private void refreshWorkCenterLabel() {
        WorkStationDto2 selectedWs = getSelectedWorkStation();
        // The same rule as onSave: a workcenter id of zero or less counts as no workcenter, and an
        // empty list gives a null selection and the dash.
        if (selectedWs != null && selectedWs.getWorkCenterId() > 0) {
            String wcName = selectedWs.getWorkCenterName();
            // A missing or empty name falls back to a generic label, so the id is still shown.
            if (wcName == null || wcName.isEmpty()) {
                wcName = "WorkCenter";
            }
            workCenterLabel.setText(wcName + "  (ID: " + selectedWs.getWorkCenterId() + ")");
        } else {
            workCenterLabel.setText("—");
        }
    }

    // ── Seçili workstation ──────────────────────────────────────────────────

    private WorkStationDto2 getSelectedWorkStation() {
        Object selected = workStationCombo.getSelectedItem();
        // A null selection (empty combo) also yields null, which callers treat as "nothing
        // selected".
        return selected instanceof WorkStationDto2 ? (WorkStationDto2) selected : null;
    }

    // ── Form satırı ekle ─────────────────────────────────────────────────────

    private void addFormRow(JPanel panel, GridBagConstraints gbc, int row, String label) {
        JLabel lbl = new JLabel(label);
        lbl.setFont(HEADER_FONT);
        lbl.setForeground(new Color(200, 200, 200));
        // The shared constraints object is mutated here, so each caller sets gridx, gridy and
        // weightx again before adding its field.
        gbc.gridx = 0; gbc.gridy = row; gbc.weightx = 0.25;
        panel.add(lbl, gbc);
    }

    // ── DateTimePicker oluştur ───────────────────────────────────────────────

    private DateTimePicker createDateTimePicker() {
        DateTimePicker picker = new DateTimePicker();

        DatePickerSettings dateSettings = picker.getDatePicker().getSettings();
        dateSettings.setFormatForDatesCommonEra("dd/MM/yyyy");
        dateSettings.setFontValidDate(new Font("Tahoma", Font.PLAIN, 16));

        TimePickerSettings timeSettings = picker.getTimePicker().getSettings();
        timeSettings.setDisplaySpinnerButtons(true);
        timeSettings.setAllowKeyboardEditing(true);
        timeSettings.use24HourClockFormat();
        // With no earliest or latest bound, the menu lists the day in ten-minute steps;
        // scrollTimeListToCurrent's index math assumes six entries per hour starting at midnight.
        timeSettings.generatePotentialMenuTimes(TimePickerSettings.TimeIncrement.TenMinutes, null, null);
        timeSettings.fontValidTime = new Font("Tahoma", Font.PLAIN, 16);

        picker.getDatePicker().getComponentDateTextField().addMouseListener(new NumericFieldMouseAdapter(this));
        picker.getTimePicker().getComponentTimeTextField().addMouseListener(new NumericFieldMouseAdapter(this));

        // Enlarges both spinner buttons alike so they are easier to hit.
        Dimension spinBtnSize = new Dimension(30, 20);
        picker.getTimePicker().getComponentIncreaseSpinnerButton().setPreferredSize(spinBtnSize);
        picker.getTimePicker().getComponentDecreaseSpinnerButton().setPreferredSize(spinBtnSize);
        picker.getTimePicker().getComponentIncreaseSpinnerButton().setFont(new Font("Tahoma", Font.BOLD, 14));
        picker.getTimePicker().getComponentDecreaseSpinnerButton().setFont(new Font("Tahoma", Font.BOLD, 14));

        installTimeMenuHandler(picker.getTimePicker());

        // Both pickers open at the current date and time, so the user normally moves End forward
        // before saving passes the order check.
        picker.getDatePicker().setDateToToday();
        picker.getTimePicker().setTimeToNow();

        return picker;
    }

    // ── Time menu handler ────────────────────────────────────────────────────

    private void installTimeMenuHandler(TimePicker timePicker) {
        // Sadece toggle butonuna listener ekle; popup penceresi kütüphanece yönetiliyor.
        // Bu listener sadece timeList bulunursa çalışır, yoksa sessizce atlar.
        JButton toggleButton = timePicker.getComponentToggleTimeMenuButton();
        // The menu is opened by the library in response to this same click, so the scroll is
        // deferred until the popup is likely to be visible.
        toggleButton.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                // A 150 ms one-shot delay gives the popup window time to appear before its list is
                // searched.
                Timer timer = new Timer(150, evt -> {
                    ((Timer) evt.getSource()).stop();
                    scrollTimeListToCurrent(timePicker);
                });
                // Without this the timer would fire every 150 ms; the handler also stops it on its
                // first run.
                timer.setRepeats(false);
                timer.start();
            }
        });
    }

    /**
     * Scrolls the open time menu so the current ten-minute slot is shown with about eight
     * following slots. Example: 14:37 gives roundedMinute 30 and index 14*6+3 = 87; with 144
     * entries futureIndex is min(143, 95) = 95, which is made visible first so the list scrolls
     * down past 87, and showing 87 afterwards keeps both in view.
     */
    private void scrollTimeListToCurrent(TimePicker timePicker) {
        // Any failure here is swallowed, leaving the menu at its default scroll position.
        try {
            LocalTime currentTime = timePicker.getTime();
            // An empty picker scrolls to the present time instead.
            if (currentTime == null) currentTime = LocalTime.now();

            for (Window window : Window.getWindows()) {
                // The first visible JWindow whose content holds a JList is taken as the menu, and
                // the loop stops after that one.
                if (window instanceof JWindow && window.isVisible()) {
                    JList<?> timeList = findTimeList(((JWindow) window).getContentPane());
                    if (timeList != null) {
                        int hour = currentTime.getHour();
                        int minute = currentTime.getMinute();
                        // Rounds down to the ten-minute slot, e.g. minute 37 becomes 30.
                        int roundedMinute = ((minute / 10) * 10);
                        int index = hour * 6 + roundedMinute / 10;
                        int listSize = timeList.getModel().getSize();
                        // A list shorter than the computed index (for example one built with
                        // bounds) is left unscrolled.
                        if (index < listSize) {
                            int futureIndex = Math.min(listSize - 1, index + 8);
                            timeList.ensureIndexIsVisible(futureIndex);
                            timeList.ensureIndexIsVisible(index);
                        }
                        break;
                    }
                }
            }
        } catch (Exception ex) {
            // Ignore
        }
    }

    /**
     * Depth-first search that returns the first JList found anywhere under the container, or null
     * if there is none.
     */
    private JList<?> findTimeList(Container container) {
        for (Component comp : container.getComponents()) {
            if (comp instanceof JList) return (JList<?>) comp;
            if (comp instanceof Container) {
                JList<?> result = findTimeList((Container) comp);
                if (result != null) return result;
            }
        }
        return null;
    }

    // ── Butonlar ─────────────────────────────────────────────────────────────

    private JPanel createButtonBar() {
        JPanel buttonBar = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 10));
        buttonBar.setBackground(DARK_GRAY);
        JButton btnSave = createActionButton("Save", GREEN);
        JButton btnCancel = createActionButton("Cancel", RED);
        btnSave.addActionListener(e -> onSave());
        // Cancel leaves confirmed false and result null; as the dialog is undecorated, this button
        // is its visible way to close.
        btnCancel.addActionListener(e -> dispose());
        buttonBar.add(btnSave);
        buttonBar.add(btnCancel);
        return buttonBar;
    }

    /**
     * Shared styling so both buttons differ only in label and background colour.
     */
    private JButton createActionButton(String text, Color bg) {
        JButton btn = new JButton(text);
        btn.setFont(new Font("Tahoma", Font.BOLD, 18));
        btn.setBackground(bg);
        btn.setForeground(Color.WHITE);
        btn.setFocusPainted(false);
        btn.setMargin(new Insets(8, 24, 8, 24));
        return btn;
    }

    // ── Kaydet ────────────────────────────────────────────────────────────────

    private void onSave() {
        WorkStationDto2 selectedWs = getSelectedWorkStation();
        // Checks run in order and stop at the first failure, each showing a warning and leaving
        // the dialog open.
        if (selectedWs == null) {
            JOptionPane.showMessageDialog(this, "Please select a Workstation.", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }
        // A workstation without a workcenter is rejected, even though the DTO carries only the
        // workstation id.
        if (selectedWs.getWorkCenterId() <= 0) {
            JOptionPane.showMessageDialog(this, "Selected workstation has no associated Workcenter.", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }

        // Start/End zorunlu
        if (startPicker.getDatePicker().getDate() == null || startPicker.getTimePicker().getTime() == null
                || endPicker.getDatePicker().getDate() == null || endPicker.getTimePicker().getTime() == null) {
            JOptionPane.showMessageDialog(this, "Please set both Start Time and End Time.", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }

        // Start < End kontrolü
        Date dStart = toDate(startPicker);
        Date dEnd = toDate(endPicker);
        // Using !after also rejects equal times, e.g. start 10:00 and end 10:00 on the same date.
        if (dStart != null && dEnd != null && !dEnd.after(dStart)) {
            JOptionPane.showMessageDialog(this, "End Time must be after Start Time.", "Warning", JOptionPane.WARNING_MESSAGE);
            return;
        }

        // The result is built before confirmed is set and the dialog is disposed, so a confirmed
        // dialog always has a result.
        result = buildResultDto();
        confirmed = true;
        dispose();
    }

    // ── Sonuç DTO oluştur ────────────────────────────────────────────────────

    public boolean isConfirmed() {
        return confirmed;
    }

    public RequestCreateWorkCenterCalendarDto getResult() {
        return result;
    }

    private RequestCreateWorkCenterCalendarDto buildResultDto() {
        RequestCreateWorkCenterCalendarDto dto = new RequestCreateWorkCenterCalendarDto();
        // The plant id comes from the application-wide context rather than from the selected
        // workstation.
        dto.setPlantId(AppContext.getInstance().getPlantId());

        WorkStationDto2 selectedWs = getSelectedWorkStation();
        if (selectedWs != null) {
            dto.setWorkStationId(selectedWs.getWorkStationId());
        }

        // Surrounding spaces are removed, and a blank reference id leaves the DTO field unset
        // instead of empty.
        String refId = referenceIdField.getText().trim();
        if (!refId.isEmpty()) {
            dto.setCalendarReferenceId(refId);
        }

        // Converted again here from the pickers, using the same conversion as the checks in
        // onSave.
        dto.setStartTime(toDate(startPicker));
        dto.setEndTime(toDate(endPicker));

        dto.setFromERP(fromErpCheckBox.isSelected());
        dto.setNoUpdate(noUpdateCheckBox.isSelected());

        return dto;
    }

    // ── Yardımcı metodlar ────────────────────────────────────────────────────

    private Date toDate(DateTimePicker picker) {
        // Any exception while combining the date and time parts or converting them yields null
        // instead of propagating.
        if (picker == null) return null;
        try {
            // The wall-clock value is read in the JVM's default time zone, so the same entry maps
            // to different instants on machines in different zones.
            return Date.from(picker.getDateTimeStrict().atZone(ZoneId.systemDefault()).toInstant());
        } catch (Exception ex) {
            return null;
        }
    }

    private Border createSectionBorder(String title) {
        // The inner empty border adds 8 pixels of padding between the titled line border and the
        // form fields.
        return BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder(
                        BorderFactory.createLineBorder(new Color(70, 80, 86)),
                        title, TitledBorder.LEFT, TitledBorder.TOP, HEADER_FONT, YELLOW),
                BorderFactory.createEmptyBorder(8, 8, 8, 8));
    }
}
