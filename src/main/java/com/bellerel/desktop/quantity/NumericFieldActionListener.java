package com.bellerel.desktop.quantity;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

/**
 * On Enter in a text field, opens the virtual keyboard over the owner window: the calculator pad
 * when onlyNumber is set, otherwise the full keyboard. The field that fired the event receives
 * the typed text.
 */
public class NumericFieldActionListener implements ActionListener {

    private final JDialog ownerDialog;
    private final JFrame ownerFrame;
    private final boolean onlyNumber;

    public NumericFieldActionListener(JDialog ownerDialog, boolean onlyNumber) {
        this.ownerDialog = ownerDialog;
        this.ownerFrame = null;
        this.onlyNumber = onlyNumber;
    }

    public NumericFieldActionListener(JFrame ownerFrame, boolean onlyNumber) {
        this.ownerDialog = null;
        this.ownerFrame = ownerFrame;
        this.onlyNumber = onlyNumber;
    }

    @Override
    public void actionPerformed(ActionEvent event) {
        if (!(event.getSource() instanceof JTextComponent)) {
            return;
        }
        JTextComponent textComponent = (JTextComponent) event.getSource();
        VirtualKeyboardLauncher launcher = VirtualKeyboardLauncher.getInstance();
        if (ownerDialog != null) {
            if (onlyNumber) {
                launcher.openCalcKeyboard(ownerDialog, event, textComponent);
            } else {
                launcher.openRealKeyboard(ownerDialog, event, textComponent);
            }
        } else {
            if (onlyNumber) {
                launcher.openCalcKeyboard(ownerFrame, event, textComponent);
            } else {
                launcher.openRealKeyboard(ownerFrame, event, textComponent);
            }
        }
    }
}
