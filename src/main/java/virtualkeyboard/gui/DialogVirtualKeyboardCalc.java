/*
 * Each constructor stores the text component and calls open, which builds the key grid and command
 * column, optionally adds the focus-loss listener, places the pad with
 * DialogVirtualKeyboardReal.locationUnder, and shows it. Because the pad is shown from inside the
 * constructor, on a modal pad setters such as setLocaleL called after construction run only once
 * the pad has closed. Every key edits the component directly, so closing needs no copying back.
 */
package virtualkeyboard.gui;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/**
 * Undecorated numeric pad for number fields. It opens at once under the text component and types
 * at its caret; ENTER closes it. A disposable pad also closes as soon as it loses focus.
 */
@SuppressWarnings("serial")
public class DialogVirtualKeyboardCalc extends JDialog {

    /**
     * Pad size in pixels, passed to locationUnder so the placement keeps the whole pad on screen.
     */
    private static final int PAD_WIDTH = 360;
    private static final int PAD_HEIGHT = 400;
    private static final Font KEY_FONT = new Font("Tahoma", Font.BOLD, 26);

    private final JTextComponent textComponent;
    /**
     * Kept as a field, unlike the other keys, so setLocaleL can relabel it after open has built
     * the grid.
     */
    private final JButton decimalButton = new JButton(".");
    private boolean poitToUp = false;
    private boolean shiftBs = false;

    /**
     * The three-argument constructors create a disposable pad, one that closes when it loses
     * focus.
     */
    public DialogVirtualKeyboardCalc(Frame owner, boolean modal, JTextComponent textComponent) {
        this(owner, modal, textComponent, true);
    }

    public DialogVirtualKeyboardCalc(Dialog owner, boolean modal, JTextComponent textComponent) {
        this(owner, modal, textComponent, true);
    }

    public DialogVirtualKeyboardCalc(Frame owner, boolean modal, JTextComponent textComponent, boolean disposable) {
        super(owner, modal);
        // Assigned before open because the key actions and the placement read it.
        this.textComponent = textComponent;
        open(disposable);
    }

    public DialogVirtualKeyboardCalc(Dialog owner, boolean modal, JTextComponent textComponent, boolean disposable) {
        super(owner, modal);
        this.textComponent = textComponent;
        open(disposable);
    }

    private void open(boolean disposable) {
        setUndecorated(true);
        // The 4x3 grid fills row by row: 7 8 9, 4 5 6, 1 2 3, then the decimal key, 0 and minus.
        JPanel keys = new JPanel(new GridLayout(4, 3, 4, 4));
        for (String key : new String[]{"7", "8", "9", "4", "5", "6", "1", "2", "3"}) {
            // Each lambda captures its own loop value, so the button labelled "7" types "7".
            keys.add(createKey(key, () -> type(key)));
        }
        keys.add(decimalButton);
        decimalButton.setFont(KEY_FONT);
        // Reads the label at click time, so after setLocaleL(Locale.GERMANY) the key types ",".
        decimalButton.addActionListener(event -> type(decimalButton.getText()));
        keys.add(createKey("0", () -> type("0")));
        keys.add(createKey("-", () -> type("-")));

        // The command column sits beside the digits; ENTER only disposes the pad, because keys
        // already typed into the field.
        JPanel commands = new JPanel(new GridLayout(3, 1, 4, 4));
        commands.add(createKey("\u2190", this::deleteBeforeCaret));
        // Clears the whole text regardless of caret or selection.
        commands.add(createKey("C", () -> textComponent.setText("")));
        commands.add(createKey("ENTER", this::dispose));

        JPanel content = new JPanel(new BorderLayout(4, 4));
        content.setBorder(BorderFactory.createEmptyBorder(4, 4, 4, 4));
        content.add(keys, BorderLayout.CENTER);
        content.add(commands, BorderLayout.EAST);
        setContentPane(content);

        if (disposable) {
            // windowDeactivated fires when another window becomes active, for example when the
            // user taps outside the pad.
            addWindowListener(new WindowAdapter() {
                @Override
                public void windowDeactivated(WindowEvent event) {
                    dispose();
                }
            });
        }
        setSize(PAD_WIDTH, PAD_HEIGHT);
        // A null or hidden component places the pad centred at the bottom of the usable screen.
        setLocation(DialogVirtualKeyboardReal.locationUnder(textComponent, PAD_WIDTH, PAD_HEIGHT));
        // Last step on purpose: for a modal pad this call blocks until the pad is disposed.
        setVisible(true);
    }

    private JButton createKey(String label, Runnable action) {
        JButton button = new JButton(label);
        button.setFont(KEY_FONT);
        // Non-focusable keys do not take keyboard focus away onto the button when clicked.
        button.setFocusable(false);
        button.addActionListener(event -> action.run());
        return button;
    }

    /**
     * Replaces the selection, or inserts at the caret; the field's document filter still decides
     * what is kept.
     */
    private void type(String text) {
        if (textComponent != null) {
            // With "34" selected in "1234", typing "5" gives "125"; with no selection it inserts
            // at the caret.
            textComponent.replaceSelection(text);
        }
    }

    private void deleteBeforeCaret() {
        if (textComponent == null) {
            return;
        }
        // A selection is removed whole, as backspace does in a text field.
        if (textComponent.getSelectionStart() != textComponent.getSelectionEnd()) {
            textComponent.replaceSelection("");
            return;
        }
        int caret = textComponent.getCaretPosition();
        // With the caret at 3 in "1234", index 2 is removed, leaving "124"; at caret 0 nothing is
        // deleted.
        if (caret > 0) {
            try {
                textComponent.getDocument().remove(caret - 1, 1);
            } catch (BadLocationException e) {
                // the caret was past the end of the text; nothing to delete
            }
        }
    }

    public void setPoitToUp(boolean poitToUp) {
        this.poitToUp = poitToUp;
    }

    public void setShiftBs(boolean shiftBs) {
        this.shiftBs = shiftBs;
    }

    /**
     * The decimal key shows and types the locale's decimal separator.
     */
    public void setLocaleL(Locale locale) {
        // Locale.US gives "." and Locale.GERMANY gives ",".
        decimalButton.setText(String.valueOf(DecimalFormatSymbols.getInstance(locale).getDecimalSeparator()));
    }
}
