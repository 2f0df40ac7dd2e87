package com.bellerel.desktop.enums;

/**
 * How a dialog was closed: OK_AND_MAIN also asks to go back to the main screen.
 */
public enum DialogResult {
    OK,
    OK_AND_MAIN,
    CANCEL
}
