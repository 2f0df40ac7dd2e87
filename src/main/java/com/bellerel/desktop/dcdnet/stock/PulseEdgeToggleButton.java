package com.bellerel.desktop.dcdnet.stock;

import javax.swing.JToggleButton;

/**
 * Toggle for the counting edge of one HSC input: selected is the rising edge, unselected the
 * falling edge. The forms set its text from that state.
 */
public class PulseEdgeToggleButton extends JToggleButton {

    private static final long serialVersionUID = 1L;
}
