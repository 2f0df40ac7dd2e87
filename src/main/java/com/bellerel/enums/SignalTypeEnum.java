/*
 * Classifies signals as analog, digital or pulse, each with a fixed id and a message used as the
 * JSON value; fromText parses text back and getList returns all three.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Enum to represent different types of signals.
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum SignalTypeEnum {
    ANALOG(1, "ANALOG"),
    DIGITAL(2, "DIGITAL"),
    PULSE(3, "PULSE");

    private int id;
    private String message;

    private SignalTypeEnum(final int id, final String message) {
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
    public static SignalTypeEnum fromText(String text) {
        try {
            // Null, empty and whitespace-only text all give null.
            if (!StringUtils.isNotBlank(text)) {
                return null;
            }
            // The match is case-sensitive and untrimmed, so "PULSE" returns PULSE, while "pulse"
            // or " PULSE" throw inside valueOf and become null.
            return SignalTypeEnum.valueOf(text);
        } catch (Exception e) {
            return null;
        }
    }

    @JsonCreator
    public static List<SignalTypeEnum> getList() {
        // The list is a fixed-size view, so add or remove on it throws
        // UnsupportedOperationException.
        return Arrays.asList(SignalTypeEnum.values());
    }
}
