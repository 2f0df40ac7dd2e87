/*
 * Lists cell value kinds: string, numeric, date, boolean, formula, blank and unknown.
 */
package com.bellerel.enums;

public enum CustomCellType {
    STRING,
    NUMERIC,
    DATE,
    BOOLEAN,
    FORMULA,
    BLANK,
    UNKNOWN
}
