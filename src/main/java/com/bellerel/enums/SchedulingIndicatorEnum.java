/*
 * Enum mapped to JSON text through getMessage on writing and through fromText, which matches
 * constant names, on reading.
 */
package com.bellerel.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

import org.apache.commons.lang3.StringUtils;

public enum SchedulingIndicatorEnum {

    /**
     * With no constants declared, valueOf throws for every non-blank text, so fromText always
     * yields null.
     */
    ;

    private int id;
    private String message;

    SchedulingIndicatorEnum(int id, String message) {
        this.id = id;
        this.message = message;
    }

    public int getId() {
        return id;
    }

    @JsonValue
    public String getMessage() {
        return message;
    }

    /**
     * Exact, case-sensitive name match; blank or unknown text gives null.
     */
    @JsonCreator
    public static SchedulingIndicatorEnum fromText(String text) {
        try {
            if (StringUtils.isNotBlank(text)) {
                return SchedulingIndicatorEnum.valueOf(text);
            }
            return null;
        } catch (Exception ex) {
            return null;
        }
    }
}
