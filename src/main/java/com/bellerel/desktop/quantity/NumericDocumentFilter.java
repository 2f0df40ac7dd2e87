package com.bellerel.desktop.quantity;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Lets a text field hold only an unsigned decimal number: digits with at most one decimal mark,
 * written as '.' or ','. An edit that would leave any other text is dropped whole.
 */
public class NumericDocumentFilter extends DocumentFilter {

    @Override
    public void insertString(FilterBypass fb, int offset, String string, AttributeSet attr) throws BadLocationException {
        if (string == null) {
            return;
        }
        String current = fb.getDocument().getText(0, fb.getDocument().getLength());
        String result = current.substring(0, offset) + string + current.substring(offset);
        if (isAccepted(result)) {
            super.insertString(fb, offset, string, attr);
        }
    }

    @Override
    public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
        String current = fb.getDocument().getText(0, fb.getDocument().getLength());
        String inserted = text == null ? "" : text;
        String result = current.substring(0, offset) + inserted + current.substring(offset + length);
        if (isAccepted(result)) {
            super.replace(fb, offset, length, text, attrs);
        }
    }

    /**
     * Empty text is accepted so the field can be cleared; so is a lone or trailing mark ("1.")
     * while the user is still typing.
     */
    protected boolean isAccepted(String text) {
        int marks = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '.' || c == ',') {
                marks++;
                if (marks > 1) {
                    return false;
                }
            } else if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
