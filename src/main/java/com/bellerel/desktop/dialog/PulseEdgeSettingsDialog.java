/*
 * Shows eight IO rows, each with an enable checkbox and a High/Low choice, for editing the
 * pulse-edge settings of one workstation. The constructor builds the widgets into the shared rows
 * array, then fills them from the workstation's NewIODataDto, found by workstationId in
 * AppContext.panelWorkStationList. Save writes each row back into that DTO through index-based
 * helpers that map row 0–7 to the matching per-IO getters and setters, sends it with
 * IODataWebService.updateNewIO, and closes the dialog. Cancel and Escape close the dialog without
 * writing anything.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.dto2.DialogCallback;
import com.bellerel.desktop.dto2.WorkStationDto2;
import com.bellerel.desktop.webservice.IODataWebService;
import com.bellerel.dto.io.NewIODataDto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PulseEdgeSettingsDialog extends JDialog {

    private static final Logger logger = LoggerFactory.getLogger(PulseEdgeSettingsDialog.class);

    private final int workstationId;
    /**
     * Holds one entry per IO, filled at index i by buildUi; setRowEnabled, loadValues and
     * saveValues all index into it, so buildUi must run before any of them. The loops use a
     * literal 8 that must match this length.
     */
    private final IoRow[] rows = new IoRow[8];

    private JButton saveButton;
    private JButton cancelButton;

    private static final Color BACKGROUND_COLOR = new Color(8, 10, 18);
    private static final Color LIGHT_TEXT_COLOR = new Color(245, 245, 245);
    private static final Color GOLD_COLOR = new Color(212, 175, 55);
    private static final Color GRAY_COLOR = new Color(90, 90, 90);

    private static final Font TITLE_FONT = new Font("Dialog", Font.BOLD, 20);
    private static final Font BODY_FONT = new Font("Dialog", Font.PLAIN, 16);
    private static final Font BUTTON_FONT = new Font("Dialog", Font.BOLD, 15);

    /**
     * Modal, so showing the dialog blocks the caller until dispose is called.
     */
    public PulseEdgeSettingsDialog(JFrame parent, int workstationId) {
        super(parent, "Pulse Edge Settings", true);
        this.workstationId = workstationId;
        setUndecorated(true);
        setBackground(BACKGROUND_COLOR);
        // buildUi must come first because loadValues reads rows entries and would hit null slots
        // otherwise; the setSize call below replaces the size that pack computed in buildUi.
        buildUi();
        loadValues();
        setSize(new Dimension(860, 560));
        setLocationRelativeTo(parent);
    }

    /**
     * Widgets for one IO row; the ButtonGroup keeps High and Low exclusive and allows
     * clearSelection to leave neither selected.
     */
    private static class IoRow {
        JLabel label;
        JCheckBox checkBox;
        JRadioButton highButton;
        JRadioButton lowButton;
        ButtonGroup buttonGroup;
        JPanel panel;
    }

    private void buildUi() {
        JPanel content = new JPanel(new BorderLayout(12, 12));
        content.setOpaque(true);
        content.setBackground(BACKGROUND_COLOR);
        content.setBorder(BorderFactory.createEmptyBorder(18, 18, 18, 18));

        JPanel grid = new JPanel(new GridBagLayout());
        grid.setOpaque(true);
        grid.setBackground(BACKGROUND_COLOR);
        // One-column grid: the header goes at gridy 0 and IO i at gridy i + 1, each stretched to
        // the full width.
        GridBagConstraints gc = new GridBagConstraints();
        gc.fill = GridBagConstraints.HORIZONTAL;
        gc.weightx = 1;
        gc.gridx = 0;

        JPanel headerRow = new JPanel(new GridBagLayout());
        headerRow.setOpaque(true);
        headerRow.setBackground(BACKGROUND_COLOR);

        GridBagConstraints hc = new GridBagConstraints();
        hc.fill = GridBagConstraints.BOTH;
        hc.weighty = 1;
        hc.insets = new Insets(6, 10, 14, 10);

        JLabel hIo = new JLabel("IO", SwingConstants.CENTER);
        JLabel hEnabled = new JLabel("Enabled", SwingConstants.CENTER);
        JLabel hPulse = new JLabel("Pulse Edge", SwingConstants.CENTER);
        styleHeaderLabel(hIo);
        styleHeaderLabel(hEnabled);
        styleHeaderLabel(hPulse);

        hc.gridx = 0;
        // The 0.30/0.30/0.40 weights match those used in every row panel, so header and rows are
        // separate layouts that split extra width the same way.
        hc.weightx = 0.30;
        headerRow.add(hIo, hc);
        hc.gridx = 1;
        hc.weightx = 0.30;
        headerRow.add(hEnabled, hc);
        hc.gridx = 2;
        hc.weightx = 0.40;
        headerRow.add(hPulse, hc);

        gc.gridy = 0;
        grid.add(headerRow, gc);

        for (int i = 0; i < 8; i++) {
            // Captured copy of the loop index for the item listener lambda.
            final int idx = i;
            IoRow row = new IoRow();
            rows[i] = row;

            row.label = new JLabel("IO " + i);
            row.label.setFont(BODY_FONT);
            row.label.setForeground(LIGHT_TEXT_COLOR);

            row.checkBox = new JCheckBox();
            row.checkBox.setOpaque(false);
            row.checkBox.setForeground(LIGHT_TEXT_COLOR);
            row.checkBox.setFocusPainted(false);
            row.checkBox.setBorderPainted(false);
            row.checkBox.setContentAreaFilled(false);

            row.highButton = new JRadioButton("High");
            row.lowButton = new JRadioButton("Low");
            styleRadioButton(row.highButton);
            styleRadioButton(row.lowButton);

            row.buttonGroup = new ButtonGroup();
            row.buttonGroup.add(row.highButton);
            row.buttonGroup.add(row.lowButton);

            JPanel rbPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 22, 0));
            rbPanel.setOpaque(false);
            rbPanel.add(row.highButton);
            rbPanel.add(row.lowButton);

            row.panel = new JPanel(new GridBagLayout());
            row.panel.setOpaque(true);
            row.panel.setBackground(BACKGROUND_COLOR);
            row.panel.setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, GRAY_COLOR));

            GridBagConstraints rc = new GridBagConstraints();
            rc.fill = GridBagConstraints.BOTH;
            rc.weighty = 1;
            rc.insets = new Insets(10, 10, 10, 10);

            rc.gridx = 0;
            rc.weightx = 0.30;
            rc.anchor = GridBagConstraints.WEST;
            row.panel.add(row.label, rc);

            rc.gridx = 1;
            rc.weightx = 0.30;
            rc.anchor = GridBagConstraints.CENTER;
            JPanel cbWrap = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));
            cbWrap.setOpaque(false);
            cbWrap.add(row.checkBox);
            row.panel.add(cbWrap, rc);

            rc.gridx = 2;
            rc.weightx = 0.40;
            rc.anchor = GridBagConstraints.CENTER;
            row.panel.add(rbPanel, rc);

            // Runs on every checkbox state change, including setSelected calls from loadValues.
            // Checking enables the radios and picks High if neither is selected; unchecking
            // disables them and clears the choice through setRowEnabled. For example, loading an
            // active IO with a stored Low edge first gets High from here, then loadValues switches
            // it to Low.
            row.checkBox.addItemListener(e -> {
                boolean enabled = e.getStateChange() == ItemEvent.SELECTED;
                setRowEnabled(idx, enabled);
                if (enabled && !row.highButton.isSelected() && !row.lowButton.isSelected()) {
                    row.highButton.setSelected(true);
                }
                row.panel.revalidate();
                row.panel.repaint();
            });

            gc.gridy = i + 1;
            grid.add(row.panel, gc);

            // Every row starts unchecked with its radios disabled and unselected, which is what
            // remains for any IO that loadValues leaves untouched.
            setRowEnabled(i, false);
        }

        content.add(grid, BorderLayout.CENTER);

        JPanel footer = new JPanel(new FlowLayout(FlowLayout.RIGHT, 14, 0));
        footer.setOpaque(true);
        footer.setBackground(BACKGROUND_COLOR);

        saveButton = new JButton("Save");
        cancelButton = new JButton("Cancel");
        styleButton(saveButton);
        styleButton(cancelButton);

        // Save closes the dialog only when the update succeeds; Cancel disposes with no write.
        saveButton.addActionListener(e -> saveValues());
        cancelButton.addActionListener(e -> dispose());

        footer.add(saveButton);
        footer.add(cancelButton);
        content.add(footer, BorderLayout.SOUTH);

        // Escape behaves like Cancel; the default button lets Enter trigger Save.
        getRootPane().registerKeyboardAction(e -> dispose(), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);
        getRootPane().setDefaultButton(saveButton);

        setContentPane(content);
        pack();
    }

    private void styleHeaderLabel(JLabel lbl) {
        lbl.setFont(TITLE_FONT);
        lbl.setForeground(GOLD_COLOR);
    }

    private void styleRadioButton(JRadioButton rb) {
        rb.setOpaque(false);
        rb.setFont(BODY_FONT);
        rb.setForeground(LIGHT_TEXT_COLOR);
        rb.setFocusPainted(false);
        rb.setContentAreaFilled(false);
        rb.setBorderPainted(false);
    }

    private void styleButton(JButton button) {
        button.setFont(BUTTON_FONT);
        button.setPreferredSize(new Dimension(130, 40));
        button.setFocusPainted(false);
    }

    /**
     * Only the radio buttons are toggled, never the checkbox. Disabling also clears the choice so
     * a disabled row holds no edge; enabling does not pick one, which the checkbox listener or
     * loadValues does.
     */
    private void setRowEnabled(int idx, boolean enabled) {
        IoRow row = rows[idx];
        row.highButton.setEnabled(enabled);
        row.lowButton.setEnabled(enabled);
        if (!enabled) {
            row.buttonGroup.clearSelection();
        }
    }

    /**
     * Returns quietly when the workstation or its DTO is missing, leaving all rows in their
     * disabled default. Any exception is logged, and rows processed before it keep their loaded
     * state.
     */
    private void loadValues() {
        try {
            WorkStationDto2 ws = AppContext.panelWorkStationList.get(workstationId);
            if (ws == null) {
                return;
            }
            NewIODataDto dto = ws.getNewIODataDto();
            if (dto == null) {
                return;
            }

            for (int i = 0; i < 8; i++) {
                Boolean active = getPulseEdgeActive(dto, i);
                Boolean edge = getPulseEdge(dto, i);

                // Null and FALSE both count as inactive, so only an explicit TRUE checks the row.
                boolean enabled = Boolean.TRUE.equals(active);
                rows[i].checkBox.setSelected(enabled);
                setRowEnabled(i, enabled);

                if (enabled) {
                    // Only an explicit FALSE selects Low; TRUE or null selects High, e.g. active
                    // TRUE with edge null shows High.
                    if (edge != null && !edge) {
                        rows[i].lowButton.setSelected(true);
                    } else {
                        rows[i].highButton.setSelected(true);
                    }
                } else {
                    rows[i].buttonGroup.clearSelection();
                }
            }

        } catch (Exception e) {
            logger.error("PulseEdgeSettingsDialog | loadValues", e);
        }
    }

    /**
     * If the workstation or DTO is missing, returns without closing or showing a message.
     * Otherwise writes every row into the DTO, sends it, and disposes; any exception is logged and
     * shown, and the dialog stays open.
     */
    private void saveValues() {
        try {
            WorkStationDto2 ws = AppContext.panelWorkStationList.get(workstationId);
            if (ws == null) {
                return;
            }
            NewIODataDto dto = ws.getNewIODataDto();
            if (dto == null) {
                return;
            }

            // An unchecked row writes null to both fields, not FALSE. A checked row writes active
            // TRUE and edge TRUE for High, FALSE for Low, or null if neither is selected. For
            // example, row 3 checked with Low sets io3PulseEdgeActive to TRUE and io3PulseEdge to
            // FALSE.
            for (int index = 0; index < 8; index++) {
                boolean enabled = rows[index].checkBox.isSelected();
                if (!enabled) {
                    setPulseEdgeActive(dto, index, null);
                    setPulseEdge(dto, index, null);
                } else {
                    setPulseEdgeActive(dto, index, Boolean.TRUE);
                    Boolean edge;
                    if (rows[index].highButton.isSelected()) {
                        edge = Boolean.TRUE;
                    } else if (rows[index].lowButton.isSelected()) {
                        edge = Boolean.FALSE;
                    } else {
                        edge = null;
                    }
                    setPulseEdge(dto, index, edge);
                }
            }

            // The dialog is disposed only after this call returns without throwing.
            IODataWebService.getInstance().updateNewIO(dto);
            this.dispose();

        } catch (Exception e) {
            logger.error("PulseEdgeSettingsDialog | onSave", e);
            // Falls back to toString when the exception has no message, so the error dialog is
            // never blank.
            String message = e.getMessage() == null ? e.toString() : e.getMessage();
            MessageDialogs.showMessage(this, message, JOptionPane.ERROR_MESSAGE, DialogCallback.stackTraceOf(e));
        }
    }

    /**
     * Maps a row index to that IO's edge getter; an index outside 0–7 yields null, which
     * loadValues treats as High if the row is active.
     */
    private Boolean getPulseEdge(NewIODataDto dto, int idx) {
        switch (idx) {
            case 0:
                return dto.getIo0PulseEdge();
            case 1:
                return dto.getIo1PulseEdge();
            case 2:
                return dto.getIo2PulseEdge();
            case 3:
                return dto.getIo3PulseEdge();
            case 4:
                return dto.getIo4PulseEdge();
            case 5:
                return dto.getIo5PulseEdge();
            case 6:
                return dto.getIo6PulseEdge();
            case 7:
                return dto.getIo7PulseEdge();
            default:
                return null;
        }
    }

    /**
     * Maps a row index to that IO's active-flag getter; an index outside 0–7 yields null, which
     * loadValues treats as inactive.
     */
    private Boolean getPulseEdgeActive(NewIODataDto dto, int idx) {
        switch (idx) {
            case 0:
                return dto.getIo0PulseEdgeActive();
            case 1:
                return dto.getIo1PulseEdgeActive();
            case 2:
                return dto.getIo2PulseEdgeActive();
            case 3:
                return dto.getIo3PulseEdgeActive();
            case 4:
                return dto.getIo4PulseEdgeActive();
            case 5:
                return dto.getIo5PulseEdgeActive();
            case 6:
                return dto.getIo6PulseEdgeActive();
            case 7:
                return dto.getIo7PulseEdgeActive();
            default:
                return null;
        }
    }

    /**
     * Maps a row index to that IO's edge setter; an index outside 0–7 changes nothing.
     */
    private void setPulseEdge(NewIODataDto dto, int idx, Boolean val) {
        switch (idx) {
            case 0:
                dto.setIo0PulseEdge(val);
                break;
            case 1:
                dto.setIo1PulseEdge(val);
                break;
            case 2:
                dto.setIo2PulseEdge(val);
                break;
            case 3:
                dto.setIo3PulseEdge(val);
                break;
            case 4:
                dto.setIo4PulseEdge(val);
                break;
            case 5:
                dto.setIo5PulseEdge(val);
                break;
            case 6:
                dto.setIo6PulseEdge(val);
                break;
            case 7:
                dto.setIo7PulseEdge(val);
                break;
            default:
                break;
        }
    }

    /**
     * Maps a row index to that IO's active-flag setter; an index outside 0–7 changes nothing.
     */
    private void setPulseEdgeActive(NewIODataDto dto, int idx, Boolean val) {
        switch (idx) {
            case 0:
                dto.setIo0PulseEdgeActive(val);
                break;
            case 1:
                dto.setIo1PulseEdgeActive(val);
                break;
            case 2:
                dto.setIo2PulseEdgeActive(val);
                break;
            case 3:
                dto.setIo3PulseEdgeActive(val);
                break;
            case 4:
                dto.setIo4PulseEdgeActive(val);
                break;
            case 5:
                dto.setIo5PulseEdgeActive(val);
                break;
            case 6:
                dto.setIo6PulseEdgeActive(val);
                break;
            case 7:
                dto.setIo7PulseEdgeActive(val);
                break;
            default:
                break;
        }
    }
}
