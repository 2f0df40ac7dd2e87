/*
 * Enumerates time periods together with length, area, volume, mass, flow, temperature and speed
 * units, each with an id and a message Jackson writes as JSON; fromText resolves text leniently
 * and never returns null, while getList exposes every constant.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public enum TimePeriodUnitEnum {
	HOUR(1, "HOUR"),
	SHIFT(2, "SHIFT"),
    DAY(3, "DAY"),
    WEEK(4, "WEEK"),
    WORKING_DAY(5, "WORKING_DAY"),
    MONTH(6, "MONTH"),
    
    YEAR(7, "YEAR"),
    MINUTE(8, "MINUTE"),
    SECOND(9, "SECOND"),
    M(10, "M"),
    KM(11, "KM"),
    CM(12, "CM"),
    MM(13, "MM"),
    M2(14, "M2"),
    PCS(15, "PCS"),
    CM2(16, "CM2"),
    KM2(17, "KM2"),
    LITER(18, "LITER"),
    KG(19, "KG"),
    TON(20, "TON"),
    GRAM(21, "GRAM"),
    LITER_PER_MINUTE(22, "LITER_PER_MINUTE"),
    CUBIC_METER(23, "CUBIC_METER"),
    SQUARE_METER(24, "SQUARE_METER"),
    SQUARE_CM(25, "SQUARE_CM"),
    LITERS_PER_SECOND(26, "LITERS_PER_SECOND"),
    CELSIUS(27, "CELSIUS"),
    FAHRENHEIT(28, "FAHRENHEIT"),
    RPM(29, "RPM");

    private int id;
    private String message;

    private TimePeriodUnitEnum(final int id, final String message) {
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return this.id;
    }
    @JsonValue
    public String getMessage() {
        return this.message;
    }

    @JsonCreator
    public static TimePeriodUnitEnum fromText(String text) {
        // Null and empty input skip the search and fall through to DAY.
        if (StringUtils.isNotEmpty(text)) {
            // Input is trimmed and upper-cased in the root locale, so " kg " matches KG; the loop
            // compares against name(), which as declared equals each constant's message.
            String trimmed = text.trim().toUpperCase(Locale.ROOT);
            for (TimePeriodUnitEnum unit : TimePeriodUnitEnum.values()) {
                if (unit.name().equals(trimmed)) {
                    return unit;
                }
            }
        }
        // Any text with no matching name, including whitespace-only text that trims to "", yields
        // DAY, so callers cannot tell an unknown unit from a real DAY.
        return DAY; // Default fallback
    }

    @JsonCreator
    public static List<TimePeriodUnitEnum> getList() {
        try {
            return Arrays.asList(TimePeriodUnitEnum.values());
        } catch (Exception e) {
            return null;
        }
    }
}
