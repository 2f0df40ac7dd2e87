/*
 * Each constructor calls open, which hands the text component and this window to
 * VirtualKeyboardPanel, sizes and places the window with locationUnder, queues focus on the
 * panel's confirm button, and then shows it. The setters only forward to the panel. locationUnder
 * is package-visible and is shared with the numeric pad.
 */
package virtualkeyboard.gui;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * Undecorated window holding the full on-screen keyboard. It opens at once, under the text
 * component it types into (above it when there is no room below), and closes on its ENTER key or
 * when the keyboard loses focus.
 */
@SuppressWarnings("serial")
public class DialogVirtualKeyboardReal extends JDialog {

    private static final int KEYBOARD_WIDTH = 900;
    private static final int KEYBOARD_HEIGHT = 300;

    private final VirtualKeyboardPanel keyboardPanel = new VirtualKeyboardPanel();

    public DialogVirtualKeyboardReal(Frame owner, boolean modal, JTextComponent textComponent) {
        super(owner, modal);
        open(textComponent);
    }

    public DialogVirtualKeyboardReal(Dialog owner, boolean modal, JTextComponent textComponent) {
        super(owner, modal);
        open(textComponent);
    }

    private void open(JTextComponent textComponent) {
        setUndecorated(true);
        keyboardPanel.setTextComponent(textComponent);
        keyboardPanel.setWindow(this);
        setContentPane(keyboardPanel);
        setSize(KEYBOARD_WIDTH, KEYBOARD_HEIGHT);
        setLocation(locationUnder(textComponent, KEYBOARD_WIDTH, KEYBOARD_HEIGHT));
        // Queued on the event thread so that it runs after setVisible has shown the window; the
        // queued call still runs while a modal dialog is open.
        SwingUtilities.invokeLater(keyboardPanel::focusConfirmButton);
        setVisible(true);
    }

    public void setPoitToUp(boolean poitToUp) {
        keyboardPanel.setPoitToUp(poitToUp);
    }

    public void setShiftBs(boolean shiftBs) {
        keyboardPanel.setShiftBs(shiftBs);
    }

    public void setLocaleL(Locale locale) {
        keyboardPanel.setLocaleL(locale);
    }

    /**
     * Left-aligned with the component, kept inside the screen.
     */
    static Point locationUnder(JTextComponent textComponent, int width, int height) {
        // Maximum window bounds leave out areas such as the taskbar.
        Rectangle screen = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
        if (textComponent == null || !textComponent.isShowing()) {
            // On a 1920x1040 area at 0,0, a 900x300 keyboard lands at 510,740.
            return new Point(screen.x + (screen.width - width) / 2, screen.y + screen.height - height);
        }
        Point origin = textComponent.getLocationOnScreen();
        // Clamps x: with origin.x 1500 on a 1920-wide screen, min(1500, 1020) gives x 1020, so the
        // window does not run off the right edge.
        int x = Math.max(screen.x, Math.min(origin.x, screen.x + screen.width - width));
        int y = origin.y + textComponent.getHeight();
        // When the window does not fit below, it moves above the component. A component at y 900
        // and 40 high gives y 940, and 940 + 300 > 1040, so y becomes max(0, 600), which is 600.
        if (y + height > screen.y + screen.height) {
            y = Math.max(screen.y, origin.y - height);
        }
        return new Point(x, y);
    }
}
