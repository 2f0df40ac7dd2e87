package com.bellerel.desktop.enums;

/**
 * How an expected counter value is compared with the value the device reports
 * (see HscInitializeObject.evaluate).
 */
public enum ComparisonMode {
    LESS,
    EQUAL,
    BIGGER,
    LESS_2_AND_EQUAL,
    BIGGER_AND_EQUAL
}
