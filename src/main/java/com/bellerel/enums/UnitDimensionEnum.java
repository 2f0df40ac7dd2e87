/*
 * Groups units into physical dimensions plus base-unit, conversion-only and currency categories,
 * each with an id and a name string that Jackson writes as the JSON value; fromText maps text
 * back, with BASE_UNIT as the fallback.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

/**
 * Enum para la categorización de dimensiones de unidades
 * 
 */
public enum UnitDimensionEnum {
    BASE_UNIT(1, "BASE_UNIT"),
    LENGTH(2, "LENGTH"),
    WEIGHT(3, "WEIGHT"),
    VOLUME(4, "VOLUME"),
    TIME(5, "TIME"),
    AREA(6, "AREA"),
    PRESSURE(7, "PRESSURE"),
    TEMPERATURE(8, "TEMPERATURE"),
    SPEED(9, "SPEED"),
    ENERGY(10, "ENERGY"),
    POWER(11, "POWER"),
    FREQUENCY(12, "FREQUENCY"),
    ELECTRIC_CURRENT(13, "ELECTRIC_CURRENT"),
    ELECTRIC_VOLTAGE(14, "ELECTRIC_VOLTAGE"),
    RESISTANCE(15, "RESISTANCE"),
    DENSITY(16, "DENSITY"),
    FLOW_RATE(17, "FLOW_RATE"),
    CONVERSION_ONLY(18, "CONVERSION_ONLY"),
    CURRENCY(19, "CURRENCY");

    private int id;
    /**
     * This field is separate from the enum's built-in name(); getName returns it, and as declared
     * it holds the same text as name().
     */
    private String name;

    UnitDimensionEnum(final int id, final String message) {
        this.id = id;
        this.name = message;
    }

    public int getId() {
        return this.id;
    }

    @JsonValue
    public String getName() {
        return this.name;
    }

    @JsonCreator
    public static UnitDimensionEnum fromText(String text) {
        try {
            // Matching is exact and case-sensitive. Null makes valueOf throw NullPointerException
            // and unknown text such as "length" throws IllegalArgumentException; both are caught,
            // so the result is BASE_UNIT and never null.
            return UnitDimensionEnum.valueOf(text);
        } catch (Exception e) {
            return BASE_UNIT;
        }
    }

    @JsonCreator
    public static List<UnitDimensionEnum> getList() {
        try {
            return Arrays.asList(UnitDimensionEnum.values());
        } catch (Exception e) {
            return null;
        }
    }
}
