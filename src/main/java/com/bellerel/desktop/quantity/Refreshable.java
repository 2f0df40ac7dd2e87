/*
 * Contract for screens that LanguageManager updates: refresh runs on each language change, and
 * then fonts are reset across getFontContainer's tree when it is non-null.
 */
package com.bellerel.desktop.quantity;

import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JPanel;

public interface Refreshable {

    void refresh();

    Container getFontContainer();

    // Default method
    default Container getAutoContainer() {
        // Gives the content pane for frames and dialogs, the object itself for other containers,
        // and null for anything else.
        if (this instanceof JFrame) {
            return ((JFrame) this).getContentPane();
        } else if (this instanceof JDialog) {
            return  ((JDialog) this).getContentPane();
        } else if (this instanceof JPanel) {
            return (JPanel) this;
        } else if (this instanceof JComponent) {
            return (JComponent) this;
        } else if (this instanceof Container) {
            return (Container) this;
        }
        return null;
    }
}
