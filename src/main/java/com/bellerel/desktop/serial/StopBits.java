package com.bellerel.desktop.serial;

/**
 * Stop bits of a serial line. The ordinal is the value jssc's setParams takes (STOPBITS_1 = 1,
 * STOPBITS_2 = 2, STOPBITS_1_5 = 3), so the constants must keep this order.
 */
public enum StopBits {
    None,
    One,
    Two,
    OnePointFive
}
