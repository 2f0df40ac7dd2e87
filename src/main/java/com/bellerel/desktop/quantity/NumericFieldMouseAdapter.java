/*
 * Opens the virtual keyboard when a text field is clicked, through the shared
 * VirtualKeyboardLauncher, over either a dialog or a frame owner. Each constructor sets exactly
 * one of the two owner fields, and mouseClicked picks the launcher overload from that owner and
 * the onlyNumber flag.
 */
package com.bellerel.desktop.quantity;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.text.JTextComponent;

/**
 * On a click in a text field, opens the virtual keyboard over the owner window: the calculator
 * pad when onlyNumber is set, otherwise the full keyboard. The one-argument constructor opens the
 * full keyboard.
 */
public class NumericFieldMouseAdapter extends MouseAdapter {

    /**
     * Set only by the dialog constructors; when it is null, the frame branch below is taken.
     */
    private final JDialog ownerDialog;
    private final JFrame ownerFrame;
    private final boolean onlyNumber;

    public NumericFieldMouseAdapter(JDialog ownerDialog) {
        this(ownerDialog, false);
    }

    public NumericFieldMouseAdapter(JDialog ownerDialog, boolean onlyNumber) {
        this.ownerDialog = ownerDialog;
        this.ownerFrame = null;
        this.onlyNumber = onlyNumber;
    }

    public NumericFieldMouseAdapter(JFrame ownerFrame, boolean onlyNumber) {
        this.ownerDialog = null;
        this.ownerFrame = ownerFrame;
        this.onlyNumber = onlyNumber;
    }

    @Override
    public void mouseClicked(MouseEvent event) {
        // Only a text component can receive the typed text, so clicks on any other source do
        // nothing.
        if (!(event.getSource() instanceof JTextComponent)) {
            return;
        }
        JTextComponent textComponent = (JTextComponent) event.getSource();
        VirtualKeyboardLauncher launcher = VirtualKeyboardLauncher.getInstance();
        // A frame-built adapter always has ownerDialog null, so it always reaches the else branch.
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
