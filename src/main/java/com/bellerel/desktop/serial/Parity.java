package com.bellerel.desktop.serial;

/**
 * Parity of a serial line. The ordinal is the value jssc's setParams takes (PARITY_NONE = 0 ...
 * PARITY_SPACE = 4), so the constants must keep this order.
 */
public enum Parity {
    None,
    Odd,
    Even,
    Mark,
    Space
}
