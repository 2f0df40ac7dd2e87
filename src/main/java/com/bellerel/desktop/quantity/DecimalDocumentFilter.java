package com.bellerel.desktop.quantity;

/**
 * Lets a text field hold only decimal digits 0-9, for whole-number settings such as counts and
 * times. Signs, marks and letters are dropped.
 */
public class DecimalDocumentFilter extends NumericDocumentFilter {

    @Override
    protected boolean isAccepted(String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
