/*
 * Categorises variables as process, quality, safety or environmental, each with an id and a
 * message used as the JSON value; fromText parses text back and getList returns all four
 * categories.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonValue;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Enum to represent different Variable categories.
 */
@JsonFormat(shape = JsonFormat.Shape.OBJECT)
public enum VariableCategoryEnum {
    PROCESS(1, "PROCESS"),
    QUALITY(2, "QUALITY"),
    SAFETY(3, "SAFETY"),
    ENVIRONMENTAL(4, "ENVIRONMENTAL");

    private int id;
    private String message;

    private VariableCategoryEnum(final int id, final String message) {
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
    public static VariableCategoryEnum fromText(String text) {
        try {
            // Null, empty or whitespace-only text returns null.
            if (!StringUtils.isNotBlank(text)) {
                return null;
            }
            // Only an exact, case-sensitive name matches, so "SAFETY" gives SAFETY, while "Safety"
            // throws inside valueOf and the catch returns null.
            return VariableCategoryEnum.valueOf(text);
        } catch (Exception e) {
            return null;
        }
    }

    @JsonCreator
    public static List<VariableCategoryEnum> getList() {
        try {
            // The list is a fixed-size view, so callers cannot add or remove entries.
            return Arrays.asList(VariableCategoryEnum.values());
        } catch (Exception e) {
            return null;
        }
    }
}
