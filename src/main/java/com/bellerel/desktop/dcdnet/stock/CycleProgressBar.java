package com.bellerel.desktop.dcdnet.stock;

import com.bellerel.desktop.config.UiColors;

import java.awt.Font;

import javax.swing.JProgressBar;

/**
 * Progress of the produced cycles towards the planned quantity on the dashboard, shown as
 * "produced / planned".
 */
public class CycleProgressBar extends JProgressBar {

    public CycleProgressBar() {
        setStringPainted(true);
        setFont(new Font("Tahoma", Font.BOLD, 18));
        setForeground(UiColors.BTN_GREEN);
        setBackground(UiColors.PANEL_DARK_GRAY);
        setBorderPainted(false);
    }

    @Override
    public String getString() {
        return getValue() + " / " + getMaximum();
    }
}
