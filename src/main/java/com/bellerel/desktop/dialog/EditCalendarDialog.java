/*
 * Shows a modal, undecorated Swing dialog that displays one work-center calendar row and lets the
 * user either change its From/Until range or remove part of it, either one shift or a time range.
 * The constructor loads the plant's shifts from a web service, builds the panels, then copies the
 * row into read-only labels and two date-time pickers; this order is required because each step
 * reads fields the previous one set. The Remove toggle switches between a hidden mode toggle with
 * the time card and a visible By Shift/By Time toggle, and it retitles the confirm button. On
 * confirm the inputs are validated and the dialog closes with confirmed and removeMode set.
 * isConfirmed, isRemoveMode and buildRequest expose the result after the modal dialog returns, and
 * buildRequest turns either the selected shift or the picker values into a request DTO.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.quantity.NumericFieldMouseAdapter;
import com.bellerel.dto.ResponseShiftDto;
import com.bellerel.dto.workCenterCalendar.RequestCreateWorkCenterCalendarDto;
import com.bellerel.dto.workCenterCalendar.ResponseWorkCenterCalendarDto;
import com.github.lgooddatepicker.components.DatePickerSettings;
import com.github.lgooddatepicker.components.DateTimePicker;
import com.github.lgooddatepicker.components.TimePicker;
import com.github.lgooddatepicker.components.TimePickerSettings;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.Timer;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Dialog สำหรับ Edit/Remove Calendar Entry
 * <p>
 * Features:
 * - นำข้อมูลจาก ResponseWorkCenterCalendarDto มาแสดงในช่อง edit
 * - Checkbox Remove: toggle แสดง/ซ่อน panel By Shift + By Time
 * - By Shift: แสดงรายการ ShiftDto ให้กดเลือก
 * - By Time: แสดง From/Until เพื่อกำหนดเวลาใหม่
 */
public class EditCalendarDialog extends JDialog {

    private static final Logger LOG = LoggerFactory.getLogger(EditCalendarDialog.class);

    // =========================================
    // Colors & Fonts
    // =========================================
    private static final Color backgroundColor = new Color(51, 51, 51);
    private static final Color panelColor = new Color(40, 55, 62);
    private static final Color darkPanelColor = new Color(40,55,62);
    private static final Color textColor = Color.WHITE;
    private static final Color accentColor = new Color(255, 204, 0);
    private static final Color okColor = new Color(51, 153, 0);
    private static final Color dangerColor = new Color(204, 51, 0);
    private static final Color cancelColor = new Color(204, 51, 0);
    private static final Color activeColor = new Color(51, 153, 0);
    private static final Color inactiveColor = new Color(53, 86, 99);
    /**
     * Background for the clicked shift button in selectShift; every other shift button is reset to
     * shiftButtonColor at the same time.
     */
    private static final Color selectedShiftColor = new Color(243, 163, 121);
    private static final Color shiftButtonColor = new Color(53, 86, 99);

    private static final Font titleFont = new Font("Tahoma", Font.BOLD, 22);
    private static final Font labelFont = new Font("Tahoma", Font.BOLD, 16);
    private static final Font valueFont = new Font("Tahoma", Font.PLAIN, 16);
    private static final Font buttonFont = new Font("Tahoma", Font.BOLD, 16);
    private static final Font shiftFont = new Font("Tahoma", Font.BOLD, 14);
    private static final Font sectionFont = new Font("Tahoma", Font.BOLD, 16);

    /**
     * Formats the row's current start and end for the read-only labels; these strings are only
     * displayed and never parsed back.
     */
    private static final SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Formats shift start and end as hour:minute in the shift button text and in the selection
     * label, so only the clock part shows, e.g. 06:00 – 14:00.
     */
    private static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");

    // =========================================
    // State
    // =========================================
    private static final String MODE_SHIFT = "BY_SHIFT";
    /**
     * These two strings are both the mode values and the CardLayout keys of cardPanel, so
     * applyMode can pass a mode straight to cardLayout.show.
     */
    private static final String MODE_TIME = "BY_TIME";
    /**
     * Tells which card is active while Remove is on. It starts as shift and is reset to shift each
     * time Remove is switched on, but switching Remove off only flips the card and leaves this
     * value as it was, so buildRequest checks removeMode before reading it.
     */
    private String mode = MODE_SHIFT;

    // Checkbox ON/OFF
    private JButton removeButton;
    /**
     * Live state of the Remove toggle, flipped on every click; onConfirm reads it to choose
     * between the remove and the edit validation paths.
     */
    private boolean removeChecked = false;
    private JPanel modeTogglePanel;   // panel toggle By Shift / By Time

    // By Shift
    private JButton byShiftButton;
    private JButton byTimeButton;
    private JPanel shiftPanel;
    private JPanel shiftListPanel;
    private JLabel shiftInfoLabel;
    /**
     * Set by selectShift and kept when the user switches to By Time and back; it stays null until
     * a shift button is clicked.
     */
    private ResponseShiftDto selectedShift;

    // By Time
    private JPanel timeRangePanel;
    private CardLayout cardLayout;
    private JPanel cardPanel;

    // Date Pickers
    private DateTimePicker fromPicker;
    private DateTimePicker untilPicker;

    // Read-only labels (current values)
    private JLabel calendarIdLabel;
    private JLabel workCenterLabel;
    private JLabel workStationLabel;
    private JLabel currentStartLabel;
    private JLabel currentEndLabel;

    private JButton confirmButton;
    /**
     * Written only by onConfirm after validation passes. Cancel closes the dialog leaving both
     * flags false, so isConfirmed tells a confirm from a cancel.
     */
    private boolean confirmed = false;
    private boolean removeMode = false;

    // Original data
    private final ResponseWorkCenterCalendarDto originalRow;

    // Shift data
    private List<ResponseShiftDto> shifts;
    /**
     * Separates a failed load from an empty result, so the shift panel can show a different
     * message for each.
     */
    private boolean shiftsLoadFailed = false;

    // =========================================
    // Constructor
    // =========================================

    public EditCalendarDialog(Window owner, ResponseWorkCenterCalendarDto row) {
        // APPLICATION_MODAL makes setVisible block the caller until dispose, so the result getters
        // can be read right after the dialog is shown.
        super(owner, "Edit Calendar", Dialog.ModalityType.APPLICATION_MODAL);
        this.originalRow = row;

        // Without decoration there is no native title bar; the dialog shows its title as an
        // in-content label and is closed through its own buttons.
        setUndecorated(true);
        // Order matters. createShiftPanel, called from buildLayout, reads shifts and
        // shiftsLoadFailed. populateFields writes into labels and pickers that buildLayout
        // creates.
        loadShifts();
        buildLayout();
        populateFields(row);

        int dialogW = 650;
        int dialogH = 700;
        if(owner != null) {
            // Height follows the owner: an owner 1000 pixels tall gives 900, and without an owner
            // the fixed 700 stays. The width is fixed at 650.
            dialogH = (int)(owner.getHeight() * 0.90);
        }
        setSize(dialogW, dialogH);
        setMinimumSize(new Dimension(650, 580));
        setLocationRelativeTo(owner);
    }

    // =========================================
    // Load Shifts
    // =========================================

    private void loadShifts() {
        try {
            // Plant id comes from the application context; the same source supplies the fallback
            // plant id in buildRequest.
            com.bellerel.desktop.config2.AppContext ctx = com.bellerel.desktop.config2.AppContext.getInstance();
            int plantId = ctx.getPlantId();
            com.bellerel.desktop.webservice.ShiftWebService shiftService =
                    com.bellerel.desktop.webservice.ShiftWebService.getInstance();
            // The returned list is kept as is. createShiftPanel later sorts it in place, and a
            // null result is handled there like an empty list.
            this.shifts = shiftService.getShiftListByPlantId(plantId);
        } catch (Exception e) {
            // On any failure the error is logged and the list is set to empty. The shift panel then
            // says the shifts could not be loaded instead of showing buttons.
            LOG.warn("Failed to load shifts", e);
            this.shiftsLoadFailed = true;
            this.shifts = Collections.emptyList();
        }
    }

    // =========================================
    // Build Layout
    // =========================================

    private void buildLayout() {
        getContentPane().setBackground(backgroundColor);
        // A 3-pixel line border on the root pane gives the undecorated window a visible edge.
        getRootPane().setBorder(BorderFactory.createLineBorder(new Color(220, 50, 50), 3));
        setLayout(new BorderLayout(0, 0));

        // Title
        JPanel titleBar = new JPanel(new FlowLayout(FlowLayout.LEFT, 12, 8));
        titleBar.setBackground(backgroundColor);

        JLabel lblTitle = new JLabel("  Edit Calendar Entry");
        lblTitle.setFont(titleFont);
        lblTitle.setForeground(accentColor);
        titleBar.add(lblTitle);

        add(titleBar, BorderLayout.NORTH);

        // Content
        JPanel center = new JPanel();
        // A vertical BoxLayout stacks the sections. The fixed-height sections cap their maximum
        // height so the box does not stretch them into extra space.
        center.setLayout(new BoxLayout(center, BoxLayout.Y_AXIS));
        center.setBackground(backgroundColor);
        center.setBorder(BorderFactory.createEmptyBorder(8, 20, 8, 20));

        // 1) Current Entry info
        center.add(createCurrentEntryPanel());
        center.add(Box.createVerticalStrut(12));

        // 2) Remove checkbox row
        center.add(createRemoveRow());
        center.add(Box.createVerticalStrut(10));

        // 3) Mode toggle (By Shift / By Time) — hidden by default
        modeTogglePanel = createModeToggle();
        center.add(modeTogglePanel);
        center.add(Box.createVerticalStrut(6));

        // 4) By Shift / By Time cards
        shiftPanel = createShiftPanel();
        timeRangePanel = createTimeRangePanel();

        cardLayout = new CardLayout();
        cardPanel = new JPanel(cardLayout);
        cardPanel.setBackground(backgroundColor);
        // Card names must match the mode constants, because applyMode and applyRemoveState show
        // cards by those strings. The time card is added first, so CardLayout shows it before any
        // explicit switch.
        cardPanel.add(timeRangePanel, MODE_TIME);
        cardPanel.add(shiftPanel, MODE_SHIFT);
        center.add(cardPanel);

        // The whole content scrolls, so when a short owner makes the dialog small, the cards can
        // still be reached.
        JScrollPane scroll = new JScrollPane(center);
        scroll.setBorder(null);
        scroll.getViewport().setBackground(backgroundColor);
        add(scroll, BorderLayout.CENTER);

        // The button bar must exist before the applyRemoveState call that follows, which sets
        // confirmButton's text and color.
        add(createButtonBar(), BorderLayout.SOUTH);

        // Default state: no remove → show By Time, hide toggle
        applyRemoveState(false);
    }

    // =========================================
    // Remove Checkbox Row
    // =========================================

    private JPanel createRemoveRow() {
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT, 8, 4));
        row.setBackground(backgroundColor);
        // Caps the row height so the vertical BoxLayout does not give it extra space.
        row.setMaximumSize(new Dimension(Integer.MAX_VALUE, 60));

        removeButton = new JButton("Remove");
        removeButton.setFont(new Font("Tahoma", Font.BOLD, 28));
        removeButton.setForeground(new Color(255, 100, 100));
        removeButton.setBackground(backgroundColor);
        removeButton.setBorderPainted(false);
        removeButton.setFocusPainted(false);
        removeButton.setContentAreaFilled(false);
        removeButton.setHorizontalAlignment(SwingConstants.LEFT);
        removeButton.setIconTextGap(12);
        removeButton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));

        // Both icons come from the classpath. If constructing either one throws, the catch branch
        // uses a text-only checkbox instead, and whichever branch runs attaches the single toggle
        // listener.
        try {
            ImageIcon uncheckedIcon = new ImageIcon(getClass().getResource("/com/bellerel/image/checkbox-40.png"));
            ImageIcon checkedIcon = new ImageIcon(getClass().getResource("/com/bellerel/image/checkbox-checked-40.png"));
            removeButton.setIcon(uncheckedIcon);

            removeButton.addActionListener(e -> {
                // Each click flips the flag, swaps the icon and re-lays out the dialog through
                // applyRemoveState.
                removeChecked = !removeChecked;
                removeButton.setIcon(removeChecked ? checkedIcon : uncheckedIcon);
                applyRemoveState(removeChecked);
            });
        } catch (Exception ex) {
            removeButton.setText("[ ] Remove");
            removeButton.addActionListener(e -> {
                removeChecked = !removeChecked;
                removeButton.setText(removeChecked ? "[X] Remove" : "[ ] Remove");
                applyRemoveState(removeChecked);
            });
        }

        // With rollover off and content-area filling off, hovering does not change the look, and
        // only the icon and red text show.
        removeButton.setRolloverEnabled(false);
        row.add(removeButton);
        return row;
    }

    /**
     * เมื่อ Remove ON → แสดง toggle By Shift/By Time + default mode shift
     * เมื่อ Remove OFF → ซ่อน toggle + default แสดง By Time
     */
    private void applyRemoveState(boolean isRemove) {
        // Switching Remove on restarts at the By Shift card through applyMode, which also colors
        // the two toggle buttons; they have no background set before this first happens.
        if (isRemove) {
            modeTogglePanel.setVisible(true);
            mode = MODE_SHIFT;
            applyMode(MODE_SHIFT);
            confirmButton.setText("Remove");
            confirmButton.setBackground(dangerColor);
        } else {
            // Edit mode uses the time card, and the toggle is hidden so it cannot change. The mode
            // field is not touched here, so it may still hold a value from an earlier remove
            // session.
            modeTogglePanel.setVisible(false);
            cardLayout.show(cardPanel, MODE_TIME);
            confirmButton.setText("Save");
            confirmButton.setBackground(okColor);
        }
        // Showing or hiding modeTogglePanel changes the stacked height, so the layout is
        // recomputed and repainted.
        revalidate();
        repaint();
    }

    // =========================================
    // Current Entry Info Panel (Read-only)
    // =========================================

    private JPanel createCurrentEntryPanel() {
        JPanel panel = new JPanel(new GridBagLayout());
        panel.setBackground(panelColor);
        panel.setBorder(createBorder("Current Entry"));

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(4, 8, 4, 8);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.WEST;

        int row = 0;
        // row++ places the five label pairs on grid rows 0 to 4; each call returns the value label
        // that populateFields fills in.
        calendarIdLabel = addInfoRow(panel, gbc, row++, "Calendar ID:");
        workCenterLabel = addInfoRow(panel, gbc, row++, "Work Center:");
        workStationLabel = addInfoRow(panel, gbc, row++, "Work Station:");
        currentStartLabel = addInfoRow(panel, gbc, row++, "Current Start:");
        currentEndLabel = addInfoRow(panel, gbc, row++, "Current End:");

        // Pinning the maximum height to the preferred height keeps the BoxLayout parent from
        // stretching this panel vertically.
        panel.setMaximumSize(new Dimension(Integer.MAX_VALUE, panel.getPreferredSize().height));
        return panel;
    }

    /**
     * Adds a grey key label in column 0 and a value label in column 1 of the given row, reusing
     * and mutating the caller's constraints; weights 0.3 and 0.7 split extra width. The value
     * starts as an em dash, which stays for any field populateFields leaves unset.
     */
    private JLabel addInfoRow(JPanel parent, GridBagConstraints gbc, int row, String labelText) {
        JLabel lblKey = new JLabel(labelText);
        lblKey.setFont(labelFont);
        lblKey.setForeground(new Color(180, 180, 180));
        gbc.gridx = 0; gbc.gridy = row; gbc.weightx = 0.3;
        parent.add(lblKey, gbc);

        JLabel lblVal = new JLabel("\u2014");
        lblVal.setFont(valueFont);
        lblVal.setForeground(textColor);
        gbc.gridx = 1; gbc.weightx = 0.7;
        parent.add(lblVal, gbc);
        return lblVal;
    }

    // =========================================
    // By Shift / By Time Toggle
    // =========================================

    private JPanel createModeToggle() {
        // A 1x2 GridLayout gives both mode buttons equal width, and the 44-pixel maximum height
        // keeps BoxLayout from stretching the row.
        JPanel toggle = new JPanel(new GridLayout(1, 2, 6, 0));
        toggle.setBackground(backgroundColor);
        Dimension toggleSize = new Dimension(Integer.MAX_VALUE, 44);
        toggle.setPreferredSize(new Dimension(600, 44));
        toggle.setMinimumSize(new Dimension(200, 44));
        toggle.setMaximumSize(toggleSize);

        byShiftButton = new JButton("By Shift");
        byShiftButton.setFont(buttonFont);
        byShiftButton.setForeground(textColor);
        byShiftButton.setFocusPainted(false);
        byShiftButton.setPreferredSize(new Dimension(200, 40));
        byShiftButton.addActionListener(e -> applyMode(MODE_SHIFT));

        byTimeButton = new JButton("By Time Range");
        byTimeButton.setFont(buttonFont);
        byTimeButton.setForeground(textColor);
        byTimeButton.setFocusPainted(false);
        byTimeButton.setPreferredSize(new Dimension(200, 40));
        byTimeButton.addActionListener(e -> applyMode(MODE_TIME));

        toggle.add(byShiftButton);
        toggle.add(byTimeButton);
        return toggle;
    }

    /**
     * Keeps the mode field, the active/inactive button colors and the visible card in step; every
     * card change while Remove is on goes through here.
     */
    private void applyMode(String newMode) {
        this.mode = newMode;
        byShiftButton.setBackground(MODE_SHIFT.equals(newMode) ? activeColor : inactiveColor);
        byTimeButton.setBackground(MODE_TIME.equals(newMode) ? activeColor : inactiveColor);
        cardLayout.show(cardPanel, newMode);
    }

    // =========================================
    // Shift Panel (By Shift mode)
    // =========================================

    private JPanel createShiftPanel() {
        JPanel panel = new JPanel(new BorderLayout(0, 8));
        panel.setBackground(panelColor);
        panel.setBorder(createBorder("Select Shift"));

        // selectShift replaces this hint with the chosen shift and turns it to the accent color;
        // nothing resets it back to this text.
        shiftInfoLabel = new JLabel("Click a shift to remove from calendar");
        shiftInfoLabel.setFont(labelFont);

        shiftInfoLabel.setForeground(new Color(180, 180, 180));
        shiftInfoLabel.setBorder(BorderFactory.createEmptyBorder(4, 8, 4, 8));
        panel.add(shiftInfoLabel, BorderLayout.NORTH);

        shiftListPanel = new JPanel();
        shiftListPanel.setLayout(new BoxLayout(shiftListPanel, BoxLayout.Y_AXIS));
        shiftListPanel.setBackground(panelColor);

        // Sorts in place by shift number. Numbers compare numerically, so "2" comes before "10".
        // If either value is not an integer, including a null read as an empty string, the pair
        // falls back to string order, where "" sorts first and "10" comes before "A".
        if(shifts != null && !shifts.isEmpty()) {
            shifts.sort((a, b) -> {
                String aNo = a.getShiftNo() != null ? a.getShiftNo() : "";
                String bNo = b.getShiftNo() != null ? b.getShiftNo() : "";
                try {
                    return Integer.compare(Integer.parseInt(aNo), Integer.parseInt(bNo));
                } catch (NumberFormatException e) {
                    return aNo.compareTo(bNo);
                }
            });

            // One button per shift, each followed by a 4-pixel strut; selectShift recolors only
            // the JButton children, so the struts are skipped.
            for(ResponseShiftDto shift : shifts) {
                JButton btn = createShiftButton(shift);
                shiftListPanel.add(btn);
                shiftListPanel.add(Box.createVerticalStrut(4));
            }
        } else {
            // A null or empty list ends up here. shiftsLoadFailed picks the message, so an empty
            // but successful load reads differently from a failed one.
            JLabel lblNoData = new JLabel(shiftsLoadFailed
                    ? "  Could not load shifts for this plant"
                    : "  No shifts available for this plant");
            lblNoData.setFont(valueFont);
            lblNoData.setForeground(new Color(200, 100, 100));
            shiftListPanel.add(lblNoData);
        }

        JScrollPane scrollPane = new JScrollPane(shiftListPanel);
        scrollPane.setBorder(null);
        scrollPane.getViewport().setBackground(panelColor);
        // A fixed preferred height of 200 gives the shift list its own scroll area inside the
        // dialog's outer scroll pane.
        scrollPane.setPreferredSize(new Dimension(0, 200));
        panel.add(scrollPane, BorderLayout.CENTER);

        return panel;
    }

    private JButton createShiftButton(ResponseShiftDto shift) {
        // The time suffix is added only when both shift times exist; a shift named A from 06:00 to
        // 14:00 reads "A  [06:00 – 14:00]".
        String timeRange = "";
        if(shift.getStartTime() != null && shift.getEndTime() != null) {
            timeRange = "  [" + timeFormat.format(shift.getStartTime())
                    + " \u2013 " + timeFormat.format(shift.getEndTime()) + "]";
        }

        String btnText = shift.getShiftName() + timeRange;
        JButton btn = new JButton(btnText);
        btn.setFont(this.shiftFont);
        btn.setForeground(textColor);
        btn.setBackground(shiftButtonColor);
        btn.setFocusPainted(false);
        btn.setHorizontalAlignment(SwingConstants.LEFT);
        btn.setMargin(new Insets(8, 16, 8, 16));
        btn.setMaximumSize(new Dimension(Integer.MAX_VALUE, 44));
        btn.setAlignmentX(LEFT_ALIGNMENT);

        // The lambda captures this shift and its own button, so a click selects exactly that
        // entry.
        btn.addActionListener(e -> selectShift(shift, btn));
        return btn;
    }

    /**
     * Records the shift for onConfirm and buildRequest, resets every shift button to the base
     * color, highlights the clicked one and shows the choice in the header label, so at most one
     * button looks selected.
     */
    private void selectShift(ResponseShiftDto shift, JButton clickedBtn) {
        this.selectedShift = shift;

        for(Component c : shiftListPanel.getComponents()) {
            if(c instanceof JButton) {
                c.setBackground(shiftButtonColor);
            }
        }

        clickedBtn.setBackground(selectedShiftColor);

        String info = "Selected: " + shift.getShiftName();
        if(shift.getStartTime() != null && shift.getEndTime() != null) {
            info += "  (" + timeFormat.format(shift.getStartTime())
                    + " \u2013 " + timeFormat.format(shift.getEndTime()) + ")";
        }
        shiftInfoLabel.setText(info);
        shiftInfoLabel.setForeground(accentColor);
    }

    // =========================================
    // Time Range Panel (By Time mode)
    // =========================================

    private JPanel createTimeRangePanel() {
        // Two rows, each with a label in column 0 and a picker in column 1, with extra width split
        // 0.2 and 0.8.
        JPanel inner = new JPanel(new GridBagLayout());
        inner.setBackground(panelColor);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.insets = new Insets(4, 8, 4, 8);
        gbc.fill = GridBagConstraints.HORIZONTAL;
        gbc.anchor = GridBagConstraints.NORTHWEST;

        // Row 1: From
        JLabel lblFrom = new JLabel("From:");
        lblFrom.setFont(labelFont);
        lblFrom.setForeground(textColor);
        gbc.gridx = 0; gbc.gridy = 0; gbc.weightx = 0.2;
        inner.add(lblFrom, gbc);

        JPanel fromPanel = new JPanel(new BorderLayout());
        fromPanel.setBackground(panelColor);
        fromPicker = createDateTimePicker();
        fromPanel.add(fromPicker, BorderLayout.CENTER);
        gbc.gridx = 1; gbc.weightx = 0.8;
        inner.add(fromPanel, gbc);

        // Row 2: Until
        JLabel lblUntil = new JLabel("Until:");
        lblUntil.setFont(labelFont);
        lblUntil.setForeground(textColor);
        gbc.gridx = 0; gbc.gridy = 1; gbc.weightx = 0.2;
        inner.add(lblUntil, gbc);

        JPanel untilPanel = new JPanel(new BorderLayout());
        untilPanel.setBackground(panelColor);
        untilPicker = createDateTimePicker();
        untilPanel.add(untilPicker, BorderLayout.CENTER);
        gbc.gridx = 1; gbc.weightx = 0.8;
        inner.add(untilPanel, gbc);

        JPanel outer = new JPanel(new BorderLayout());
        outer.setBackground(panelColor);
        outer.setBorder(createBorder("Enter Time Range"));
        // The grid goes in the NORTH slot so it keeps its preferred height at the top instead of
        // stretching over the card's height.
        outer.add(inner, BorderLayout.NORTH);

        return outer;
    }

    /**
     * Builds one picker with dd/MM/yyyy dates and a 24-hour time with spinners, keyboard editing
     * and a drop-down menu; From and Until are made the same way.
     */
    private DateTimePicker createDateTimePicker() {
        DateTimePicker picker = new DateTimePicker();

        DatePickerSettings dateSettings = picker.getDatePicker().getSettings();
        dateSettings.setFormatForDatesCommonEra("dd/MM/yyyy");
        dateSettings.setFontValidDate(new Font("Tahoma", Font.PLAIN, 14));
        dateSettings.setFontInvalidDate(new Font("Tahoma", Font.PLAIN, 14));
        dateSettings.setSizeDatePanelMinimumHeight(200);
        dateSettings.setSizeDatePanelMinimumWidth(240);
        dateSettings.setFontCalendarDateLabels(new Font("Tahoma", Font.PLAIN, 13));
        dateSettings.setFontCalendarWeekdayLabels(new Font("Tahoma", Font.BOLD, 11));
        dateSettings.setFontCalendarWeekNumberLabels(new Font("Tahoma", Font.PLAIN, 11));

        JTextField dateTextField = picker.getDatePicker().getComponentDateTextField();
        dateTextField.setColumns(10);
        dateTextField.setFont(new Font("Tahoma", Font.PLAIN, 14));
        JButton dateToggle = picker.getDatePicker().getComponentToggleCalendarButton();
        dateToggle.setPreferredSize(new Dimension(32, 32));
        dateToggle.setFont(new Font("Tahoma", Font.BOLD, 12));

        TimePickerSettings timeSettings = picker.getTimePicker().getSettings();
        timeSettings.setDisplaySpinnerButtons(true);
        timeSettings.setAllowKeyboardEditing(true);
        timeSettings.use24HourClockFormat();
        // scrollPopupToTime computes its list index as six entries per hour, which matches this
        // ten-minute step.
        timeSettings.generatePotentialMenuTimes(TimePickerSettings.TimeIncrement.TenMinutes, null, null);
        timeSettings.fontValidTime = new Font("Tahoma", Font.PLAIN, 14);

        JTextField timeTextField = picker.getTimePicker().getComponentTimeTextField();
        timeTextField.setColumns(5);
        timeTextField.setFont(new Font("Tahoma", Font.PLAIN, 14));
        JButton timeToggle = picker.getTimePicker().getComponentToggleTimeMenuButton();
        timeToggle.setPreferredSize(new Dimension(32, 32));
        timeToggle.setFont(new Font("Tahoma", Font.BOLD, 12));

        dateTextField.addMouseListener(new NumericFieldMouseAdapter(this));
        timeTextField.addMouseListener(new NumericFieldMouseAdapter(this));
        Dimension spinnerBtnSize = new Dimension(32, 28);
        picker.getTimePicker().getComponentIncreaseSpinnerButton().setPreferredSize(spinnerBtnSize);
        picker.getTimePicker().getComponentDecreaseSpinnerButton().setPreferredSize(spinnerBtnSize);
        picker.getTimePicker().getComponentIncreaseSpinnerButton().setFont(
                new Font("Tahoma", Font.BOLD, 14));
        picker.getTimePicker().getComponentDecreaseSpinnerButton().setFont(
                new Font("Tahoma", Font.BOLD, 14));
        // Adds the delayed scroll-to-current-time behaviour to this picker's menu button.
        hookTimePopup(picker.getTimePicker());

        // Both pickers start at today and the current time. populateFields overwrites each one
        // only when the row has that start or end time, so a missing time leaves the current
        // moment.
        picker.getDatePicker().setDateToToday();
        picker.getTimePicker().setTimeToNow();

        return picker;
    }

    /**
     * After a click on the menu button, waits 150 ms on a one-shot Swing timer, so the adjustment
     * runs on the event thread after the popup has had time to appear. This matters because
     * scrollPopupToTime only looks at visible windows.
     */
    private void hookTimePopup(TimePicker timePicker) {
        JButton toggleBtn = timePicker.getComponentToggleTimeMenuButton();
        toggleBtn.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                Timer timer = new Timer(150, evt -> {
                    ((Timer) evt.getSource()).stop();
                    scrollPopupToTime(timePicker);
                });
                timer.setRepeats(false);
                timer.start();
            }
        });
    }

    /**
     * Finds the open time menu by scanning visible JWindows for one containing a JList, then
     * resizes it to at most eight 28-pixel rows and scrolls it to the picker's time, or to the
     * current time if the picker is empty. Only the first matching window is changed, and any
     * exception is swallowed, leaving the popup as the library drew it.
     */
    private void scrollPopupToTime(TimePicker timePicker) {
        try {
            LocalTime current = timePicker.getTime();
            if(current == null) current = LocalTime.now();

            for(Window w : Window.getWindows()) {
                if(w instanceof JWindow && w.isVisible()) {
                    JList<?> list = findList(((JWindow) w).getContentPane());
                    if(list != null) {
                        list.setFont(new Font("Tahoma", Font.PLAIN, 14));
                        list.setFixedCellHeight(28);
                        // For a full 144-entry menu this gives 8 * 28 + 8 = 232 pixels; a shorter
                        // list shrinks the window to its entry count.
                        int visible = Math.min(8, list.getModel().getSize());
                        int popH = visible * 28 + 8;
                        // Keeps the window's width, but never below 90 pixels.
                        int popW = Math.max(w.getWidth(), 90);
                        w.setSize(popW, popH);

                        int h = current.getHour();
                        int m = current.getMinute();
                        // Rounds down to the ten-minute slot: 13:47 gives minute 40 and index 13 *
                        // 6 + 4 = 82.
                        int roundedMin = (m / 10) * 10;
                        int idx = h * 6 + (roundedMin / 10);
                        int listSize = list.getModel().getSize();
                        // An index past the end, as when the list is shorter than a full day,
                        // skips scrolling.
                        if(idx < listSize) {
                            // Scrolling first to eight rows below and then back to idx leaves the
                            // current slot near the top, with the following slots below it. For
                            // index 82 the first call targets 90, capped at the last index.
                            int showBelow = Math.min(listSize - 1, idx + 8);
                            list.ensureIndexIsVisible(showBelow);
                            list.ensureIndexIsVisible(idx);
                        }
                        break;
                    }
                }
            }
        } catch(Exception e) { /* Fail silently */ }
    }

    /**
     * Depth-first search that returns the first JList among the descendants, or null if there is
     * none.
     */
    private JList<?> findList(Container parent) {
        for(Component c : parent.getComponents()) {
            if(c instanceof JList) return (JList<?>) c;
            if(c instanceof Container) {
                JList<?> found = findList((Container) c);
                if(found != null) return found;
            }
        }
        return null;
    }

    // =========================================
    // Button Bar
    // =========================================

    private JPanel createButtonBar() {
        JPanel bar = new JPanel(new FlowLayout(FlowLayout.RIGHT, 12, 10));
        bar.setBackground(backgroundColor);

        confirmButton = createActionButton("Save", okColor);
        JButton btnCancel = createActionButton("Cancel", cancelColor);

        // onConfirm disposes only when validation passes; Cancel disposes at once and leaves
        // confirmed false.
        confirmButton.addActionListener(e -> onConfirm());
        btnCancel.addActionListener(e -> dispose());

        bar.add(confirmButton);
        bar.add(btnCancel);
        return bar;
    }

    private JButton createActionButton(String text, Color bgColor) {
        JButton btn = new JButton(text);
        btn.setFont(new Font("Tahoma", Font.BOLD, 18));
        btn.setBackground(bgColor);
        btn.setForeground(Color.WHITE);
        btn.setFocusPainted(false);
        btn.setMargin(new Insets(8, 24, 8, 24));
        return btn;
    }

    // =========================================
    // Populate fields from original row
    // =========================================

    private void populateFields(ResponseWorkCenterCalendarDto dto) {
        // A null row leaves the em-dash placeholders and the pickers at today and now.
        if(dto == null) return;

        calendarIdLabel.setText(String.valueOf(dto.getWorkCenterCalendarId()));

        if(dto.getWorkCenterDto() != null && dto.getWorkCenterDto().getWorkCenterName() != null) {
            workCenterLabel.setText(dto.getWorkCenterDto().getWorkCenterName());
        }

        if(dto.getWorkStationName() != null) {
            workStationLabel.setText(dto.getWorkStationName());
        }

        if(dto.getStartTime() != null) {
            currentStartLabel.setText(dateTimeFormat.format(dto.getStartTime()));
            // The start and end also seed the pickers, so an edit begins from the current range
            // rather than from the current moment.
            setPickerValue(fromPicker, dto.getStartTime());
        }
        if(dto.getEndTime() != null) {
            currentEndLabel.setText(dateTimeFormat.format(dto.getEndTime()));
            setPickerValue(untilPicker, dto.getEndTime());
        }
    }

    // =========================================
    // Confirm
    // =========================================

    private void onConfirm() {
        // removeChecked is read here and copied into removeMode below, so buildRequest sees the
        // state the user confirmed with.
        boolean isRemove = removeChecked;

        if(isRemove) {
            // Remove mode → validate by mode
            if(MODE_SHIFT.equals(mode)) {
                if(selectedShift == null) {
                    JOptionPane.showMessageDialog(this,
                            "Please select a shift first.",
                            "Warning", JOptionPane.WARNING_MESSAGE);
                    return;
                }
            } else {
                // All four parts must be set before the range is compared; the edit branch below
                // repeats the same check.
                if(fromPicker.getDatePicker().getDate() == null
                        || fromPicker.getTimePicker().getTime() == null
                        || untilPicker.getDatePicker().getDate() == null
                        || untilPicker.getTimePicker().getTime() == null) {
                    JOptionPane.showMessageDialog(this,
                            "Please set both From and Until date/time.",
                            "Warning", JOptionPane.WARNING_MESSAGE);
                    return;
                }
                Date f = readPickerDate(fromPicker);
                Date u = readPickerDate(untilPicker);
                // Until must be strictly later, so equal times such as 08:00 to 08:00 are
                // rejected. If either picker cannot be read, readPickerDate gives null and the
                // comparison is skipped.
                if(f != null && u != null && !u.after(f)) {
                    JOptionPane.showMessageDialog(this,
                            "Until time must be after From time.",
                            "Warning", JOptionPane.WARNING_MESSAGE);
                    return;
                }
            }
            this.removeMode = true;
        } else {
            // Edit mode → ต้อง set From/Until เสมอ
            if(fromPicker.getDatePicker().getDate() == null
                    || fromPicker.getTimePicker().getTime() == null
                    || untilPicker.getDatePicker().getDate() == null
                    || untilPicker.getTimePicker().getTime() == null) {
                JOptionPane.showMessageDialog(this,
                        "Please set both From and Until date/time.",
                        "Warning", JOptionPane.WARNING_MESSAGE);
                return;
            }
            // Edit uses the pickers whatever the mode field holds, with the same strict order
            // rule: From 10:00 and Until 09:50 is rejected.
            Date f = readPickerDate(fromPicker);
            Date u = readPickerDate(untilPicker);
            if(f != null && u != null && !u.after(f)) {
                JOptionPane.showMessageDialog(this,
                        "Until time must be after From time.",
                        "Warning", JOptionPane.WARNING_MESSAGE);
                return;
            }
            this.removeMode = false;
        }

        // Only a validated confirm reaches here; dispose returns control to the code that showed
        // the modal dialog.
        this.confirmed = true;
        dispose();
    }

    // =========================================
    // Getters
    // =========================================

    public boolean isConfirmed() { return confirmed; }
    public boolean isRemoveMode() { return removeMode; }

    /**
     * Build RequestCreateWorkCenterCalendarDto
     */
    public RequestCreateWorkCenterCalendarDto buildRequest() {
        // Meant for after a confirmed close; it reads removeMode, mode, selectedShift and the
        // pickers as they were left.
        RequestCreateWorkCenterCalendarDto req = new RequestCreateWorkCenterCalendarDto();
        if (originalRow != null) {
            // Identifiers are copied from the original row unchanged, so the request targets the
            // same calendar entry, station, reference and simulation.
            req.setWorkCenterCalendarId(originalRow.getWorkCenterCalendarId());
            req.setWorkStationId(originalRow.getWorkStationId());
            req.setCalendarReferenceId(originalRow.getCalendarReferenceId());
            req.setScheduleSimulationId(originalRow.getScheduleSimulationId());

            if (originalRow.getPlantId() != null) {
                req.setPlantId(originalRow.getPlantId());
            }
        }

        // Uses the application context's plant when the row is null or has no plant id.
        if (req.getPlantId() == null) {
            req.setPlantId(com.bellerel.desktop.config2.AppContext.getInstance().getPlantId());
        }
        req.setFromERP(false);

        // The shift branch needs three things: a confirmed remove, the By Shift card still active
        // and a chosen shift. Any other combination, including every edit, uses the pickers.
        if (removeMode && MODE_SHIFT.equals(mode) && selectedShift != null) {
            // The shift's clock times are placed on the day of the row's start time, or on today
            // when that is missing.
            Date baseDate = (originalRow != null && originalRow.getStartTime() != null)
                    ? originalRow.getStartTime() : new Date();

            Date s1 = mergeDateAndTime(baseDate, selectedShift.getStartTime());
            Date e1 = mergeDateAndTime(baseDate, selectedShift.getEndTime());

            // A shift that ends at or before its start crosses midnight, so 22:00 to 06:00 on day
            // D becomes D 22:00 to D+1 06:00. Equal start and end times become a 24-hour span.
            if (e1 != null && s1 != null && !e1.after(s1)) {
                Calendar cal = Calendar.getInstance();
                cal.setTime(e1);
                cal.add(Calendar.DAY_OF_MONTH, 1);
                e1 = cal.getTime();
            }

            req.setStartTime(s1);
            req.setEndTime(e1);
        } else {
            // Default Edit mode หรือ Remove ในโหมด By Time
            req.setStartTime(readPickerDate(fromPicker));
            // These may be null when a picker cannot produce a full date-time, because
            // readPickerDate turns the error into null.
            req.setEndTime(readPickerDate(untilPicker));
        }

        return req;
    }

    /**
     * Takes year, month and day from dateSource and hour and minute from timeSource, clearing
     * seconds and milliseconds: day D 09:15:30 merged with a 22:00 time gives D 22:00:00.000. A
     * null time source returns dateSource unchanged, and a null date source returns null.
     */
    private Date mergeDateAndTime(Date dateSource, Date timeSource) {
        if (dateSource == null || timeSource == null) return dateSource;
        Calendar calDate = Calendar.getInstance();
        calDate.setTime(dateSource);
        Calendar calTime = Calendar.getInstance();
        calTime.setTime(timeSource);

        calDate.set(Calendar.HOUR_OF_DAY, calTime.get(Calendar.HOUR_OF_DAY));
        calDate.set(Calendar.MINUTE, calTime.get(Calendar.MINUTE));
        calDate.set(Calendar.SECOND, 0);
        calDate.set(Calendar.MILLISECOND, 0);
        return calDate.getTime();
    }

    // =========================================
    // DatePicker Helpers
    // =========================================

    private void setPickerValue(DateTimePicker picker, Date date) {
        // Converts through the system default zone so the pickers show the same wall-clock time
        // the labels format; readPickerDate converts back with the same zone.
        if(picker == null || date == null) return;
        Instant instant = date.toInstant();
        ZoneId zone = ZoneId.systemDefault();
        picker.getDatePicker().setDate(instant.atZone(zone).toLocalDate());
        picker.getTimePicker().setTime(instant.atZone(zone).toLocalTime());
    }

    private Date readPickerDate(DateTimePicker picker) {
        if(picker == null) return null;
        try {
            // If the picker lacks a date or time, reading or converting the value fails and the
            // catch returns null, which callers treat as unreadable.
            LocalDateTime ldt = picker.getDateTimeStrict();
            return Date.from(ldt.atZone(ZoneId.systemDefault()).toInstant());
        } catch(Exception e) {
            return null;
        }
    }

    // =========================================
    // UI Helpers
    // =========================================

    private Border createBorder(String title) {
        // A titled line border in the accent color and label font, padded by 8 pixels inside; the
        // entry, shift and time panels all use it.
        return BorderFactory.createCompoundBorder(
                BorderFactory.createTitledBorder(
                        BorderFactory.createLineBorder(new Color(70, 80, 86)),
                        title, TitledBorder.LEFT, TitledBorder.TOP,
                        labelFont, accentColor),
                BorderFactory.createEmptyBorder(8, 8, 8, 8));
    }
}
