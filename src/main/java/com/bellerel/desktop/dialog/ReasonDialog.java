/*
 * Modal, undecorated dialog that asks for a reason, chosen from the plant's maintenance reasons,
 * plus a free-text note. The constructor builds the widgets, loads the reasons when requested and
 * shows itself. Because the dialog is modal, construction returns only after it has closed. The
 * caller then reads getValue, which is 0 after OK and 2 otherwise, along with
 * getMaintenanceReasonId and getMaintenanceNot. OK, Cancel and closing the window all go through
 * closeDialog, which unregisters the dialog from the language manager before disposing it.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.dto2.DialogCallback;
import com.bellerel.desktop.dcdnet.stock.MessageDialogs;
import com.bellerel.desktop.webservice.MaintenanceWebService;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.NumericFieldMouseAdapter;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.dto.maintenance.reason.RequestMaintenanceReasonFilterDto;
import com.bellerel.dto.maintenance.reason.ResponseMaintenanceReasonDto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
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

public class ReasonDialog extends javax.swing.JDialog implements Refreshable {

    Logger logger = LoggerFactory.getLogger(ReasonDialog.class);

    MaintenanceWebService reasonService = MaintenanceWebService.getInstance();
    /**
     * Reasons in the same order as the combo items. It stays empty when showReason is false, which
     * makes OK skip the id lookup.
     */
    private List<ResponseMaintenanceReasonDto> reasons = new ArrayList<>();

    /**
     * 2 means not confirmed. Only a successful OK sets it to 0.
     */
    private int resultCode = 2;
    /**
     * Null unless OK was pressed while reasons were loaded.
     */
    private Integer maintenanceReasonId;
    private String maintenanceNot;

    /**
     * showReason controls whether reasons are fetched and whether the reason row is visible. A
     * loading error is logged, and the dialog is still shown.
     */
    public ReasonDialog(boolean showReason) {

        super(AppContext.getInstance().getMainFrame());
        initComponents();
        try {
            final LanguageManager subject = LanguageManager.getInstance();
            subject.addObserver(this);
            this.setSize(new Dimension(1010, 610));
            setModal(true);
            setLocationRelativeTo(null);

            // The value is assigned again here, so every new dialog starts unconfirmed.
            this.resultCode = 2;

            addWindowListener(new java.awt.event.WindowAdapter() {
                @Override
                public void windowClosing(java.awt.event.WindowEvent we) {
                    closeDialog();
                }
            });
            refreshLabels();

            if (showReason) {
                // Clears the placeholder items from initComponents before the real descriptions
                // are added.
                reasonComboBox.removeAllItems();
                RequestMaintenanceReasonFilterDto filter = new RequestMaintenanceReasonFilterDto();
                filter.setPageNumber(1);
                // Asks for up to 10000 reasons in one page, so the combo can list all of them
                // without paging.
                filter.setPageSize(10000);
                filter.setPlantId(AppContext.getInstance().getPlantId());
                reasons = reasonService.filterMaintenanceReasons(filter);
                // The combo holds only descriptions. onOkClick maps the chosen text back to its
                // id.
                reasons.forEach(item -> reasonComboBox.addItem(item.getDescription()));
            }
            // When hidden, the placeholder items stay in the combo, but they are ignored because
            // reasons is empty.
            reasonComboBox.setVisible(showReason);
            reasonLabel.setVisible(showReason);
            detailsTextArea.addMouseListener(new NumericFieldMouseAdapter(this));

        } catch (Exception e) {
            logger.error("Exception", e);

        }
        DesktopUtils.resizeComboScrollBarDefault(reasonComboBox);

        // Blocks here until the dialog closes, because it was made modal above.
        setVisible(true);

    }

    void refreshLabels() {
        reasonLabel.setText(AppContext.getInstance().translate("Reason"));
        detailsLabel.setText(AppContext.getInstance().translate("Details / Note"));
        okButton.setText(AppContext.getInstance().translate("ok"));
        cancelButton.setText(AppContext.getInstance().translate("cancel"));
    }

    @Override
    public void refresh() {
        refreshLabels();
    }

    @Override
    public Container getFontContainer() {
        return getAutoContainer();
    }

    /**
     * Removes the observer registered in the constructor, so a disposed dialog no longer receives
     * language refreshes.
     */
    public void closeDialog() {
        LanguageManager.getInstance().removeObserver(this);
        dispose();
    }

    public int getValue() {
        return resultCode;
    }

    public Integer getMaintenanceReasonId() {
        return maintenanceReasonId;
    }

    public String getMaintenanceNot() {
        return maintenanceNot;
    }

    public void setMaintenanceNot(String maintenanceNot) {
        this.maintenanceNot = maintenanceNot;

    }

    /**
     * The placeholder combo model set here is shown only until the constructor replaces it.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        contentPanel = new JPanel();
        reasonComboBox = new JComboBox<>();
        detailsLabel = new JLabel();
        okButton = new JButton();
        reasonLabel = new JLabel();
        scrollPane = new JScrollPane();
        detailsTextArea = new JTextArea();
        cancelButton = new JButton();
        reasonSeparator = new JSeparator();
        footerSeparator = new JSeparator();
        detailsSeparator = new JSeparator();

        setBackground(new Color(102, 102, 102));
        setForeground(new Color(240, 240, 240));
        // There is no title bar, so the buttons and the windowClosing listener are the ways to
        // close it.
        setUndecorated(true);
        setResizable(false);
        setSize(new Dimension(1010, 610));

        contentPanel.setBackground(new Color(0, 51, 51));
        contentPanel.setMinimumSize(new Dimension(1010, 610));
        contentPanel.setPreferredSize(new Dimension(1010, 610));
        contentPanel.setLayout(new AbsoluteLayout());

        reasonComboBox.setFont(new Font("Tahoma", Font.PLAIN, 20)); // NOI18N
        reasonComboBox.setModel(new DefaultComboBoxModel<>(new String[]{"Item 1", "Item 2", "Item 3", "Item 4"}));
        reasonComboBox.setMinimumSize(new Dimension(78, 30));
        reasonComboBox.setPreferredSize(new Dimension(0, 30));
        reasonComboBox.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onReasonSelected(evt);
            }
        });
        contentPanel.add(reasonComboBox, new AbsoluteConstraints(40, 90, 460, 45));

        detailsLabel.setFont(new Font("Tahoma", 1, 20)); // NOI18N
        detailsLabel.setForeground(new Color(255, 255, 255));
        detailsLabel.setHorizontalAlignment(SwingConstants.LEFT);
        detailsLabel.setText("Details / Note");
        contentPanel.add(detailsLabel, new AbsoluteConstraints(40, 170, 460, 30));

        okButton.setBackground(new Color(53, 86, 99));
        okButton.setFont(new Font("Tahoma", Font.BOLD, 18)); // NOI18N
        okButton.setForeground(new Color(255, 255, 255));
        okButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/Ok-icon.png")));
        okButton.setText("OK");
        okButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                onOkClick(evt);
            }
        });
        contentPanel.add(okButton, new AbsoluteConstraints(830, 530, 160, 57));

        reasonLabel.setFont(new Font("Tahoma", 1, 20)); // NOI18N
        reasonLabel.setForeground(new Color(255, 255, 255));
        reasonLabel.setHorizontalAlignment(SwingConstants.LEFT);
        reasonLabel.setText("Reason");
        contentPanel.add(reasonLabel, new AbsoluteConstraints(40, 50, 460, 30));
        
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);

        detailsTextArea.setColumns(20);
        detailsTextArea.setFont(new Font("Dialog", 0, 18)); // NOI18N
        detailsTextArea.setLineWrap(true);
        detailsTextArea.setRows(5);
        detailsTextArea.setWrapStyleWord(true);
        scrollPane.setViewportView(detailsTextArea);

        contentPanel.add(scrollPane, new AbsoluteConstraints(40, 220, 460, 250));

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

        contentPanel.add(cancelButton, new AbsoluteConstraints(650, 530, 160, 57));

        contentPanel.add(reasonSeparator, new AbsoluteConstraints(40, 80, 460, -1));

        contentPanel.add(footerSeparator, new AbsoluteConstraints(40, 510, 950, 20));

        contentPanel.add(detailsSeparator, new AbsoluteConstraints(40, 200, 460, 10));

        getContentPane().add(contentPanel, BorderLayout.CENTER);

    }

    /**
     * Matches the selected description against the loaded reasons and keeps the first match. With
     * reasons A (id 5) and B (id 7), choosing "B" gives 7. With duplicate descriptions, the
     * earlier reason wins. If nothing matches, get() throws, an error message is shown, and the
     * dialog stays open with resultCode still 2.
     */
    private void onOkClick(ActionEvent evt) {
        try {

            if (!reasons.isEmpty()) {

                String selectedReason = (String) reasonComboBox.getSelectedItem();
                this.maintenanceReasonId = reasons.stream()
                        .filter(item -> item.getDescription().equals(selectedReason))
                        .findFirst()
                        .get()
                        .getMaintenanceReasonId();
            }
            // The note is stored even when it is empty.
            this.setMaintenanceNot(detailsTextArea.getText());

            this.resultCode = 0;
            this.closeDialog();

        } catch (Exception e) {
            logger.error("Exception", e);

            // Some exceptions have no message, so toString is used to give the dialog some text to
            // show.
            String message = e.getMessage();
            if (message == null) {
                message = e.toString();
            }
            MessageDialogs.showMessage(
                    this, message, JOptionPane.ERROR_MESSAGE,
                    DialogCallback.getDetails(e));
        }

    }
    /**
     * Closes without changing resultCode, reason id or note, so the caller sees 2.
     */
    private void onCancelClick(ActionEvent evt) {

        this.closeDialog();

    }

    /**
     * Picking an item needs no immediate handling; the selection is read only when OK is pressed.
     */
    private void onReasonSelected(ActionEvent evt) {
    }

    private JButton cancelButton;
    private JButton okButton;
    private JComboBox<String> reasonComboBox;
    private JPanel contentPanel;
    private JScrollPane scrollPane;
    private JSeparator reasonSeparator;
    private JSeparator footerSeparator;
    private JSeparator detailsSeparator;
    private JLabel detailsLabel;
    private JLabel reasonLabel;
    private JTextArea detailsTextArea;

}
