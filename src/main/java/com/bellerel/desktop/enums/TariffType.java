package com.bellerel.desktop.enums;

/**
 * How an energy tariff prices consumption: one fixed unit cost, a cost per time of day, or a cost
 * per consumption step.
 */
public enum TariffType {
    FIXED,
    TIME,
    STEP
}
