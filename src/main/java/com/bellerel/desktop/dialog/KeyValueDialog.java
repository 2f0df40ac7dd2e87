/*
 * Shows a small borderless dialog that asks for a key and a value as text, with OK and Close
 * buttons. initComponents lays out the labels, fields and buttons at fixed pixel positions on a
 * 650 by 300 panel. OK copies both fields into key and value and hides the dialog, so whoever
 * showed it can then read them through the getters. Close disposes the dialog and copies nothing.
 * The four-argument constructor fills both fields and locks the key field, so only the value can
 * be edited.
 */
package com.bellerel.desktop.dialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import com.bellerel.desktop.quantity.NumericFieldActionListener;
import com.bellerel.desktop.quantity.NumericFieldMouseAdapter;

import org.netbeans.lib.awtextra.AbsoluteConstraints;
import org.netbeans.lib.awtextra.AbsoluteLayout;

public class KeyValueDialog extends JDialog {


    /**
     * Result of the dialog: set only by onOkClicked or by the setters, so both stay null until one
     * of them runs.
     */
    private String key;
    private String value;

    private JButton closeButton;
    private JButton okButton;
    private JLabel titleLabel;
    private JLabel keyLabel;
    private JLabel valueLabel;
    private JPanel contentPanel;
    private JTextField keyField;
    private JTextField valueField;

    /**
     * Both fields start empty and the key field stays editable, for entering a new pair.
     */
    public KeyValueDialog(JDialog parent, boolean modal) {
        super(parent, modal);
        initComponents();
    }

    /**
     * Only the text fields are filled here, not key and value, so getKey and getValue stay null
     * until OK is clicked. Making the key field non-editable and disabled leaves the value as the
     * only input.
     */
    public KeyValueDialog(JDialog parent, boolean modal, String key, String value) {
        super(parent, modal);
        initComponents();
        this.keyField.setText(key);
        this.valueField.setText(value);
        this.keyField.setEditable(false);
        this.keyField.setEnabled(false);

    }

    /**
     * The components are created first and then configured and placed. pack() runs last so the
     * dialog takes the size of the 650 by 300 content panel.
     */
    private void initComponents() {
        contentPanel = new JPanel();
        valueLabel = new JLabel();
        keyField = new JTextField();
        valueField = new JTextField();
        titleLabel = new JLabel();
        keyLabel = new JLabel();
        okButton = new JButton();
        closeButton = new JButton();

        setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
        // The window has no frame or title bar, so the Close button is the dialog's own way to
        // dismiss it. Swing only accepts this call while the dialog is not yet displayable.
        setUndecorated(true);
        getContentPane().setLayout(new AbsoluteLayout());

        contentPanel.setBackground(new Color(18, 21, 32));
        contentPanel.setMinimumSize(new Dimension(650, 300));
        contentPanel.setPreferredSize(new Dimension(650, 300));
        contentPanel.setLayout(new AbsoluteLayout());

        valueLabel.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        valueLabel.setForeground(new Color(242, 242, 242));
        valueLabel.setText("Value");
        valueLabel.setVerticalTextPosition(SwingConstants.BOTTOM);
        contentPanel.add(valueLabel, new AbsoluteConstraints(140, 160, 70, 30));

        keyField.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                onKeyFieldAction(evt);
            }
        });
        contentPanel.add(keyField, new AbsoluteConstraints(220, 100, 267, 30));
        contentPanel.add(valueField, new AbsoluteConstraints(220, 160, 267, 30));

        titleLabel.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        titleLabel.setForeground(new Color(242, 242, 242));
        titleLabel.setHorizontalAlignment(SwingConstants.CENTER);
        titleLabel.setText("Add New Property");
        contentPanel.add(titleLabel, new AbsoluteConstraints(160, 30, 342, 41));

        keyLabel.setFont(new Font("Tahoma", 1, 18)); // NOI18N
        keyLabel.setForeground(new Color(242, 242, 242));
        keyLabel.setText("Key");
        keyLabel.setVerticalTextPosition(SwingConstants.BOTTOM);
        contentPanel.add(keyLabel, new AbsoluteConstraints(140, 100, 60, 30));

        okButton.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        // getResource returns null when the image is not on the classpath, and ImageIcon then
        // fails with a NullPointerException, so construction needs these resources.
        okButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/Ok-icon-25.png"))); // NOI18N
        okButton.setText("OK");
        okButton.setPressedIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/Ok-icon-25.png"))); // NOI18N
        okButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                onOkClicked(evt);
            }
        });
        contentPanel.add(okButton, new AbsoluteConstraints(380, 230, 110, 40));

        closeButton.setFont(new Font("Tahoma", 1, 14)); // NOI18N
        closeButton.setIcon(new ImageIcon(getClass().getResource("/com/bellerel/image/close-icon-25.png"))); // NOI18N
        closeButton.setText("Close");
        closeButton.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent evt) {
                onCloseClicked(evt);
            }
        });
        contentPanel.add(closeButton, new AbsoluteConstraints(230, 230, 110, 40));

        // The content panel fills the pane at 0,0 with its full 650 by 300 size, and pack() reads
        // that size.
        getContentPane().add(contentPanel, new AbsoluteConstraints(0, 0, 650, 300));

        pack();
    }


    /**
     * Returns the text captured when OK was clicked, not the field's current text.
     */
    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Adds the same onlyNumber flag to both a numeric action listener and a mouse adapter on the
     * given field, with this dialog as their owner.
     */
    private void bindInputListeners(boolean onlyNumber, JTextField textFields) {
        NumericFieldActionListener actionListener = new NumericFieldActionListener(this, onlyNumber);
        NumericFieldMouseAdapter mouseAdapter = new NumericFieldMouseAdapter(this, onlyNumber);
        textFields.addActionListener(actionListener);
        textFields.addMouseListener(mouseAdapter);
    }

    private void onKeyFieldAction(ActionEvent evt) {//GEN-FIRST:event_onKeyFieldAction
    }//GEN-LAST:event_onKeyFieldAction

    /**
     * The dialog is only hidden, not disposed, so its fields keep their state. For a modal dialog,
     * hiding it returns control to the code that showed it.
     */
    private void onOkClicked(ActionEvent evt) {//GEN-FIRST:event_onOkClicked
        this.key = this.keyField.getText();
        this.value = this.valueField.getText();
        this.setVisible(false);
    }//GEN-LAST:event_onOkClicked

    /**
     * Disposes the dialog without reading the fields, so key and value keep what they held before.
     */
    private void onCloseClicked(ActionEvent evt) {//GEN-FIRST:event_onCloseClicked
        this.dispose();
    }//GEN-LAST:event_onCloseClicked

}
