/*
 * Collects consumption quantities for a list of work station components in an undecorated dialog,
 * one row per component with an input field, and turns the filled-in fields into pallet log
 * component requests. The constructor first builds the fixed frame with initComponents, registers
 * with LanguageManager so texts are re-translated on language change, then fills a transparent
 * scroll pane with rows. Each row's field is kept in quantityFields under a stockId-barcode key,
 * and onOkClicked validates every non-empty field before converting them into
 * RequestCreatePalletLogComponentDto entries. The results are exposed through isSaved and
 * getPalletLogComponentList.
 */
package com.bellerel.desktop.dialog;

import com.bellerel.desktop.config2.AppContext;
import com.bellerel.desktop.quantity.DesktopUtils;
import com.bellerel.desktop.quantity.LanguageManager;
import com.bellerel.desktop.quantity.NumericFieldActionListener;
import com.bellerel.desktop.quantity.NumericFieldMouseAdapter;
import com.bellerel.desktop.quantity.Refreshable;
import com.bellerel.dto.pallet.log.component.RequestCreatePalletLogComponentDto;
import com.bellerel.dto.workstation.component.WorkStationComponentDto;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingConstants;

public class PalletLogQuantityDialog extends javax.swing.JDialog implements Refreshable {

    /**
     * Keyed by stockId + "-" + barcode; because it is a HashMap, onOkClicked visits fields in hash
     * order rather than row order, and a second row with the same stock id and barcode replaces
     * the first row's field, so only the later one is read.
     */
    private final Map<String, JTextField> quantityFields = new HashMap<>();
    /**
     * onOkClicked appends to this list without clearing it, so entries land in whatever list was
     * last passed to setPalletLogComponentList.
     */
    List<RequestCreatePalletLogComponentDto> palletLogComponents = new ArrayList<>();
    /**
     * Becomes true only when Ok produces at least one entry; with every field empty it keeps its
     * previous value.
     */
    private boolean saved = false;

    public PalletLogQuantityDialog(java.awt.Frame parent, boolean modal, List<WorkStationComponentDto> workStationComponentList) {
        super(parent, modal);
        // Must run first: it creates contentPanel, topicLabel and both buttons, which
        // applyLocalizedTexts and the scroll pane setup below dereference.
        this.initComponents();
        // Passing null centres the dialog on the screen, using the size already fixed by pack()
        // inside initComponents.
        this.setLocationRelativeTo(null);
        LanguageManager.getInstance().addObserver(this);
        applyLocalizedTexts();

        // Filling with a colour whose alpha is 0 leaves the pixels unchanged, so together with
        // setOpaque(false) the panel background stays see-through.
        JPanel mainPanel = new JPanel() {
            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                g.setColor(new Color(0, 0, 0, 0));
                g.fillRect(0, 0, getWidth(), getHeight());
            }
        };
        mainPanel.setOpaque(false);
        mainPanel.setLayout(new BoxLayout(mainPanel, BoxLayout.Y_AXIS));
        // Height is 60 per component while each row is 50 high; e.g. 10 components give a
        // preferred size of 1400 x 600, which sets the scrollable extent.
        mainPanel.setPreferredSize(new Dimension(1400, workStationComponentList.size() * 60));

        JScrollPane scrollPane = createScrollPane(mainPanel);
        contentPanel.add(scrollPane, BorderLayout.CENTER);

        // Index parity picks the row shade: row 0 is even and gets the lighter colour with alpha
        // 10, row 1 the one with alpha 50, and so on.
        for (int i = 0; i < workStationComponentList.size(); i++) {
            mainPanel.add(createRow(workStationComponentList.get(i), i % 2 == 0));
        }
    }

    /**
     * Lays out five fixed-width cells in one GridBag row: stock label, expected quantity, input
     * field, used status and total entered amount; it also registers the field in quantityFields.
     */
    private JPanel createRow(WorkStationComponentDto componentItem, boolean isEven) {
        JPanel panel = new JPanel(new GridBagLayout());

        Color bg = isEven ? new Color(113, 143, 156, 10) : new Color(164, 188, 199, 50);
        panel.setBackground(bg);

        GridBagConstraints gbc = new GridBagConstraints();
        gbc.fill = GridBagConstraints.VERTICAL;     // Hücreleri dolduracak
        gbc.anchor = GridBagConstraints.WEST;      // Mutlak sol hizalama
        gbc.weightx = 0.0;                         // Sabit genişlik alanları 0
        gbc.weighty = 0.0;

        gbc.gridx = 0;
        panel.add(createLabel(componentItem.getStockNo() + " || " + componentItem.getStockName() + " || ", 500, 50), gbc);

        gbc.gridx = 1;
        // The expected quantity is shown in parentheses, e.g. 2.5 becomes "(2.5)".
        String quantityText = "(" + Double.toString(componentItem.getQuantity()) + ")";
        panel.add(createLabel(quantityText, 100, 50), gbc);

        gbc.gridx = 2;
        // Zero columns means the width comes only from the fixed 150 x 50 size set in
        // createTextField.
        JTextField textField = createTextField(0, 150, 50);
        panel.add(textField, gbc);

        gbc.gridx = 3;
        // A missing status is shown as "N/A" instead of failing on toString.
        String statusText = componentItem.getUsedStatus() != null ? componentItem.getUsedStatus().toString() : "N/A";
        panel.add(createLabel(statusText, 150, 50), gbc);

        gbc.gridx = 4;
        // A missing total is shown as "(0.0)".
        String userEnteredAmountText = "(" + (componentItem.getUserTotalEnteredAmount() != null ? componentItem.getUserTotalEnteredAmount().toString() : "0.0") + ")";
        panel.add(createLabel(userEnteredAmountText, 150, 50), gbc);

        // String concatenation turns a null barcode into the literal "null", e.g. stock 42 with no
        // barcode gives "42-null"; onOkClicked depends on this format when it splits the key back
        // apart.
        quantityFields.put(componentItem.getStockId() + "-" + componentItem.getBarcode(), textField);

        // The 50 px maximum height stops the vertical BoxLayout from stretching rows to fill spare
        // space.
        panel.setMaximumSize(new Dimension(1400, 50));
        panel.setMinimumSize(new Dimension(900, 50));
        panel.setPreferredSize(new Dimension(1400, 50));
        panel.setBorder(BorderFactory.createLineBorder(Color.LIGHT_GRAY));

        return panel;
    }

    /**
     * Every label gets white bold 14 pt text and a minimum equal to the requested size, while its
     * maximum is always 1400 x 50 whatever width is passed.
     */
    private JLabel createLabel(String text, int width, int height) {
        JLabel label = new JLabel(text);
        label.setForeground(new Color(255, 255, 255));
        label.setPreferredSize(new Dimension(width, height));
        label.setFont(new Font("Tahoma", Font.BOLD, 14));
        label.setHorizontalAlignment(SwingConstants.LEFT);

        Dimension size = new Dimension(width, height);
        Dimension sizeMax = new Dimension(1400, 50);

        label.setPreferredSize(size);
        label.setMinimumSize(size);
        label.setMaximumSize(sizeMax);

        return label;
    }

    private JTextField createTextField(int columns, int width, int height) {
        JTextField textField = new JTextField(columns);
        Dimension size = new Dimension(width, height);

        textField.setPreferredSize(size);
        textField.setMinimumSize(size);
        textField.setMaximumSize(size);
        textField.setOpaque(false);
        textField.setHorizontalAlignment(SwingConstants.CENTER);
        textField.setFont(new Font("Tahoma", Font.BOLD, 16));
        // true restricts the field to numeric entry through the shared numeric listeners.
        attachListeners(true, textField);
        return textField;
    }

    /**
     * Builds a scroll pane whose pane and viewport are both transparent, so the dark contentPanel
     * shows behind the rows.
     */
    private static JScrollPane createScrollPane(JPanel mainPanel) {
        JScrollPane scrollPane = new JScrollPane(mainPanel) {
            @Override
            public JScrollBar createVerticalScrollBar() {
                JScrollBar verticalScrollBar = super.createVerticalScrollBar();
                // Widens the vertical bar to 20 px; the Integer.MAX_VALUE height lets the layout
                // decide its length.
                verticalScrollBar.setPreferredSize(new Dimension(20, Integer.MAX_VALUE));
                return verticalScrollBar;
            }

            @Override
            protected void paintComponent(Graphics g) {
                super.paintComponent(g);
                g.setColor(new Color(0, 0, 0, 0));
                g.fillRect(0, 0, getWidth(), getHeight());
            }

            @Override
            public void setOpaque(boolean isOpaque) {
                super.setOpaque(isOpaque);
                getViewport().setOpaque(isOpaque);
                getViewport().setBackground(new Color(0, 0, 0, 0));
            }
        };
        // Ensure scroll pane and its viewport are transparent
        scrollPane.getViewport().setOpaque(false);
        scrollPane.getViewport().setBackground(new Color(0, 0, 0, 0));
        scrollPane.setBorder(null);
        // Because setOpaque is overridden, this call also makes the viewport non-opaque.
        scrollPane.setOpaque(false);
        scrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        scrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        return scrollPane;
    }

    /**
     * Each field gets its own listener and mouse adapter, both bound to this dialog and the
     * onlyNumber flag.
     */
    private void attachListeners(boolean onlyNumber, JTextField textFields) {
        NumericFieldActionListener actionListener = new NumericFieldActionListener(this, onlyNumber);
        NumericFieldMouseAdapter mouseAdapter = new NumericFieldMouseAdapter(this, onlyNumber);

        textFields.addActionListener(actionListener);
        textFields.addMouseListener(mouseAdapter);
    }

    /**
     * Looks up the button and heading texts by translation key; the heading is wrapped by
     * toCenteredHtml before being set.
     */
    private void applyLocalizedTexts() {
        cancelButton.setText(AppContext.getInstance().translate("Cancel"));
        okButton.setText(AppContext.getInstance().translate("ok"));
        topicLabel.setText(DesktopUtils.toCenteredHtml(AppContext.getInstance().translate("enter-consumption-quantity")));
    }

    @Override
    public void refresh() {
        applyLocalizedTexts();
    }

    @Override
    public Container getFontContainer() {
        return this.getAutoContainer();
    }

    public boolean isSaved() {
        return saved;
    }

    public void setSaved(boolean saved) {
        this.saved = saved;
    }

    public List<RequestCreatePalletLogComponentDto> getPalletLogComponentList() {
        return palletLogComponents;
    }

    /**
     * Replaces the list that onOkClicked appends to; set it before the user presses Ok for the
     * entries to go there.
     */
    public void setPalletLogComponentList(List<RequestCreatePalletLogComponentDto> palletLogComponentList) {
        this.palletLogComponents = palletLogComponentList;
    }

    /**
     * This method is called from within the constructor to initialize the form.
     */
    private void initComponents() {

        wrapperPanel = new javax.swing.JPanel();
        topicPanel = new javax.swing.JPanel();
        topicLabel = new javax.swing.JLabel();
        contentPanel = new javax.swing.JPanel();
        buttonPanel = new javax.swing.JPanel();
        okButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();

        // Undecorated, so there is no title bar; Ok and Cancel are the visible ways to close the
        // dialog.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setUndecorated(true);
        setResizable(false);
        // The wrapper is fixed at 800 x 600, split into topic 80 + content 440 + buttons 80 = 600
        // px.
        getContentPane().setLayout(new java.awt.GridBagLayout());

        wrapperPanel.setBackground(new java.awt.Color(0, 51, 51));
        wrapperPanel.setBorder(javax.swing.BorderFactory.createLineBorder(new java.awt.Color(0, 0, 0)));
        wrapperPanel.setMinimumSize(new java.awt.Dimension(800, 600));
        wrapperPanel.setName("pnlWrapper"); // NOI18N
        wrapperPanel.setPreferredSize(new java.awt.Dimension(800, 600));
        wrapperPanel.setLayout(new java.awt.GridBagLayout());

        topicPanel.setName("pnlTopic"); // NOI18N
        topicPanel.setOpaque(false);
        topicPanel.setPreferredSize(new java.awt.Dimension(800, 80));
        topicPanel.setLayout(new java.awt.GridBagLayout());

        topicLabel.setFont(new java.awt.Font("Tahoma", 1, 18)); // NOI18N
        topicLabel.setForeground(new java.awt.Color(255, 204, 0));
        topicLabel.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
        topicLabel.setText("Topic");
        topicLabel.setMaximumSize(new java.awt.Dimension(1280, 80));
        topicLabel.setMinimumSize(new java.awt.Dimension(780, 80));
        topicLabel.setName("lblTopic"); // NOI18N
        topicLabel.setPreferredSize(new java.awt.Dimension(780, 80));
        topicPanel.add(topicLabel, new java.awt.GridBagConstraints());

        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_START;
        wrapperPanel.add(topicPanel, gridBagConstraints);

        contentPanel.setBackground(new java.awt.Color(18, 21, 32));
        contentPanel.setMinimumSize(new java.awt.Dimension(800, 440));
        contentPanel.setName("pnlContent"); // NOI18N
        contentPanel.setPreferredSize(new java.awt.Dimension(800, 440));
        contentPanel.setLayout(new javax.swing.BoxLayout(contentPanel, javax.swing.BoxLayout.LINE_AXIS));
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        wrapperPanel.add(contentPanel, gridBagConstraints);

        buttonPanel.setMinimumSize(new java.awt.Dimension(800, 80));
        buttonPanel.setName("pnlButtons"); // NOI18N
        buttonPanel.setOpaque(false);
        buttonPanel.setPreferredSize(new java.awt.Dimension(800, 80));
        buttonPanel.setRequestFocusEnabled(false);
        buttonPanel.setLayout(new java.awt.GridBagLayout());

        okButton.setBackground(new java.awt.Color(40, 55, 62));
        okButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        okButton.setForeground(new java.awt.Color(255, 255, 255));
        // The icon image must be on the classpath, since getResource returns null for a missing
        // resource and ImageIcon cannot be built from null.
        okButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/Ok-icon.png"))); // NOI18N
        // Placeholder text; applyLocalizedTexts overwrites it right after initComponents returns.
        okButton.setText("Ok");
        okButton.setMaximumSize(new java.awt.Dimension(200, 60));
        okButton.setMinimumSize(new java.awt.Dimension(200, 60));
        okButton.setName("Ok"); // NOI18N
        okButton.setPreferredSize(new java.awt.Dimension(200, 60));
        okButton.addActionListener(this::onOkClicked);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        // The 380 px left inset pushes Ok towards the right, next to Cancel in column 1.
        gridBagConstraints.insets = new java.awt.Insets(0, 380, 0, 10);
        buttonPanel.add(okButton, gridBagConstraints);

        cancelButton.setBackground(new java.awt.Color(40, 55, 62));
        cancelButton.setFont(new java.awt.Font("Tahoma", 1, 14)); // NOI18N
        cancelButton.setForeground(new java.awt.Color(255, 255, 255));
        cancelButton.setIcon(new javax.swing.ImageIcon(getClass().getResource("/com/bellerel/image/close-icon.png"))); // NOI18N
        cancelButton.setLabel("Cancel");
        cancelButton.setMaximumSize(new java.awt.Dimension(200, 60));
        cancelButton.setMinimumSize(new java.awt.Dimension(200, 60));
        cancelButton.setName("btnCancel"); // NOI18N
        cancelButton.setPreferredSize(new java.awt.Dimension(200, 60));
        cancelButton.addActionListener(this::onCancelClicked);
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 1;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_END;
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 10);
        buttonPanel.add(cancelButton, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        gridBagConstraints.anchor = java.awt.GridBagConstraints.PAGE_END;
        wrapperPanel.add(buttonPanel, gridBagConstraints);

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.fill = java.awt.GridBagConstraints.BOTH;
        getContentPane().add(wrapperPanel, gridBagConstraints);

        pack();
    }

    /**
     * Works in two passes so that one bad field leaves palletLogComponents untouched and the
     * dialog open, with focus moved to the first invalid field found in map order.
     */
    private void onOkClicked(java.awt.event.ActionEvent evt) {
        for (JTextField field : quantityFields.values()) {
            try {
                if (!field.getText().isEmpty()) {
                    // The parsed value is discarded; the call only checks the text. Surrounding
                    // whitespace is trimmed, so "  3.5 " passes, while a blank "  " is not empty
                    // yet throws and is rejected.
                    Double.parseDouble(field.getText());
                }
            } catch (NumberFormatException e) {
                field.requestFocusInWindow();
                return;
            }
        }
        quantityFields.forEach((key, value) -> {
            // Returning from the lambda skips only this empty field, not the remaining ones.
            if (value.getText().isEmpty()) {
                return;
            }
            RequestCreatePalletLogComponentDto palletLogComponentDto = new RequestCreatePalletLogComponentDto();
            // Field text is parsed as a double. Non-numeric entries were rejected above, before
            // anything was added.
            palletLogComponentDto.setQuantity(Double.parseDouble(value.getText()));
            // Splitting at the first '-' only keeps dashes inside the barcode, e.g. "42-AB-7"
            // gives stock id 42 and barcode "AB-7".
            String[] strList = key.split("-", 2);
            palletLogComponentDto.setStockId(Integer.valueOf(strList[0]));
            // The literal "null" written by createRow for a missing barcode is mapped back to
            // leaving the barcode unset.
            if (!strList[1].equals("null")) {
                palletLogComponentDto.setBarcode(strList[1]);
            }
            palletLogComponents.add(palletLogComponentDto);
            // Set inside the loop, so saved is true exactly when at least one entry was appended.
            saved = true;
        });
        // Disposing closes the dialog after all entries are added, so the getters already hold the
        // results once it is gone.
        this.dispose();
    }

    private void onCancelClicked(java.awt.event.ActionEvent evt) {
        // Only the flag is reset; entries appended by an earlier Ok stay in the list.
        saved = false;
        this.dispose();
    }

    // Variables declaration
    private javax.swing.JButton cancelButton;
    /**
     * Created and laid out in initComponents; contentPanel later receives the scroll pane of rows.
     */
    private javax.swing.JPanel buttonPanel;
    private javax.swing.JPanel contentPanel;
    private javax.swing.JButton okButton;
    private javax.swing.JLabel topicLabel;
    private javax.swing.JPanel topicPanel;
    private javax.swing.JPanel wrapperPanel;
    // End of variables declaration
}
